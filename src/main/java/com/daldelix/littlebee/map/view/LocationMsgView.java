/*
 * Shows the details of each location fix in a single TextView: the address, indoor floor and
 * building, direction, and the POI list as JSON. observeLocation subscribes showLocation to a
 * LiveData, so the text is replaced on each new value while the owner is active.
 */
package com.daldelix.littlebee.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.daldelix.littlebee.R;

public class LocationMsgView extends FrameLayout {
    private TextView infoText;

    public LocationMsgView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LocationMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * The text is built fresh for each fix, and the POI list is serialized with fastjson.
     */
    private void showLocation(BDLocation location) {
        StringBuilder info = new StringBuilder();
        info.append("地点信息：")
                .append(location.getAddrStr())
                .append("\n");
        info.append("室内信息:").append(location.getFloor()+"buildid:"+location.getBuildingID()+"buildingName:"+location.getBuildingName())
                .append("\n");
        info.append("方向"+location.getDirection()).append("\n");
        info.append("POI:").append(JSON.toJSONString(location.getPoiList()));
        infoText.setText(info);
    }

    public void initView() {
        inflate(getContext(), R.layout.location_msg_view, this);
        infoText = findViewById(R.id.tvLocation);
    }

    /**
     * Observation ends when the given owner is destroyed, so no explicit removal is needed.
     */
    public void observeLocation(LifecycleOwner owner,MutableLiveData<BDLocation> locationLiveData){
        locationLiveData.observe(owner,this::showLocation);
    }

}
