package com.daldelix.littlebee.app.model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One device log entry, keyed by its time.
 */
@Entity
public class DeviceLogger {
    @PrimaryKey
    @NonNull
    public String logtime = "";
    public String data;
}
