/*
 * Routes one broadcast action to a listener. onReceive drops intents with another action or no
 * "type" extra, then uses the type string to choose which extra to read and which listener
 * callback to run. For every type that carries a payload, the same constant is both the "type"
 * value and the extra's key, so a sender must set both with the same string. A location message is
 * also stored on the application singleton before the listener is told.
 */
package com.daldelix.littlebee.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.PushMessageEntity;
import com.daldelix.littlebee.app.service.listener.JobReceiverListener;
import com.daldelix.littlebee.common.model.entity.LogRecord;

/**
 * Dispatches job broadcasts to the registered listener according to their message type.
 */
public class JobServiceReceiver extends BroadcastReceiver {
    /**
     * Senders must use exactly this action; every other action is ignored.
     */
    public static final String jobBroadcastAction = "msg_job_broadcast";
    public static final String netTypeKey = "msg_type_net";
    public static final String changeScoreKey = "msg_type_changescore";
    public static final String rawRewardKey = "msg_type_rawrd";
    public static final String warKey = "msg_type_war";
    public static final String msgKey = "msg_type_msg";
    public static final String levelKey = "msg_type_level";
    public static final String finishIpKey = "msg_finish_ip";
    public static final String pressureKey = "msg_pressure";
    public static final String groundChangeKey = "msg_ground_change";
    public static final String locationKey = "msg_location";
    public static final String loggerKey = "msg_logger";
    public static final String dayFirstKey = "msg_dayfrist";
    public static final String wifiType = "WIFI";
    public static final String wapType = "WAP";
    public static final String lostType = "LOST";
    public static final String availableType = "AVAILABLE";
    public static final String pageIndexKey = "msg_page_index";
    private JobReceiverListener listener;

    /**
     * Because of this constructor the receiver has no no-argument form, so it must be created and
     * registered in code with its listener rather than declared in the manifest.
     */
    public JobServiceReceiver(JobReceiverListener reciverInterface) {
        this.listener = reciverInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (jobBroadcastAction.equals(intent.getAction())) {
            String type = intent.getStringExtra("type");
            // Needed because a switch on a null String throws NullPointerException.
            if(type==null){
                return;
            }
            // A type with no matching case falls through the switch and is dropped without notice.
            switch (type) {
                case netTypeKey:
                    listener.onNetType(intent.getStringExtra(netTypeKey));
                    break;
                case dayFirstKey:
                    listener.onDayFirst(intent.getStringExtra(dayFirstKey));
                    break;
                case loggerKey:
                    // A missing extra gives null, which is passed on to the listener unchecked.
                    LogRecord logRecord = (LogRecord)intent.getSerializableExtra(loggerKey);
                    listener.onLogger(logRecord);
                    break;
                case pageIndexKey:
                    // An absent extra reads as 0, so a message without a payload reports the first
                    // index.
                    int pageIndex = intent.getIntExtra(pageIndexKey,0);
                    listener.onPageIndex(pageIndex);
                    break;
                case locationKey:
                    BDLocation bdLocation =  intent.getParcelableExtra(locationKey);
                    // Stored before the callback so the listener reads the same fix from the
                    // application; a missing extra stores null there too.
                    BeeApplication.getInstance().bdLocation =bdLocation;
                    listener.onLocation(bdLocation);
                    break;
                case groundChangeKey:
                    listener.onGroundChange(intent.getBooleanExtra(groundChangeKey,false));
                    break;
                case pressureKey:
                    listener.onPressure(intent.getFloatExtra(pressureKey, 0));
                    break;
                case finishIpKey:
                    // Carries no payload; only the type is checked.
                    listener.onFinishIp();
                    break;
                case changeScoreKey:
                    // An absent extra reads as 0, the same as a real zero change.
                    listener.onChangeScore(intent.getIntExtra(changeScoreKey,0));
                    break;
                case rawRewardKey:
                    listener.onRawReward(intent.getStringExtra(rawRewardKey));
                    break;
                case warKey:
                    listener.onWar(intent.getStringExtra(warKey));
                    break;
                case msgKey:
                    PushMessageEntity message = (PushMessageEntity)intent.getSerializableExtra(msgKey);
                    listener.onPushMessage(message);
                    break;
                case levelKey:
                    listener.onLevel(intent.getIntExtra(levelKey,0));
                    break;

            }
        }
    }
}
