// Stand-in for the self-served ad SDK's native ad (com.fenvirix app union): a placeholder ad with the placement's name
// as title, an icon URL and a logo of one solid colour. A video ad's media view holds a blank video view (no clip): it is
// ready at once and starts when the media view is shown. A registered view reports the ad shown, and a click its click.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeData {
    private final Context context;
    private final String title;
    private final String renderType;
    private MediaView mediaView;
    private ProxyConfig.VideoEventListener videoListener;

    NativeData(Context context, String title, String renderType) {
        this.context = context;
        this.title = title;
        this.renderType = renderType;
    }

    public String getTittle() {
        return title;
    }

    public String getDesc() {
        return null;
    }

    public String getButtonDesc() {
        return null;
    }

    public String getRenderType() {
        return renderType;
    }

    public String getIconUrl() {
        return "icon/" + title;
    }

    public Bitmap getLogo() {
        Bitmap logo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(0xFF, 0x98, 0x00));
        return logo;
    }

    public MediaView getMediaView() {
        if (mediaView == null) {
            mediaView = new MediaView(context);
        }
        return mediaView;
    }

    public void setVideoListener(ProxyConfig.NativeAdListener listener) {
        listener.onAdFailed("no video");
    }

    public void setVideoListener(ProxyConfig.VideoEventListener listener) {
        videoListener = listener;
        new Handler(Looper.getMainLooper()).post(listener::onVideoReady);
    }

    public void setDownLoadListener(ProxyConfig.DownloadListener listener) {
    }

    public void registerView(ViewGroup container, ProxyConfig.AdActionListener listener) {
        container.setOnClickListener(v -> listener.onClick());
        listener.onShow();
    }

    public void destroyAd(boolean clear) {
        mediaView = null;
        videoListener = null;
    }

    /** The ad's media: its first child is the video view, which starts when the media is shown. */
    public class MediaView extends FrameLayout {
        MediaView(Context context) {
            super(context);
            addView(new IJKVideoView(context, () -> {
                if (videoListener != null) videoListener.onVideoPlayStart();
            }));
        }

        public void setVoiceOpen(boolean open) {
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            ((IJKVideoView) getChildAt(0)).start();
        }
    }
}
