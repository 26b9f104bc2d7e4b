/*
 * Drives a map tile screen whose search bar switches between a browsing mode and a search mode.
 * Typing is debounced through searchHandler, which shows a loading bar and asks the view model for
 * suggestions. Results come back through searchResultLiveData and go to SuggestionAdapter together
 * with the location that the location callback stored on the view model. toggleSearchMode picks
 * its mode from llSearch's visibility, so every caller sets that visibility first and then calls
 * it.
 */
package com.daldelix.littlebee.map.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TileMapActivityBinding
import app.util.hideSoftInput
import app.util.showSoftInput
import com.baidu.location.BDLocation
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.location.LocationCallback
import com.daldelix.littlebee.location.LocationError
import com.daldelix.littlebee.map.view.adapter.SuggestionAdapter
import com.daldelix.littlebee.map.viewmodel.MapViewModel2

class MapTileActivity : BaseMvvmTitleAcitvity<MapViewModel2, TileMapActivityBinding>() {
    val title: String = ""
    /**
     * Null until cdColorDesc is first tapped, then holds the view inflated from tipsSub and is
     * reused on later taps.
     */
    private var tipsView: View? = null
    private var adapter = SuggestionAdapter()
    /**
     * Filled only by findViewCached and emptied by clearViewCache.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()




    /**
     * A Handler built without a Looper binds to the creating thread's looper, here the main
     * thread, so handleMessage may touch views; msg.obj must be a String or the cast throws.
     */
    @SuppressLint("HandlerLeak")
    private val searchHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val keyWord = msg.obj as String
            contentBinding.barLoading.visibility = View.VISIBLE
            viewModel.searchSuggestion(keyWord)
        }
    }



    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cache miss falls back to findViewById and stores only non-null views, so a missing id is
     * looked up again on every call.
     */
    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    fun setupRecycler() {
        // Sizes the top spacer to the status bar height so content starts below the status bar.
        val layoutParams = contentBinding.topView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        adapter.setViewModel(viewModel)
        contentBinding.poiList.adapter = adapter
        contentBinding.poiList.layoutManager = LinearLayoutManager(this)
    }

    override fun initViews() {
        setupRecycler()
        // Suggestions reach the adapter only once a location is known; with a null location the
        // results are dropped, though the observer below still hides the loading bar.
        viewModel.searchResultLiveData.observe(this) {
            viewModel.location?.let { location ->
                adapter.lat = location.latitude
                adapter.lon = location.longitude
                adapter.updateSuggestions(viewModel.keyWords, it)
            }

        }

        // In search mode the close button only leaves search mode; otherwise it closes the screen.
        contentBinding.ivCloseTile.setOnClickListener {
            if(contentBinding.llSearch.visibility == View.VISIBLE) {
                contentBinding.llSearch.visibility = View.GONE
                toggleSearchMode()
            }else {
                finish()
            }
        }

        contentBinding.cdNear.setOnClickListener {
            showToastText("正在规划，敬请期待")
        }

        // llSearch is hidden before setText, so the afterTextChanged call that setText triggers
        // takes its else branch and posts no new search.
        viewModel.suggestionInfoLiveData.observe(this){
            contentBinding.llSearch.visibility = View.GONE
            contentBinding.etSearch.setText(it.key)
            adapter.clear()
            toggleSearchMode()
        }

        viewModel.searchResultLiveData.observe(this){
            contentBinding.barLoading.visibility = View.GONE
        }

        contentBinding.ivMapTilsHelp.setOnClickListener{
            contentBinding.guidView.visibility = View.VISIBLE
        }

        contentBinding.ivClearEdit.setOnClickListener{
            contentBinding.etSearch.setText("")
            adapter.clear()
        }

        contentBinding.cdColorDesc.setOnClickListener {
            // A stub can be inflated only once, so the null check keeps this to the first tap.
            if (tipsView == null) {
                tipsView = contentBinding.tipsSub.apply {
                    layoutInflater = LayoutInflater.from(this@MapTileActivity)
                }.inflate()

                tipsView?.setOnClickListener {
                    tipsView?.visibility = View.GONE
                }
            }

            tipsView?.findViewById<TextView>(R.id.tvTips)?.apply {
                // The text is rebuilt on every tap so it shows the current zoomLevel.
                val text = String.format(getString(R.string.map_tile_color_tips), viewModel.zoomLevel)
                this.text = ZeroPadUtils.toHtmlText(text)
            }
            tipsView?.visibility = View.VISIBLE
            contentBinding.guidView.visibility = View.GONE
        }

        contentBinding.etSearch.setOnClickListener {
            contentBinding.llSearch.visibility = View.VISIBLE
            toggleSearchMode()
        }

        contentBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // Cancels any pending search, so only the last edit within a second fires. For
                // example, typing "ab" and then "abc" 300 ms later drops the "ab" message, and
                // "abc" is searched 1000 ms after the last keystroke.
                searchHandler.removeMessages(1)

                // 输入停止一秒后再发起联想搜索
                if (ZeroPadUtils.isValidQuery(content) && contentBinding.llSearch.visibility == View.VISIBLE) {
                    val message = Message().apply {
                        what = 1
                        obj = content
                    }
                    searchHandler.sendMessageDelayed(message, 1000)
                } else {
                    // An invalid query, or input while the panel is hidden, stops the loader and
                    // empties the list.
                    contentBinding.barLoading.visibility = View.GONE
                    adapter.clear()
                }
            }
        })
    }

    override fun initData() {
        // post defers this until after layout, so getGlobalVisibleRect returns real on-screen
        // rectangles, which guidView uses to place its highlights.
        contentBinding.cdColorDesc.post {
            contentBinding.cdColorDesc.getGlobalVisibleRect(contentBinding.guidView.topButtonLocation)
            contentBinding.cdNear.getGlobalVisibleRect(contentBinding.guidView.bottomButtonLocation)
            contentBinding.guidView.requestLayout()
            // The guide appears only while AppCatch.getTileGuide() returns false.
            if (!AppCatch.getTileGuide()) {
                contentBinding.guidView.visibility = View.VISIBLE
            } else {
                contentBinding.guidView.visibility = View.GONE
            }
        }
        // The starting mode follows llSearch's visibility from the layout.
        toggleSearchMode()
    }

    private fun toggleSearchMode() {
        if (contentBinding.llSearch.visibility == View.VISIBLE) {
            contentBinding.topView.setBackgroundColor(ContextCompat.getColor(this@MapTileActivity, R.color.white))
            contentBinding.cdColorDesc.visibility = View.GONE
            contentBinding.cdNear.visibility = View.GONE
            contentBinding.etSearch.setCompoundDrawables(null, null, null, null)
            contentBinding.ivClearEdit.visibility = View.VISIBLE
            contentBinding.etSearch.setBackgroundResource(R.drawable.bg_gray_coner)
            // Focus must be re-enabled before requestFocus, because a view that cannot be focused
            // ignores the request.
            contentBinding.etSearch.setFocusable(true)
            contentBinding.etSearch.setFocusableInTouchMode(true)
            contentBinding.etSearch.requestFocus()
            showSoftInput(contentBinding.etSearch)
            // 隐藏帮助图表
            contentBinding.ivMapTilsHelp.visibility = View.GONE
            // 修改顶部工具栏背景
            contentBinding.flTitle.setBackgroundResource(R.color.white)
        } else {
            // Browsing mode: the keyboard is hidden and the map controls come back.
            hideSoftInput()
            contentBinding.topView.setBackgroundColor(
                ContextCompat.getColor(
                    this@MapTileActivity,
                    R.color.transparent
                )
            )
            contentBinding.cdColorDesc.visibility = View.VISIBLE
            contentBinding.cdNear.visibility = View.VISIBLE
            val searchDrawable =
                ContextCompat.getDrawable(this@MapTileActivity, R.drawable.ic_search_gray)
            // setCompoundDrawables draws a drawable using only bounds that are already set, so
            // without setBounds the icon would not show.
            if (searchDrawable != null) {
                searchDrawable.setBounds(
                    0,
                    0,
                    searchDrawable.minimumWidth,
                    searchDrawable.minimumHeight
                ) // 设置图标的边界
            }
            contentBinding.etSearch.setCompoundDrawables(searchDrawable, null, null, null)

            contentBinding.ivClearEdit.visibility = View.GONE

            contentBinding.etSearch.setBackgroundResource(R.drawable.bg_white_8coner)
            // With focus disabled, a tap on etSearch goes to its click listener, which is how
            // search mode is entered.
            contentBinding.etSearch.setFocusable(false)
            contentBinding.etSearch.setFocusableInTouchMode(false)

            // 显示帮助图表
            contentBinding.ivMapTilsHelp.visibility = View.VISIBLE
            // 修改顶部工具栏背景
            contentBinding.flTitle.setBackgroundResource(R.color.transparent)
        }
    }


    override fun onResume() {
        super.onResume()
        // Location is requested again each time the screen resumes.
        startLocationSilently()
    }

    override fun createContentBinding(): TileMapActivityBinding {
        return TileMapActivityBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(bar: BeeToolBar?): Boolean {
        return false
    }

    override fun createLocationConfig(): LocationCallback {
        return object : LocationCallback {
            /**
             * Moves the map to the new fix and stores it on the view model, which the suggestion
             * observer needs before it can fill the list.
             */
            override fun onLocationReceived(location: BDLocation) {
                contentBinding.mapTile.updateLocation(location)
                viewModel.location = location
            }

            /**
             * Only GPS and permission errors produce a toast; any other error passes silently.
             */
            override fun onError(error: LocationError) {
                if(error==LocationError.ERR_GPS){
                    showToastText("请打开GPS")
                }
                if(error==LocationError.ERR_PERMISSION){
                    showToastText("请打开定位权限才能汇报喔")
                }

            }
        }
    }

    override fun getPageName(): String {
        return MapTileActivity::class.java.getSimpleName()    }
}
