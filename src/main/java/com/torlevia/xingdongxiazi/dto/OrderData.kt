/*
 * Immutable record of one order: identifiers, timestamps, prices kept as strings, the address
 * extension, a product list and integer status flags.
 */
package com.torlevia.xingdongxiazi.dto

/**
 * Prices are Strings, so they must be parsed before any arithmetic. deletetime is typed Any, so
 * callers have to check its runtime type before using it. createtime is a String while updatetime
 * is an Int.
 */
data class OrderData(
    val coin: Int,                              //代币数量
    val createtime: String,                     //创建时间
    val deletetime: Any,                        //删除时间
    val delivery_price: String,                 //配送费用
    val discount_price: String,                 //已折扣费用？
    val extend: Extend,                         //收货地址
    val had_refund: Int,
    val have_commented: Int,
    val have_delivered: Int,
    val have_paid: Int ,
    val have_received: Int,
    val ip: String,                             //IP
    val order_id: String,                       //订单id
    val order_price: String,                    //下单时的标价
    val out_trade_no: String,
    val pay_type: Int,                               //支付类型
    val products: List<Product>,
    val refund_status: Int,                     //退货状态
    val refund_status_text: String,             //退货状态
    val remark: String,                         //备注
    val state: Int,
    val status: Int,                                //订单状态
    val total_price: String,                    //总价
    val updatetime: Int                         //更新时间
)
