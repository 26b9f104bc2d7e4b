/*
 * Shares a web page to WeChat: shareWebpage turns a drawable resource into a 150-pixel square
 * thumbnail through loadThumbnail, then its observer builds a webpage message and sends it with
 * the static WxApi.api handle. Any exception from decoding or scaling reaches onError, which posts
 * ShareResult.FAIL on the RxBus under the key SHARE_RESULT; nothing is posted here on success.
 * WxApi.register must have run first, because both sending and isWxInstalled use the static api
 * field.
 */
package com.daldelix.littlebee.share.wx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.utils.RxBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import share.ShareResult;
import share.Util;

/**
 * 微信分享主要工具类，用户构建要分享到微信的对象
 */
public class WxShareHelper {

    private static final int THUMB_SIZE = 150; //缩略图的大小

    /**
     * Scales to exactly 150 by 150 whatever the source aspect ratio, recycles the full-size bitmap
     * and emits the converted bytes once.
     */
    private static void loadThumbnail(int resId, ObservableEmitter emitter) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeResource(NetRequest.getContext().getResources(), resId);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        emitter.onNext(Util.bmpToByteArray(thumb,true));
    }


    /**
     * 分享网页类型
     */
    public static void shareWebpage(final WxScene wxScene, final String contentUrl, final String title, final String description, int logoRes){
        // With subscribeOn on the main thread the resource decode runs there, while observeOn
        // moves onNext and onError onto RxJava's single shared thread.
        Observable.create((ObservableEmitter<byte[]> emitter) -> loadThumbnail(logoRes, emitter))
                .observeOn(Schedulers.single())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        //初始化一个 WXWebpageObject 对象，填充Url
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = contentUrl;
                        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = description;
                        msg.thumbData = bytes;
                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        // Only FRIEND selects a chat session; FRIENDCICLE, and also a null scene,
                        // fall through to the timeline.
                        int scene = wxScene == WxScene.FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        req.message = msg;
                        req.scene = scene;
                        // 调用api接口发送数据到微信
                        WxApi.api.sendReq(req);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxBus.getInstance().post("SHARE_RESULT", ShareResult.FAIL);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Appends the current time in milliseconds to the type, so type webpage at 12345 ms yields
     * webpage12345; a null type yields just 12345.
     */
    static String buildTransaction(final String type) {
        return appendTimestamp(type);
    }

    private static String appendTimestamp(final String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    public static boolean isWxInstalled(){
        return WxApi.api.isWXAppInstalled();
    }

}
