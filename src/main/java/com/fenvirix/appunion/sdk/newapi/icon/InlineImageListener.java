/*
 * Receives the icon bitmap download that NativeDataListener starts for ads that are not video. A
 * non-null bitmap goes to IconAd.showBitmap, and a failure or null bitmap reports "Icon download
 * failed" to the load callback.
 */
package com.fenvirix.appunion.sdk.newapi.icon;

import android.graphics.Bitmap;

import adsdk.common.ui.utils.ImageLoader;

class InlineImageListener implements ImageLoader.ImageLoadListener {

    final NativeDataListener dataListener;

    InlineImageListener(NativeDataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onLoadFailed() {
        dataListener.callback.onFailed("Icon download failed");
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            dataListener.iconAd.showBitmap(bitmap, dataListener.callback);
        } else {
            dataListener.callback.onFailed("Icon download failed");
        }
    }
}
