/*
 * Holds a coin string and a money amount; only tf is mutable and defaults to false.
 */
package com.torlevia.xingdongxiazi.dto

data class Withdraw(var tf: Boolean=false,
                    val coin: String,
                    val money: Double,)
