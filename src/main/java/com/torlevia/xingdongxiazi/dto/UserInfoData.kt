/*
 * Carries one account's profile, counters, token and expiry fields; implementing Serializable lets
 * it be written with Java serialization inside UserInfo.
 */
package com.torlevia.xingdongxiazi.dto

import java.io.Serializable

data class UserInfoData(
    val kf_tel: String,
    val avatar: String,
    val coin_number: Int,
    val createtime: Int,
    val expires_in: Int,
    val expiretime: Int,
    val id: Int,
    val mobile: String,
    val nickname: String,
    val score: Int,
    val token: String,
    val user_id: Int,
    val username: String
) : Serializable
