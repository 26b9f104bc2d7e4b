/*
 * Shows a user's track on a full-screen Baidu map with zoom controls, for the user named by the
 * "userid" extra. initData sets up the map and requests the points at once, with no delay. When
 * pointLiveData emits, the view model's cached track is drawn onto the map. The map view's
 * lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.daldelix.littlebee.user.activity

import app.binding.UserLevelFullmapBinding
import com.baidu.mapapi.map.BaiduMap
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.user.viewmodel.UserMapViewModel

class UserLevelFullMapActivity : BaseMvvmTitleAcitvity<UserMapViewModel, UserLevelFullmapBinding>() {

    private var baiduMap: BaiduMap? = null

    private fun initMap() {
        baiduMap = contentBinding.userFullMap.map
        baiduMap?.uiSettings?.apply {
            setAllGesturesEnabled(true)
            setOverlookingGesturesEnabled(false) //俯仰手势
            setRotateGesturesEnabled(false)
        }
        contentBinding.userFullMap.showZoomControls(true)
    }

    override fun initData() {
        initMap()
        val userId = intent.getStringExtra("userid")
        // Unlike the level screen, there is no timer; the request goes out as soon as the map is
        // set up.
        viewModel.fetchMapPoints(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        contentBinding.userFullMap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        contentBinding.userFullMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        contentBinding.userFullMap.onResume()
    }

    override fun initViews() {
        viewModel.pointLiveData.observe(this) {
            bindMapData(it)
        }
    }

    override fun createContentBinding(): UserLevelFullmapBinding {
        return UserLevelFullmapBinding.inflate(layoutInflater)
    }

    /**
     * The list parameter is unused; the drawing comes from the view model's cached track, and it
     * is skipped while baiduMap is null.
     */
    private fun bindMapData(list:List<*>){
        baiduMap?.let {
            viewModel.drawCachedTrack(it, this@UserLevelFullMapActivity)
        }
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        return true
    }
}
