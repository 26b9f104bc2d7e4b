/*
 * Shows shop goods in a load-more RecyclerView list, where each row has a name, a picture and a
 * sponsor line. A tap passes that row's entity to an optional callback. Rows are built in
 * createItemViewHolder and filled in bindItemViewHolder.
 */
package com.daldelix.littlebee.shop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopGoodsTimeBinding
import com.zenlanex.image.ImageLoader
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.shop.model.ShopGoodsEntity
import com.daldelix.littlebee.utils.DoubleClickGuard
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter

class GoodsAdapter : BaseLoadmoreAdapter<ShopGoodsEntity, GoodsAdapter.GoodsHolder>() {
    /**
     * If this is null, taps do nothing. It is read when the click happens, not when the row is
     * bound, so a callback set after binding still works.
     */
    var onItemCallback: ActionCallback<ShopGoodsEntity>? = null


    override fun bindItemViewHolder(holder: GoodsHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvGoodsName.text = item.goods_name
        // Loads goods_picture into the icon view and falls back to the default image drawable if
        // loading fails.
        ImageLoader.builder()
            .targetView(holder.binding.ivGoodsIcon)
            .imageView(holder.binding.ivGoodsIcon)
            .setErrorResId(R.drawable.default_image_icon)
            .setTransformMode(2)
            .build().load(item.goods_picture)

        // The sponsor label is the localized prefix joined directly to the sponsor value, so a
        // prefix "By " and sponsor "X" display as "By X".
        val str = holder.binding.root.resources.getString(R.string.exchange_sponsor_text)
        holder.binding.tvTagName.text = str + item.sponsor

        // The listener is replaced on every bind and captures this position's item, so a recycled
        // holder never reports an earlier entity.
        holder.binding.root.setOnClickListener { v ->
            if (DoubleClickGuard.isDoubleClick(v)) return@setOnClickListener
            if (onItemCallback != null) {
                onItemCallback!!.onSuccess(item)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
        val binding = ShopGoodsTimeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GoodsHolder(binding)
    }

    inner class GoodsHolder(var binding: ShopGoodsTimeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
