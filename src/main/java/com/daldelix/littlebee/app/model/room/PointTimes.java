package com.daldelix.littlebee.app.model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many times a point was counted, one row a point name.
 */
@Entity
public class PointTimes {
    public int id;
    @PrimaryKey
    @NonNull
    public String pointName = "";
    public int times;
}
