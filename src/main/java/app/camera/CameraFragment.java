/*
 * Shows the camera preview with shutter and cancel buttons, and turns the camera view's callbacks
 * into UI changes. onCreateView inflates the layout and registers the fragment as the camera
 * view's listener for focus, capture, analysis, face and preview layout. onViewCreated then gets
 * the activity-scoped CameraViewModel, links the loading overlay and shutter to its location-ready
 * flag, and starts the camera after 500 ms. A taken photo goes to the view model as a
 * CameraResult.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageProxy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.camera.view.CameraConfig;
import com.daldelix.littlebee.camera.view.CameraFocusView;
import com.daldelix.littlebee.camera.view.CameraView;
import com.daldelix.littlebee.camera.view.CameraListener;
import com.daldelix.littlebee.camera.view.CameraFaceListener;
import com.daldelix.littlebee.camera.view.FocusListener;
import com.daldelix.littlebee.camera.view.ImgAnalysisListener;
import com.daldelix.littlebee.camera.view.PreviewLayoutListener;
import com.daldelix.littlebee.home.model.entity.CameraResult;
import com.daldelix.littlebee.home.mvm.viewmodel.CameraViewModel;
import com.daldelix.littlebee.utils.DoubleClickGuard;

/**
 * @description: 相机实现，UI
 */

public class CameraFragment extends Fragment implements ImgAnalysisListener, CameraListener, CameraFaceListener, FocusListener, PreviewLayoutListener, View.OnClickListener {

    private CameraView cameraView;
    private View takeButton;
    private View cancelButton;
    private CameraViewModel viewModel;
    private CameraFocusView focusView;
    private LinearLayout bottomBar;
    private View loadingView;

    /**
     * Sets the bar's bottom margin to half of what is left after subtracting top, bottom and the
     * bar's measured height from the screen height. For example, screen 2000, top 100, bottom 1500
     * and bar 200 give (2000 - 1500 - 100 - 200) / 2 = 100.
     */
    private void adjustBottomMargin(int top, int bottom) {
        int margin = (DensityUtils.screenHeight - bottom - top - bottomBar.getMeasuredHeight()) / 2;
        ((ConstraintLayout.LayoutParams) bottomBar.getLayoutParams()).bottomMargin = margin;
    }

    /**
     * While not ready, the loading view shows and the shutter is disabled; once ready, the overlay
     * is removed and photos can be taken.
     */
    private void setLocationReady(Boolean ready) {
        loadingView.setVisibility(ready ? View.GONE : View.VISIBLE);
        takeButton.setEnabled(ready);
    }

    /**
     * Callback of the delayed Handler message sent in onViewCreated; the message itself is not
     * inspected. Returning false lets Handler fall through to its own handleMessage, which does
     * nothing for a plain Handler.
     */
    private boolean onDelayedMessage(AppCompatActivity activity, Message msg) {
        // 延迟后启动相机
        CameraConfig cameraSize = new CameraConfig.Builder(0).build();
        cameraView.startCamera(cameraSize, activity);
        return false;
    }

    @Override
    public void onImageAnalyzed(@NonNull ImageProxy imageProxy, long analyzeTime) {
    }

    @Override
    public void onPhotoTaken(Uri uri, int rotation) {
        takeButton.setEnabled(true);
        if (null != viewModel) {
            // postValue may be called from any thread and delivers the result to observers on the
            // main thread; nothing is posted if onViewCreated never obtained the view model.
            viewModel.getCameraResult().postValue(new CameraResult(uri, rotation));
        }
    }

    @Override
    public void onFocusVisibleChanged(boolean visible) {
        if (null == focusView) return;
        if (visible) {
            focusView.show();
        } else {
            focusView.hide();
        }
    }


    @Override
    public void onFocusMoved(float x, float y, float relativeX, float relativeY) {
        if (null == focusView) return;
        focusView.moveTo(x, y, relativeX, relativeY);
    }

    @Override
    public void onError() {
        // A failed capture restores the shutter so the user can take another photo.
        takeButton.setEnabled(true);
    }

    @Override
    public void onZoomChanged(float scaleFactor) {
    }

    @Override
    public void onCameraFaceChanged(boolean isFront) {
    }

    @Override
    public void onPreviewLayoutChanged(int left, int top, int right, int bottom) {
        // Posted so the adjustment runs after the current layout pass, when the bar has a measured
        // height; top and bottom are the preview's new bounds.
        bottomBar.post(() -> adjustBottomMargin(top, bottom));
    }

    @Override
    public void onCancel() {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (getActivity() != null) {
                // Cancelling reports RESULT_CANCELED to the caller of the hosting activity and
                // closes that activity, not just this fragment.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        } else if (id == R.id.btnTakPhoto) {
            // Taps that the guard reports as repeated are dropped before the shutter state is
            // touched.
            if (DoubleClickGuard.isDoubleClick(v)) return;
            Log.d("CameraView", "" + System.currentTimeMillis());
            // Stays disabled until onPhotoTaken or onError fires, which blocks a second capture
            // while one is pending.
            takeButton.setEnabled(false);
            cameraView.takePicture();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater context = LayoutInflater.from(getContext());
        View root = context.inflate(R.layout.camrea_activity, null);
        cameraView = root.findViewById(R.id.viewTexture);
        bottomBar = root.findViewById(R.id.llBtnView);
        cancelButton = root.findViewById(R.id.btnCancel);
        focusView = root.findViewById(R.id.focusview);
        takeButton = root.findViewById(R.id.btnTakPhoto);
        loadingView = root.findViewById(R.id.llLoading);
        //拍照
        takeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        //设置拍照焦点显示
        cameraView.setOnFocusListener(this);
        //拍照回调
        cameraView.setOnCameraListener(this);
        //预览回调数据
        cameraView.setOnImgAnalysisListener(this);
        //前后摄像头设置
        cameraView.setOnCameraFaceListener(this);
        cameraView.setOnPreviewLayoutListener(this);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Without a host activity there is no view model or lifecycle owner, so setup stops after
        // a toast and the camera is never started.
        if (activity == null) {
            Toast.makeText(view.getContext(),
                    "操作过于频繁，请稍后再试",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Activity scope shares the photo result and the location flag with anything else that
        // reads this view model in the same activity.
        viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);

        viewModel.locationReady().observe(getActivity(), this::setLocationReady);
        // Deferred by 500 ms on the main looper; onDelayedMessage then starts the camera.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> onDelayedMessage(activity, msg));
        handler.sendEmptyMessageDelayed(1, 500);
    }
}
