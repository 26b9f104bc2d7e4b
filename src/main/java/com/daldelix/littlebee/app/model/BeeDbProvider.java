/*
 * Supplies the DbProvider base with a writable database, opened through the shared BeeDbHelper, as
 * a lazily created singleton.
 */
package com.daldelix.littlebee.app.model;

import com.zenlanex.netrequest.utils.DbProvider;

public class BeeDbProvider extends DbProvider {

	private static BeeDbProvider instance;

	public static BeeDbProvider getInstance() {
		if (instance == null) {
			instance = new BeeDbProvider();
		}
		return instance;
	}

	@Override
	public void OpenDataBase() {
		mDB =  BeeDbHelper.getInstance().getWritableDatabase();
	}
}
