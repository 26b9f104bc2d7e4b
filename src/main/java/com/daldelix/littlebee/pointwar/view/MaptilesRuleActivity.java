/*
 * Shows the war rules as text above a map that draws one example tile, labelled with its width and
 * height in metres. initViews fixes the scroll area's height and makes a tap on the root close the
 * screen. initData fills in the rule texts and disables the map's tilt and rotation gestures, then
 * reads the ExampleTile from the Intent and overlays it. The lifecycle overrides forward onResume,
 * onPause and onDestroy to the map view after calling the superclass.
 */
package com.daldelix.littlebee.pointwar.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmActivity;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.DistanceScaleKt;
import com.daldelix.littlebee.pointwar.model.ExampleTile;
import com.daldelix.littlebee.pointwar.model.WarTileEntity;
import com.daldelix.littlebee.pointwar.viewmodel.WarPointViewModel;

import app.binding.WarRuleCoverviewBinding;
import app.binding.WarRuleTipsBinding;

public class MaptilesRuleActivity extends BaseMvvmActivity<WarPointViewModel, WarRuleTipsBinding> {
    @Override
    protected void initViews() {
        // The scroll area takes the screen height minus 150dp. For example, a 2000 px screen at 3x
        // density leaves 2000 - 450 = 1550 px.
        contentBinding.viewNestedScrollView.getLayoutParams().height = DensityUtils.screenHeight - DensityUtils.dp2px(150);

        contentBinding.getRoot().setOnClickListener(this::onRootClick);
    }

    @Override
    protected void initData() {
        contentBinding.tvTips.setText(ZeroPadUtils.format(getString(R.string.war_rules)));
        contentBinding.tvTipsNext.setText(ZeroPadUtils.format(getString(R.string.war_rules_bottom)));
        BaiduMap baiduMap = contentBinding.mapView.getMap();
        //不显示缩放控制按钮
        contentBinding.mapView.showZoomControls(false);
        // 禁用俯仰和旋转手势
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // The tile arrives as the Serializable extra "data". If the extra or its tile is missing,
        // the rule text and gesture settings remain, but nothing is drawn or centred.
        ExampleTile exampleStr = (ExampleTile) getIntent().getSerializableExtra("data");
        if(exampleStr == null){
            return;
        }
        if (exampleStr.getExample_tile() == null) {
            return;
        }
        // These four points are used without null checks, so the tile must have sw, ne, center and
        // se all set.
        WarTileEntity.LoactionBean sw = exampleStr.getExample_tile().getSw();
        WarTileEntity.LoactionBean ne = exampleStr.getExample_tile().getNe();
        WarTileEntity.LoactionBean center = exampleStr.getExample_tile().getCenter();
        WarTileEntity.LoactionBean se = exampleStr.getExample_tile().getSe();
        LatLng swllng = new LatLng(sw.getLat(), sw.getLon());
        LatLng nellng = new LatLng(ne.getLat(), ne.getLon());
        // Width is the se–sw distance and height the se–ne distance, each truncated to whole
        // metres by the int cast. For example, 152.9 m shows as 152.
        int widthMeters = (int) DistanceUtil.getDistance(new LatLng(se.getLat(), se.getLon()), swllng);
        int heightMeters = (int) DistanceUtil.getDistance(new LatLng(se.getLat(), se.getLon()), nellng);
        // The bounds come from the opposite corners ne and sw, and the overlay image is stretched
        // to fill this box.
        LatLngBounds mapBounds = new LatLngBounds.Builder()
                .include(nellng).include(swllng).build();
        // 将图片图层叠加到地图上显示
        WarRuleCoverviewBinding warRuleCoverviewBinding = WarRuleCoverviewBinding.inflate(getLayoutInflater());
        ConstraintLayout root = warRuleCoverviewBinding.getRoot();
        warRuleCoverviewBinding.descTopText.setText(String.format("宽约 %s 米", widthMeters));
        warRuleCoverviewBinding.heightText.setText(String.format("高约 %s 米", heightMeters));

        // The label layout is turned into a bitmap at this point, so both texts must be set before
        // this call. Later edits to those views do not reach the map.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(root);
        // The ground overlay covers exactly mapBounds and takes a transparency of 0.8f.
        GroundOverlayOptions ooGround = new GroundOverlayOptions()
                .positionFromBounds(mapBounds).image(bitmap).transparency(0.8f);
        MapStatus.Builder builder = new MapStatus.Builder();
        // 在地图上添加该图层
        baiduMap.addOverlay(ooGround);
        builder.target(new LatLng(center.getLat(), center.getLon()));
        // Zoom comes from the diagonal sw–ne distance via scaleForDistance, then the int cast
        // drops any fractional level. For example, 7.6 becomes 7.
        builder.zoom((int) DistanceScaleKt.scaleForDistance(DistanceUtil.getDistance(swllng, nellng)));
        // Animates to the tile centre and zoom instead of jumping there.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        contentBinding.mapView.onDestroy();
    }



    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        contentBinding.mapView.onPause();
    }



    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        contentBinding.mapView.onResume();
    }






    /**
     * Attached to the root in initViews, so a tap that no child view consumes closes the screen.
     */
    private void onRootClick(View view) {
        finish();
    }



    @Override
    protected WarRuleTipsBinding createContentBinding() {
        return WarRuleTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseTitleView createTitleView() {
        // Returns null, so the base activity receives no title view.
        return null;
    }
}
