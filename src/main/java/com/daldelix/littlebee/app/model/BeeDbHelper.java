/*
 * Creates and migrates the app's local SQLite database, bee_data.db, at schema version 18 through
 * one lazily created helper. A fresh install runs every CREATE TABLE statement in onCreate. An
 * existing install goes through onUpgrade, which runs the same statements again; each is IF NOT
 * EXISTS, so repeating one only adds a table that is missing. No statement here drops or rebuilds
 * a table, so stored rows survive an upgrade.
 */
package com.daldelix.littlebee.app.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daldelix.littlebee.app.BeeApplication;

public class BeeDbHelper extends SQLiteOpenHelper {
	/**
	 * Created by onCreate and by the oldVersion < 2 branch of onUpgrade, so a database first made
	 * at version 1 gains it on upgrade.
	 */
	private static String BEE_TASK_MODLE = "CREATE TABLE IF NOT EXISTS TASK_TAG (_id INTEGER PRIMARY KEY AUTOINCREMENT,task_id TEXT,task_istagged TEXT)";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on an existing file with its stored
	 * version as oldVersion, so a new table must be added to both onCreate and onUpgrade.
	 */
	private static final int VERSION = 18;

	/**
	 * Set on the first getInstance call and reused after that.
	 */
	private static BeeDbHelper instance;

	// 缓存的照片
	private static String BEE_PHOTO_LOCATION = "CREATE TABLE IF NOT EXISTS TASK_PIC_LOCATION(_id INTEGER PRIMARY KEY AUTOINCREMENT,description TEXT,icon TEXT,samplePhoto TEXT,locationvalue TEXT,loactiondesc TEXT,citycode TEXT)";

	private static String SGJ_RECORD_TABLE = "CREATE TABLE IF NOT EXISTS BEE_DAILY (_id INTEGER PRIMARY KEY AUTOINCREMENT,B_DATE TEXT,B_TIME INTEGER)";

	// 任务被举报表
	private static String BEE_TASK_AGREE = "CREATE TABLE IF NOT EXISTS TASK_AGREE(_id INTEGER PRIMARY KEY AUTOINCREMENT,user_tagged_name TEXT,change_score_sum TEXT,tagged_user_count TEXT,task_agreed_tag_name TEXT,task_is_agreed TEXT,is_reach_number_to_disputed TEXT,content_avg_grade TEXT,ad_avg_grade TEXT,taskid TEXT,have_disputed_task TEXT,disputed_change_score_sum TEXT,disputed_task_is_agreed TEXT,disputed_task_agreed_by_admin TEXT)";


	// 举报项
	private static String BEE_TASK_TAG = "CREATE TABLE IF NOT EXISTS TASK_TAG_ITEM(_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_name TEXT,tag_id TEXT,tagged_count TEXT,tagged_per TEXT,tag_is_agreed TEXT,user_is_tagged TEXT,taskid TEXT,tag_type TEXT)";

	// 用户表
	private static String BEE_USER = "CREATE TABLE IF NOT EXISTS USER_BEE(_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT,user_name TEXT,user_level TEXT,user_phone TEXT,user_signature TEXT,inviter_id TEXT,send_task_number TEXT,tagged_task_number TEXT,score_change_unread TEXT,ad_task_visible TEXT,user_exchanged_score TEXT,user_useful_score TEXT,user_avatar TEXT,url_task_visible TEXT,user_score TEXT,modify_pass TEXT)";


	// 案例位置表
	private static String TASK_EXAMPLE_LOCATION = "CREATE TABLE IF NOT EXISTS TASK_LOCATION(_id INTEGER PRIMARY KEY AUTOINCREMENT,location_name TEXT,location_icon TEXT)";

	// 违规案例值表
	private static String TASK_EXAMPLE_VALUE = "create table if not exists task_example_value (_id INTEGER PRIMARY KEY AUTOINCREMENT,valueTag INTEGER,location_name text,addr text,descs text,isRight INTEGER)";

	// 理由表
	private static String TASK_RESON = "create table if not exists task_example_reason(_id INTEGER PRIMARY KEY AUTOINCREMENT,reason_name TEXT)";


	private static final String DB_NAME = "bee_data.db";

	// 配置表
	private static String BEE_CATCH = "create table if not exists bee_catch(_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id text,hostname text,response text)";

	// 任务中icon的缓存类
	private static String BEE_TASK_ICON_CATCH = "create table if not exists TASK_ICON_CATCH(_id INTEGER PRIMARY KEY AUTOINCREMENT,locationvalue TEXT,point_src TEXT)";
	private static String BEE_TASK_GUIDE = "create table if not exists BEE_TASK_GUIDE (_id INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT,image TEXT,meida TEXT)";//新手引导表

	//wifi缓存插入表
	private static String BEE_WIFI_SCAN = "create table if not exists BEE_WIFI_SCAN  (_id INTEGER PRIMARY KEY AUTOINCREMENT,ip TEXT,ssid TEXT,bssid text,level text,lat text,lon text,type INTEGER,time TEXT)";


	public static BeeDbHelper getInstance() {
		if (instance == null) {
			instance = new BeeDbHelper();
		}
		return instance;
	}

	/**
	 * Reports whether a table has a column by reading the column names of an empty result set.
	 */
	private boolean checkColumnExist(
			SQLiteDatabase db, String tableName, String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows, but the cursor still carries the table's column names for
			// getColumnIndex.
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
			if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
				result = true;
			}
		} catch (Exception e) {
			//NOOP
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Runs only when the database file does not exist yet, so every table must be listed here as
	 * well as in onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(SGJ_RECORD_TABLE);
		sqLiteDatabase.execSQL(BEE_TASK_MODLE);
		sqLiteDatabase.execSQL(BEE_PHOTO_LOCATION);
		sqLiteDatabase.execSQL(BEE_TASK_AGREE);
		sqLiteDatabase.execSQL(BEE_TASK_TAG);
		sqLiteDatabase.execSQL(BEE_USER);
		sqLiteDatabase.execSQL(TASK_EXAMPLE_LOCATION);
		sqLiteDatabase.execSQL(TASK_EXAMPLE_VALUE);
		sqLiteDatabase.execSQL(TASK_RESON);
		sqLiteDatabase.execSQL(BEE_CATCH);
		sqLiteDatabase.execSQL(BEE_TASK_ICON_CATCH);
		sqLiteDatabase.execSQL(BEE_TASK_GUIDE);
		sqLiteDatabase.execSQL(BEE_WIFI_SCAN);
	}

	/**
	 * For example, with oldVersion 1 both guarded blocks run; with oldVersion 10 they are skipped,
	 * but the citycode check and the unguarded statements still run.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 2) {// 该版本的时候增加了2个表
			db.execSQL(BEE_TASK_MODLE);
			db.execSQL(BEE_PHOTO_LOCATION);
		}
		if (oldVersion < 3) {
			db.execSQL(BEE_TASK_AGREE);
			db.execSQL(BEE_TASK_TAG);
		}

		// Reads the table's stored CREATE statement from sqlite_master; if the table is missing
		// there is no row, and no column is added.
		Cursor ret = db.rawQuery("select sql from sqlite_master Where name = ?",new String[]{"TASK_PIC_LOCATION"});
		if(ret.moveToFirst()) {
			String sql = ret.getString(ret.getColumnIndex("sql"));
			// A plain substring test on the whole CREATE text: a table made from the current
			// BEE_PHOTO_LOCATION already contains citycode and is left alone.
			if (!sql.contains("citycode")) {
				db.execSQL("alter table TASK_PIC_LOCATION add citycode TEXT");
			}
		}
		ret.close();

		// Run on every upgrade with no version check; IF NOT EXISTS makes them no-ops when the
		// tables already exist.
		db.execSQL(TASK_EXAMPLE_LOCATION);
		db.execSQL(TASK_EXAMPLE_VALUE);
		db.execSQL(TASK_RESON);
		db.execSQL(BEE_CATCH);
		db.execSQL(BEE_TASK_ICON_CATCH);
		db.execSQL(BEE_TASK_GUIDE);
		db.execSQL(BEE_WIFI_SCAN);
	}

	/**
	 * Uses the application context from BeeApplication, so the helper holds no activity context.
	 */
	public BeeDbHelper() {
		super(BeeApplication.getInstance().getApplicationContext(), DB_NAME, null, VERSION);
	}

}
