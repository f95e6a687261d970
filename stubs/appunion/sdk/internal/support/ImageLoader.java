// Stand-in for the self-served ad SDK's image loader (appunion): hands on to the SDK's other image loader stand-in
// (adsdk.common.ui.utils.ImageLoader), which draws the placeholder ads' images.
package appunion.sdk.internal.support;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    private final adsdk.common.ui.utils.ImageLoader loader;

    public ImageLoader(Context context) {
        loader = new adsdk.common.ui.utils.ImageLoader(context);
    }

    public void load(String url, ImageLoadListener listener) {
        loader.loadImage(url, new adsdk.common.ui.utils.ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadFailed() {
                listener.onFailed();
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                listener.onLoaded(bitmap);
            }
        });
    }

    public interface ImageLoadListener {
        void onFailed();

        void onLoaded(Bitmap bitmap);
    }
}
