/*
 * Keeps local copies of task icons in a catchIcon folder under the app cache, and records each
 * file's path against a location value through TaskIconCatchKt.updataCetch. If the icon is already
 * on disk, its path is recorded at once. Otherwise Glide downloads it on an io thread, and the
 * copy and the record happen later on a new thread, so catchIcon returns before the file exists.
 */
package com.daldelix.littlebee.app.model;

import android.annotation.SuppressLint;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.zenlanex.netrequest.utils.FileUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.BeeApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class BeeImageCatch {

	private static BeeImageCatch instance;

	private String path = BeeApplication.getInstance().getCacheDir() + File.separator + "catchIcon";

	/**
	 * mkdir makes only this one folder level, and errors are ignored; catchIcon calls this again
	 * so that a cleared cache folder is recreated.
	 */
	private void checkCatch() {
		try {
			File file = new File(path);
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {

		}
	}

	public BeeImageCatch() {
		checkCatch();
	}

	public synchronized static BeeImageCatch getInstance() {
		if (instance == null) {
			instance = new BeeImageCatch();
		}
		return instance;
	}

	@SuppressLint("CheckResult")
	public void catchIcon(String locationValue, String iconUrl) {
		checkCatch();
		if (!ZeroPadUtils.isNotEmpty(iconUrl)) {
			return;
		}
		if (iconUrl.endsWith("/")) {
			iconUrl = iconUrl.substring(0, iconUrl.length() - 1);
		}
		// The file name is the last path segment: "x/a/b.png/" loses its trailing slash, then
		// yields "/b.png" and finally "b.png". Two URLs ending in the same segment share one file.
		String filename = iconUrl.substring(iconUrl.lastIndexOf("/"));
		filename = filename.replaceAll("/", "");
		filename = path + File.separator + filename;
		File file = new File(filename);
		if (file.exists()) {
			TaskIconCatchKt.updataCetch(locationValue, file.getAbsolutePath());
			Log.d("BeeImageCatch", "文件已下载");
		} else {
			String finalIconUrl = iconUrl;
			// 在后台线程下载图标，再复制到缓存目录
			Observable.create((ObservableOnSubscribe<File>) emitter -> {
				try {
					File futureStudioIconFile = Glide.with(BeeApplication.getInstance())
							.load(finalIconUrl)
							.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
					emitter.onNext(futureStudioIconFile);
					emitter.onComplete();
				} catch (Exception e) {
				}
			}).subscribeOn(Schedulers.io())
					.observeOn(Schedulers.newThread())
					.subscribe(file12 -> {
						try {
							FileUtils.copyFile(file12, file);
							TaskIconCatchKt.updataCetch(locationValue, file.getAbsolutePath());
						} catch (Exception e) {
						}
					});
		}
	}
}
