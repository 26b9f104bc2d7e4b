/*
 * Tracks, per signed-in user, whether the image guide and the media guide have been shown, in one
 * BEE_TASK_GUIDE row keyed by user id. The two is-show checks read a flag column, and
 * setTaskGuideShown sets it to 1, so each guide keeps showing until that call has run for the
 * current user.
 */
package com.daldelix.littlebee.app.model

import android.content.ContentValues

import app.session.UserSession

//按用户记录图片和视频引导提示是否已显示
val guide_table = "BEE_TASK_GUIDE"

val guide_userid = "userid"

val guide_image = "image"
val guide_media = "meida"

/**
 * Returns false only when a user is signed in and their row holds 1 in image; no user, no row or
 * any other value means show.
 */
fun isShowGuideImage(): Boolean {
    val userInfo = UserSession.getUserInfo()
    userInfo?.let {
        val sql = "select $guide_image from $guide_table where $guide_userid = ?"
        BeeDbProvider.getInstance().rawQuery(sql, arrayOf(userInfo.user_id)).use { cursor ->
            if (cursor.moveToFirst()) {
                val column = cursor.getColumnIndex(guide_image)
                if (cursor.getInt(column) == 1) {
                    return false
                }
            }
        }
        return true
    }
    return true
}

fun isShowMediaImage():Boolean{
    val userInfo = UserSession.getUserInfo()
    userInfo?.run {
        val sql = "select $guide_media from $guide_table where $guide_userid = ?"
        BeeDbProvider.getInstance().rawQuery(sql, arrayOf(userInfo.user_id)).use { cursor ->
            if (cursor.moveToFirst()) {
                val column = cursor.getColumnIndex(guide_media)
                if (cursor.getInt(column) == 1) {
                    return false
                }
            }
        }
        return true
    }
    return true
}

/**
 * 记录引导提示已显示
 * @param isImage 为true时记录图片引导，否则记录视频引导
 */
fun setTaskGuideShown(isImage: Boolean) {
    val userInfo = UserSession.getUserInfo()
    userInfo?.run {
        val values = ContentValues().apply {
            if (isImage) {
                put(guide_image, 1)
            } else {
                put(guide_media, 1)
            }
            put(guide_userid, userInfo.user_id)
        }
        val whereClause = "$guide_userid = ?"
        // On an existing row the update changes only the chosen flag and keeps the other; if no
        // row matched, the insert creates one holding the user id and that single flag.
        if (BeeDbProvider.getInstance()
                .update(guide_table, values, whereClause, arrayOf(userInfo.user_id)) <= 0
        ) {
            BeeDbProvider.getInstance().insert(guide_table, null, values)
        }
    }
}
