/*
 * Holds a media player view and a seek bar and keeps the bar in step with playback.
 * attachPlayerView must run first: it installs a PlayerListener, sets the fixed url as path and
 * calls prepare(false). When preparation finishes, the listener sets the bar's maximum to the
 * duration. startProgressTimer then copies the current position into the bar once a second while
 * playing, and onCleared disposes the timer and stops and releases the player.
 */
package com.daldelix.littlebee.beetask.viewmodel

import android.app.Application
import android.widget.SeekBar

import app.basic.BasicPresenter as PermissionRepository
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.rtbmvplib.model.BaseViewModel
import com.daldelix.littlebee.app.media.MediaPlayerListener
import com.daldelix.littlebee.app.media.MediaPlayerView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class MediaPlayerViewModel(application: Application) : BaseViewModel<PermissionRepository>(application) {
    var mDisposable: Disposable? = null
    var playerView: MediaPlayerView? = null
    var seekBar: SeekBar? = null
    val url = "http://media.example/video/bee-android.mp4"
    override fun dispatchError(key: String, msg: RTBRequestException) {

    }

    override fun onCleared() {
        mDisposable?.dispose()
        super.onCleared()


        playerView?.apply {
            stop()
            release()
        }

    }

    fun startProgressTimer() {
        // observeOn delivers each tick on the main thread, where the seek bar may be updated.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(object : Observer<Long> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // The disposable is kept so onCleared can stop the timer.
                this@MediaPlayerViewModel.mDisposable = d
            }

            override fun onNext(t: Long) {
                playerView?.apply {
                    // Ticks while paused leave the bar unchanged.
                    if (isPlaying()) {
                        this@MediaPlayerViewModel.seekBar?.progress = currentPosition.toInt()
                    }
                }
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    /**
     * Only onPrepared acts: it sizes the seek bar to the media duration so later positions fall
     * within its range.
     */
    class PlayerListener(val view: MediaPlayerView?, val vm: MediaPlayerViewModel) : MediaPlayerListener {

        override fun onPrepared() {

            view?.apply {
                vm.seekBar?.max = duration.toInt()
            }

        }

        override fun onVideoEnd() {
        }

        override fun onPlay() {
        }

        override fun onError(msg: String) {
        }

        override fun onPause() {
        }

    }

    fun attachPlayerView(playerView: MediaPlayerView?) {
        this.playerView = playerView
        this.playerView?.apply {
            // Inside apply, this is the player view, so the listener receives the view and this
            // view model.
            this.mediaListener = PlayerListener(this, this@MediaPlayerViewModel)
            setPath(url)
            prepare(false)
        }
    }

    /**
     * startPlayback and pausePlayback only switch the icon shown on the player view.
     */
    fun startPlayback() {
        playerView?.showPauseIcon()
    }

    fun pausePlayback() {
        playerView?.showPlayIcon()
    }
}
