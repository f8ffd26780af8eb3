/*
 * Generic RecyclerView adapter built on view binding: it takes the item list and an inflate
 * function such as ShppingItemBinding::inflate. Each new holder wraps one inflated binding, and
 * binding passes that binding, the item and its position to the subclass's setData. The item count
 * is list.size.
 */
package com.torlevia.xingdongxiazi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

//使用viewBinding给适配器布局赋值
abstract class BaseReAdapter<VB : ViewBinding, T>(
    val list: List<T>,
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) :
    RecyclerView.Adapter<BaseReAdapter.ViewHolder<VB>>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // Passing false leaves attaching the row to RecyclerView itself.
        val binding = inflater.invoke(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        setData(holder.binding, list[position], position)
    }

    abstract fun setData(holder: VB, data: T, position: Int)

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)


}
