/*
 * Handles video events for ads whose render type is "miniVideo". On load it places a hidden white
 * loading view and the ad's media view into the container, reports the container and registers ad
 * events. On failure it falls back to downloading the icon, and at playback start it posts
 * ShowIconRunnable.
 */
package com.fenvirix.appunion.sdk.newapi.icon;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvirix.appunion.sdk.newapi.ProxyConfig;

import com.vellafen.api.filecache.DensityUtils;
import adsdk.common.ui.utils.ImageLoader;

class IconViewListener implements ProxyConfig.NativeAdListener {
    final NativeDataListener dataListener;

    IconViewListener(NativeDataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onAdLoaded() {
        // The loading view is added first, and FrameLayout draws later children on top, so the
        // media view is drawn above it. It uses FrameLayout's default match-parent params without
        // margins.
        dataListener.iconAd.loadingView = new View(dataListener.iconAd.context);
        dataListener.iconAd.loadingView.setVisibility(View.GONE);
        dataListener.iconAd.loadingView.setBackgroundColor(Color.parseColor("#ffffff"));
        dataListener.iconAd.container.addView(dataListener.iconAd.loadingView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int pd = DensityUtils.INSTANCE.dpToPx(2);
        params.topMargin = pd;
        params.bottomMargin = pd;
        params.leftMargin = pd;
        params.rightMargin = pd;
        // ViewGroup.addView throws if the child already has a parent, so the media view is
        // detached from any earlier parent first.
        if (dataListener.iconAd.nativeData.getMediaView().getParent() != null) {
            ((ViewGroup) dataListener.iconAd.nativeData.getMediaView().getParent()).removeView(dataListener.iconAd.nativeData.getMediaView());
        }
        dataListener.iconAd.container.addView(dataListener.iconAd.nativeData.getMediaView(), params);

        dataListener.iconAd.callback.onContainerReady(dataListener.iconAd.container);
        // Reads the callback stored on IconAd by load(), whereas onAdFailed uses the callback held
        // by the data listener.
        dataListener.iconAd.registerView(dataListener.iconAd.callback);
    }

    @Override
    public void onAdClick(String s) {
    }

    @Override
    public void onAdFailed(String s) {
        // Falls back to a static icon when the ad has an icon URL. Otherwise the loader's message
        // is passed on unchanged.
        if (dataListener.iconAd.nativeData.getIconUrl() != null) {
            // 根据iconUrl获取Bitmap
            ImageLoader imageCache = new ImageLoader(dataListener.iconAd.context);
            imageCache.loadImage(dataListener.iconAd.nativeData.getIconUrl(), new IconImageListener(this));
        } else {
            dataListener.callback.onFailed(s);
        }
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoPlayStart() {
        // Posting queues ShowIconRunnable on the container's message queue instead of changing
        // visibility inside the callback.
        dataListener.iconAd.container.post(new ShowIconRunnable(this));
    }

    @Override
    public void onVideoComplete() {

    }
}
