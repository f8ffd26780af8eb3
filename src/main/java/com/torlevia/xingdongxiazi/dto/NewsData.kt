/*
 * Immutable value for one news entry, with an image flag, an optional Int image, text and two
 * prices.
 */
package com.torlevia.xingdongxiazi.dto

/**
 * Only isBanner must be given; every other field defaults to null.
 */
data class NewsData(
    val isBanner: Boolean,                     //是否存在背景图片
    val image:Int?=null,                   //背景图片
    val title: String?=null,                 //标题
    val body: String?=null,                   //内容
    val oldMoney: Double?=null,            //原价格
    val newMoney: Double?=null             //最新价格
)
