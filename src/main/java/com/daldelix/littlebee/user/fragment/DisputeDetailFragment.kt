/*
 * Shows FindItemBean entries in a load-more list that is driven by two LiveData fields of
 * UserTokenViewModel. The fragment writes REFRESH or LOADMORE into disputeStatus, at start and on
 * pull or scroll, and it renders whatever list arrives on disputeData. FINISH on disputeStatus, or
 * any delivery of data, stops the loading indicator. Tapping a row publishes that item to
 * taskopenData and marks it read in place.
 */
package com.daldelix.littlebee.user.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserTokenJournalFragmentBinding
import state.LoadState
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import com.daldelix.littlebee.R
import com.daldelix.littlebee.beetask.model.entity.FindItemBean
import com.daldelix.littlebee.user.view.adapter.TokenHistoryAdapter
import com.daldelix.littlebee.user.viewmodel.UserTokenViewModel
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener

class DisputeDetailFragment : BaseMvvmFragment<UserTokenViewModel, UserTokenJournalFragmentBinding>() {

    /**
     * One adapter instance is shared by the list view and the item click handler, which updates
     * its rows in place.
     */
    private val adapter = TokenHistoryAdapter<FindItemBean>()

    override fun createBinding(): UserTokenJournalFragmentBinding {
        return UserTokenJournalFragmentBinding.inflate(layoutInflater)
    }

    override fun createTitleView(): BaseTitleView? {
        return null
    }

    override fun initData() {
        // Asks for the first load with the same REFRESH value that pull-to-refresh sets below.
        viewModel.disputeStatus.setValue(LoadState.REFRESH)
    }

    override fun initViews() {
        setupRecyclerView()
        viewModel.disputeStatus.observe(this) { state -> onLoadStateChanged(state) }
        viewModel.disputeData.observe(this) { list -> onInfoBeansReceived(list) }
    }

    /**
     * 加载状态改变
     */
    private fun onLoadStateChanged(state: LoadState?) {
        // Only FINISH stops the indicator; REFRESH, LOADMORE and a null state all fall into the
        // empty branch.
        when (state) {
            LoadState.FINISH -> binding.loadmoreView.stopLoading()
            else -> {
            }
        }
    }

    /**
     * 数据接收
     */
    private fun onInfoBeansReceived(data: List<FindItemBean>) {
        // Every emission of disputeData goes straight to showInfoBeans.
        showInfoBeans(data)
    }

    fun setupRecyclerView() {


        // When the adapter has no items it shows the view_empty_error layout, with this message
        // placed in its tv_message_neterror text view.
        adapter.setEmptyViewWithText(
            context,
            R.layout.view_empty_error,
            "暂无争议明细数据",
            R.id.tv_message_neterror
        )
        adapter.setOnItemClickListener(object : BaseLoadmoreAdapter.OnItemClickListener<FindItemBean> {
                override fun onItemChildClick(item: FindItemBean, position: Int) {
                    // The item is published first; then its is_read flag is set to "1" and only
                    // that position is redrawn, so the row shows as read without a reload.
                    viewModel.taskopenData.setValue(item)
                    item.is_read = "1"
                    adapter.setItem(item, position)
                }
            })

        binding.loadmoreView.bindAdapter(
            LinearLayoutManager(context), adapter,
            object : LoadmoreListener {
                override fun onLoadMore() {
                    // Load-more and refresh only change the status value, and the resulting list
                    // comes back through disputeData.
                    viewModel.disputeStatus.setValue(LoadState.LOADMORE)
                }

                override fun onRefresh() {
                    viewModel.disputeStatus.setValue(LoadState.REFRESH)
                }

                override fun onLoadMoreNotify() {

                }
            }
        )
    }


    fun showInfoBeans(infoBeans: List<FindItemBean>) {
        // Passes the whole received list to the adapter and then stops the spinner, so a data
        // delivery also ends loading even when no FINISH state arrives.
        adapter.setData(infoBeans)
        binding.loadmoreView.stopLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
