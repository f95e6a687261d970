// Stand-in for the outside ad SDK's native ad data (com.brilavan): a placeholder ad for a position, its name as title
// and an image of one solid colour; no media (video), no icon, no label or button text, no download.
package com.brilavan.ad.nat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.brilavan.ad.common.ADParam;

public class NativeData {
    protected final ADParam param;
    private Bitmap image;

    public NativeData(ADParam param) {
        this.param = param;
    }

    public ADParam getAdParam() {
        return param;
    }

    public String getTitle() {
        return param.getPositionName();
    }

    public String getDesc() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public Bitmap getImageBitmap() {
        if (image == null) {
            image = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.rgb(0x00, 0x96, 0x88));
        }
        return image;
    }

    public Bitmap getIconBitmap() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    public void setDataListener(DataListener listener) {
    }

    public void setDownloadListener(DownloadListener listener) {
    }

    public void destroy() {
        image = null;
    }

    public interface DataListener {
    }

    public interface DownloadListener {
        void onDownloadFailed(int position, String message);

        void onProgress(int progress);

        void onInstalled();

        void onDownloadFinished();
    }
}
