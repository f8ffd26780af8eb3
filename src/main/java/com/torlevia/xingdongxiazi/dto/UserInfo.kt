/*
 * Wraps a UserInfoData payload with code, msg and time, and can be Java-serialized because
 * UserInfoData is too.
 */
package com.torlevia.xingdongxiazi.dto

import java.io.Serializable

data class UserInfo(
    val code: Int,
    val data: UserInfoData,
    val msg: String,
    val time: String
):Serializable
