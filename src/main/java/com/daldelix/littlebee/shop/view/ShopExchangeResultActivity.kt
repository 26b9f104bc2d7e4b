package com.daldelix.littlebee.shop.view

import android.view.View
import app.binding.ShopExchangeResultBinding
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.viewmodel.ShopGoodsViewModel

/**
 * Outcome of an exchange (startExchangeResult): success with the server's tips, or the reason it
 * failed.
 */
class ShopExchangeResultActivity : BaseMvvmTitleAcitvity<ShopGoodsViewModel, ShopExchangeResultBinding>() {

    override fun createContentBinding(): ShopExchangeResultBinding {
        return ShopExchangeResultBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitleText(R.string.exchange_title)
        return true
    }

    override fun initViews() {
        val success = intent.getBooleanExtra("isSuccess", false)
        val tips = intent.getStringExtra("dist")
        contentBinding.msgIcon.setImageResource(if (success) R.drawable.ic_pass else R.drawable.red_cross)
        contentBinding.successTag.text = getString(if (success) R.string.exchange_success else R.string.exchange_file_title)
        contentBinding.failMsg.text = intent.getStringExtra("msg")
        contentBinding.failMsg.visibility = if (success) View.GONE else View.VISIBLE
        contentBinding.exchangeRule.text = tips
        val ruleVisibility = if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentBinding.exchangeRuleTitle.visibility = ruleVisibility
        contentBinding.exchangeRule.visibility = ruleVisibility
        contentBinding.btnSuccess.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
