/*
 * Shows the user's exchange history as a paged list with pull-to-refresh and load-more. Both
 * gestures call loadExchanges, which asks ShopExchangeViewModel for a page. Results arrive through
 * exchangeListLiveData, whose observer hides the toolbar loading indicator, hands the list to the
 * adapter and ends the list's loading state.
 */
package com.daldelix.littlebee.shop.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.model.ShopExchangeEntity
import com.daldelix.littlebee.shop.view.adapter.ShopExchangeAdapter
import com.daldelix.littlebee.shop.viewmodel.ShopExchangeViewModel
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener
import app.binding.ShopGoodsBinding

//兑换历史记录
class ShopExchangeHistoryActivity : BaseMvvmTitleAcitvity<ShopExchangeViewModel, ShopGoodsBinding>() {
    /**
     * Assigned in initListView and read by loadExchanges, so no load may start before the list
     * view is set up.
     */
    private lateinit var exchangeAdapter: ShopExchangeAdapter
    override fun createContentBinding(): ShopGoodsBinding {
        return ShopGoodsBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String{
        return "ShopExchangeHistoryActivity"
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitleText(R.string.exchange_record_title)
        return true
    }

    private fun loadExchanges(isRefresh: Boolean) {
        showDefaultLoading()
        // A refresh asks for type "0" with order id "0". A load-more asks for type "1" and uses
        // the order_id of the adapter's last item as the cursor for the next page.
        val type = if (isRefresh) "0" else "1"
        var orderid = if (isRefresh) "0" else (exchangeAdapter.getLastItem() as ShopExchangeEntity?)?.order_id
        viewModel.getExchangeList(type, orderid.toString())
    }


    private fun showExchanges(exchangeList: List<ShopExchangeEntity>?) {
        exchangeAdapter.setData(exchangeList)
        contentBinding.goodsListView.stopLoading()
    }

    override fun initViews() {
        initListView()
        viewModel.exchangeListLiveData.observe(this) {
            hideToolBarLoading()
            showExchanges(it)
        }
    }

    fun initListView() {
        // The layout's own empty view and ad view stay hidden, because the adapter shows its own
        // empty view with the no-record text instead.
        contentBinding.viewShopEmpty.root.visibility = View.GONE
        contentBinding.adView.visibility = View.GONE

        exchangeAdapter = ShopExchangeAdapter()
        // 设置为空时默认的View
        exchangeAdapter.setEmptyViewWithText(this ,R.layout.view_empty_error,
            getString(R.string.exchange_record_null) , R.id.tv_message_neterror)

        val mConcatAdapter = exchangeAdapter
        val lvm = LinearLayoutManager(this)
        val rv = contentBinding.goodsListView
        rv.bindAdapter(lvm, mConcatAdapter, object : LoadmoreListener {
            override fun onRefresh() {
                loadExchanges(true)
            }

            override fun onLoadMore() {
                loadExchanges(false)
            }

            override fun onLoadMoreNotify() {

            }
        })
    }

    override fun initData() {
       loadExchanges(true)
    }

}
