/*
 * Reuses TaskEnvironmentView to show a WifiEntity's sensor readings. setWifiEntity copies
 * altitude, pressure and light, puts proximity into the size field, and adds the formatted submit
 * time as the footer text. The result is then handed to setEntity for display.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldelix.littlebee.beetask.model.entity.TaskEnvironmentEntity;
import com.daldelix.littlebee.user.model.WifiEntity;

public class WifiEnvironmentView extends TaskEnvironmentView {


    public WifiEnvironmentView(@NonNull Context context) {
        super(context);
    }

    public WifiEnvironmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WifiEnvironmentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty; this subclass gets all its content through setWifiEntity.
     */
    @Override
    public void initView() {
        //nothing
    }

    public void setWifiEntity(WifiEntity entity) {
        TaskEnvironmentEntity environmentEntity = new TaskEnvironmentEntity();
        environmentEntity.setAlthtude(entity.getAltitude());
        environmentEntity.setPressure(entity.getPressure());
        environmentEntity.setLight(entity.getLight());
        // Proximity is stored through setSize.
        environmentEntity.setSize(entity.getProximity());
        // The footer is the fixed label 日期: followed by the entity's formatted submit time.
        environmentEntity.setEndStr("日期:" + entity.getSubmitTimeFormat());
        setEntity(environmentEntity);
    }
}
