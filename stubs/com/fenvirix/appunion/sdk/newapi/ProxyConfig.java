// Stand-in for the self-served ad SDK's loader (com.fenvirix app union). There is no ad server here: a load for a
// placement hands back one placeholder ad (NativeData: the placement's name as title, an icon that the SDK's image
// loader stand-in draws in one solid colour) on the main thread; a load without a placement id ends on onError. The
// video form (loadNative) hands back a "plaqueVideo" ad whose video is a blank view (no clip).
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProxyConfig {
    private final Context context;
    private final String placementId;

    public ProxyConfig(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadNativeAd(int count, NativeLoadCallback callback) {
        load("icon", callback);
    }

    public void loadNative(int count, NativeLoadListener listener) {
        load("plaqueVideo", listener);
    }

    private void load(String renderType, NativeLoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(placementId)) {
            main.post(() -> callback.onError("no placement id"));
            return;
        }
        List<NativeData> list = new ArrayList<>(Collections.nCopies(1, new NativeData(context, placementId, renderType)));
        main.post(() -> callback.onLoaded(list));
    }

    public void loadLikeList(int count, LikeLoadCallback callback) {
        loadNativeAd(count, new NativeLoadCallback() {
            @Override
            public void onLoaded(List<NativeData> list) {
                callback.onLoaded(list);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public interface NativeLoadCallback {
        void onLoaded(List<NativeData> list);

        void onError(String message);
    }

    public interface NativeLoadListener extends NativeLoadCallback {
    }

    public interface LikeLoadCallback {
        void onLoaded(List<NativeData> list);

        void onError(String message);
    }

    public interface AdActionListener {
        void onClick();

        void onShow();
    }

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdClick(String message);

        void onAdFailed(String message);

        void onVideoPause();

        void onVideoPlayStart();

        void onVideoComplete();
    }

    public interface ViewEventCallback extends AdActionListener {
    }

    public interface VideoEventListener {
        void onVideoReady();

        void onVideoCached(String videoPath);

        void onVideoError(String errorMsg);

        void onVideoPause();

        void onVideoPlayStart();

        void onVideoPlayFinish();
    }

    public interface DownloadListener {
        void onProgress(int progress, String packageName);

        void onDownloadPaused(String fileName, String packageName);

        void onDownloadFinished(String packageName);

        void onDownloadStarted(String packageName);

        void onInstalled(String fileName, String packageName);
    }
}
