package com.daldelix.littlebee.app.model

import com.alibaba.fastjson.JSONObject
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity

/**
 * Stored review results of tasks (table TASK_AGREE). Its columns carry the names of the
 * TaskAgreeEntity fields.
 */
object TaskAgreeService {
    private const val TABLE = "TASK_AGREE"

    /**
     * The stored result of the task, or null when none is stored.
     */
    @JvmStatic
    fun getAgree(taskid: String): TaskAgreeEntity? {
        val cursor = BeeDbProvider.getInstance()
            .rawQuery("select * from $TABLE where taskid = ?", arrayOf(taskid))
        cursor.use {
            if (!it.moveToFirst()) {
                return null
            }
            val json = JSONObject()
            for (i in 0 until it.columnCount) {
                val name = it.getColumnName(i)
                if (name != "_id" && !it.isNull(i)) {
                    json[name] = it.getString(i)
                }
            }
            return json.toJavaObject(TaskAgreeEntity::class.java)
        }
    }
}
