/*
 * Shows a street-level panorama for a latitude and longitude passed in the launching intent, with
 * a marker at that point. initViews makes sure the application-wide BMapManager exists, attaches a
 * listener that reveals the error view when loading fails, loads a panorama by fixed ID and makes
 * the text view start navigation when clicked. initData reads the coordinates into the two public
 * fields, points the panorama at them, sets viewing angle, road links and image quality, then
 * styles the text view and adds the marker, which reads those fields. Lifecycle callbacks are
 * passed on to the panorama view, and the toolbar's navigation button finishes the activity.
 */
package com.daldelix.littlebee.map.view

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.lbsapi.BMapManager
import com.baidu.lbsapi.panoramaview.ImageMarker
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.baidu.lbsapi.tools.CoordinateConverter
import com.baidu.lbsapi.tools.Point
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.BeeApplication
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.databinding.ActivityMapPanoramaBinding
import com.daldelix.littlebee.module.map.utils.NavigationUtils
import com.daldelix.littlebee.module.viewmodel.MapPanoramaViewModel

class MapPanormaActivity : BaseMvvmTitleAcitvity<MapPanoramaViewModel, ActivityMapPanoramaBinding>() {
    /**
     * Both stay 0.0 until initData fills them from the intent; the marker and navigation read
     * these fields.
     */
    var latitude = 0.0
    var longtitude = 0.0
    private val binding get() = contentBinding
    private fun openNavigation(activity: MapPanormaActivity, view: View) {
        // Hands the coordinates stored by initData to NavigationUtils; the tvExit click listener
        // set in initViews is the caller.
        NavigationUtils.startNavigation(activity, activity.latitude, activity.longtitude)
    }

    private fun setupExitButton() {
        val left_text_str: String = getString(R.string.map_out_panorama)
        val drawable_right = ContextCompat.getDrawable(this, R.drawable.icon_right_arrow)
        // setCompoundDrawables draws nothing unless a drawable's bounds are set, so each drawable
        // is first sized to its minimum width and height.
        drawable_right!!.setBounds(
            0,
            0,
            drawable_right.minimumWidth,
            drawable_right.minimumHeight
        )
        val drawable_left = ContextCompat.getDrawable(this, R.drawable.icon_close_street)
        drawable_left!!.setBounds(0, 0, drawable_left.minimumWidth, drawable_left.minimumHeight)
        binding.tvExit.setCompoundDrawables(drawable_left, null, drawable_right, null)
        binding.tvExit.text = left_text_str
    }

    private fun addPanoramaMarker() {
        val imageMarker = ImageMarker()
        // Point takes longitude as x and latitude as y.
        imageMarker.markerPosition = Point(
            longtitude,
            latitude
        )
        imageMarker.markerHeight = 6.0f
        imageMarker.setMarker(ContextCompat.getDrawable(this, R.drawable.icon_marka))
        binding.panoramaView.addMarker(imageMarker)
    }

    private fun closeActivity(activity: MapPanormaActivity, view: View) {
        activity.finish()
    }

    override fun createContentBinding(): ActivityMapPanoramaBinding {
        return ActivityMapPanoramaBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The BMapManager is kept on the application and is created and initialised only when it
        // is still null, so later openings of this screen reuse it.
        val bmApp = application as BeeApplication
        if (bmApp.mapManager == null) {
            bmApp.mapManager = BMapManager(bmApp)
            bmApp.mapManager!!.init(BeeApplication.MapGeneralListener())
        }
        binding.panoramaView.setPanoramaViewListener(object : PanoramaViewListener {
            private fun showPanoramaView(activity: MapPanormaActivity) {
                // Makes the error view visible; the only caller is the load-error callback below.
                activity.binding.errorView.visibility = View.VISIBLE
            }

            override fun onLoadPanoramaBegin() {}
            override fun onLoadPanoramaEnd(jsonStr: String) {}
            override fun onLoadPanoramaError(error: String) {
                Log.i("MapPanormaActivity", error)
                // 全景加载失败时显示提示
                try {
                    // Views may only be changed on the main thread, so the visibility change is
                    // posted there.
                    runOnUiThread {
                        showPanoramaView(
                            this@MapPanormaActivity
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDescriptionLoadEnd(error: String) {}
            override fun onMessage(s: String, i: Int) {}
            override fun onCustomMarkerClick(s: String) {}
            override fun onMoveStart() {}
            override fun onMoveEnd() {}
        })

// 设置默认选中的全景图
        binding.panoramaView.setPanorama("0100220000130817164838355J5")
        // Clicking the text view starts navigation to the stored coordinates.
        binding.tvExit.setOnClickListener { view: View ->
            this@MapPanormaActivity.openNavigation(
                this@MapPanormaActivity,
                view
            )
        }
    }

    override fun initData() {
        // A missing extra falls back to 0.0.
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longtitude = intent.getDoubleExtra("longtitude", 0.0)
        val llMC = CoordinateConverter.LLConverter2MC(latitude, longtitude)
        // Longitude comes first here, the same order as the Point used for the marker.
        binding.panoramaView.setPanorama(longtitude, latitude, 2)
// 设置初始视野角度
        binding.panoramaView.panoramaPitch = 0.0f
        binding.panoramaView.panoramaHeading = 0.0f
        // 是否显示路标
        binding.panoramaView.setShowTopoLink(true)
        // The high image definition is requested for the panorama tiles.
        binding.panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh)
        setupExitButton()
        // Runs after the coordinates are read, since the marker uses them.
        addPanoramaMarker()
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitleText(R.string.map_current_title)
        // Finishes the activity.
        toolBar?.setNavigationOnClickListener { closeActivity(this@MapPanormaActivity, it) }
        return true
    }

    override fun onDestroy() {
        // The panorama view is destroyed after the activity's own teardown has run.
        super.onDestroy()
        if (binding.panoramaView != null) {
            binding.panoramaView.destroy()
        }
    }

    override fun onPause() {
        // Pause is forwarded so the panorama view follows the activity's lifecycle.
        super.onPause()
        if (binding.panoramaView != null) {
            binding.panoramaView.onPause()
        }
    }

    override fun onResume() {
        // Resume is forwarded in the same way.
        super.onResume()
        if (binding.panoramaView != null) {
            binding.panoramaView.onResume()
        }
    }

    override fun getPageName(): String {
        return ""
    }

}
