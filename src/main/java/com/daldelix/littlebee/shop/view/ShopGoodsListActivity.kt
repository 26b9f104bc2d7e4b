/*
 * Shows exchangeable goods in a two-column grid fed by the view model, with an ad banner and an
 * empty-state view. Tapping an item stores it as the selected goods and requests the user's flags.
 * When the flags arrive, a zero avatar or name flag opens a dialog asking the user to edit their
 * profile; otherwise the exchange starts for the stored goods. A loading indicator is shown before
 * each request and hidden by the observers or the request error callback. AdsConfig is initialised
 * while the binding is created, and the Countly SDK is terminated in onDestroy.
 */
package com.daldelix.littlebee.shop.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.mma.mobile.tracking.api.Countly
import com.zenlanex.ads.AdsConfig
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener
import com.daldelix.littlebee.app.util.DialogFactory
import com.daldelix.littlebee.app.util.NavigationUtils
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.model.ShopGoodsEntity
import com.daldelix.littlebee.shop.utils.startExchangeHistory
import com.daldelix.littlebee.shop.utils.startGoodsExchange
import com.daldelix.littlebee.shop.view.adapter.GoodsAdapter
import com.daldelix.littlebee.shop.viewmodel.ShopGoodsViewModel
import com.daldelix.littlebee.user.utils.UserNavigator
import com.daldelix.littlebee.widget.HalfScreenDialog
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener
import app.binding.EmptyErrorViewBinding
import app.binding.ShopGoodsBinding
import com.zenlanex.netrequest.callback.RequestCallback
import cn.com.mma.mobile.tracking.api.EventCallback

class ShopGoodsListActivity : BaseMvvmTitleAcitvity<ShopGoodsViewModel, ShopGoodsBinding>() {

    private lateinit var listAdapter: GoodsAdapter
    private var emptyView: EmptyErrorViewBinding? = null
    private var checkDailog: HalfScreenDialog? = null //用户未修改昵称头像时的提示框

    override fun createContentBinding(): ShopGoodsBinding {
        AdsConfig.getInstance().init(this, UrlConfig.getDapUrl())
        return ShopGoodsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initListView()
        contentBinding.adView.setClickCallback { adInfo ->
            //上报点击
            Countly.sharedInstance().onClick(adInfo.clickUrl, ShopGoodsTrackingCallback())
            NavigationUtils.openUrlInBrowser(this@ShopGoodsListActivity, adInfo.landingUrl)
        }
        // setData runs even for an empty list, so old items are cleared while the empty view is
        // shown.
        viewModel.goodsListData().observe(this) {
            hideToolBarLoading()
            contentBinding.goodsListView.stopLoading()
            if (it.size == 0) {
                contentBinding.viewShopEmpty.root.visibility = View.VISIBLE
            } else {
                contentBinding.viewShopEmpty.root.visibility = View.GONE
            }
            listAdapter.setData(it)
        }

        viewModel.userFlagData().observe(this) {
            hideToolBarLoading()
            // Both flags must be non-zero to exchange. For example, avatarFlag 1 and nameFlag 0
            // still opens the dialog.
            if (it.avatarFlag == 0 || it.nameFlag == 0) {
                showCheckDialog()
            } else {
                // This reads the goods stored by selectGoods in the item callback, which runs
                // before requestUserFlag. A null value starts nothing.
                val flag = viewModel.selectedGoods()
                if (flag != null) {
                    startGoodsExchange(flag)
                }
            }
        }
    }

    override fun initData() {
        showDefaultLoading()
        viewModel.loadGoodsList()
    }

    /**
     * 提示用户修改头像和昵称
     */
    fun showCheckDialog() {
        // The dialog is built once and reused on later taps.
        if (checkDailog == null) {
            checkDailog = DialogFactory.newMessageDialogBuilder()
                .setContext(this)
                .setTitle("一分钟变炫酷")
                .setMessage(getString(R.string.exchange_user_check))
                .setConfirmListener(EditProfileClickCallback())
                .setCancelListener(object : DebouncedClickListener() {
                    override fun onValidClick(v: View?) {
                        // Cancel closes the whole activity, not just the dialog, and only when a
                        // view is passed in.
                        v?.let {
                            finish()
                        }
                    }
                })
                .setCancelText("下次再说")
                .setConfirmText("立即修改")
                .build()
        }
        // The isShowing check keeps a dialog that is already visible from being shown again.
        if (checkDailog?.isShowing == false && checkDailog != null) {
            checkDailog?.show()
        }
    }

    /**
     * This is a nested class, so it reaches the profile editor through the clicked view's context
     * and leaves the dialog open.
     */
    class EditProfileClickCallback : DebouncedClickListener() {
        override fun onValidClick(v: View?) {
            v?.let {
                UserNavigator.openInfoEdit(it.context)
            }
        }
    }

    override fun setupToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitleText(R.string.exchange_title)
        toolBar.setRightText(R.string.wallet_right_title_text)
        toolBar.setRightViewClick {
            startExchangeHistory()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Countly tracking is shut down together with this screen.
        Countly.sharedInstance().terminateSDK()
    }

    /**
     * 初始化listview adapter
     */
    fun initListView() {
        listAdapter = GoodsAdapter()
        emptyView = contentBinding.viewShopEmpty
        // The message is set once here. Visibility is toggled afterwards by the goods list
        // observer.
        emptyView?.tvMessageNeterror?.setText(R.string.exchange_goods_null)
        emptyView?.root?.visibility = View.GONE
        listAdapter.onItemCallback = object : ActionCallback<ShopGoodsEntity> {
            override fun onSuccess(`object`: ShopGoodsEntity?) {
                // Loading stays visible until the user flag observer or the error callback hides
                // it.
                showDefaultLoading()
                viewModel.selectGoods(`object`)
                viewModel.requestUserFlag()
            }

        }
        contentBinding.goodsListView.bindAdapter(
            GridLayoutManager(this, 2),
            listAdapter,
            object : LoadmoreListener {
                // Refresh is a no-op, so pulling down does not reload goods.
                override fun onRefresh() {

                }

                // Load-more calls the same loadGoodsList as initData. setLoadMoreEnabled(false)
                // below switches load-more off after binding.
                override fun onLoadMore() {
                    showDefaultLoading()
                    viewModel.loadGoodsList()
                }

                override fun onLoadMoreNotify() {

                }

            })
        contentBinding.goodsListView.setLoadMoreEnabled(false)
    }

    /**
     * Any state other than "loading" is handled as a finished failure. It hides both loading
     * indicators and toasts the error message.
     */
    override fun getObserverConfig() = RequestCallback { t, error ->
        if ("loading" != t) {
            hideToolBarLoading()
            contentBinding.goodsListView.stopLoading()
            showToastText(error.message)
        }
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * Ad click report results are ignored.
     */
    class ShopGoodsTrackingCallback : EventCallback {
        override fun onSuccess(eventType: String) = Unit

        override fun onFailed(errorMessage: String) = Unit

    }
}
