/*
 * Caches one response string per user and host in the bee_catch table of the shared BeeDbProvider
 * database. getCatchValue reads it and insertCatchValue writes it as an upsert on that pair.
 */
package com.daldelix.littlebee.app.model

import android.content.ContentValues

const val CATCH_TABLE = "bee_catch"

const val CATCH_DOMIN_NAME = "hostname"

const val CATCH_RESPONSE = "response"

const val USER_ID = "user_id"

/**
 * Returns the stored response, or an empty string when no row matches or reading the cursor
 * throws.
 */
fun getCatchValue(user: String, host: String): String {
    var rt = ""
    val cursor = BeeDbProvider.getInstance().rawQuery(
        "select $CATCH_RESPONSE from $CATCH_TABLE where $USER_ID = ? and $CATCH_DOMIN_NAME = ?",
        arrayOf(user, host)
    )
    try {
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(CATCH_RESPONSE)
            val resoonse = cursor.getString(index)
            rt = (resoonse)
        }
    } catch (e: Exception) {

    }
    cursor.close()
    return rt
}

fun insertCatchValue(host: String,user: String,resonse: String){
    val contentValues = ContentValues()
    contentValues.put(CATCH_DOMIN_NAME,host)
    contentValues.put(USER_ID,user)
    contentValues.put(CATCH_RESPONSE,resonse)

    // A zero update count means the pair has no row yet, so one is inserted.
    if (BeeDbProvider.getInstance().update(CATCH_TABLE,contentValues,"${USER_ID} = ? and $CATCH_DOMIN_NAME = ?",
            arrayOf(user,host)) <= 0){
        BeeDbProvider.getInstance().insert(CATCH_TABLE,null,contentValues)
    }


}
