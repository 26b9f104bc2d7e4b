/*
 * A RecyclerView holder that plays one fixed video inside a list item and sends impression and
 * click tracking through Countly. The constructor wires everything: it loads the extra tracking
 * parameters, registers the exposure, and sets the player listener. It also observes the status
 * LiveData and the owner's lifecycle. Status 1 and 3 events, lifecycle events and player callbacks
 * all share playPosition, videoEnded and voiceOpen. bind attaches the voice-toggle and link click
 * handlers and may run many times.
 */
package com.daldelix.littlebee.user.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.mma.mobile.tracking.api.Countly;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.media.MediaPlayerListener;
import com.daldelix.littlebee.app.media.PlayerState;
import com.daldelix.littlebee.app.model.AppRequest;
import com.daldelix.littlebee.user.model.VideoEntity;

import app.binding.UserTaskAboutVideoBinding;

import cn.com.mma.mobile.tracking.api.EventCallback;

import org.jetbrains.annotations.NotNull;

public class UserAboutVideoHolder extends RecyclerView.ViewHolder {

    private UserTaskAboutVideoBinding binding;
    private LifecycleOwner lifecycleOwner;
    private String videoUrl = "http://media.example/video/admovie-userlist.mp4";
    /**
     * The position saved on each pause. It is used to seek after resuming from PAUSE, and 0 means
     * no seek.
     */
    private long playPosition = 0;
    private boolean voiceOpen = false;
    /**
     * Set only by onVideoEnd and not reset anywhere in this class. Once true, neither the
     * lifecycle events nor status 3 start playback again.
     */
    private boolean videoEnded = false;
    private String extraParams="";
    public UserAboutVideoHolder(@NonNull View itemView, MutableLiveData<VideoEntity> videoStatusLiveData, LifecycleOwner mlifecycleOwner) {
        super(itemView);
        Log.e("changeVideoSize",""+ DensityUtils.dip2px(192));
        this.lifecycleOwner = mlifecycleOwner;
        binding = UserTaskAboutVideoBinding.bind(itemView);
        // The exposure URL below reads extraParams once at construction, so it holds whatever this
        // callback has stored by that moment.
        AppRequest.loadLoadCva(itemView.getContext(), s -> {
            setExtraParams(s);
        });
        AppRequest.UrlEntity urlEntity = AppRequest.builder().request(mlifecycleOwner).getMMAUrl("video", "impression");
        Countly.sharedInstance().init(itemView.getContext(), "http://trace.example/sdkconfig.xml");
        Countly.sharedInstance().onVideoExpose(urlEntity.getUrl() + "&" + this.extraParams, binding.viewPlayer, 1, 1, new EventCallback() {
            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
        binding.viewPlayer.setOnMediaLienser(new MediaPlayerListener() {
            @Override
            public void onPrepared() {


            }

            @Override
            public void onBufferStart() {

            }

            @Override
            public void onBufferEnd() {

            }



            @Override
            public void onPause() {

            }

            // Freezes the item on its end state: the placeholder shows the last frame (if one is
            // available) and the progress bar is filled to its maximum.
            @Override
            public void onVideoEnd() {
                videoEnded = true;
                binding.placeImageView.setVisibility(View.VISIBLE);
                binding.barProgress.setProgress(binding.barProgress.getMax());
                Bitmap bitmap = binding.viewPlayer.getCurrentFrame();
                if (bitmap != null) {
                    binding.placeImageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(@NotNull String s) {

            }
        });
        // Bound to the owner's lifecycle, so status events stop arriving once the owner is
        // destroyed.
        videoStatusLiveData.observe(mlifecycleOwner, (s) -> {
            onVideoStatusChanged(itemView, s);
        });
        mlifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {

                // ON_PAUSE saves the position before pausing so that a later status 3 can seek
                // back to it. ON_DESTROY releases the player and passes the same impression URL to
                // Countly.stop.
                switch (event) {
                    // Playback resumes on start only if the video has not finished; a finished
                    // item keeps showing its frozen frame.
                    case ON_START:
                        if (!videoEnded) {
                            binding.viewPlayer.play();
                        }

                        break;
                    case ON_PAUSE:
                        if (!videoEnded) {
                            playPosition = binding.viewPlayer.getCurrentPosition();
                            binding.viewPlayer.pause();
                        }
                        break;
                    case ON_DESTROY:
                        binding.viewPlayer.release();
                        Countly.sharedInstance().stop(urlEntity.getUrl());
                }
            }
        });
    }

    private void onVideoStatusChanged(View itemView, VideoEntity entity) {
        // Status 1 copies the player's duration and position into the progress bar, casting long
        // values to int, and then stops playback. Status 3 runs the visibility check. Any other
        // status is ignored.
        switch (entity.status) {
            case 1:
                long duration = binding.viewPlayer.getDuration();
                long position = binding.viewPlayer.getCurrentPosition();
                binding.barProgress.setMax((int) duration);
                binding.barProgress.setProgress((int) position);

                if (binding.viewPlayer.isPlaying()) {
                    binding.viewPlayer.stop();
                }
                break;
            case 3:
                if (!videoEnded) {
                    Rect rect = new Rect();
                    binding.viewPlayer.getGlobalVisibleRect(rect);
                    int heightLimit = DensityUtils.screenHeight - StatusBarUtils.getStatusBarHeight(itemView.getContext());
                    // plays only while 80% of the player is above the limit and its top is below 140dp
                    int top = (int) (rect.top + rect.height() * 0.8f);
                    int bottom = rect.top;
                    // Example with 3x density, so 140dp is 420 px: rect.top 600 and height 500
                    // give top 1000. With a limit of 2260, 1000 ≤ 2260 and 600 > 420, so the video
                    // plays.
                    if (top <= heightLimit && bottom > DensityUtils.dip2px(140)) {
                        Log.d("UserAboutVideoHolder", "" + binding.viewPlayer.isPlaying());
                        if (!binding.viewPlayer.isPlaying()) {
                            Log.d("UserAboutVideoHolder", "" + binding.viewPlayer.getStatus());
                            // A paused player resumes and seeks to the saved position. A player in
                            // any state other than ASYNC gets the path and is prepared again. In
                            // ASYNC the code waits for the preparation already under way.
                            if (binding.viewPlayer.getStatus() == PlayerState.PAUSE) {
                                binding.viewPlayer.play();
                                if (playPosition > 0)
                                    binding.viewPlayer.seekTo(playPosition);
                            } else if (binding.viewPlayer.getStatus() != PlayerState.ASYNC) {
                                Log.d("UserAboutVideoHolder", "" + videoUrl);
                                binding.viewPlayer.setPath(videoUrl);
                                binding.viewPlayer.prepare(true);
                            }
                            // Runs after every start attempt so that the mute state follows
                            // voiceOpen. Because voiceOpen starts false, playback begins muted.
                            applyVolume();
                        }
                    } else {
                        if (binding.viewPlayer.isPlaying()) {
                            // Saves the position before pausing so that a later status 3 can seek
                            // back to it.
                            playPosition = binding.viewPlayer.getCurrentPosition();
                            binding.viewPlayer.pause();
                        }
                    }
                    Log.d("UserAboutVideoHolder", String.format("visiableTop:%s,bottom:%s,visHeight:%s, UiUtil.dip2px(140):%s", top, heightLimit, bottom, DensityUtils.dip2px(140)));
                }
                break;
        }
    }


    private void toggleVoice(View v) {
        // XOR with true flips the flag, then the volume and icon are brought in line with the new
        // value.
        voiceOpen = voiceOpen ^ true;
        applyVolume();
        binding.ivVioce.setImageResource(voiceOpen ? R.mipmap.ic_voice_open : R.mipmap.ic_voice_off);
    }

    /**
     * Opens the fixed link in an external viewer through ACTION_VIEW, then builds a click tracking
     * URL from AppRequest and reports it to Countly.
     */
    private void openLink() {
        Uri uri = Uri.parse("https://union-click.jd.com/jdc?e=&p=AyIGZRtYEQAaDlccWREyFQBXGFocChIFVBhrUV1KWQorAlBHU0VeBUVNR0ZbSkdETlcNVQtHRVNSUVNLXANBRA1XB14DS10cQQVYD21XHgBSGVgUCxoHVxpYAlJHaQtOVxAybXcIRAFza1dlDRxcdlhoACFtBkVpYgtZK1kUAxMCVxNaFgQiB1QaWBEEGwRQHmslAhc3FHVcEAAbBGUZWhQDFgBcH1kWMhIAVR5aEgsXAlwcWhEyFQdcKxhQUUJFDUs1S1dbN2UcXBcBEw5dG1kUASIEZStrFTIRNxd1XBEGRwJXSFpCUhtXUBxeQQtGDwVJCUEHGlABGA4cCkA3VxpaEQs%3D");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        itemView.getContext().startActivity(intent);
        String url = AppRequest.builder().request(lifecycleOwner).getMMAUrl("video", "click").getUrl();
        Log.d("MMA",url);
        Countly.sharedInstance().onClick(url, new EventCallback() {
            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    private void applyVolume() {
        if (voiceOpen) {
            binding.viewPlayer.unmute();
        } else {
            binding.viewPlayer.mute();
        }
    }


    /**
     * Re-applies the voice icon from voiceOpen, which persists in this holder across rebinds, and
     * re-attaches both click handlers.
     */
    public void bind(RecyclerView.Adapter adapter, int index) {
        binding.ivVioce.setImageResource(voiceOpen ? R.mipmap.ic_voice_open : R.mipmap.ic_voice_off);
        binding.flVioce.setOnClickListener(this::toggleVoice);
        binding.viewPlayer.setSurfaceClick(this::openLink);
    }

    private void setExtraParams(String s) {
        this.extraParams = s;
    }
}
