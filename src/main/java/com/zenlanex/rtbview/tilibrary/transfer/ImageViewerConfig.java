package com.zenlanex.rtbview.tilibrary.transfer;

import com.zenlanex.rtbview.tilibrary.indicator.ProgressIndicator;
import com.zenlanex.rtbview.tilibrary.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * What ImageViewer shows and how: the image URLs (and thumbnails), placeholders, loader and
 * progress indicator.
 */
public class ImageViewerConfig {
    int placeholder;
    int errorPlaceholder;
    ProgressIndicator progressIndicator;
    ImageLoader imageLoader;
    /** Load only the image on screen and its neighbours, not all at once. */
    boolean justLoadHitImage;
    List<String> sourceUrlList = new ArrayList<>();
    List<String> thumbnailUrlList = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ImageViewerConfig config = new ImageViewerConfig();

        public Builder setPlaceholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder setErrorPlaceholder(int errorPlaceholder) {
            config.errorPlaceholder = errorPlaceholder;
            return this;
        }

        public Builder setProgressIndicator(ProgressIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setImageLoader(ImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        public Builder enableJustLoadHitImage(boolean enable) {
            config.justLoadHitImage = enable;
            return this;
        }

        public Builder setSourceUrlList(List<String> list) {
            config.sourceUrlList = list;
            return this;
        }

        public Builder setThumbnailUrlList(List<String> list) {
            config.thumbnailUrlList = list;
            return this;
        }

        public ImageViewerConfig build() {
            if (config.imageLoader == null) config.imageLoader = new ImageLoader();
            if (config.progressIndicator == null) config.progressIndicator = new ProgressIndicator();
            return config;
        }
    }
}
