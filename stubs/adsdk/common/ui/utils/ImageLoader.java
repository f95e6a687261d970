// Stand-in for the self-served ad SDK's image loader (adsdk): the placeholder ads' images are drawn here, one solid
// colour each; an empty URL fails.
package adsdk.common.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

public class ImageLoader {
    public ImageLoader(Context context) {
    }

    public void loadImage(String url, ImageLoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onLoadFailed();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x42, 0x85, 0xF4));
        listener.onLoaded(bitmap);
    }

    public interface ImageLoadListener {
        void onLoadFailed();

        void onLoaded(Bitmap bitmap);
    }
}
