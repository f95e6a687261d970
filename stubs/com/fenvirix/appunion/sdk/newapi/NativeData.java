// Stand-in for the self-served ad SDK's native ad (com.fenvirix app union): a placeholder ad with the placement's name
// as title and an icon URL; it has no video. A registered view reports the ad shown, and a click on it its click.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeData {
    private final Context context;
    private final String title;
    private View mediaView;

    NativeData(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public String getTittle() {
        return title;
    }

    public String getRenderType() {
        return "icon";
    }

    public String getIconUrl() {
        return "icon/" + title;
    }

    public View getMediaView() {
        if (mediaView == null) {
            mediaView = new View(context);
        }
        return mediaView;
    }

    public void setVideoListener(ProxyConfig.NativeAdListener listener) {
        listener.onAdFailed("no video");
    }

    public void registerView(ViewGroup container, ProxyConfig.AdActionListener listener) {
        container.setOnClickListener(v -> listener.onClick());
        listener.onShow();
    }

    public void destroyAd(boolean clear) {
        mediaView = null;
    }
}
