/*
 * Gives Gson the List<OrderData> type that getList parses orders into.
 */
package com.torlevia.xingdongxiazi.activity

import com.google.gson.reflect.TypeToken
import com.torlevia.xingdongxiazi.dto.OrderData

class OrderDataListType: TypeToken<List<OrderData>>()
