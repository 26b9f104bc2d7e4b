package com.daldelix.littlebee.app.model

import android.content.ContentValues

/**
 * Local record of the tasks this device has tagged or disputed (table TASK_TAG). task_istagged
 * holds the state: 1 tagged, 2 disputed.
 */
object TaskTagService {
    private const val TABLE = "TASK_TAG"
    private const val TASK_ID = "task_id"
    private const val STATE = "task_istagged"
    private const val TAGGED = 1
    private const val DISPUTED = 2

    @JvmStatic
    fun insertTaskTag(taskId: String, state: Int) {
        val values = ContentValues()
        values.put(TASK_ID, taskId)
        values.put(STATE, state.toString())
        if (BeeDbProvider.getInstance().update(TABLE, values, "$TASK_ID = ?", arrayOf(taskId)) <= 0) {
            BeeDbProvider.getInstance().insert(TABLE, null, values)
        }
    }

    @JvmStatic
    fun insertTaskDepusite(taskId: String) {
        insertTaskTag(taskId, DISPUTED)
    }

    /**
     * A disputed task counts as tagged too.
     */
    @JvmStatic
    fun isTagged(taskId: String): Boolean {
        val state = getState(taskId)
        return state == TAGGED || state == DISPUTED
    }

    @JvmStatic
    fun isDepusit(taskId: String): Boolean {
        return getState(taskId) == DISPUTED
    }

    private fun getState(taskId: String): Int {
        val cursor = BeeDbProvider.getInstance()
            .rawQuery("select $STATE from $TABLE where $TASK_ID = ?", arrayOf(taskId))
        cursor.use {
            return if (it.moveToFirst()) it.getString(0)?.toIntOrNull() ?: 0 else 0
        }
    }
}
