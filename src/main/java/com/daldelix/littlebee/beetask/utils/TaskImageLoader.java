/*
 * Loads a task image into an image view from a local path or a URL, and shows the iv_outdoor
 * drawable when the string is empty.
 */
package com.daldelix.littlebee.beetask.utils;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;

import java.io.File;

public class TaskImageLoader {

    public static void loadImage(String url, AppCompatImageView imageView) {
        if (ZeroPadUtils.isNotEmpty(url)) {
            // Strings starting with /data are loaded from a File; every other string is passed to
            // load as a URL.
            if (url.startsWith("/data")) {
                // Only this file branch catches exceptions; if building or loading throws, it sets
                // the fallback drawable directly.
                try{
                    ImageLoader.builder()
                            .into(imageView)
                            .host(imageView)
                            .placeholder(R.drawable.iv_outdoor)
                            .format(2)
                            .build()
                            .loadFile(new File(url));
                }catch (Exception e){
                    imageView.setImageResource(R.drawable.iv_outdoor);
                }

            } else {
                ImageLoader.builder()
                        .into(imageView)
                        .host(imageView)
                        .placeholder(R.drawable.iv_outdoor)
                        .format(2)
                        .build()
                        .load(url);
            }
        } else {
            imageView.setImageResource(R.drawable.iv_outdoor);
        }
    }

}
