/*
 * Crops an image for an avatar. The image path comes from the "imagepath" extra, Glide loads that
 * file into the crop view, and the view is linked to the frame overlay once the image is ready.
 * Confirm crops to the frame, saves the result as a JPEG in the camera directory and returns its
 * path under the same "imagepath" key with RESULT_OK. Cancel finishes without setting a result, so
 * the caller receives RESULT_CANCELED.
 */
package com.daldelix.littlebee.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlanex.image.BitmapUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.camera.util.CameraPathUtil;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;

import app.binding.ImageCropActivityBinding;

import java.io.File;

public class UserHeaderImageCropActivity extends BaseMvvmTitleAcitvity<AccountViewModel, ImageCropActivityBinding> {
    private String imagePath;

    @Override
    protected void initViews() {
        contentBinding.tvCancel.setOnClickListener(this::onCancelClick);
        contentBinding.tvSubmit.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initData() {
        imagePath = getIntent().getStringExtra("imagepath");
        // With a missing or empty path, nothing is loaded into the view.
        if (ZeroPadUtils.isNotEmpty(imagePath)) {
            Glide.with(this).load(new File(imagePath)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide's default behavior.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    contentBinding.imageView.setImageDrawable(resource);
                    // Links the crop view to the frame only after the drawable is set. Returning
                    // false lets Glide also deliver the resource to the target view.
                    contentBinding.imageView.setCropFrame(contentBinding.frameView);
                    return false;
                }
            }).fitCenter().into(contentBinding.imageView);
        }
    }

    @Override
    protected ImageCropActivityBinding createContentBinding() {
        return ImageCropActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        return false;
    }

    private void onConfirmClick(View v) {
        Bitmap bitmap = contentBinding.imageView.cropBitmap(contentBinding.frameView);
        // The file is named with the current time in milliseconds, so each confirm writes a new
        // file rather than overwriting an earlier one.
        String dstPath = CameraPathUtil.dirPath + File.separator + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveBitmapToPath(bitmap, dstPath, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent();
        intent.putExtra("imagepath", dstPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onCancelClick(View v) {
        finish();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
