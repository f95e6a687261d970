// Stand-in for the outside ad SDK's image loader (com.brilavan): hands on to the SDK's other image loader stand-in
// (adsdk.common.ui.utils.ImageLoader), which draws the placeholder ads' images; an empty URL fails.
package com.brilavan.core.common.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadBitmap(Context context, String url, LoadListener listener) {
        new adsdk.common.ui.utils.ImageLoader(context).loadImage(url, new adsdk.common.ui.utils.ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadFailed() {
                listener.onFailed(url, "no image");
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                listener.onLoaded(url, bitmap);
            }
        });
    }

    public void loadImage(Context context, String url, Callback callback) {
        loadBitmap(context, url, new LoadListener() {
            @Override
            public void onFailed(String source, String message) {
                callback.onFail(source, message);
            }

            @Override
            public void onLoaded(String source, Bitmap bitmap) {
                callback.onSuccess(source, bitmap);
            }
        });
    }

    public interface LoadListener {
        void onFailed(String source, String message);

        void onLoaded(String source, Bitmap bitmap);
    }

    public interface Callback {
        void onFail(String url, String errorMessage);

        void onSuccess(String url, Bitmap bitmap);
    }
}
