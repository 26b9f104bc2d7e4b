package com.daldelix.littlebee.map.utils

import android.content.Context
import android.content.Intent
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.map.view.MapFullActivity
import com.daldelix.littlebee.map.view.MapPictureLocationActivity
import com.daldelix.littlebee.map.view.MapTileActivity

/**
 * Startup entry points for map-related screens.
 */
object MapLauncher {

    /** Start the full map page (`showWifi` is passed on as an extra). */
    @JvmStatic
    fun startFullMap(context: Context, showWifi: Boolean) {
        val i = Intent(context, MapFullActivity::class.java)
        i.putExtra("showWifi", showWifi)
        context.startActivity(i)
    }

    /** Start picture location by coordinates; does nothing unless both are numeric. */
    @JvmStatic
    fun startPictureLocation(
        context: Context,
        latitude: String,
        longtitude: String
    ) {
        if(ZeroPadUtils.isNumeric(latitude) && ZeroPadUtils.isNumeric(longtitude)) {
            val i = Intent(context, MapPictureLocationActivity::class.java)
            i.putExtra("latitude", latitude.toDouble())
            // The key keeps the "longtitude" spelling, and any reader must use the same key.
            i.putExtra("longtitude", longtitude.toDouble())
            context.startActivity(i)
        }
    }

    /** Start tile map. */
    @JvmStatic
    fun startTileMap(context: Context?) {
        // A null context skips building and starting the Intent.
        if (context == null) return
        val i = Intent(context, MapTileActivity::class.java)
        context.startActivity(i)
    }

    fun refreshLocation(context: Context, latitude: Double, longitude: Double) {
    }
}
