/*
 * Shows a photo taken by the camera, sends it for checking through HomePhotoViewModel, and returns
 * the user's confirmed result to whoever listens on the message bus. initData reads the "path" and
 * "rotation" extras and processes the photo with CameraPathUtil. Each processed path seeds the
 * view model and starts submitPhoto. The view model's live data then drives the notice text and
 * the point image, and the request callback toggles the loading overlay. The confirm button, or a
 * "SUCCESS" reply through regionCallback, leads to finishWithResult, which posts an
 * ImagePointResult under "image_crop_finish" and closes the screen.
 */
package com.daldelix.littlebee.home.mvm.view.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.HomePointPhotoActivityBinding
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.RxBus as MessageBus
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.callbacks.ResultCallback
import com.daldelix.littlebee.app.model.AppCatch
import com.daldelix.littlebee.app.util.MessageTipResolver
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.camera.util.CameraPathUtil
import com.daldelix.littlebee.home.model.entity.HomePointPhotoResult
import com.daldelix.littlebee.home.model.entity.ImagePointResult
import com.daldelix.littlebee.home.mvm.viewmodel.HomePhotoViewModel
import com.daldelix.littlebee.utils.DoubleClickGuard
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.zenlanex.netrequest.callback.RequestCallback

class HomeImagePointActivity : BaseMvvmTitleAcitvity<HomePhotoViewModel, HomePointPhotoActivityBinding>() {

    companion object {
        /**
         * Acts only on the "loading" tag and ignores every other tag. The overlay is shown only
         * when the error code is 1; a null error or any other code hides it.
         */
        private fun updateLoadingState(activity: HomeImagePointActivity, s: String?, e: RTBRequestException?) {
            if ("loading" == s) {
                if (e?.code == 1) {
                    activity.contentBinding.loadingLayout.visibility = View.VISIBLE
                } else {
                    activity.contentBinding.loadingLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Does nothing when sourceid is 0. A non-zero value is formatted into the string resource,
         * and whole numbers drop their decimals: 3.0 becomes "3" and 2.5 stays "2.5". A value of
         * 0.0 uses the resource text unformatted. The text then goes through
         * ZeroPadUtils.fromHtml.
         */
        private fun showResultText(activity: HomeImagePointActivity, result: HomePointPhotoResult) {
            if (result.sourceid != 0) {
                val show: String = if (result.value != 0.0) {
                    var value = "${result.value}"
                    if(result.value % 1.0 == 0.0) {
                        value = "${result.value.toInt()}"
                    }
                    String.format(activity.getString(result.sourceid), value)
                } else {
                    activity.getString(result.sourceid)
                }
                activity.contentBinding.presentNoticeText.text = ZeroPadUtils.fromHtml(show)
                activity.contentBinding.presentNoticeText.visibility = View.VISIBLE
            }
        }

        /**
         * Any reply other than "SUCCESS" is turned into a toast through MessageTipResolver, and
         * the screen stays open.
         */
        private fun handleSubmitState(activity: HomeImagePointActivity, s: String?) {
            if ("SUCCESS" == s) {
                activity.finishWithResult()
            } else {
                activity.showToastText(MessageTipResolver.resolveMessageTip(s))
            }
        }

        private fun cancelAndFinish(activity: HomeImagePointActivity, v: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        /**
         * Blocks repeated taps and any action while the loading overlay is visible. In sign-photo
         * mode there are three cases. If the result has an adpath, the user must first move the
         * point, and then queryPointInfo is sent with the checked location. If the result has no
         * adpath, the photo is submitted again. Outside sign-photo mode the screen closes as soon
         * as a result exists.
         */
        private fun onConfirmClick(activity: HomeImagePointActivity, v: View) {
            if (DoubleClickGuard.isDoubleClick(v)) {
                return
            }
            // Clears the previous notice before any branch runs, so a message left over from an
            // earlier attempt is not shown.
            activity.contentBinding.presentNoticeText.visibility = View.GONE
            if (activity.contentBinding.loadingLayout.visibility != View.VISIBLE) {
                if (AppCatch.isSignPhoto()) {
                    if (ZeroPadUtils.isNotEmpty(activity.viewModel.postImageLiveData.value?.adpath)) {
                        if (activity.contentBinding.pointImage.hasLocationChanged()) {
                            if (activity.viewModel.postImageLiveData.value == null) {
                                activity.showToastText(activity.getString(R.string.error_check_loading))
                            } else {
                                activity.viewModel.queryPointInfo(activity.contentBinding.pointImage.checkLocation)
                            }
                        } else {
                            activity.showToastText(activity.getString(R.string.home_photo_area))
                        }
                    } else {
                        activity.viewModel.submitPhoto()
                    }
                } else {
                    if (activity.viewModel.postImageLiveData.value == null) {
                        activity.showToastText(activity.getString(R.string.error_check_loading))
                    } else {
                        activity.finishWithResult()
                    }
                }
            } else {
                activity.showToastRes(R.string.error_check_loading)
            }
        }

        /**
         * Each new image path from the view model reloads the point image with an empty location,
         * which clears any earlier point.
         */
        private fun updateTagView(activity: HomeImagePointActivity, s: String?) {
            activity.contentBinding.pointImage.setImageWithLocation(s, "")
        }
    }

    override fun initViews() {
        window.decorView.systemUiVisibility =  (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        viewModel.postImageLiveData.observe(this) { result ->
            showResultText(this, result)
        }

        viewModel.imagePath.observe(this) { s ->
            updateTagView(this, s)
        }

        // Confirmation replies are handled through this callback and not through live data, so the
        // result is either a finish or a toast.
        viewModel.regionCallback = ResultCallback { s -> handleSubmitState(this, s) }
        contentBinding.cancelIcon.setOnClickListener { v -> cancelAndFinish(this, v) }
        contentBinding.submitIcon.setOnClickListener { v -> onConfirmClick(this, v) }
        // When the point view reports onFinish, the notice text is hidden.
        contentBinding.pointImage.setOnItemCallback(object : ActionCallback<Boolean> {
            override fun onFinish() {
                contentBinding.presentNoticeText.visibility = View.GONE
            }
        })
    }

    override fun initData() {
        val file = Uri.parse(intent.getStringExtra("path"))
        Log.d("aaaaaa", file.toString())
        val rotation = intent.getIntExtra("rotation", 0)
        // Processing is asynchronous. Only onNext advances the flow: it loads the intent into the
        // view model with the processed path and then submits. A failure shows a toast and leaves
        // the screen idle.
        CameraPathUtil.getInstance().processPhoto(this, file, rotation).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                Log.d("CameraView", System.currentTimeMillis().toString() + "")
                viewModel.initFromIntent(intent, t)
                viewModel.submitPhoto()
            }

            override fun onError(e: Throwable) {
                showToastText("保存照片失败")
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * requestWindowFeature must run before any content view is set, so the window setup happens
     * ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }


    /**
     * The base class receives this callback and routes request state tags through it into
     * updateLoadingState.
     */
    override fun getObserverConfig(): RequestCallback {
        return RequestCallback { tag, error -> updateLoadingState(this, tag, error) }
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        return false
    }

    override fun createContentBinding(): HomePointPhotoActivityBinding {
        return HomePointPhotoActivityBinding.inflate(layoutInflater);
    }

    override fun createFooterView(): View? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns silently if no check result has arrived yet. The region point is included only in
     * sign-photo mode and is an empty string otherwise. Callers receive the result through the
     * message bus event, not through setResult.
     */
    private fun finishWithResult() {
        val photoResult = viewModel.postImageLiveData.value ?: return
        val points = contentBinding.pointImage.pointLocation
        val result = ImagePointResult()
        result.scorePercent = photoResult.scorePercent.toFloat()
        result.isSame = photoResult.isSame
        result.adPath = photoResult.adpath
        result.regionPoint = if(!AppCatch.isSignPhoto()) "" else points
        result.storagePath = viewModel.imagePath.value
        result.photoTime = viewModel.photoTime
        MessageBus.getInstance().post("image_crop_finish", result)
        finish()
    }
}
