/*
 * Maps a location value to a stored point source string in TASK_ICON_CATCH, with one lookup and
 * one upsert keyed on the location value.
 */
package com.daldelix.littlebee.app.model

import android.content.ContentValues

const val TASK_IC_TABLE = "TASK_ICON_CATCH"

const val POINT_SRC = "point_src"

const val LOCATIONVALUE = "locationvalue"

/**
 * Gives an empty string when no row matches or the query throws.
 */
fun getSimpleCetch(value: String): String {

    var rt = ""
    try {
        val cursor = BeeDbProvider.getInstance()
            .rawQuery("select $POINT_SRC from $TASK_IC_TABLE where $LOCATIONVALUE = ?", arrayOf(value))
        if (cursor.moveToFirst()) {

            val index = cursor.getColumnIndex(POINT_SRC)
            rt = cursor.getString(index)
        }
        cursor.close()

    } catch (e: Exception) {

    }
    return rt
}

fun updataCetch(id: String, pach: String) {
    val contentValue = ContentValues()
    contentValue.put(LOCATIONVALUE, id)
    contentValue.put(POINT_SRC, pach)
    // Zero rows updated means the id has no row yet, so it is inserted instead.
    var update = BeeDbProvider.getInstance().update(TASK_IC_TABLE, contentValue, "$LOCATIONVALUE = ?", arrayOf(id))
    if (update <= 0) {
        BeeDbProvider.getInstance().insert(TASK_IC_TABLE, null, contentValue)
    }
}
