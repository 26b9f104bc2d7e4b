/*
 * Renders PhotoLocationEntity rows in a RecyclerView. onCreateViewHolder inflates one item binding
 * per row. onBindViewHolder fills the item's two text views and picks their background pair from
 * the entry's description. The row count and contents come straight from locationList, so a caller
 * that edits or replaces that list must notify the adapter itself.
 */
package com.daldelix.littlebee.home.mvm.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HomePhotoWelcomeItemBinding
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity
import java.util.ArrayList

class PhotoLocationAdapter : BaseRecyclerAdapter<PhotoLocationAdapter.PhotoViewHolder>() {


    /**
     * Read by position in onBindViewHolder and by size in getItemCount; it starts empty, which
     * gives zero rows.
     */
    var locationList: MutableList<PhotoLocationEntity> = ArrayList()

    override fun onBindViewHolder(
        holder: PhotoViewHolder,
        position: Int
    ) {
        val photo = locationList[position]
        val des = photo.desc
        // Only a non-empty description that contains the fixed marker text gets the first-style
        // backgrounds; an empty description or any other text falls back to the other-style pair.
        if (ZeroPadUtils.isNotEmpty(des)) {
            if (des.contains("首张")) {
                holder.binding.location
                    .setBackgroundResource(R.drawable.home_photo_w_f_left)
                holder.binding.prices
                    .setBackgroundResource(R.drawable.home_photo_w_f_right)
            } else {
                holder.binding.location
                    .setBackgroundResource(R.drawable.home_photo_w_other_left)
                holder.binding.prices
                    .setBackgroundResource(R.drawable.home_photo_w_other_right)
            }
        } else {
            holder.binding.location
                .setBackgroundResource(R.drawable.home_photo_w_other_left)
            holder.binding.prices
                .setBackgroundResource(R.drawable.home_photo_w_other_right)
        }
        holder.binding.prices.text = photo.value
        holder.binding.location.text = photo.desc
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        val view = HomePhotoWelcomeItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return locationList.size
    }

    inner class PhotoViewHolder(itemView: HomePhotoWelcomeItemBinding) :
        ViewBindingHolder<HomePhotoWelcomeItemBinding>(itemView)
}
