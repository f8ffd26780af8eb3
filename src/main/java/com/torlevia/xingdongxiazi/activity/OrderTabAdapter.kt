/*
 * Draws the order filter tabs and switches between them. The tab whose position equals
 * activity.status is drawn white on the highlighted background, and every other tab is grey.
 * status is the selection shared with the activity, and getList sends it as the type. Tapping a
 * different tab redraws the old and new tabs, stores the new position and reloads the list.
 */
package com.torlevia.xingdongxiazi.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torlevia.xingdongxiazi.R
import com.torlevia.xingdongxiazi.adapter.BaseReAdapter
import com.torlevia.xingdongxiazi.databinding.OrdersTabItemBinding

class OrderTabAdapter(
    list: MutableList<String>, private val activity: OrdersActivity,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> OrdersTabItemBinding
) : BaseReAdapter<OrdersTabItemBinding, String>(list,inflate) {
    override fun setData(holder: OrdersTabItemBinding, data: String, position: Int) {
        holder.textTv.text=data
        if(position==activity.status){
            holder.textTv.setTextColor(Color.WHITE)
            holder.textTv.setBackgroundResource(R.drawable.order_tab_zts_shadow)
        }else{
            holder.textTv.setTextColor(Color.parseColor("#6e6e6e"))
            holder.textTv.setBackgroundResource(R.drawable.order_tab_hui_shadow)
        }
        holder.textTv.setOnClickListener {
            // 更新选中状态
            if (activity.status != position) {
                // The old index has to be notified before status changes, or the previously
                // selected tab would keep its highlight.
                notifyItemChanged(activity.status)
                activity.status = position
                notifyItemChanged(position)
                // 这里可以触发数据加载或其他操作
                activity.getList()
            }
        }
    }
}
