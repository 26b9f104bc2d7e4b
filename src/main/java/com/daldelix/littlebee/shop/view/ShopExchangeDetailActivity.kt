package com.daldelix.littlebee.shop.view

import app.binding.ShopExchangeDetailBinding
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.model.ShopExchangeEntity
import com.daldelix.littlebee.shop.viewmodel.ShopExchangeViewModel

/**
 * Details of one order of the exchange history (startExchangeDetail, extra "item").
 */
class ShopExchangeDetailActivity : BaseMvvmTitleAcitvity<ShopExchangeViewModel, ShopExchangeDetailBinding>() {

    override fun createContentBinding(): ShopExchangeDetailBinding {
        return ShopExchangeDetailBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitleText(R.string.exchange_detail_title)
        return true
    }

    override fun initViews() {
        val item = intent.getSerializableExtra("item") as ShopExchangeEntity? ?: return
        val done = item.status == 1
        contentBinding.tvGoodsName.text = item.goods_name
        contentBinding.tvOrderNumber.text = item.order_id
        contentBinding.tvOrderStatus.text = getString(if (done) R.string.exchange_status_done else R.string.exchange_status_waiting)
        contentBinding.tvCreateTime.text = item.create_time
        // the server carries an order out when it takes it
        contentBinding.tvOrderFinishTime.text = if (done) item.create_time else ""
        contentBinding.tvCostValue.text = "-" + item.order_cost + getString(R.string.token_name)
    }

    override fun initData() {
    }
}
