package com.daldelix.littlebee.app.model.room;

import androidx.room.Dao;

/**
 * Access object of RoomDatabase.
 */
@Dao
public interface RoomDao {
}
