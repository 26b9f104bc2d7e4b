/*
 * Lists exchange records in a load-more RecyclerView. Each row shows the goods name, the creation
 * time and the cost as a deduction. Tapping a row opens its detail screen through the
 * startExchangeDetail extension on the row's context.
 */
package com.daldelix.littlebee.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewItemExchangeRecordBinding
import com.daldelix.littlebee.shop.model.ShopExchangeEntity
import com.daldelix.littlebee.shop.utils.startExchangeDetail
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter

class ShopExchangeAdapter :
    BaseLoadmoreAdapter<ShopExchangeEntity, ShopExchangeAdapter.ExchangeHolder>() {

    override fun bindItemViewHolder(holder: ExchangeHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvRecoreName.text = item.goods_name
        holder.binding.tvRecoreTime.text = item.create_time
        // The minus sign is added as plain text, so an order_cost of 50 displays as "-50".
        holder.binding.tvRecoreCount.text = "-" + item.order_cost
        // The click listener is set again on every bind so it always opens the item currently
        // bound to this holder.
        holder.itemView.setOnClickListener { view: View? ->
            holder.itemView.context.startExchangeDetail(item)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ExchangeHolder {
        // The parent is passed only for layout parameters. Attaching is left to RecyclerView.
        val binding = ViewItemExchangeRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ExchangeHolder(binding)
    }

    inner class ExchangeHolder(var binding: ViewItemExchangeRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
