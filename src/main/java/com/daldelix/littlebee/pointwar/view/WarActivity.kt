/*
 * Runs the territory-war screen: a map, a three-column grid of team reward icons and three paged
 * rank lists, all fed by WarPointViewModel. initViews wires the listeners, the LiveData observers
 * and the dialog builder. initData starts locating, then in a posted block reads the user id,
 * builds the adapters and rank fragments, and triggers the first loads. Every rank or situation
 * emission ends the pull-to-refresh spinner, and selecting a pager page sets the rank type before
 * reloading the rank. Location errors open dialogs whose confirm retries locating or opens system
 * location settings, and whose cancel closes the screen.
 */
package com.daldelix.littlebee.pointwar.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding.WarActivityBinding
import dialog.DialogType
import locationwar.LocationWarUtils
import pager.TaskPagerAdapter
import androidx.core.content.ContextCompat.getColor
import com.baidu.location.BDLocation
import com.google.android.material.appbar.AppBarLayout
import com.zenlanex.netrequest.utils.RxBus as MessageBus
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.home.utils.DialogHelper
import com.daldelix.littlebee.location.LocationCallback
import com.daldelix.littlebee.location.LocationError
import com.daldelix.littlebee.location.LocationListenerUtils
import com.daldelix.littlebee.pointwar.model.WarTypeConst
import com.daldelix.littlebee.pointwar.view.adapter.TaskIconAdapter
import com.daldelix.littlebee.pointwar.viewmodel.WarPointViewModel

class WarActivity : BaseMvvmTitleAcitvity<WarPointViewModel, WarActivityBinding>() {
    companion object {
        /**
         * Sent with the location-settings intent and matched in onActivityResult to retry locating
         * after the user returns.
         */
        const val REQUEST_GPS_SETTING = 202
    }

    override fun createContentBinding(): WarActivityBinding {
        return WarActivityBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the posted block in initData runs, so situation emissions before that only
     * finish the refresh.
     */
    var taskIconAdapter: TaskIconAdapter? = null
    private var manager: DialogHelper.PopupBuilder? = null
    override fun initViews() {
        contentBinding.warMap.attach(this, this)

        viewModel.bindMapView(contentBinding.warMap)
        // A pull marks refreshing and reloads the rank; the spinner stops when any rank LiveData
        // emits or refreshLiveData turns false.
        contentBinding.refreshLayout.setOnRefreshListener {
            viewModel.refreshLiveData.setValue(true)
            viewModel.loadWarRank(false)
        }

        // The offset is 0 when the app bar is fully expanded and negative once it collapses, so an
        // offset of -120 disables pull-to-refresh until the bar is back at the top.
        contentBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            contentBinding.refreshLayout.isEnabled = verticalOffset >= 0
        })

        viewModel.refreshLiveData.observe(this, { refresh ->
            if (!refresh) {
                //不刷新
                contentBinding.refreshLayout.finishRefresh()
            }
        })
        contentBinding.userListPager.addOnPageChangeListener(pagerChangeListener)
        // All three rank lists share one observer that ignores the value and only stops the
        // spinner.
        viewModel.warPersonalRank.observe(this, refreshObserver)
        viewModel.weekPersonalRank.observe(this, refreshObserver)
        viewModel.warGroupRank.observe(this, refreshObserver)

        viewModel.situationLivdata.observe(this, { situation ->
            contentBinding.refreshLayout.finishRefresh()
            hideToolBarLoading()
            taskIconAdapter?.setData(situation?.team_reward)
            taskIconAdapter?.notifyDataSetChanged()
        })
        viewModel.exampleLiveData.observe(this, {
            // A new rule set shows the label with an image; the toolbar click in setupToolBar
            // resets it to plain text.
            if (it.isNew) {
                toolBar.showRightImageWithText("规则", R.mipmap.ic_new)
            } else {
                toolBar.setRightText("规则")
            }
        })
        manager = DialogHelper.newBuilder()?.setContext(this)?.setListener(object : DialogHelper.DialogListener {
            override fun onDialogConfirmed(dailogType: DialogType) {
                when (dailogType) {
                    DialogType.LOCATION -> {
                        startLocating("需要位置权限来确定您当前所在到地皮，是否继续？")
                    }
                    DialogType.GPS -> {
                        // The settings screen's return lands in onActivityResult under
                        // REQUEST_GPS_SETTING.
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTING)
                    }
                    else -> {
                    }
                }
            }

            override fun cancel() {
                // Declining a location or GPS dialog closes the whole screen.
                finish()
            }
        })
    }

    override fun initData() {
        startLocating("需要位置权限来确定您当前所在到地皮，是否继续？")
        // Deferred to the root view's message queue, so the steps below run after initViews has
        // returned.
        contentBinding.root.post {
            // If the extra is absent, Kotlin's toString on null stores the text "null", not an
            // empty id.
            userid = intent.getStringExtra("userid").toString()

            viewModel.saveUserId(userid)
            taskIconAdapter = TaskIconAdapter(this)
            contentBinding.listView.layoutManager = GridLayoutManager(this, 3)
            contentBinding.listView.adapter = taskIconAdapter

            showDefaultLoading()
            viewModel.loadExampleTile(userid)

            // The variable names differ from the rank types they carry, but the add order below
            // gives position 0 personal, 1 group and 2 last week, matching wartitles and
            // onPageSelected.
            val weekRank = WarRankFragment()
            val bundle = Bundle()
            bundle.putInt("wartype", WarTypeConst.WAR_PERSONAL)
            weekRank.arguments = bundle

            val groupRank = WarRankFragment()
            val bundle1 = Bundle()
            bundle1.putInt("wartype", WarTypeConst.WAR_GROUP)
            groupRank.arguments = bundle1

            val warRank = WarRankFragment()
            val bundle2 = Bundle()
            bundle2.putInt("wartype", WarTypeConst.WAR_LAST_WEEK)
            warRank.arguments = bundle2

            fragments.add(weekRank)
            fragments.add(groupRank)
            fragments.add(warRank)
            val taskPagerAdapter = TaskPagerAdapter(supportFragmentManager, fragments, wartitles)
            contentBinding.userListPager.adapter = taskPagerAdapter
            contentBinding.warGroupTitle.setupWithViewPager(contentBinding.userListPager)
            // Called by hand so the first page sets its type and loads its rank without waiting
            // for a swipe.
            pagerChangeListener.onPageSelected(0)
            viewModel.setType(WarTypeConst.WAR_PERSONAL)
            viewModel.loadSituation(userid)
        }
    }

    override fun setupToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitle("地盘大战")
        toolBar.setRightColor(getColor(this, R.color.black));
        toolBar.setRightText("规则")
        toolBar.setRightViewClick {
            // Clicks do nothing until the example tile has loaded. Saving its tile level and
            // resetting the label clears the new marker.
            viewModel.exampleLiveData.value?.let {
                viewModel.saveWarRules(it.tile_level)
                toolBar.setRightText("规则")
                LocationWarUtils.showRules(this, it)
            }

        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GPS_SETTING) {
            // Retries on this request code whatever resultCode the settings screen returned.
            checkGpsAndLocate()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        // Broadcasts "find_list" with true on the message bus as the screen is torn down.
        MessageBus.getInstance().post("find_list", true)
    }

    override fun createLocationConfig(): LocationCallback {
        return object : LocationCallback {
            override fun onError(error: LocationError) {
                // Each error is checked separately. Only GPS and permission errors open a dialog,
                // a refusal notifies the map, and any other error is ignored.
                if (error == LocationError.ERR_GPS) {
                    manager?.prepareDialog(DialogType.GPS)?.showDialog(DialogType.GPS)
                }
                if (error == LocationError.ERR_PERMISSION) {
                    manager?.prepareDialog(DialogType.LOCATION)?.showDialog(DialogType.LOCATION)
                }
                if (error == LocationError.ERR_REFUSE) {
                    contentBinding.warMap.onLocationRefused()
                }
            }

            override fun onPermissionReady() {
                // Passes this callback object, not the activity.
                LocationListenerUtils.consume(this)
            }

            override fun onLocationReceived(location: BDLocation) {
                // The service stops after the first fix stored on the view model, so later
                // positions are not received.
                viewModel?.bdLocation = location
                if (viewModel.bdLocation != null) {
                    stopLocationService()
                }
            }
        }
    }

    var pagerChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Positions 0 and 1 map to personal and group, and position 2 or any higher one falls
            // to last week.
            when (position) {
                0 -> {
                    viewModel.setType(WarTypeConst.WAR_PERSONAL)
                }
                1 -> {
                    viewModel.setType(WarTypeConst.WAR_GROUP)
                }
                else -> {
                    viewModel.setType(WarTypeConst.WAR_LAST_WEEK)
                }
            }
            viewModel.loadWarRank(false)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
    /**
     * Tab titles are paired by index with the fragments list built in initData.
     */
    private val wartitles = listOf("本季度地皮排名", "团队成员贡献", "上季度地皮排名")
    private val fragments: MutableList<Fragment> = ArrayList()
    private var userid = ""
    /**
     * Typed as Observer<Any> so one instance can observe the three rank LiveData fields.
     */
    private val refreshObserver = Observer<Any> {
        contentBinding.refreshLayout.finishRefresh()
    }
}
