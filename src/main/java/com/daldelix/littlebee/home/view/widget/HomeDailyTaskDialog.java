/*
 * Full-window Activity that shows one of three notice pop-ups, chosen by the MessageNoticeEntity
 * passed in as "entity". Callers use start(), which launches it for a result under REQUEST_CODE.
 * onCreate picks a show method by notice type, and that method inflates a layout into the single
 * ViewStub and wires its click handlers. The image, close buttons, OK button, back key and a
 * failed image load all go through close() or finish(). finish() returns RESULT_OK carrying the
 * notice id, so the caller can mark that notice as handled.
 */
package com.daldelix.littlebee.home.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;

import com.zenlanex.image.ImageCallback;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.BeeTimeService;
import com.daldelix.littlebee.home.utils.PageNavigator;
import com.daldelix.littlebee.push.model.MessageIndex;
import com.daldelix.littlebee.push.model.MessageNoticeEntity;
import com.daldelix.littlebee.shop.utils.ShopNavigationKt;
import com.daldelix.littlebee.widget.HtmlTextView;

import java.io.IOException;
import java.io.InputStream;

import locationwar.LocationWarUtils;

public class HomeDailyTaskDialog extends Activity {
    /**
     * Request code that start() uses for startActivityForResult; callers match their
     * onActivityResult against it.
     */
    public static final int REQUEST_CODE = 202;
    private MessageNoticeEntity notice;
    private LayoutInflater inflater;
    /**
     * A ViewStub can be inflated only once, so exactly one show method may run per onCreate.
     */
    private ViewStub baseViewStub;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dialog_base);
        inflater = LayoutInflater.from(this);

        // Stretches the dialog window to fill the screen, so the inflated layout controls where
        // the content appears.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.dialogSacleAnim);

        baseViewStub = findViewById(R.id.baseView);
        // A missing entity or type closes at once. A type matching none of the four branches
        // inflates nothing and leaves the activity open until back is pressed.
        notice = getIntent().getParcelableExtra("entity");
        if (notice != null && notice.getType() != null) {
            if (notice.getType() == MessageIndex.MSG_DAY_FRIST) {
                showDailyTask();
            }else if(notice.getType() == MessageIndex.MSG_ADMIN_NOTICE) {
                showAdminNotice();
            }else if(notice.getType() == MessageIndex.MSG_LEVEL){
                showLevelNotice(notice.getLevel());
            }else if(notice.getType() == MessageIndex.MSG_WAR){
                showDailyTask();
            }
        } else {
            close();
        }
    }

    /**
     * Returns null if the asset cannot be opened (the exception is logged) or if BitmapFactory
     * cannot decode it.
     */
    private Bitmap loadAsset(String path){
        AssetManager assetManager = getResources().getAssets();
        Bitmap bm = null;
        try {
            InputStream asset = assetManager.open(path);
            bm = BitmapFactory.decodeStream(asset);
            asset.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Level-up variant: both close buttons are hidden, so tapping the image or pressing back are
     * the only ways out.
     */
    private void showLevelNotice(int currentLevel) {
        baseViewStub.setLayoutResource(R.layout.home_daily_task_fragment);
        baseViewStub.setLayoutInflater(inflater);
        baseViewStub.inflate();

        AppCompatImageView ivDaily = findViewById(R.id.iv_daily);
        AppCompatImageView ivCloseW = findViewById(R.id.iv_close_white);
        AppCompatImageView btnCloseR = findViewById(R.id.btn_close_read);
        ivCloseW.setVisibility(View.GONE);
        btnCloseR.setVisibility(View.GONE);

        // For example, level 3 gives "level_notice_logo/go-to-lv3.png".
        String assetPath = String.format("level_notice_logo/go-to-lv%s.png",currentLevel);
        final int margin = DensityUtils.dpToPx(10);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivDaily.getLayoutParams();
        params.width = DensityUtils.screenWidth - margin * 2;
        Bitmap bm = loadAsset(assetPath);

        params.leftMargin = margin;
        params.rightMargin = margin;
        // These fixed 297 x 388 dp sizes are the final values, replacing the screen-width value
        // set above.
        params.width = DensityUtils.dpToPx(297);
        params.height = DensityUtils.dpToPx(388);
        ivDaily.setImageBitmap(bm);

        final ProgressBar flLoading = findViewById(R.id.flLoading);
        flLoading.setVisibility(View.GONE);

        ivDaily.setOnClickListener(this::onLevelClick);
    }

    /**
     * Daily-task and war variant: the image is loaded from the notice's URL while a spinner shows,
     * and its height is set from the image's aspect ratio.
     */
    private void showDailyTask() {
        baseViewStub.setLayoutResource(R.layout.home_daily_task_fragment);
        baseViewStub.setLayoutInflater(inflater);
        baseViewStub.inflate();

        AppCompatImageView ivDaily = findViewById(R.id.iv_daily);
        AppCompatImageView ivCloseW = findViewById(R.id.iv_close_white);
        AppCompatImageView btnCloseR = findViewById(R.id.btn_close_read);

        // Width is the screen width minus a 10 dp margin on each side.
        final int margin = DensityUtils.dpToPx(10);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivDaily.getLayoutParams();
        params.width = DensityUtils.screenWidth - margin * 2;
        params.leftMargin = margin;
        params.rightMargin = margin;
        // isShowImage decides which close button appears, and onDailyClick uses the same flag to
        // pick the destination.
        if (notice.isShowImage()) {
            ivCloseW.setVisibility(View.GONE);
            btnCloseR.setVisibility(View.VISIBLE);
        } else {
            ivCloseW.setVisibility(View.VISIBLE);
            btnCloseR.setVisibility(View.GONE);
        }

        final ProgressBar flLoading = findViewById(R.id.flLoading);
        flLoading.setVisibility(View.VISIBLE);

        ImageLoader.builder()
                .setActivity(this)
                .setTransformMode(2)
                .setImageView(ivDaily)
                .setCallback(new ImageCallback() {
                    @Override
                    public void onCleared() {

                    }

                    @Override
                    public void onSize(int w, int h) {
                        flLoading.setVisibility(View.GONE);
                        int height = (int) (h / (float) w * params.width);
                        params.height = height;
                    }

                    @Override
                    public void onFailed() {
                        flLoading.setVisibility(View.GONE);
                        finish();
                    }
                }).build()
                .load(notice.getImageUrl());

        ivCloseW.setOnClickListener(this::onWhiteCloseClick);
        btnCloseR.setOnClickListener(this::onReadCloseClick);
        ivDaily.setOnClickListener(this::onDailyClick);
    }

    /**
     * Admin text notice: the HTML content scrolls inside its view, and the title is selected so it
     * can marquee if the layout enables that.
     */
    private void showAdminNotice() {
        baseViewStub.setLayoutResource(R.layout.notice_dialog_activity);
        baseViewStub.setLayoutInflater(inflater);
        baseViewStub.inflate();
        TextView tvNoticeTitle = findViewById(R.id.tvNoticeTitle);
        HtmlTextView tvContent = findViewById(R.id.tvContent);
        TextView btnIknow = findViewById(R.id.btnIkown);
        tvContent.setText(notice.getContent());
        tvNoticeTitle.setText(notice.getTitle());
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvNoticeTitle.setSelected(true);
        btnIknow.setOnClickListener(this::onOkClick);
    }

    /**
     * Every exit passes through here, so the caller always gets RESULT_OK. The id extra is added
     * only when a notice was parsed.
     */
    @Override
    public void finish() {
        Intent result = new Intent();
        if (notice != null) {
            result.putExtra("id", notice.getId());
        }
        setResult(RESULT_OK, result);
        super.finish();
    }

    private void onWhiteCloseClick(View view) {
        close();
    }

    private void onReadCloseClick(View view) {
        close();
    }

    private void onLevelClick(View view){
        close();
    }

    /**
     * With isShowImage, war notices open the location-war screen with an empty argument and other
     * notices open the goods list. Without it, the photo page opens. In every case the dialog then
     * closes.
     */
    private void onDailyClick(View view) {
        if (notice.isShowImage()) {
            if(notice.getType() == MessageIndex.MSG_WAR) {
                LocationWarUtils.openLocationWar(this,"");
            }else {
                ShopNavigationKt.startGoodsList(this);
            }
        } else {
            PageNavigator.openPhotoPage(view.getContext());
        }
        close();
    }

    private void onOkClick(View view) {
        close();
    }

    /**
     * Records a time through BeeTimeService only for daily-first notices, before launching. c must
     * be an Activity or the cast throws. A null entity still launches, and onCreate then closes
     * immediately. The method always returns true.
     */
    public static boolean start(final Context c, MessageNoticeEntity entity) {
        if (entity != null) {
            if (entity.getType() == MessageIndex.MSG_DAY_FRIST) {
                BeeTimeService.insertTime();
            }
        }
        final Intent intent = new Intent(c, HomeDailyTaskDialog.class);
        intent.putExtra("entity", entity);
        ((Activity) c).startActivityForResult(intent, REQUEST_CODE);
        return true;
    }

    public void close() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
