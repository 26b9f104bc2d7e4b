package com.daldelix.littlebee.app.service.listener;

import com.baidu.location.BDLocation;
import com.daldelix.littlebee.app.model.PushMessageEntity;
import com.daldelix.littlebee.common.model.entity.LogRecord;

/**
 * What a screen hears from the background job through JobServiceReceiver, one method per message
 * type.
 */
public interface JobReceiverListener {
    void onNetType(String type);

    void onDayFirst(String data);

    void onLogger(LogRecord record);

    void onPageIndex(int index);

    void onLocation(BDLocation location);

    void onGroundChange(boolean foreground);

    void onPressure(float pressure);

    void onFinishIp();

    void onChangeScore(int score);

    void onRawReward(String image);

    void onWar(String image);

    void onPushMessage(PushMessageEntity message);

    void onLevel(int level);
}
