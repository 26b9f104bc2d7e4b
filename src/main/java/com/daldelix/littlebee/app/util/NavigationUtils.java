/*
 * Opens the app's screens from any Context: web pages and the help page in BeeWebActivity, plain
 * text in BeeTextActivity, a single-image viewer, and the system browser. The Activity launchers
 * pass their data as the string extras url, title and content plus the boolean showFloatBtn, and
 * they do nothing when the context is null.
 */
package com.daldelix.littlebee.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlanex.rtbview.tilibrary.transfer.ImageViewer;
import com.zenlanex.rtbview.tilibrary.transfer.ImageViewerConfig;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BeeTextActivity;
import com.daldelix.littlebee.app.view.BeeWebActivity;

import java.util.ArrayList;
import java.util.List;

import com.zenlanex.rtbview.tilibrary.indicator.ProgressIndicator;
import com.zenlanex.rtbview.tilibrary.loader.ImageLoader;

public class NavigationUtils {

    public static void openWebPage(Context ctx, String url, String title) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, BeeWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ctx.startActivity(intent);
        }
    }

    public static void openWebPageWithFloatButton(Context ctx, String url, String title ,boolean showFloatBtn) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, BeeWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // openWebPage leaves this extra out entirely.
            intent.putExtra("showFloatBtn", showFloatBtn);
            ctx.startActivity(intent);
        }
    }

    public static void openHelpPage(Context ctx) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, BeeWebActivity.class);
            // The help url is a path with no host, and the title is read from resources at call
            // time, so it follows the current locale.
            intent.putExtra("url",  "/bee/help/index.html");
            intent.putExtra("title", ctx.getResources().getString(R.string.setting_rule_title));
            ctx.startActivity(intent);
        }
    }

    public static void openTextPage(Context ctx, String text, String title) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, BeeTextActivity.class);
            intent.putExtra("content", text);
            intent.putExtra("title", title);
            ctx.startActivity(intent);
        }
    }

    public static void openImagePreview(Context ctx, String url) {
        List<String> list = new ArrayList<>();
        // The url is made absolute first, and the one-entry list serves as both the source and the
        // thumbnail list.
        list.add(UrlConfig.toAbsoluteUrl(url));
        // Unlike the launchers above, ctx is not checked for null here.
        ImageViewer.with(ctx)
                .apply(ImageViewerConfig.builder()
                        .setPlaceholder(R.drawable.default_image_icon)
                        .setErrorPlaceholder(R.drawable.default_image_icon)
                        .setProgressIndicator(new ProgressIndicator())
                        .setImageLoader(new ImageLoader())
                        .enableJustLoadHitImage(true).setSourceUrlList(list).setThumbnailUrlList(list)
                        .build()).show();
    }

    public static void openUrlInBrowser(Context ctx, String url) {
        // Hands the url to whichever app handles ACTION_VIEW. startActivity throws
        // ActivityNotFoundException when none can open it, and ctx is not checked for null.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ctx.startActivity(intent);
    }
}
