/*
 * Finds the largest distance between consecutive points of a track, measured with DistanceUtil,
 * and returns 0.0 when there is no such pair.
 */
package com.daldelix.littlebee.user.utils

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.daldelix.littlebee.map.model.entity.Location

//计算最远距离
fun maxDistance(locationList: MutableList<Location>) : Double {
    // At the start of each step index equals i, so index - 1 always points at the previous point;
    // the update on a new maximum still leaves index at i + 1 after the increment.
    var index = 0
    var distance = 0.0
    if (locationList.isNotEmpty()) {
        locationList.forEachIndexed { i, location ->
            if (index > 0) {
                val last = locationList[index - 1]
                val ll1 = LatLng(last.latitude, last.longitude)
                val ll2 = LatLng(location.latitude, location.longitude)
                val tempD = DistanceUtil.getDistance(ll1, ll2)
                if (tempD > distance) {
                    index = i
                    distance = tempD
                }
            }
            index++
        }
    }
    // Empty and single-point lists return 0.0. For example, legs of 5 and 12 between three points
    // give 12.
    return distance
}
