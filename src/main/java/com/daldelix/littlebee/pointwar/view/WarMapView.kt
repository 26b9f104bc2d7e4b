package com.daldelix.littlebee.pointwar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.binding.WarMapViewBinding
import com.baidu.mapapi.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.pointwar.model.WarSituation
import com.daldelix.littlebee.pointwar.model.WarTileEntity
import com.daldelix.littlebee.pointwar.viewmodel.WarPointViewModel

/**
 * The territory war card: the user's name, coins won and tiles held, over a map of the tiles
 * around the user (own, team's and others' in three colours). It shares the screen's
 * WarPointViewModel: once the situation arrives it asks for the tiles around the located spot
 * (or the map's centre when there is no fix yet).
 */
class WarMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        const val TILE_RADIUS = 3000
        private val TILE_COLORS = mapOf(1 to "#80C27400", 2 to "#8068D279", 3 to "#80999999")
    }

    private val binding = WarMapViewBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: WarPointViewModel? = null

    fun attach(activity: FragmentActivity, owner: LifecycleOwner) {
        val model = ViewModelProvider(activity).get(WarPointViewModel::class.java)
        viewModel = model
        binding.map.initMarkerOverlayHelper()
        binding.coinsTitle.text = "累计获得金币"
        binding.pointSizeTitle.text = "我的地盘"
        showLoading("正在加载地盘…")
        model.situationLivdata.observe(owner) { it?.let(::showSituation) }
        model.tilesLiveData.observe(owner) { it?.let(::showTiles) }
    }

    fun onLocationRefused() {
        showLoading("没有位置权限，无法显示您所在的地盘")
    }

    private fun showLoading(text: String) {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE
        binding.loadingText.text = text
    }

    private fun showSituation(situation: WarSituation) {
        binding.pointTitle.text = situation.user_name
        binding.coinsValue.text = situation.all_token.toString()
        binding.pointSize.text = String.format("%s块（团队%s块）", situation.pertiles_count, situation.teamtiles_count)
        Glide.with(this).load(UrlConfig.toAbsoluteUrl(situation.user_avatar))
            .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.app_icon)).into(binding.userIcon)
        val model = viewModel ?: return
        val location = model.bdLocation
        val center = if (location != null) LatLng(location.latitude, location.longitude) else binding.map.mapStatus.target
        model.loadTiles(model.getUserId(), center, TILE_RADIUS)
    }

    private fun showTiles(tiles: WarTileEntity) {
        binding.loadingLayout.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
        binding.map.moveTo(LatLng(tiles.centerLat, tiles.centerLon), 15)
        binding.map.setItems(ArrayList<Any>(tiles.tiles ?: emptyList()), HashMap(TILE_COLORS))
    }
}
