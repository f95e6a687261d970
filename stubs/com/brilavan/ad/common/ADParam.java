// Stand-in for the outside ad SDK's ad parameters (com.brilavan): one ad position, its load state and, for a loaded ad,
// its content: the position's name as its title and a placeholder image of one solid colour. The dispatcher's form of
// it is read from a JSON object ("id" a number, "type", "openType", "positionName", "adAgentName" the platform);
// its status changes reach the banner status listener, and a loaded native ad the native data listener.
package com.brilavan.ad.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    public enum EVENTStatus { LOADFAIL, LOADSUCC, SELFSHOW, SHOW, CLOSE }

    private oooO0Ooo loadError;
    private String positionName;
    private String type = "";
    private String openType = "";
    private String strategyName;
    private String platformName;
    private int id;
    private int ecpm;
    private int status = ADItemStaus_LoadUnknow;
    private final Map<String, String> extraInfo = new HashMap<>();
    private final HashMap<String, String> params = new HashMap<>();
    private NativeDataLoadListener nativeDataLoadListener;
    private BannerStatusListener bannerStatusListener;

    public ADParam() {
    }

    // a loaded ad for a position
    ADParam(String positionName) {
        this.positionName = positionName;
    }

    public ADParam(HashMap<String, String> params) {
        updateParams(params);
    }

    /** Reads the param from a JSON object; false when it isn't one or has no numeric "id". */
    public boolean parse(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            Integer.parseInt(map.get("id"));
        } catch (JSONException | NumberFormatException e) {
            return false;
        }
        updateParams(map);
        return true;
    }

    public void updateParams(HashMap<String, String> map) {
        params.putAll(map);
        String value = params.get("id");
        id = value == null ? -1 : Integer.parseInt(value);
        type = getValue("type");
        openType = getValue("openType");
        positionName = params.get("positionName");
        platformName = params.get("adAgentName");
    }

    public void merge(ADParam other) {
        updateParams(other.params);
    }

    public void syncFrom(ADParam other) {
        merge(other);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getValue(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public void setValue(String key, String value) {
        params.put(key, value);
    }

    public String getSubstyle() {
        return getValue("subStyle");
    }

    public String getCode() {
        return getValue("code");
    }

    public int getPauseTime() {
        String value = params.get("pauseTime");
        return value == null ? 0 : Integer.parseInt(value);
    }

    // the ad's image: here a placeholder, one solid colour
    public Bitmap getImage() {
        Bitmap image = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(0x3F, 0x51, 0xB5));
        return image;
    }

    public oooO0Ooo getLoadError() {
        return loadError;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getType() {
        return type;
    }

    public String getOpenType() {
        return openType;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getId() {
        return id;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
        if (bannerStatusListener != null) bannerStatusListener.onStatus(status);
    }

    public void startLoad() {
        setStatus(ADItemStaus_Loading);
    }

    /** Ends a load still running after the given time as failed. */
    public void delayTimeOut(int millis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (status == ADItemStaus_Loading) setStatusLoadFail("-1", "time out");
        }, millis);
    }

    public void setStatusLoadSuccess() {
        setStatus(ADItemStaus_LoadSuccess);
    }

    public void setStatusLoadFail(String code, String message) {
        LogUtil.d("ADParam", "load failed " + code + " " + message);
        setStatus(ADItemStaus_LoadFail);
    }

    /** An adapter hands its loaded native ad here. */
    void onNativeDataLoaded(NativeData data) {
        if (nativeDataLoadListener != null) nativeDataLoadListener.onDataLoadSuccess(data);
    }

    public void setStatusOpening() {
        setStatus(ADItemStaus_Opening);
    }

    public void setStatusOpened() {
        setStatus(ADItemStaus_Opened);
    }

    public void onSelfShow() {
    }

    public void onADShow() {
        setStatusOpened();
    }

    public void openSuccess() {
        setStatusClosed();
    }

    public void openFail(String code, String message) {
        LogUtil.d("ADParam", "open failed " + code + " " + message);
        setStatusClosed();
    }

    public void openFail(String code, String message, String platformCode, String platformMessage) {
        openFail(code, message);
    }

    public void setNativeDataClosedStatus() {
        setStatusClosed();
    }

    public void discardAd() {
        setStatusClosed();
    }

    public void setStatusClosed() {
        setStatus(ADItemStaus_Closed);
    }

    public void destory() {
        nativeDataLoadListener = null;
        bannerStatusListener = null;
    }

    public void setExtraInfo(String key, String value) {
        extraInfo.put(key, value);
    }

    public void setNativeDataLoadListener(NativeDataLoadListener listener) {
        nativeDataLoadListener = listener;
    }

    public void setBannerStatusListener(BannerStatusListener listener) {
        bannerStatusListener = listener;
    }

    /** A splash event of an ad without id: only logged (no stats server). */
    public static void splashTrack(String agentName, EVENTStatus event, String code) {
        LogUtil.d("ADParam", "splash " + agentName + " " + event + " " + code);
    }

    public interface NativeDataLoadListener {
        void onDataLoadFailed(String code, String message);

        void onDataLoadSuccess(NativeData data);
    }

    public interface BannerStatusListener {
        void onStatus(int status);
    }
}
