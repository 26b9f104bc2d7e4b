/*
 * Keeps one user profile in a local database table reached through BeeDbProvider. insertUser
 * writes a UserInfoBean by updating the row with its USER_ID, or inserting one if none matched.
 * getUser rebuilds a bean from the first row the table returns, and clearUser empties the table.
 * All three share the table and column name constants declared here.
 */
package com.daldelix.littlebee.app.model

import android.content.ContentValues
import com.daldelix.littlebee.user.model.UserInfoBean

/**
 * Table name used by every query in this file.
 */
const val USER_TABLE = "USER_BEE"//用户信息表

/**
 * Column names; insertUser writes and getUser reads through the same constants, so renaming one
 * changes both sides and must match the table's schema.
 */
const val USER_NAME = "user_name"
const val USER_LEVEL = "user_level"
const val USER_PHONE = "user_phone"
const val USER_SIGNATURE = "user_signature"
const val INVITER_ID = "inviter_id"
const val SEND_TASK_NUMBER = "send_task_number"
const val tagged_task_number = "tagged_task_number"
const val score_change_unread = "score_change_unread"
const val ad_task_visible = "ad_task_visible"
const val user_score = "user_score"
const val user_exchanged_score = "user_exchanged_score"
const val user_useful_score = "user_useful_score"
const val user_avatar = "user_avatar"
const val url_task_visible = "url_task_visible"
const val modify_pass = "modify_pass"


/**
 * 插入数据（已存在则更新）
 */
fun insertUser(user: UserInfoBean?) {
    // A null user is ignored and nothing is written.
    if (user != null) {
        val values = ContentValues()
        values.put(USER_ID, user.user_id)
        values.put(USER_NAME, user.user_name)
        values.put(USER_LEVEL, user.user_level)
        values.put(USER_PHONE, user.user_phone)
        values.put(USER_SIGNATURE, user.user_signature)
        values.put(INVITER_ID, user.inviter_id)
        values.put(SEND_TASK_NUMBER, user.send_task_number)
        values.put(tagged_task_number, user.tagged_task_number)
        values.put(score_change_unread, user.score_change_unread)
        values.put(ad_task_visible, user.ad_task_visible.toString())
        values.put(user_score, user.user_score)
        values.put(user_exchanged_score, user.user_exchanged_score)
        values.put(user_useful_score, user.user_useful_score)
        values.put(user_avatar, user.user_avatar)
        values.put(url_task_visible, user.url_task_visible)
        values.put(modify_pass, user.modify_pass)
        // The id is bound as a "?" argument rather than spliced into the SQL text.
        val where_args = arrayOf(user.user_id)
        // update returns how many rows with this USER_ID were changed.
        val count = BeeDbProvider.getInstance().update(USER_TABLE, values,
                "$USER_ID = ?",
                where_args)
        // Zero means no row had this id, so a new row is inserted. For example, the first save
        // inserts, and a later save with the same id updates that row. A save with a different id
        // adds a second row.
        if (count <= 0) {
            BeeDbProvider.getInstance().insert(USER_TABLE, null, values)
        }
    }
}


/**
 * 清除数据
 */
fun clearUser() {
    // Removes every row but keeps the table.
    BeeDbProvider.getInstance().execSQL("delete from $USER_TABLE")
}


//获取用户信息
fun getUser(): UserInfoBean? {
    // Stays null when the table has no rows.
    var user: UserInfoBean? = null
    // Reads all rows, but only the first one the cursor yields is used.
    val cursor = BeeDbProvider.getInstance().rawQuery("select * from $USER_TABLE", null)
    if (cursor.count > 0) {
        if (cursor.moveToFirst()) {
            user = UserInfoBean()
            // Columns are found by name, so their order in the table does not matter.
            user.user_id = cursor.getString(cursor.getColumnIndex(USER_ID))
            user.user_name = cursor.getString(cursor.getColumnIndex(USER_NAME))
            user.user_level = cursor.getInt(cursor.getColumnIndex(USER_LEVEL))
            user.user_phone = cursor.getString(cursor.getColumnIndex(USER_PHONE))
            user.user_signature = cursor.getString(cursor.getColumnIndex(USER_SIGNATURE))
            user.inviter_id = cursor.getString(cursor.getColumnIndex(INVITER_ID))
            user.send_task_number = cursor.getInt(cursor.getColumnIndex(SEND_TASK_NUMBER))
            user.tagged_task_number = cursor.getInt(cursor.getColumnIndex(tagged_task_number))
            user.score_change_unread = cursor.getString(cursor.getColumnIndex(score_change_unread))
            user.ad_task_visible = cursor.getInt(cursor.getColumnIndex(ad_task_visible))
            user.user_score = cursor.getString(cursor.getColumnIndex(user_score))
            user.user_exchanged_score = cursor.getString(cursor.getColumnIndex(user_exchanged_score))
            user.user_useful_score = cursor.getString(cursor.getColumnIndex(user_useful_score))
            user.user_avatar = cursor.getString(cursor.getColumnIndex(user_avatar))
            user.url_task_visible = cursor.getInt(cursor.getColumnIndex(url_task_visible))
            user.modify_pass = cursor.getString(cursor.getColumnIndex(modify_pass))
        }
    }
    // Reached whether or not a row was read.
    cursor.close()
    return user
}
