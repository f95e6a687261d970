/*
 * Handles the icon download that IconViewListener starts when a video ad fails. A non-null bitmap
 * is shown through IconAd.showBitmap, and a failure or a null bitmap reports "Icon download
 * failed" to the load callback.
 */
package com.fenvirix.appunion.sdk.newapi.icon;

import android.graphics.Bitmap;

import adsdk.common.ui.utils.ImageLoader;

class IconImageListener implements ImageLoader.ImageLoadListener {
    final IconViewListener viewListener;

    IconImageListener(IconViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void onLoadFailed() {
        viewListener.dataListener.callback.onFailed("Icon download failed");
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            viewListener.dataListener.iconAd.showBitmap(bitmap, viewListener.dataListener.callback);
        } else {
            viewListener.dataListener.callback.onFailed("Icon download failed");
        }
    }
}
