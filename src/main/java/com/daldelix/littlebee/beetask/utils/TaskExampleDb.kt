/*
 * Stores and reads task example data in the database from BeeDbProvider: a table of location names
 * and icons, a table of reason names, and one value table holding example rows for both. Rows in
 * the value table are told apart by the VALUETAG column, which is TAG_LOCATION for location
 * examples and TAG_DEPUSITE for reason examples; reason examples keep the reason name in the
 * LOCATION_NAME column. The save functions update a matching row first and insert only when no row
 * changed. Readers build entity lists from cursors, and the delete functions clear either one
 * tag's examples or a whole name table.
 */
package com.daldelix.littlebee.beetask.utils

import android.content.ContentValues
import android.database.Cursor
import android.util.Log

import com.daldelix.littlebee.app.model.BeeDbProvider
import com.daldelix.littlebee.beetask.model.entity.TaskExampleLocationEntity
import com.daldelix.littlebee.beetask.model.entity.TaskExmapleEntity

/**
 * Values stored in VALUETAG; the shown saves, queries and deletes on T_VALUE each filter on one of
 * them, so location and reason examples stay apart.
 */
const val TAG_LOCATION:Int  = 1
const val TAG_DEPUSITE:Int = 2

//地点
const val T_LOCATION = "TASK_LOCATION"
const val LOCATION_NAME = "location_name"
const val LOCATION_ICON = "location_icon"

//示例
const val T_VALUE = "task_example_value"
const val VALUETAG = "valueTag"
const val ADDR = "addr"
const val DESCS = "descs"
const val ISRIGHT = "isRight"

//原因
const val T_REASON = "task_example_reason"
const val REASON_NAME = "reason_name"

//获取地点列表
fun getLocations(): MutableList<TaskExampleLocationEntity> {

    var cursor: Cursor = BeeDbProvider.getInstance()
        .rawQuery("select * from $T_LOCATION", arrayOf())

    var locations = mutableListOf<TaskExampleLocationEntity>()

    // If any exception is thrown while reading, the loop stops and the rows read so far are still
    // returned.
    try {
        while (cursor.moveToNext()) {
            var locat = TaskExampleLocationEntity()
            // Column indexes are looked up by name on each row, so the column order in the table
            // does not matter.
            var col0 = cursor.getColumnIndex(LOCATION_NAME)
            var name = cursor.getString(col0)
            locat.locationName = name

            var col1 = cursor.getColumnIndex(LOCATION_ICON)
            var locationIcon = cursor.getString(col1)
            locat.locationIcon = locationIcon

            locations.add(locat)

        }
    } catch (e: Exception) {

    }
    cursor.close()
    return locations
}

//获取原因列表
fun getReasons(): MutableList<TaskExampleLocationEntity> {

    var cursor: Cursor = BeeDbProvider.getInstance()
        .rawQuery("select * from $T_REASON", arrayOf())

    var locations = mutableListOf<TaskExampleLocationEntity>()

    try {
        while (cursor.moveToNext()) {
            // Reason rows reuse the location entity: the reason name goes into locationName and
            // locationIcon is left unset.
            var locat = TaskExampleLocationEntity()
            var col0 = cursor.getColumnIndex(REASON_NAME)
            var name = cursor.getString(col0)
            locat.locationName = name

            locations.add(locat)

        }
    } catch (e: Exception) {

    }
    cursor.close()
    return locations
}
//添加地点
fun saveLocation(locationName: String?, locationIcon: String?){
    var value = ContentValues()
    value.put(LOCATION_NAME,locationName)
    value.put(LOCATION_ICON,locationIcon)
    // Upsert keyed by name: update returns the number of changed rows, so 0 means no row has this
    // name and a new one is inserted. Saving "Kitchen" twice with different icons leaves one row
    // holding the second icon.
    if (BeeDbProvider.getInstance().update(T_LOCATION,value,"$LOCATION_NAME = ?", arrayOf(locationName)) <= 0){
        BeeDbProvider.getInstance().insert(T_LOCATION,null,value)
    }
}

//添加示例
fun saveLocationValue(locationName: String, addr: String, descs: String,isRight:Boolean){

    // The tag and the isRight flag (1 or 0) are written into the SQL as literals, while name and
    // addr are bound. One example is therefore identified by tag, flag, name and addr together,
    // and descs is the only column a repeated save can change.
    var condition = "$VALUETAG = $TAG_LOCATION and $ISRIGHT = ${if (isRight) 1 else 0} " +
            "and $LOCATION_NAME = ? and $ADDR = ?"

    var value = ContentValues()
    value.put(LOCATION_NAME,locationName)
    value.put(ADDR,addr)
    value.put(DESCS,descs)
    value.put(ISRIGHT,if (isRight) 1 else 0)
    value.put(VALUETAG, TAG_LOCATION)

    val whereArgs = arrayOf(locationName,addr)

    if (BeeDbProvider.getInstance().update(T_VALUE,value,condition, whereArgs) <= 0){
        BeeDbProvider.getInstance().insert(T_VALUE,null,value)
    }
}

//添加原因
fun saveReason(reasonName: String){
    var value = ContentValues()
    value.put(REASON_NAME,reasonName)
    if (BeeDbProvider.getInstance().update(T_REASON, value,"$REASON_NAME = ?", arrayOf(reasonName)) <= 0){
        BeeDbProvider.getInstance().insert(T_REASON,null,value)
    }
}

//添加原因示例
fun saveReasonValue(locationName: String, addr: String, descs: String,isRight:Boolean){

    var condition = "$VALUETAG = $TAG_DEPUSITE and $ISRIGHT = ${if (isRight) 1 else 0} " +
            "and $LOCATION_NAME = ? and $ADDR = ?"

    var value = ContentValues()
    value.put(LOCATION_NAME,locationName)
    value.put(ADDR,addr)
    value.put(DESCS,descs)
    value.put(ISRIGHT,if (isRight) 1 else 0)
    value.put(VALUETAG, TAG_DEPUSITE)

    val whereArgs = arrayOf(locationName,addr)

    // Same upsert as saveLocationValue but under TAG_DEPUSITE; the update count is logged before
    // deciding whether to insert.
    var update = BeeDbProvider.getInstance().update(T_VALUE,value,condition, whereArgs)
    Log.e("insertReasonValue","$update")
    if ( update <= 0){
        BeeDbProvider.getInstance().insert(T_VALUE,null,value)
    }
}

//获取地点示例
fun getLocationValues(isRight: Boolean, locationName: String): MutableList<TaskExmapleEntity>{

    // Bound as the text "1" or "0", matching the integer the save functions store.
    var isR = if (isRight) 1 else 0

    var cursor: Cursor = BeeDbProvider.getInstance()
        .rawQuery("select * from $T_VALUE where $ISRIGHT = ? and $LOCATION_NAME = ? and $VALUETAG = ?"
            , arrayOf("$isR",locationName,"$TAG_LOCATION"))

    var locations = mutableListOf<TaskExmapleEntity>()

    try {
        while (cursor.moveToNext()) {
            var locat = TaskExmapleEntity()
            var col0 = cursor.getColumnIndex(DESCS)
            var name = cursor.getString(col0)
            locat.desc = name
            var col1 = cursor.getColumnIndex(ADDR)
            var addr = cursor.getString(col1)
            // The ADDR column is handed to callers as imageUrl and DESCS as desc.
            locat.imageUrl = addr
            locations.add(locat)

        }
    } catch (e: Exception) {
        e.toString()
    }
    cursor.close()
    return locations
}

//获取原因示例
fun getReasonValues(isRight: Boolean, locationName: String): MutableList<TaskExmapleEntity>{

    var isR = if (isRight) 1 else 0

    var cursor: Cursor = BeeDbProvider.getInstance()
        .rawQuery("select * from $T_VALUE where $ISRIGHT = ? and $LOCATION_NAME = ? and $VALUETAG = ?"
            , arrayOf("$isR",locationName,"$TAG_DEPUSITE"))

    var locations = mutableListOf<TaskExmapleEntity>()

    try {
        while (cursor.moveToNext()) {
            var locat = TaskExmapleEntity()
            var col0 = cursor.getColumnIndex(DESCS)
            var name = cursor.getString(col0)
            locat.desc = name
            var col1 = cursor.getColumnIndex(ADDR)
            var addr = cursor.getString(col1)
            locat.imageUrl = addr
            locations.add(locat)

        }
    } catch (e: Exception) {
        e.toString()
    }
    cursor.close()
    return locations
}

//删除地点值
fun deleteLocationValues(){
    // Removes only location examples; the names in T_LOCATION remain, and clearLocations does the
    // reverse.
    val sql = "delete from $T_VALUE where $VALUETAG = ?"
    val arg = arrayOf(TAG_LOCATION.toString())
    BeeDbProvider.getInstance().execSQL(sql,arg)
}

//删除原因值
fun deleteReasonValues(){
    val sql = "delete from $T_VALUE where $VALUETAG = ?"
    val arg = arrayOf(TAG_DEPUSITE.toString())
    BeeDbProvider.getInstance().execSQL(sql,arg)
}

//删除所有的地点
fun clearLocations(){

    // Empties T_LOCATION but leaves its example rows in T_VALUE; deleteLocationValues removes
    // those.
    BeeDbProvider.getInstance().execSQL("delete from $T_LOCATION")
}

//删除所有的原因
fun clearReasons(){
    BeeDbProvider.getInstance().execSQL("delete from $T_REASON")
}
