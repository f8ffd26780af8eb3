/*
 * Immutable score log entry whose before, after, score and createtime are plain Ints.
 */
package com.torlevia.xingdongxiazi.dto

data class ScoreLog(
    val after: Int,
    val before: Int,
    val createtime: Int,
    val id: Int,
    val memo: String,
    val score: Int,
    val sid: Int,
    val type: String,
    val type_id: String,
    val user_id: Int
)
