/*
 * Plays one of two coin sounds through a MediaPlayer held in a field. release stops and frees
 * whichever player was created last.
 */
package com.daldelix.littlebee.app.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.daldelix.littlebee.R;

public class CoinSoundPlayer {
    private MediaPlayer player;
    private AssetFileDescriptor assetFileDescriptor;


    public void playCoin(Context context, boolean decorate) {
        // decorate picks the long clip; otherwise the short one is used.
        int sound = decorate ? R.raw.coin_long : R.raw.coin_short;
        try {
            player = MediaPlayer.create(context, sound);
            player.start();
            player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void release() {

        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        // Nulling the field makes a repeated release a no-op.
        player = null;
    }
}
