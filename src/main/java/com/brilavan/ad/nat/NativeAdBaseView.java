/*
 * Base FrameLayout for native ad views that holds the ad data, its parameters, a loaded bitmap and
 * a close listener for subclasses. The constructor stores the data, then calls the initView hook
 * so a subclass can inflate its layout, and close tears the view down.
 */
package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADParam;

import java.util.List;

public class NativeAdBaseView extends FrameLayout {
    protected Bitmap bitmap;
    protected NativeData2 nativeData;
    protected Context context;
    protected ADParam adParam;
    protected OnCloseListener closeListener;

    public NativeAdBaseView(Context context, NativeData2 data) {
        this(context, null, data);
    }
    public NativeAdBaseView(Context context, AttributeSet attrs, NativeData2 data) {
        this(context, attrs,0,data);
    }

    /**
     * Returns the first non-empty image list entry, else the single image URL; for example, a list
     * of "" and "b" yields "b".
     */
    protected String getImageUrl(){
        if(nativeData !=null) {
            List<String> stringList = nativeData.getImageList();
            if(stringList !=null && stringList.size()>0){
                for(String url:stringList){
                    if(!TextUtils.isEmpty(url)){
                        return url;
                    }
                }
            }
            return nativeData.getImageUrl();
        }
        return null;
    }

    /**
     * Context and adParam are set before initView because subclass layouts read them there;
     * subclass field initializers would run after this and overwrite whatever initView assigned.
     */
    public NativeAdBaseView(Context context, AttributeSet attrs, int defStyleAttr , NativeData2 data) {
        super(context, attrs, defStyleAttr);
        this.nativeData = data;
        this.context = context;
        if(nativeData !=null)
            adParam = nativeData.getADParam();
        initView();
    }

    protected void initView(){

    }

    /**
     * Detaches the view, then notifies the listener, marks the ad closed, drops the bitmap
     * reference and destroys the data.
     */
    public void close(){
        com.brilavan.core.common.view.ViewUtil.removeFromParent(this);
        if(closeListener !=null){
            closeListener.onClose();
        }
        if(adParam!=null)
            adParam.setNativeDataClosedStatus();
        if(bitmap !=null){
            bitmap = null;
        }
        if(nativeData !=null){
            nativeData.destroy();
        }
    }

    public void setOnCloseListener(OnCloseListener listener){
        this.closeListener = listener;
    }

    public interface OnCloseListener{
        public void onClose();
    }
}
