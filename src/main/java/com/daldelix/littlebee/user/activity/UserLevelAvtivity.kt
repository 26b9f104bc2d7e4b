/*
 * Shows a user's level screen: an avatar and name header, progress toward the next level across
 * three metrics, and a small Baidu map of the user's track. initData sets up the map, reads the
 * "userid" extra and requests the user info at once. It then requests the map points after a 300
 * ms timer tied to the activity's lifecycle. Results arrive through the three LiveData observers
 * registered in initViews, each feeding one bind method. The map view's lifecycle is forwarded
 * from onResume, onPause and onDestroy. Tapping icBiggerMap opens the full-map screen for the same
 * user.
 */
package com.daldelix.littlebee.user.activity

import android.annotation.SuppressLint
import android.view.View
import app.binding.UserLevelActivityBinding
import com.baidu.mapapi.map.BaiduMap
import com.zenlanex.image.ImageLoader
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.rxjava.rxlife.life
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.utils.startUserLevel
import com.daldelix.littlebee.user.model.UserInfoBean
import com.daldelix.littlebee.user.model.UserLevelInfo
import com.daldelix.littlebee.user.utils.UserNavigator
import com.daldelix.littlebee.user.viewmodel.UserMapViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserLevelAvtivity : BaseMvvmTitleAcitvity<UserMapViewModel, UserLevelActivityBinding>() {

    private var baiduMap: BaiduMap? = null
    /**
     * Overwritten in initData by getStringExtra, which yields null when the extra is absent.
     * Whatever value it holds is passed unchanged to fetchUserInfo, fetchMapPoints and the
     * full-map navigation.
     */
    private var userid: String? = ""

    private fun initMap() {
        // baiduMap stays null until this runs, and bindMapOverlay draws only when it is non-null.
        baiduMap = contentBinding.usermaps.map
        baiduMap?.uiSettings?.apply {
            setAllGesturesEnabled(true)
            setOverlookingGesturesEnabled(false) //俯仰手势
            setRotateGesturesEnabled(false)
        }
        // Zoom controls are hidden on this small map; UserLevelFullMapActivity shows them.
        contentBinding.usermaps.showZoomControls(false)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        viewModel.userInfoData.observe(this) {
            bindUserInfo(it)
        }

        viewModel.userLevelData.observe(this) {
            bindLevelInfo(it)
        }

        viewModel.pointLiveData.observe(this) {
            bindMapOverlay(it)
        }

        contentBinding.icBiggerMap.setOnClickListener{
            onAvatarClick(it)
        }
    }

    override fun initData() {
        // Runs before either fetch, so baiduMap is set by the time point data can come back.
        initMap()
        userid = intent.getStringExtra("userid")
        viewModel.fetchUserInfo(userid)
        // Load the map points shortly after the screen is set up, bound to this activity's lifecycle
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread()).life(this)
            .subscribe {
            viewModel.fetchMapPoints(userid)
        }
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitle("我的等级")
        toolBar?.setRightText("等级介绍")
        toolBar?.setRightViewClick(this@UserLevelAvtivity::onLevelIntroClick)
        return true
    }
    private fun onLevelIntroClick(view: View) {
        startUserLevel("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // MapView needs the activity lifecycle forwarded to it; super runs first in each override
        // here.
        contentBinding.usermaps.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        contentBinding.usermaps.onPause()
    }

    override fun onResume() {
        super.onResume()
        contentBinding.usermaps.onResume()
    }

    override fun createContentBinding(): UserLevelActivityBinding {
        return UserLevelActivityBinding.inflate(layoutInflater)
    }

    private fun bindUserInfo(info:UserInfoBean){
        ImageLoader.builder()
            .placeholder(R.mipmap.app_icon)
            .context(this@UserLevelAvtivity)
            .target(contentBinding.ivUserIcon)
            .build()
            .loadIntoView(UrlConfig.toAbsoluteUrl(info.user_avatar))
        contentBinding.tvUserName.text = info.user_name
        // For user_level 3 this shows "当前等级LV3".
        contentBinding.userLevel.text = "当前等级LV"+info.user_level
        contentBinding.viewUserLevel.setCurrentLevel(info.user_level)
        // The level goes into the string resource as "LV" plus the number, and the formatted
        // result is parsed as HTML.
        contentBinding.tvLevelCurrent.text=ZeroPadUtils.fromHtml(getString(R.string.str_userlevel,"LV"+info.user_level).format())
    }

    private fun bindLevelInfo(info:UserLevelInfo){
        contentBinding.tvExTimes.text = info.frequency
        contentBinding.tvMaxValue.text = "${info.quota}金币/${info.cycle}"
        // Levels below 10 show the progress section with three bars. Level 10 and above hides it
        // and shows clTen instead. For current_level 4, nextLevel is 5, and "5" is inserted into
        // str_user_nextlevel.
        if(info.current_level<10){
            val nextLevel = info.current_level+1
            contentBinding.llDown.visibility = View.VISIBLE
            contentBinding.clTen.visibility = View.GONE
            contentBinding.tvNextReqiure.text=ZeroPadUtils.fromHtml(getString(R.string.str_user_nextlevel,nextLevel.toString()).format())
            contentBinding.coinProgerss.setDesc("升级LV${info.current_level}后新获得金币数")
            contentBinding.coinProgerss.setMinValue(0)
            contentBinding.coinProgerss.setMaxValue(info.target_token)
            contentBinding.coinProgerss.setProgerss(info.level_token)
            // Each bar is invalidated after its min, max and progress are set, so it redraws with
            // the new values.
            contentBinding.coinProgerss.invalidate()
            contentBinding.locProgerss.setDesc("曾留下痕迹的地皮数")
            contentBinding.locProgerss.setMinValue(0)
            contentBinding.locProgerss.setMaxValue(info.target_tiles)
            contentBinding.locProgerss.setProgerss(info.tiles_count)
            contentBinding.locProgerss.invalidate()

            contentBinding.freProgerss.setDesc("曾有贡献提成的下线蜂友数")
            contentBinding.freProgerss.setMinValue(0)
            contentBinding.freProgerss.setMaxValue(info.target_invitee)
            contentBinding.freProgerss.setProgerss(info.invitee_count)
            contentBinding.freProgerss.invalidate()
            // Each metric's count and target go to clampRatio as floats, and weightedAverage
            // combines the three results. That combined value becomes the next-level percentage on
            // viewUserLevel.
            val persent = viewModel.weightedAverage(
                viewModel.clampRatio(info.level_token.toFloat(),info.target_token.toFloat()),
                viewModel.clampRatio(info.tiles_count.toFloat(),info.target_tiles.toFloat()),
                viewModel.clampRatio(info.invitee_count.toFloat(),info.target_invitee.toFloat()))
            contentBinding.viewUserLevel.setNextPersent(persent)
        }else{
            contentBinding.llDown.visibility = View.GONE
            contentBinding.clTen.visibility = View.VISIBLE
        }

    }

    private fun onAvatarClick(view: View) {
        // Passes the same userid this screen was opened with, which may be null.
        UserNavigator.openLevelFullMap(this,userid)
    }
    /**
     * The emitted list is ignored: drawing uses the view model's cached track, so each
     * pointLiveData update only triggers a redraw.
     */
    private fun bindMapOverlay(list:List<*>){
        baiduMap?.let {
            viewModel.drawCachedTrack(it, this@UserLevelAvtivity)
        }
    }
}
