package com.daldelix.littlebee.app.model.room;

import androidx.room.Database;

/**
 * The Room database of cached API answers, point counters and device log rows. Its
 * implementation, RoomDatabase_Impl, is written in the form room-compiler generates.
 */
@Database(entities = {RoomCeche.class, PointTimes.class, DeviceLogger.class}, version = 4, exportSchema = false)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    public abstract RoomDao demoDao();
}
