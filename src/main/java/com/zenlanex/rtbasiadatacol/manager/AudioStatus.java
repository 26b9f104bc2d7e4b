package com.zenlanex.rtbasiadatacol.manager;

import android.content.Context;
import android.media.AudioManager;

import com.zenlanex.rtbasiadatacol.CollectField;
import com.zenlanex.rtbasiadatacol.DeviceInfo;

/**
 * Sound settings of the device.
 */
public class AudioStatus {

    private AudioManager audio() {
        Context context = DeviceInfo.getInstance().getActivity();
        return context == null ? null : (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 0 silent, 1 vibrate, 2 normal; -1 unknown.
     */
    @CollectField(key = "ringerMode")
    public int getRingerMode() {
        AudioManager audio = audio();
        return audio == null ? -1 : audio.getRingerMode();
    }

    @CollectField(key = "musicVolume")
    public int getMusicVolume() {
        AudioManager audio = audio();
        return audio == null ? -1 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
