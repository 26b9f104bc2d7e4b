package com.daldelix.littlebee.app.model.room;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of RoomDao in the form room-compiler 2.3.0 generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
  private final androidx.room.RoomDatabase __db;

  public RoomDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
