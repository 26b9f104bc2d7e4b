package com.daldelix.littlebee.shop.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopUserLevelActivityBinding
import app.binding.UserLevelItemBinding
import app.session.UserSession
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.utils.getLevelIconRes
import com.daldelix.littlebee.shop.viewmodel.ShopGoodsViewModel

/**
 * The exchange privileges of every user level (startUserLevel): how often and how many coins a
 * level may exchange per cycle. The user's own level is shown on top.
 */
class ShopUserLevelActivity : BaseMvvmTitleAcitvity<ShopGoodsViewModel, ShopUserLevelActivityBinding>() {

    private val levelAdapter = LevelAdapter()

    override fun createContentBinding(): ShopUserLevelActivityBinding {
        return ShopUserLevelActivityBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        return false
    }

    override fun initViews() {
        contentBinding.ivBackView.setOnClickListener { finish() }
        contentBinding.ivKing.setImageResource(UserSession.getUserInfo()?.user_level.getLevelIconRes())
        contentBinding.rlLevelList.layoutManager = LinearLayoutManager(this)
        contentBinding.rlLevelList.adapter = levelAdapter
        viewModel.levelLiveData.observe(this) {
            levelAdapter.levels = it
            levelAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        viewModel.loadLevelPrivileges()
    }

    class LevelAdapter : RecyclerView.Adapter<LevelAdapter.LevelHolder>() {
        var levels = JSONArray()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder {
            return LevelHolder(UserLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: LevelHolder, position: Int) {
            val level: JSONObject = levels.getJSONObject(position)
            val context = holder.itemView.context
            holder.binding.ivLevelIcon.setImageResource(level.getInteger("level").getLevelIconRes())
            holder.binding.tvLevelTitle.text = context.getString(R.string.shop_level_title, level.getIntValue("level"))
            val cycle = when (level.getString("cycle")) {
                "day" -> "每天"
                "month" -> "每月"
                else -> "每周"
            }
            holder.binding.tvDesc.text = context.getString(R.string.shop_level_privilege, cycle,
                level.getIntValue("frequency"), level.getIntValue("quota"))
        }

        override fun getItemCount() = levels.size

        class LevelHolder(val binding: UserLevelItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
