/*
 * Describes one menu entry with its names, image, parent pid, flag, type, status and weigh.
 */
package com.torlevia.xingdongxiazi.dto

/**
 * Data class equality compares all fourteen fields, so entries differing only in timestamps are
 * unequal.
 */
data class NewHomeMenu(
    val createtime: Int,
    val description: String,
    val diyname: String,
    val flag: String,
    val id: Int,
    val image: String,
    val keywords: String,
    val name: String,
    val nickname: String,
    val pid: Int,
    val status: String,
    val type: String,
    val updatetime: Int,
    val weigh: Int
)
