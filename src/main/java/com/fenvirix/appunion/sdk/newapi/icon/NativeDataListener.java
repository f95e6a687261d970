/*
 * Receives the result of the single native-ad request made by load(). It stores the list on IconAd
 * and picks the first entry. A "miniVideo" entry is displayed later through IconViewListener, and
 * any other entry through an icon bitmap download.
 */
package com.fenvirix.appunion.sdk.newapi.icon;

import com.fenvirix.appunion.sdk.newapi.NativeData;
import com.fenvirix.appunion.sdk.newapi.ProxyConfig;
import com.brilavan.core.common.utils.LogUtil;

import java.util.List;

import adsdk.common.ui.utils.ImageLoader;

class NativeDataListener implements ProxyConfig.NativeLoadCallback {
    final IconAd iconAd;
    final IconAd.IconAdCallback callback;

    NativeDataListener(IconAd iconAd, IconAd.IconAdCallback callback) {
        this.iconAd = iconAd;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<NativeData> nativeList) {
        // Only the first entry is used. A null list, an empty list or a null first entry all
        // report "Interstitial return empty".
        if (nativeList != null && nativeList.size() > 0 && nativeList.get(0) != null) {
            iconAd.nativeDataList = nativeList;
            iconAd.nativeData = iconAd.nativeDataList.get(0);

            LogUtil.d("IconAd", "nativeDataList->" + iconAd.nativeDataList.size());


            // For video ads nothing is displayed yet. The container is filled only when the video
            // listener's onAdLoaded fires.
            if (iconAd.nativeData.getRenderType().equals("miniVideo")) {
                iconAd.nativeData.setVideoListener(new IconViewListener(this));
            } else {

                if (iconAd.nativeData.getIconUrl() != null) {
                    // 根据iconUrl获取Bitmap
                    ImageLoader imageCache = new ImageLoader(iconAd.context);
                    imageCache.loadImage(iconAd.nativeData.getIconUrl(), new InlineImageListener(this));
                } else {
                    callback.onFailed("Icon url is null");
                }
            }
        } else {
            callback.onFailed("Interstitial return empty");
        }
    }

    @Override
    public void onError(String s) {
        callback.onFailed(s);
    }
}
