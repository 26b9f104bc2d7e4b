/*
 * A broadcast receiver that reads the changeScore extra from score-change intents and passes
 * non-zero values to its listener.
 */
package com.daldelix.littlebee.main.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChangeScoreReceiver extends BroadcastReceiver {
    private ScoreChangeListener listener;

    public interface ScoreChangeListener {
        void onScoreChanged(int changeScore);
    }

    public ChangeScoreReceiver(ScoreChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WebSocketManager.SCORE_CHANGE_ACTION.equals(action)) {
            int changeScore = intent.getIntExtra("changeScore", 0);
            // A missing extra reads as 0 and is dropped along with a real 0. The listener is
            // called without a null check, so it must be non-null.
            if (changeScore != 0) {
                listener.onScoreChanged(changeScore);
            }
        }
    }
}
