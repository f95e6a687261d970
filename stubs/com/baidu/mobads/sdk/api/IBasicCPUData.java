// Stand-in for the Baidu mobads content SDK (see NativeCPUManager.kt): one article of the feed, the members called.
// A Java interface as the SDK's, so that callers may read its getters as properties too.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface IBasicCPUData {
    String getTitle();
    String getType();
    String getDesc();
    String getAuthor();
    String getUpdateTime();
    String getContentClickUrl();
    boolean isNeedDownloadApp();
    String getBaiduLogoUrl();
    String getBrandName();
    String getThumbUrl();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    void registerViewForInteraction(View view, List<View> clickViews, List<View> exposureViews, CpuNativeStatusCB cb);
    void handleClick(View view);
    void onImpression(View view);

    interface CpuNativeStatusCB {
        void onNotifyPerformance(String action);
        void onPermissionShow();
        void onAdDownloadWindowShow();
        void onPrivacyClick();
        void onPermissionClose();
        void onAdStatusChanged(String description, int progress);
        void onPrivacyLpClose();
    }
}
