/*
 * Displays one of three point-war rankings in a paged list: personal, last-week or group, chosen
 * by the wartype argument. The three ranking observers are all registered in initViews, but each
 * acts only when warType matches its own type. Each one tells pull-to-refresh from load-more,
 * hands the page to the shared adapter, clears refreshLiveData and decides whether the load-more
 * footer stays open.
 */
package com.daldelix.littlebee.pointwar.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WarRankBinding
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import com.daldelix.littlebee.app.util.RefreshStateUtils
import com.daldelix.littlebee.pointwar.model.WarTypeConst
import com.daldelix.littlebee.pointwar.view.adapter.WarRankAdapter
import com.daldelix.littlebee.pointwar.viewmodel.WarPointViewModel
import locationwar.LocationWarUtils

class WarRankFragment : BaseMvvmFragment<WarPointViewModel, WarRankBinding>() {
    /**
     * Defaults to the personal ranking when no arguments are supplied.
     */
    var warType = WarTypeConst.WAR_PERSONAL

    var adapter :WarRankAdapter = WarRankAdapter()

    override fun initViews() {
        binding.tvToInvite.setOnClickListener {
            val intent = Intent()
            intent.action = "action_invite"
            activity?.sendBroadcast(intent)
            activity?.finish()
        }
        // Load-more asks the ViewModel for the next page, and the observers below close the footer
        // afterwards.
        binding.listLoadMore.setOnLoadMoreListener {
            viewModel.loadWarRank(true)
        }
        context?.let {
            binding.warRankList.minimumHeight = LocationWarUtils.getMinHeight(it)
        }
        val userId = viewModel.getUserId()
        viewModel.noInviteLiveData.observe(this) {
            // The error view appears only on the personal tab and only for a non-empty message;
            // otherwise it is hidden.
            if (warType == WarTypeConst.WAR_PERSONAL && ZeroPadUtils.isNotEmpty(it)) {
                binding.llErrorView.visibility = View.VISIBLE
                binding.tvErrorMsg.text = it
            } else {
                binding.llErrorView.visibility = View.GONE
            }
        }
        viewModel.warPersonalRank.observe(this) {
            // A true refreshLiveData forces refresh mode even while the load-more footer is
            // loading.
            if (warType == WarTypeConst.WAR_PERSONAL) {
                // 区分加载更多和下拉刷新
                val isLoadMore: Boolean =
                    if (viewModel.refreshLiveData.value == true) false else RefreshStateUtils.isLoading(
                        binding.listLoadMore
                    )
                // An empty first page shows the empty state and closes the footer for good. An
                // empty load-more page falls through to the paging check instead.
                if (it.isNullOrEmpty() && !isLoadMore) {
                    adapter.setEmptyState(0)
                    viewModel.refreshLiveData.value = false
                    binding.listLoadMore.finishLoadMoreWithNoMoreData()
                    return@observe
                }
                adapter.setRankList(it, isLoadMore, 2,userId)

                viewModel.refreshLiveData.value = false
                val lastIndexCount: Int
                // For example, 18 items give 18, 19 give 18, 25 give 4, 21 give 0, and 20 or 40
                // give -1. A positive value or at most one item ends paging; otherwise the footer
                // stays open.
                lastIndexCount = if (it.size < 19) {
                    it.size
                } else {
                    it.size % 20 - 1
                }
                if (isLoadMore && (lastIndexCount > 0 || it.size <= 1)) {
                    binding.listLoadMore.finishLoadMoreWithNoMoreData()
                } else if (isLoadMore) {
                    binding.listLoadMore.finishLoadMore()
                }
            }
        }
        viewModel.weekPersonalRank.observe(this) {
            if (warType == WarTypeConst.WAR_LAST_WEEK) {
                val refreshing = viewModel.refreshLiveData.value == true
                val isLoadMore: Boolean =
                    if (refreshing) false else RefreshStateUtils.isLoading(binding.listLoadMore)
                if (it.isNullOrEmpty() && !isLoadMore) {
                    adapter.setEmptyState(0)
                    viewModel.refreshLiveData.value = false
                    binding.listLoadMore.finishLoadMoreWithNoMoreData()
                    return@observe
                }
                // Copies score_total into tile_count in place, so the tile list receives the score
                // as its tile count. This requires a mutable list.
                it.forEachIndexed { index, entity ->
                    entity.tile_count = entity.score_total
                    it[index] = entity
                }
                adapter.setTileRankList(it, isLoadMore, 2,userId)
                viewModel.refreshLiveData.value = false
                // Here any page below 20 items ends paging, so 19 items stop and exactly 20 keep
                // loading.
                if (isLoadMore && it.size < 20) {
                    binding.listLoadMore.finishLoadMoreWithNoMoreData()
                } else if (isLoadMore) {
                    binding.listLoadMore.finishLoadMore()
                }
            }
        }

        viewModel.warGroupRank.observe(this) {
            if(warType==WarTypeConst.WAR_GROUP){
                // 区分加载更多和下拉刷新
                val isLoadMore: Boolean =
                    if (viewModel.refreshLiveData.value == true) false else RefreshStateUtils.isLoading(
                        binding.listLoadMore
                    )
                if (it.isNullOrEmpty() && !isLoadMore) {
                    adapter.setEmptyState(0)
                    viewModel.refreshLiveData.value = false

                    binding.listLoadMore.finishLoadMoreWithNoMoreData()
                    return@observe
                }
                adapter.setRankList(it, isLoadMore, 3,userId)
                viewModel.refreshLiveData.value = false

                val lastIndexCount: Int
                // There is no size-19 cutoff here: 5 items give 4 and stop, 1 item stops by the
                // size check, and 20 gives -1 and keeps loading.
                lastIndexCount = it.size % 20 - 1
                if (isLoadMore && (lastIndexCount > 0 || it.size <= 1)) {
                    binding.listLoadMore.finishLoadMoreWithNoMoreData()
                } else if (isLoadMore) {
                    binding.listLoadMore.finishLoadMore()
                }
            }
        }
    }

    override fun initData() {
        binding.warRankList.layoutManager = LinearLayoutManager(context)
        binding.warRankList.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the wartype key is absent, getInt returns 0.
        arguments?.let {
            warType = it.getInt("wartype")
        }
    }

    override fun createTitleView(): BaseTitleView? {
        return null
    }

    override fun createBinding(): WarRankBinding {
        return WarRankBinding.inflate(layoutInflater)
    }
}
