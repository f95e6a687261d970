/*
 * Shows a single native icon ad inside a FrameLayout that this class creates and owns. load() asks
 * ProxyConfig for likeCount native ads through NativeDataListener, which stores the result in
 * nativeDataList and nativeData and then fills the container. Video ads are filled through
 * IconViewListener, and other ads through a downloaded icon bitmap passed to showBitmap. In both
 * cases the callback receives the container before registerView binds click and show events to it.
 * A second request for nativeCount "like" ads fills likeDataList, and it is skipped while the
 * loading flag is set.
 */
package com.fenvirix.appunion.sdk.newapi.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvirix.appunion.sdk.newapi.NativeData;
import com.fenvirix.appunion.sdk.newapi.ProxyConfig;
import com.brilavan.core.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.vellafen.api.filecache.DensityUtils;

public class IconAd {

    /**
     * These fields are package-private because NativeDataListener, IconViewListener and
     * ShowIconRunnable read and write them directly.
     */
    List<NativeData> nativeDataList;
    NativeData nativeData;
    FrameLayout container;
    Context context;
    IconAdCallback callback;
    /**
     * This view is created in IconViewListener.onAdLoaded and made visible by ShowIconRunnable
     * once video playback starts.
     */
    View loadingView;
    private String placementId;
    /**
     * Stops load() from starting a second like-list request. Only the like-list error path and
     * setLoading clear it.
     */
    private boolean loading;
    /**
     * Created lazily on the first load() and then only cleared and refilled, so the reference
     * returned by getLikeDataList stays the same across loads.
     */
    private List<NativeData> likeDataList;
    private int likeCount=1;
    private int nativeCount=4;

    /**
     * 容器从窗口移除时调用destroy(false)。
     */
    public IconAd(Context context, String subId) {
        this.context = context;
        this.placementId = subId;
        // Detaching the container from its window calls destroy(false), which releases the ad but
        // keeps nativeData.
        container = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
            }

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                destroy(false);
            }
        };
    }

    /**
     * Needs nativeData to be set and container to be non-null. A click is reported through
     * onNativeDataReady rather than through a separate click method.
     */
    final void registerView(IconAdCallback callback) {
        nativeData.registerView(container, new ProxyConfig.AdActionListener() {
            @Override
            public void onClick() {
                callback.onNativeDataReady(nativeData);
            }

            @Override
            public void onShow() {
                callback.onAdShow();
            }
        });
    }


    /**
     * Replaces everything in the container with one FIT_XY image inset by 4dp on each side. It
     * reports the container before registering ad events on it.
     */
    final void showBitmap(final Bitmap bitmap, final IconAdCallback callback) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int pd = DensityUtils.INSTANCE.dpToPx(4);
        params.topMargin = pd;
        params.bottomMargin = pd;
        params.leftMargin = pd;
        params.rightMargin = pd;
        container.removeAllViews();
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView, params);
        callback.onContainerReady(container);

        registerView(callback);
    }

    public List<NativeData> getLikeDataList() {
        return likeDataList;
    }

    /**
     * 消除container内所有View并置空container，释放{@link #nativeData}，同时置空placementId
     *
     * @param clearContainer 传给destroyAd，为true时同时置空nativeData
     */
    public void destroy(boolean clearContainer) {
        // With false, destroyAd(false) still runs but the nativeData reference is kept. Only true
        // drops it.
        if (nativeData != null) {
            nativeData.destroyAd(clearContainer);
            if (clearContainer) {
                nativeData = null;
            }
        }
        // After this, container and placementId are null, so a later load() builds its ProxyConfig
        // with a null placement id. Code that adds views to the container must not run on a
        // destroyed instance.
        placementId = null;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }



    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Each call builds a new ProxyConfig from the current context and placementId, and stores the
     * callback that IconViewListener later reads from iconAd.callback.
     */
    public void load(IconAdCallback callback) {
        this.callback = callback;
        if (likeDataList==null){
            likeDataList = new ArrayList<>();
        }
        ProxyConfig proxyConfig = new ProxyConfig(context, placementId);
        proxyConfig.loadNativeAd(likeCount, new NativeDataListener(this, callback));
        LogUtil.d("IconAd", "load likeDataList->" + likeDataList.size());
        if (!loading) {
            loading = true;
            proxyConfig.loadLikeList(nativeCount, new ProxyConfig.LikeLoadCallback() {
                @Override
                public void onLoaded(List<NativeData> nativeDataList) {
                    // A null or empty result leaves the previous like list untouched. A non-empty
                    // result replaces its contents in place.
                    if (nativeDataList != null && nativeDataList.size() > 0) {
                        likeDataList.clear();
                        likeDataList.addAll(nativeDataList);
                        LogUtil.d("IconAd", "likeDataList->" + likeDataList.size());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Clearing the flag lets the next load() retry the like-list request.
                    loading = false;
                    LogUtil.d("VigameNativeAd", "errorMsg->" + errorMsg);
                }
            });
        }

    }

    /**
     * 广告事件回调
     */
    public interface IconAdListener {
        /**
         * 广告数据加载完成
         */
        void onIconReady();

        /**
         * 广告关闭
         */
        void onAdClosed(String msg);

        /**
         * 广告加载失败回调
         */
        void onAdFailed(String errorMsg);

        /**
         * 广告控件准备完毕
         */
        void onAdContainerReady(String name, FrameLayout container);

        /**
         * 广告可以播放
         */
        boolean isAdReady();

        /**
         * 广告事件回调
         */
        void onAdEvent(String event, Map<String, String> params);
    }

    /**
     * Receives the outcome of load(). onFailed receives either the message from the loader or a
     * fixed text such as "Icon url is null".
     */
    public interface IconAdCallback {
        void onContainerReady(View v);

        void onFailed(String error);

        void onAdShow();


        void onNativeDataReady(NativeData nativeData);

    }


}
