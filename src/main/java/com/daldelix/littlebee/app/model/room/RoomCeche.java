package com.daldelix.littlebee.app.model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached API answer: one row an API key.
 */
@Entity
public class RoomCeche {
    @PrimaryKey
    @NonNull
    public String apikey = "";
    public int key;
    public String userid;
    public String response;
}
