/*
 * Wraps an Android MediaPlayer in a FrameLayout that draws video on a TextureView from the
 * inflated binding, shows a loading layout while preparing or buffering, and wires a play-pause
 * button and taps on the view to playback. Callers set a path and optional headers with
 * setDataSource or setPath, then call prepare. prepare builds a fresh player, attaches the current
 * surface and prepares asynchronously, and onPrepared then starts playback. The view itself is the
 * player's event listener: it keeps a status value, resizes the video view when a video size is
 * reported, and forwards prepare, end, buffering and error events to an optional
 * MediaPlayerListener.
 */
package com.daldelix.littlebee.app.media;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.PlayerViewBinding;

import java.util.Map;

public class MediaPlayerView extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnTimedTextListener {
    /**
     * Created each time the texture becomes available and null until then; prepare hands it to
     * each new player.
     */
    private Surface surface;
    private PlayerViewBinding binding;
    private MediaPlayer mediaPlayer;
    /**
     * Goes from UNINIT to ASYNC in prepare, then to PAPER and PLAYING in onPrepared. PAUSE and
     * STOP come from pause and stop, and release or an error sets it back to UNINIT.
     */
    private PlayerState status = PlayerState.UNINIT;
    /**
     * Position in milliseconds saved on pause, and set back to 0 by stop.
     */
    private Long pausePosition = 0L;
    /**
     * Read by prepare, and stays null until setDataSource or setPath is called.
     */
    private String path = null;
    private Map<String, String> headers = null;
    /**
     * Optional; each callback site checks it for null before use.
     */
    public MediaPlayerListener mediaListener;
    /**
     * When set, a tap on the view goes only to this callback.
     */
    private MediaCallback surfaceClickListener;
    /**
     * Set on each prepare call; decides whether adjustVideoSize fits the video to the parent or to
     * the screen.
     */
    private boolean fillParent = false;

    /**
     * All three constructors run the same initView, so a view built from code or from XML is set
     * up the same way.
     */
    public MediaPlayerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MediaPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MediaPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Sizes the texture view from the player's video size and centres it. With fillParent, a wide
     * video takes the parent's width and scales its height, so 1920x1080 in a 1000x600 parent
     * gives 1000x562; a tall or square video keeps its pixel size. Otherwise the screen is used,
     * as below. Sizes are truncated to int.
     */
    private void adjustVideoSize() {
        if (mediaPlayer != null) {
            FrameLayout.LayoutParams params;
            float videoWidth = mediaPlayer.getVideoWidth();
            float videoHeight = mediaPlayer.getVideoHeight();
            float videoAspectRatio;
            if (fillParent) {
                // Requires the view to be attached to a ViewGroup parent.
                ViewGroup parentContainer = (ViewGroup) getParent();
                float parentWidth = parentContainer.getWidth();
                float parentHeight = parentContainer.getHeight();
                if (videoWidth > videoHeight) {
                    videoHeight = videoHeight / videoWidth * parentWidth;
                    videoWidth = parentWidth;
                }
            } else {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                float screenAspectRatio = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? (float) screenWidth / (float) screenHeight : (float) screenHeight / (float) screenWidth;
                if (videoWidth > videoHeight) {
                    // A wide video takes the full screen width, and its height follows the video
                    // ratio. A 1920x1080 video on a 1080x2340 screen is 1080x607.
                    videoHeight = screenWidth * videoHeight / videoWidth;
                    videoWidth = screenWidth;
                } else {
                    // A tall or square video takes the full screen height, and its width follows
                    // the video ratio. A 1080x1920 video on a 1080x2340 portrait screen is 2340
                    // high and 2340 * 0.5625 = 1316 wide. Both orientation branches give the same
                    // width.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        videoAspectRatio = videoWidth / videoHeight;
                        Math.abs(videoAspectRatio - screenAspectRatio);
                        videoWidth = screenHeight * videoAspectRatio;
                    } else {
                        videoWidth = screenHeight * videoWidth / videoHeight;
                    }
                    videoHeight = screenHeight;
                }
                //设置surfaceview的大小复合视频的大小，并在父控件中居中
                params = (FrameLayout.LayoutParams) binding.surfaceView.getLayoutParams();
                params.width = (int) videoWidth;
                params.height = (int) videoHeight;
                params.gravity = Gravity.CENTER;
                binding.surfaceView.setLayoutParams(params);
                return;
            }

            //设置surfaceview的大小复合视频的大小，并在父控件中居中
            params = (FrameLayout.LayoutParams) binding.surfaceView.getLayoutParams();
            params.width = (int) videoWidth;
            params.height = (int) videoHeight;
            params.gravity = Gravity.CENTER;
            binding.surfaceView.setLayoutParams(params);
        }
    }

    /**
     * Inflates the layout into this view. Taps on the view go to togglePlayback, and the button's
     * play and pause events go to startPlayback and pausePlayback. The surface listener is set
     * last, once the binding exists.
     */
    private void initView() {

        setBackgroundColor(Color.BLACK);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = PlayerViewBinding.inflate(layoutInflater, this);
        setOnClickListener(this::togglePlayback);
        binding.playPauseButton.setPlayPauseListener(new PlayPauseView.PlayPauseListener() {
            @Override
            public void onPlay() {
                startPlayback();
            }

            @Override
            public void onPause() {
                pausePlayback();
            }
        });
        setupSurfaceListener();
    }

    private void setupSurfaceListener() {
        binding.surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // The texture can appear before or after prepare. If a player already exists, it
                // gets the surface now; otherwise prepare passes the surface when it builds the
                // player.
                surface = new Surface(surfaceTexture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    /**
     * With no surface click callback, the tap only changes the button's icon: the play icon while
     * the player is playing, the pause icon otherwise. This method calls neither start nor pause.
     */
    private void togglePlayback(View v) {

        if (surfaceClickListener != null) {
            surfaceClickListener.onAction();
        } else {
            if (isPlaying()) {
                binding.playPauseButton.showPlayIcon();
            } else {
                binding.playPauseButton.showPauseIcon();
            }
        }
    }

    /**
     * Pauses the video playback.
     */
    private void pausePlayback() {
        // Status and saved position are set even with no player, in which case the position is 0.
        // The position is read before pause is called.
        status = PlayerState.PAUSE;
        pausePosition = this.getCurrentPosition();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Sets the event listeners for the MediaPlayer.
     *
     * @param player the MediaPlayer object to set the listeners on
     */
    private void setListener(MediaPlayer player) {
        // These events are registered on the player.
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnTimedTextListener(this);
    }

    private void startPlayback() {
        if (this.mediaPlayer != null) {
            // With no player nothing happens, and the status stays as it was.
            status = PlayerState.PLAYING;
            mediaPlayer.start();
        }
    }

    public void play() {
        startPlayback();
    }

    public void pause() {
        pausePlayback();
    }

    /** The frame on screen now, or null before the surface has one. */
    public android.graphics.Bitmap getCurrentFrame() {
        return binding.surfaceView.getBitmap();
    }

    /**
     * Tears down any earlier player and then prepares asynchronously; onPrepared starts playback.
     * Any exception, including one from a null path, is printed, the player is released and the
     * error is reported through onError.
     */
    public void prepare(boolean fillParent) {
        this.fillParent = fillParent;
        binding.loadingLayout.setVisibility(VISIBLE);
        try {
            // Any earlier player is stopped and released first, so only one player exists at a
            // time.
            if (this.mediaPlayer != null) {
                //停止上一次的播放
                this.stop();
                this.release();
            }
            this.mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(1, 1);
            //设置监听
            this.setListener(this.mediaPlayer);
            //设置展示的控件
            mediaPlayer.setSurface(surface);
            //设置播放路径
            mediaPlayer.setDataSource(getContext(), Uri.parse(path), headers);
            // Set only after setDataSource succeeds. A null path or a bad source throws before
            // this line, and release and onError then leave the status at UNINIT.
            status = PlayerState.ASYNC;
            //异步准备，不阻塞主线程
            mediaPlayer.prepareAsync();
        } catch (Exception e2) {
            e2.printStackTrace();
            this.release();
            // Called with a null player and MEDIA_ERROR_UNKNOWN as both codes, so the listener's
            // message carries that constant.
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNKNOWN);
        }

    }

    @Override
    public void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // The value is the buffered percentage. Below 90, the loading layout shows and
        // onBufferStart is sent again on every such update; at 90 or more the layout is hidden. No
        // matching end event is sent.
        if (i < 90) {
            if (mediaListener != null)
                mediaListener.onBufferStart();
            binding.loadingLayout.setVisibility(VISIBLE);
        } else {
            binding.loadingLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaListener != null)
            mediaListener.onVideoEnd();
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        binding.loadingLayout.setVisibility(GONE);
        status = PlayerState.UNINIT;
        if (mediaListener != null)
            mediaListener.onError("播放失败，错误码：" + i1);
        // Returning false lets the player go on to call onCompletion after a player error, so the
        // listener also gets onVideoEnd. The call made from prepare does not come from the player
        // and has no such follow-up.
        return false;

    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {

        // Returning false leaves every info event unhandled.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        // Runs on every size report, so the view is resized again if the stream's size changes.
        adjustVideoSize();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaListener != null)
            mediaListener.onPrepared();
        binding.loadingLayout.setVisibility(GONE);
        // PAPER lasts only until startPlayback below sets PLAYING. The listener's onPrepared runs
        // before playback starts.
        status = PlayerState.PAPER;
        this.startPlayback();
    }

    /**
     * 释放播放器资源
     */
    public void release() {
        if (this.mediaPlayer != null) {
            // reset comes before release. Clearing the field makes isPlaying return false and
            // getCurrentPosition and getDuration return 0.
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            status = PlayerState.UNINIT;
            this.mediaPlayer = null;

        }
    }

    /**
     * 重置播放器
     */
    public void reset() {
        // Keeps the player object and the status. After a reset, the player needs a new data
        // source before it can play again.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
        }
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(long ms) {
        if (this.mediaPlayer != null) {
            // From API 26, the seek lands on the nearest sync frame at or before ms; older
            // versions use the int-millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(ms, MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                mediaPlayer.seekTo((int) ms);
            }
        }
    }

    /**
     * Only stores the values; they take effect on the next prepare.
     */
    public void setDataSource(String path, Map<String, String> header) {
        this.path = path;
        this.headers = header;
    }

    /**
     * 静音
     */
    public void mute() {
        if (this.mediaPlayer != null) {
            // Affects only the current player; a later prepare sets the volume back to 1.
            this.mediaPlayer.setVolume(0, 0);
        }
    }

    /**
     * 取消静音
     */
    public void unmute() {
        if (this.mediaPlayer != null) {
            Log.d("media", "current1" + 1);
            this.mediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Status, saved position and icon change even with no player.
        status = PlayerState.STOP;
        pausePosition = 0L;
        //显示控件为播放按钮
        binding.playPauseButton.showPlayIcon();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
    }

    public long getCurrentPosition() {
        if (this.mediaPlayer != null) {
            // Milliseconds, widened from int.
            return this.mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public long getDuration() {
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public PlayerState getStatus() {
        return status;
    }

    /**
     * Same as assigning the public mediaListener field.
     */
    public void setOnMediaLienser(MediaPlayerListener lienser) {
        this.mediaListener = lienser;
    }

    public void hideControls() {
        binding.playPauseButton.setVisibility(GONE);
    }

    public void setPath(String path) {
        // Also clears any headers set earlier.
        setDataSource(path, null);
    }

    public void setSurfaceClick(MediaCallback listener) {
        this.surfaceClickListener = listener;
    }


    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public Bitmap captureFrame() {
        // Null until the texture has a surface. Otherwise the texture view is read twice, and each
        // read makes a new bitmap.
        if (binding.surfaceView.getBitmap() != null) {
            return binding.surfaceView.getBitmap();
        }
        return null;
    }

    public void showPlayIcon() {
        binding.playPauseButton.showPlayIcon();
    }
    public void showPauseIcon() {
        binding.playPauseButton.showPauseIcon();
    }
}
