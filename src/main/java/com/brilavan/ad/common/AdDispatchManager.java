/*
 * Routes ad requests to platform adapters found at startup and shows natively loaded ad data in
 * its own view classes. In applicationAttachBaseContext it reads XML asset files that list adapter
 * class names, creates each adapter by reflection, and keeps those whose init succeeds; activity
 * lifecycle calls are then passed on to them. loadAd and loadAndShowAd parse a position string
 * into an ADParam kept by id in adParams, then hand it to the matching adapter on the UI thread,
 * caching any native data that arrives in nativeDataArray. openAd, closeAdParam and the other
 * calls look that param up again by id, branch on its type and open type, and place views in
 * per-activity FrameLayout containers that getContainerLayout builds on first use. Banner and msg
 * containers are shown or hidden according to bannerMode and bannerState.
 */
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.qq.e.base.IInApp;
import com.brilavan.ad.nat.NativeAdBaseView;
import com.brilavan.ad.nat.NativeAdManager;
import com.brilavan.ad.nat.NativeBannerView;
import com.brilavan.ad.nat.NativeCustomView;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.NativeData2;
import com.brilavan.ad.nat.NativeIconView;
import com.brilavan.ad.nat.NativePlaqueView;
import com.brilavan.ad.nat.NativeSplashView;
import com.brilavan.ad.nat.NativeYuansView;
import com.brilavan.core.common.base.SingletonComponent;
import com.brilavan.core.common.utils.ApiResponse;
import com.brilavan.core.common.utils.HandlerUtil;
import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.kinetic.api.ActivityTracker;
import com.brilavan.core.kinetic.config.ConfigManager;
import com.brilavan.core.kinetic.jni.ADNative;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import sdk.core.common.ad.assets.AssetConfig;
import sdk.core.common.ad.report.ParamReporter;

/**
 * Single shared instance, obtained through getInstance. Every map below is keyed by the ADParam
 * id, except containerLayouts and yuansMap, so one id has at most one cached data entry and one
 * view of each kind.
 */
public final class AdDispatchManager extends SingletonComponent {


    // 加载原生广告素材中，按广告id来存取
    SparseArray<NativeData> nativeDataArray;

    // 插屏类型信息流广告
    private SparseArray<NativePlaqueView> plaqueViews;
    // banner类型信息流广告
    public ConcurrentHashMap<Integer, NativeBannerView> bannerViews;
    // icon 及自定义原生广告
    private SparseArray<NativeAdBaseView> iconViews;
    /**
     * The single native splash view on screen; a new splash open closes the previous one, and its
     * close listener clears this field.
     */
    private NativeSplashView splashAd;
    /**
     * Outer key is the hash code of an activity as a string; the inner map goes from position name
     * to the container layer added to that activity.
     */
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containerLayouts;
    private Application mApplication;
    /**
     * Only adapters whose init returned true; the list order follows adapterNames.
     */
    private List<BaseAdapter> adapters = new ArrayList<BaseAdapter>();
    /**
     * The authoritative ADParam for each id, registered at load time; open, close and check calls
     * merge the caller's values into it. cleanupAds trims it once it holds more than 30 entries.
     */
    private ConcurrentHashMap<Integer, ADParam> adParams = new ConcurrentHashMap<Integer, ADParam>();
    /**
     * Static and cleared at each scan, so it holds only the names read by the latest
     * loadAdapterNames call, without duplicates.
     */
    private static final List<String> adapterNames = new ArrayList<String>();
    /**
     * Banner container width from getContainerLayout; -1 equals LayoutParams.MATCH_PARENT, so the
     * start value already means full width.
     */
    private int mBannerW = -1;

    /**
     * Key is the caller's ADParam passed to openAd for a yuans ad, not the stored one; lookups go
     * by position name through takeYuansAd.
     */
    private Map<ADParam, NativeAdBaseView> yuansMap = new HashMap<>();

    /**
     * Set here and not reassigned in this class, so isReady reports true from construction on.
     */
    private boolean initialized = true;

    public AdDispatchManager() {
        new Handler(Looper.getMainLooper());
        containerLayouts = new ConcurrentHashMap<String, HashMap<String, FrameLayout>>();
        bannerViews = new ConcurrentHashMap<Integer, NativeBannerView>();
        mApplication = null;
        nativeDataArray = new SparseArray<>();
        plaqueViews = new SparseArray<>();
        iconViews = new SparseArray<>();
    }

    /**
     * Returns the SingletonComponent-managed instance of this class; the cast relies on that
     * registry holding one per class.
     */
    public static AdDispatchManager getInstance() {
        return (AdDispatchManager) SingletonComponent.getInstance(AdDispatchManager.class);
    }

    /**
     * Returns the layer for a position in the current activity, building the activity's standard
     * layers on the first request. It returns null when no activity is found, and for "banner"
     * when that activity does not implement IInApp. Standard names share layers in pairs:
     * icon/miniVideo, banner/natBanner, msg/yuans and splash/natSplash. Any other name gets its
     * own full-screen layer, created once per activity and reused afterwards.
     */
    public FrameLayout getContainerLayout(String positionName) {
        Activity a = getCurrentActivity();
        FrameLayout container = null;
        if (a == null) {
            return container;
        }

        // Only the exact name "banner" is gated; "natBanner" still gets the shared banner layer in
        // any activity.
        if (positionName.equals("banner")) {
            if (!(a instanceof IInApp)) {
                return container;
            }
        }

        // The activity's hashCode identifies it, so a recreated activity gets a fresh set of
        // layers.
        String activityHashCode = String.valueOf(a.hashCode());
        HashMap<String, FrameLayout> map = containerLayouts.get(activityHashCode);
        container = null;
        if (map != null) {
            // A later request for a name already mapped for this activity returns the same
            // FrameLayout without adding a view.
            if (map.containsKey(positionName)) {
                container = map.get(positionName);
                return container;
            }
        } else {
            // First request for this activity. Layers are added in a fixed order, and each
            // addContentView adds a layer later in drawing order, which puts it over the earlier
            // ones: icon, then banner, then msg, then splash.
            map = new HashMap<>();
            FrameLayout mainLayout = null;

            mainLayout = new FrameLayout(a);
            LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            a.addContentView(mainLayout, flp);
            container = mainLayout;
            map.put("icon", container);
            map.put("miniVideo", container);

            // The banner layer is as tall as its content and sits at the bottom centre, with a
            // width worked out from the screen shape.
            container = new FrameLayout(a);
            // 动态计算banner宽度
            WindowManager w = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            w.getDefaultDisplay().getMetrics(metrics);
            int realLow = metrics.widthPixels;
            int realHigh = metrics.heightPixels;
            // Swaps the sides so that realLow is always the short side and realHigh the long side,
            // whatever the orientation.
            if (realLow >= realHigh) {
                int large = realLow;
                realLow = realHigh;
                realHigh = large;
            }
            // 宽高比大于0.8或配置为0时，取长边的一半
            if ((float) realLow / realHigh > 0.8 ||
                    ConfigManager.getInstance().getOrientation() == 0) {
                // Near-square screens, or orientation 0 in the config, get half the long side: for
                // 1600x1920 the ratio is 0.83, so the width is 960. A 1080x2340 phone has a ratio
                // of 0.46 and keeps MATCH_PARENT unless the orientation is 0.
                mBannerW = realHigh / 2;
            } else {
                mBannerW = LayoutParams.MATCH_PARENT;
            }

            LogUtil.d("ad-manager", "create bannerLayout bannerW=" + mBannerW + " -- h=" + metrics.heightPixels);

            flp = new LayoutParams(mBannerW, LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            a.addContentView(container, flp);
            map.put("banner", container);
            map.put("natBanner", container);

            container = new FrameLayout(a);
            a.addContentView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            map.put("msg", container);
            map.put("yuans", container);

            container = new FrameLayout(a);
            a.addContentView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            map.put("splash", container);
            map.put("natSplash", container);
            containerLayouts.put(activityHashCode, map);
            // Returns the new layer when the requested name is one of the eight standard aliases;
            // otherwise control falls through to make a dedicated layer.
            if (map.get(positionName) != null) {
                container = map.get(positionName);
                return container;
            }
        }

        // Reached on a cache miss in an existing map, or for a non-standard name right after the
        // standard layers were built. The dedicated layer is stored under that name so it is
        // created only once per activity.
        container = new FrameLayout(a);
        a.addContentView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map.put(positionName, container);
        containerLayouts.put(activityHashCode, map);
        return container;
    }

    /**
     * Returns the native data cached for the param's id, or null if none has loaded yet. Before
     * returning it copies the caller's values into the data's own ADParam through syncFrom, so
     * renderers see the latest open-time settings.
     */
    public NativeData getNativeData(ADParam param) {
        if (param != null) {
            LogUtil.i("ad-manager", "get id:" + param.getId() + ",name:" + param.getType());
            LogUtil.i("ad-manager", "nativeDataArray:" + nativeDataArray.toString());
            NativeData data = nativeDataArray.get(param.getId());
            if (data != null) {
                data.getAdParam().syncFrom(param);
            }
            return data;
        } else {
            LogUtil.d("ad-manager", "getNativeData error1 :  param is null");
            return null;
        }
    }

    public boolean isReady() {
        return initialized;
    }

    /**
     * Constant false; nothing in this class tracks a paused state.
     */
    public boolean isPaused() {
        return false;
    }

    /**
     * Intentionally empty; adapters are not told about activity creation.
     */
    public void activityOnCreate(Activity activity) {
    }

    /**
     * Each adapter gets onDestroy for any activity that is destroyed; the activity argument is not
     * passed on. The pause and resume methods below work the same way.
     */
    public void activityOnDestroy(Activity activity) {
        for (BaseAdapter a : adapters) {
            if (a != null) {
                a.onDestroy();
            }
        }
    }

    public void activityOnPause(Activity activity) {
        for (BaseAdapter a : adapters) {
            if (a != null) {
                a.onPause();
            }
        }
    }

    public void activityOnResume(Activity activity) {
        LogUtil.d("ad-manager", "activityOnResume   ------------   ");

        for (BaseAdapter a : adapters) {
            if (a != null) {
                a.onResume();
            }
        }
    }

    /**
     * Order matters: mApplication must be set before loadAdapterNames reads assets through it, and
     * adapters must be loaded before they can receive this callback.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        mApplication = application;
        loadAdapterNames();
        loadAdapters();

        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); ++i) {
                adapters.get(i).applicationAttachBaseContext(application, context);
            }
        }
    }

    /**
     * Passes onCreate to each adapter loaded in applicationAttachBaseContext; if that step found
     * none, nothing happens.
     */
    public void applicationOnCreate(Application application) {
        mApplication = application;
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); ++i) {
                adapters.get(i).applicationOnCreate(application);
            }
        }
    }

    /**
     * Lists the asset directory named by the "wbADFiles" config value. For each .xml file it adds
     * the text of the first <adaptername> element, if not already present, to the static
     * adapterNames list.
     */
    void loadAdapterNames() {
        adapterNames.clear();
        try {
            String directory = AssetConfig.getInstance().getValue("wbADFiles");
            String[] files = mApplication.getAssets().list(directory);
            // A missing or empty directory leaves adapterNames empty, so no adapters load and
            // every platform lookup later fails.
            if (files == null || files.length <= 0) return;
            for (String s : files) {
                if (s.endsWith(".xml")) {
                    InputStream inputStream = mApplication.getAssets().open(directory + "/" + s);
                    try {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        Document doc = db.parse(inputStream);
                        Element docEle = doc.getDocumentElement();
                        if (docEle != null) {
                            // Only the first matching element counts; a file without one
                            // contributes nothing.
                            Element e = (Element) docEle.getElementsByTagName("adaptername").item(0);
                            if (e != null && !adapterNames.contains(e.getTextContent())) {
                                adapterNames.add(e.getTextContent());
                            }
                        }
                    } finally {
                        // Closes the stream in finally, so it is released even when parsing
                        // throws.
                        inputStream.close();
                    }

                }
            }
        } catch (IOException e) {
            // The catch blocks wrap the whole loop, so one unreadable or malformed file stops the
            // scan of later files, while names already gathered are kept.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by adapter name ignoring case, so "Foo" and "foo" find the same adapter; returns the
     * first match, or null when none is registered.
     */
    final BaseAdapter findAdapter(String adapterName) {
        for (BaseAdapter a : adapters) {
            if (a != null && a.getName().equalsIgnoreCase(adapterName)) {
                return a;
            }
        }
        return null;
    }

    private void loadAdapters() {
        for (String adapterName : adapterNames) {
            loadAdapter(adapterName);
        }
    }

    /**
     * Loads the named class with this class's loader, requires it to be a BaseAdapter subtype and
     * creates it through its no-argument constructor. init receives whatever getCurrentActivity
     * returns at that moment. Classes that are missing, of the wrong type or fail to build are
     * skipped after printing the exception.
     */
    private void loadAdapter(String adapterName) {
        if (adapterName == null) {
            return;
        }
        ClassLoader curLoader = AdDispatchManager.class.getClassLoader();
        try {
            assert (curLoader != null);
            Class<?> adapterClass = null;
            Class<?> rootClass = BaseAdapter.class;
            adapterClass = curLoader.loadClass(adapterName);
            if (rootClass.isAssignableFrom(adapterClass)) {
                BaseAdapter adapter = (BaseAdapter) adapterClass.newInstance();
                // An adapter whose init returns false is dropped and never receives lifecycle or
                // ad calls.
                if (adapter.init(getCurrentActivity())) {
                    adapters.add(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 视频、插屏类广告打开时，延时预加载优量汇的显示对话框类
    private void scheduleTimeoutCheck(final ADParam adParam) {
        if (adParam == null) {
            return;
        }

        // Only these six open types, compared case-sensitively, schedule the warm-up 2000 ms
        // later; getOpenType must be non-null here.
        if (adParam.getOpenType().equals("miniVideo") ||
                adParam.getOpenType().equals("plaque") ||
                adParam.getOpenType().equals("natPlaque") ||
                adParam.getOpenType().equals("plaqueVideo") ||
                adParam.getOpenType().equals("video") ||
                adParam.getOpenType().equals("natVideo")) {
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    warmUpGdtDialog();
                }
            }, 2000L);
        }
    }

    /**
     * Turns a parsed JSON map into the stored ADParam for its "id". It returns null when the map
     * or its id is missing or the id is not registered. A non-numeric id makes Integer.parseInt
     * throw out of this method.
     */
    private ADParam resolveParam(HashMap<String, String> map) {
        if (map == null) {
            return null;
        }
        String id = map.get("id");
        if (id == null) {
            return null;
        }
        ADParam adParam = adParams.get(Integer.parseInt(id));
        // Stored values are refreshed only when the map has more than five keys: {"id":"3"} is a
        // bare lookup, while a six-key map also calls updateParams.
        if (adParam != null && map.size() > 5) {
            adParam.updateParams(map);
        }

        return adParam;
    }

    /**
     * Parses the position string into a new ADParam and registers it by id at once, then starts
     * loading on the UI thread. The param stays registered even if no adapter matches; it is
     * marked load-failed, and cleanupAds can later remove it.
     */
    public void loadAd(final String positionName) {
        final ADParam adParam = new ADParam();
        if (adParam.parse(positionName)) {
            // The lock covers only the registration and the posting; the load itself runs later on
            // the UI thread, outside it.
            synchronized (this) {
                adParams.put(adParam.getId(), adParam);
                ApiResponse.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String platformName = adParam.getPlatformName();
                        BaseAdapter adapter = findAdapter(platformName);
                        if (adapter != null) {
                            // Native kinds, meaning "msg", "yuans" or any type containing "nat",
                            // get a listener that caches loaded data by id for a later openAd.
                            if (adParam.getType().equals("msg") || adParam.getType().equals("yuans")
                                    || adParam.getType().contains("nat")) {
                                adParam.setNativeDataLoadListener(
                                        new ADParam.NativeDataLoadListener() {
                                            @Override
                                            public void onDataLoadFailed(String code,
                                                                         String msg) {
                                                LogUtil.d("ad-manager", " onDataLoadFailed  id : " + adParam.getId());
                                            }

                                            @Override
                                            public void onDataLoadSuccess(NativeData data) {
                                                // A native ad has been loaded successfully
                                                nativeDataArray.put(adParam.getId(), data);
                                                LogUtil.d("ad-manager", " onDataLoadSuccess  id : " + adParam.getId());
                                            }
                                        });
                            }
                            // The param is marked as loading before the adapter call, in case the
                            // adapter reports a result straight away.
                            adParam.startLoad();
                            adapter.loadAD(adParam);
                            AdStatistics.getInstance().onAdLoad(adParam.getType());
                        } else {
                            adParam.setStatusLoadFail("", "not find this platform : " + platformName);
                            LogUtil.d("ad-manager", "loadAD   not find this platform : " + platformName);
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens a previously loaded ad. p carries open-time values, while the stored param found by
     * p's id is what gets updated and tracked. It returns false when the id was never registered,
     * when native data a branch needs is missing, or when no adapter matches. When an
     * adapter-handled path finishes, the cached native data for the id is dropped.
     */
    public boolean openAd(final ADParam p, final ADContainer loader) {
        final ADParam adParam = getAdParamById(p.getId());
        if (adParam == null) {
            return false;
        }

        HashMap<String, String> pp = adParam.getParams();
        if (!p.getOpenType().equals("banner")) {
            // Banner opens skip the parameter report; every other open type reports the stored
            // values before p is merged in.
            ParamReporter.report(pp);
        }

        adParam.merge(p);
        final String platformName = adParam.getPlatformName();
        // With 31 or more registered params, closed and load-failed ones are destroyed and removed
        // before this open goes on.
        if (adParams.size() > 30) {
            cleanupAds();
        }
        LogUtil.d("ad-manager", "SDKManager openAD  param = " + adParam);

        // 原生View广告类型打开
        if (adParam.getType().equalsIgnoreCase("yuans")) {
            NativeData nativeData = AdDispatchManager.getInstance().getNativeData(adParam);
            if (nativeData == null) {
                LogUtil.i("SDKManager", "--原生广告打开失败--");
                return false;
            }
            NativeYuansView view =
                    new NativeYuansView(getCurrentActivity(), (NativeData2) nativeData);
            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                @Override
                public void onClose() {
                    takeYuansAd(p.getPositionName());
                }
            });
            p.setValue("subStyle", "-1");
            p.onSelfShow();
            adParam.setStatusOpening();
            view.renderYuans((NativeData2) nativeData,
                    loader == null ? new ADContainer() {
                        @Override
                        public Activity getActivity() {
                            return AdDispatchManager.this.getCurrentActivity();
                        }

                        @Override
                        public void addADView(View view, String positionName) {
                            if (adParam != null && (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                adParam.onADShow();
                            }
                            AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                        }
                    } : loader
            );
            // Keyed by the caller's p, so closeYuansAd must find it by position name rather than
            // by id.
            yuansMap.put(p, view);
            return true;
        } else {

            // 原生集合广告
            if (adParam.getOpenType().equalsIgnoreCase("msg")) {
                String positionName = adParam.getPositionName();
                NativeData nativeData = AdDispatchManager.getInstance().getNativeData(adParam);
                if (ADNative.isAdOpen(positionName)) {
                    if (nativeData != null) {
                        NativeAdManager.getInstance().closeAd(positionName);
                        ADManager.getInstance().closeAD(positionName);
                    }
                }
                if (nativeData != null) {
                    NativeAdManager.getInstance().showAd(nativeData,
                            Integer.parseInt(p.getValue("width")),
                            Integer.parseInt(p.getValue("height")),
                            Integer.parseInt(p.getValue("x")),
                            Integer.parseInt(p.getValue("y"))
                    );
                    return true;
                } else {
                    LogUtil.i("SDKManager", "--原生广告打开失败--");
                    return false;
                }

            } else {

                // All remaining branches first schedule the delayed warm-up for video and plaque
                // open types.
                scheduleTimeoutCheck(adParam);

                BaseAdapter adapter = findAdapter(platformName);
                LogUtil.i("SDKManager", "openType:" + adParam.getOpenType() + ",type:" + adParam.getType());
                if (adapter != null) {

                    LogUtil.i("SDKManager", "openAD:   getId " + adParam.getId());
                    // An msg ad opened as a banner reuses the NativeBannerView kept for this id,
                    // so a second open re-renders into the same view. Without cached data no view
                    // is shown, and control falls through to the shared cleanup below.
                    if (adParam.getOpenType().equalsIgnoreCase("banner") && adParam.getType().equalsIgnoreCase("msg")) {
                        NativeData2 nativeData = (NativeData2) this.getNativeData(adParam);
                        if (nativeData != null) {
                            adParam.onSelfShow();
                            adParam.setStatusOpening();

                            NativeBannerView bannerView;

                            if (this.bannerViews.containsKey(adParam.getId())) {
                                bannerView = this.bannerViews.get(adParam.getId());
                            } else {
                                Activity context = this.getCurrentActivity();
                                LogUtil.i("SDKManager", "context:" + context);
                                bannerView = new NativeBannerView(context, nativeData);
                                this.bannerViews.put(adParam.getId(), bannerView);
                            }

                            bannerView.renderBanner(nativeData,
                                    loader == null ? new ADContainer() {
                                        @Override
                                        public Activity getActivity() {
                                            return AdDispatchManager.this.getCurrentActivity();
                                        }

                                        @Override
                                        public void addADView(View view, String positionName) {
                                            if (adParam != null && (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                                adParam.onADShow();
                                            }
                                            AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                                        }
                                    } : loader
                            );


                            // Removing the view from bannerViews on close lets the next banner
                            // open for the id build a fresh view.
                            bannerView.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                                @Override
                                public void onClose() {
                                    AdDispatchManager.this.bannerViews.remove(adParam.getId());
                                }
                            });

                            // Drops the used data, so another banner open for this id needs a new
                            // load first.
                            this.nativeDataArray.remove(adParam.getId());
                            return true;
                        }
                    } else if (TextUtils.equals(adParam.getType(), "msg") && TextUtils.equals(adParam.getOpenType(), "plaque")) {
                        // 插屏类型信息流打开
                        if (plaqueViews.get(adParam.getId()) == null) {
                            adParam.setStatusOpening();
                            NativePlaqueView view = new NativePlaqueView(getCurrentActivity(), (NativeData2) getNativeData(adParam));

                            view.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                                @Override
                                public void onClose() {
                                    plaqueViews.remove(adParam.getId());
                                }
                            });
                            plaqueViews.put(adParam.getId(), view);
                            adParam.onSelfShow();
                            LogUtil.e("Test_log", "onSelfShow -- id:" + p.getId() + " -- adparam:" + adParam + " -- substyle:" + adParam.getSubstyle());
                            if (loader != null) {
                                view.renderPlaque(adParam, loader);
                            } else {
                                view.renderPlaque(adParam, new ADContainer() {
                                    @Override
                                    public Activity getActivity() {
                                        return AdDispatchManager.this.getCurrentActivity();
                                    }

                                    @Override
                                    public void addADView(View view, String positionName) {
                                        if (adParam != null && (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                            adParam.onADShow();
                                        }
                                        AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                                    }
                                });
                            }

                        } else {
                            // The id equals adParam's, because adParam was looked up by p.getId().
                            NativeAdBaseView nativeAdBaseView = plaqueViews.get(p.getId());
                            adParam.openFail("", "NewNativePlaqueView is showing");
                            nativeAdBaseView.close();
                            LogUtil.d("ad-manager", "NewNativePlaqueView is showing");
                            nativeDataArray.remove(adParam.getId());
                        }
                    }else if (getNativeData(p) != null && (TextUtils.equals(adParam.getOpenType(), "splash") && TextUtils.equals(adParam.getType(), "msg") || TextUtils.equals("natSplash", adParam.getType()) ) ) {
                        // Closes the previous splash so that only one native splash view exists.
                        if (splashAd != null) {
                            splashAd.close();
                        }
                        adParam.setStatusOpening();
                        splashAd = new NativeSplashView(ActivityTracker.getInstance().getActivity(), (NativeData2) this.getNativeData(p));
                        splashAd.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                            @Override
                            public void onClose() {
                                splashAd = null;
                            }
                        });

                        ADContainer obj = loader;

                        if (loader == null) {
                            // Unlike the other default containers, this one never calls onADShow.
                            obj = new ADContainer() {
                                @Override
                                public Activity getActivity() {
                                    return AdDispatchManager.this.getCurrentActivity();
                                }

                                @Override
                                public void addADView(View view, String positionName) {
                                    AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                                }
                            };
                        }
                        adParam.onSelfShow();
                        splashAd.show(adParam, obj);

                    } else if (TextUtils.equals(adParam.getOpenType(), "icon") && TextUtils.equals(adParam.getType(), "msg")) {
                        // icon 信息流打开
                        adParam.setStatusOpening();

                        // The icon view is stored in iconViews under the id, replacing any earlier
                        // entry for it, so that closeAdParam and refreshAd can close it later.
                        NativeIconView view = new NativeIconView(ActivityTracker.getInstance().getActivity(), (NativeData2) this.getNativeData(p));
                        ADContainer obj = loader;
                        if (loader == null) {
                            obj = new ADContainer() {
                                @Override
                                public Activity getActivity() {
                                    return AdDispatchManager.this.getCurrentActivity();
                                }

                                @Override
                                public void addADView(View view, String positionName) {
                                    AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                                }
                            };
                        }

                        adParam.onSelfShow();


                        iconViews.put(p.getId(), view);
                        view.renderIcon(obj);


                    } else {
                        // All other combinations are opened by the platform adapter itself, with
                        // the param already marked as showing and opening.
                        adParam.onSelfShow();
                        adParam.setStatusOpening();
                        if (loader != null) {
                            adapter.openAD(adParam, loader);
                        } else {
                            adapter.openAD(adParam,
                                    new ADContainer() {
                                        @Override
                                        public Activity getActivity() {
                                            return AdDispatchManager.this.getCurrentActivity();
                                        }

                                        @Override
                                        public void addADView(View view,
                                                              String positionName) {
                                            if (adParam != null && (adParam.getType().equals("icon") || adParam
                                                    .getType().equals("minivideo")
                                                    || adParam.getOpenType().equals("icon"))) {
                                                adParam.onADShow();
                                            }
                                            AdDispatchManager.getInstance().addViewToContainer(view,
                                                    positionName);
                                        }
                                    });
                        }
                    }
                    // Reached after every adapter branch except the successful banner path, which
                    // has returned already; the id's cached data is dropped and true is returned.
                    nativeDataArray.remove(adParam.getId());
                    return true;
                } else {

                    // Without a matching adapter the open fails and the cached data is dropped, so
                    // a retry needs a new load.
                    adParam.openFail("", "not find this platform : " + platformName);
                    LogUtil.d("ad-manager", "openAD  not find this platform : " + platformName);
                    nativeDataArray.remove(adParam.getId());
                }
            }

        }

        return false;
    }


    /**
     * Removes all spaces and newlines before parsing, which also touches string values: "a b"
     * arrives as "ab". The id's cached data is dropped and the result is passed on to ADManager
     * with the given style.
     */
    public void openResult(String jsonParams, final int style) {
        String replaceAll = jsonParams.replaceAll(" ", "").replaceAll("\n", "");
        LogUtil.d("ad-manager", "openResult --  " + replaceAll);
        ADParam result = new ADParam(parseJsonParams(replaceAll));
        nativeDataArray.remove(result.getId());
        ADManager.getInstance().openResultNative(result, style);
    }

    /**
     * Prefers the tracked top activity and falls back to the ADManager activity; the result can be
     * null when both are absent.
     */
    public Activity getCurrentActivity() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            activity = ADManager.getInstance().getActivity();
        }
        return activity;
    }

    /**
     * Resolves the stored param from JSON and asks its adapter, on the UI thread, to check it;
     * unknown ids and unknown platforms are ignored apart from a log line.
     */
    public void checkAd(String params) {
        final ADParam adParam = resolveParam(parseJsonParams(params));
        if (adParam != null) {
            synchronized (this) {

                ApiResponse.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String platformName = adParam.getPlatformName();
                        BaseAdapter adapter = findAdapter(platformName);
                        if (adapter != null) {

                            adapter.checkAD(adParam);
                        } else {

                            LogUtil.d("ad-manager", "closeAD  not find this platform : " + platformName);
                        }
                    }
                });
            }

        }
    }

    /**
     * Negative ids give null without a lookup; unknown ids also give null.
     */
    public ADParam getAdParamById(int id) {
        if (id < 0) {
            return null;
        }
        return adParams.get(id);
    }

    /**
     * Returns 0 when the id is not registered.
     */
    public int getPauseTime(int id) {
        ADParam adParam = getAdParamById(id);
        if (adParam != null) {
            return adParam.getPauseTime();
        }
        return 0;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * Resolves the stored param from JSON and closes it on the UI thread through closeAdParam.
     */
    public void closeAD(String params) {
        final ADParam adParam = resolveParam(parseJsonParams(params));
        if (adParam != null) {
            synchronized (this) {
                ApiResponse.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeAdParam(adParam);
                    }
                });
            }

        }
    }

    /**
     * Runs on the calling thread without posting, unlike closeAD and checkAd.
     */
    public void discardAd(String params) {
        ADParam adParam = resolveParam(parseJsonParams(params));
        if (adParam != null) {
            adParam.discardAd();
        }
    }

    /**
     * Merges p into the stored param and always asks NativeAdManager to close p's position first.
     * It then closes whichever view or adapter owns the ad. Unregistered ids do nothing.
     */
    public void closeAdParam(ADParam p) {
        LogUtil.d("ad-manager", "closeAD   adParam = " + p);
        ADParam adParam = getAdParamById(p.getId());
        if (adParam != null) {
            adParam.merge(p);
            String platformName = adParam.getPlatformName();

            NativeAdManager.getInstance().closeAd(p.getPositionName());

            BaseAdapter adapter = findAdapter(platformName);
            LogUtil.d("ad-manager", "closeAD   platform : " + platformName + "  positionName = " + p.getPositionName() + " type = " + p.getType() + " openType = " + p.getOpenType());

            // An msg-type param with a live banner view is closed through that view, and the
            // method returns before any adapter handling.
            if (adParam.getType().equalsIgnoreCase("msg")) {
                if (adParam.getType().equalsIgnoreCase("msg")) {
                    if (bannerViews.containsKey(adParam.getId())) {
                        NativeBannerView bannerAdViews = bannerViews.get(adParam.getId());
                        if (bannerAdViews != null) {
                            bannerAdViews.close();
                            return;
                        }
                    }
                }
            }
            // The native view branches also need a matching adapter; without one even a plaque or
            // icon view is left open and only a log line is written.
            if (adapter != null) {
                // Other msg open types, such as splash, get no further handling here beyond the
                // NativeAdManager close above.
                if (TextUtils.equals(adParam.getType(), "msg")) {
                    if (TextUtils.equals(adParam.getOpenType(), "plaque")) {
                        if (plaqueViews.get(adParam.getId()) != null) {
                            plaqueViews.get(adParam.getId()).close();
                        }
                    } else if (TextUtils.equals(adParam.getOpenType(), "icon")) {
                        if (iconViews.get(adParam.getId()) != null) {
                            iconViews.get(adParam.getId()).close();
                        }
                    }
                } else if (TextUtils.equals(adParam.getType(), "yuans")) {
                    closeYuansAd(p.getPositionName());
                } else {
                    adapter.closeAD(adParam);
                }
            } else {
                LogUtil.d("ad-manager", "closeAD  not find this platform : " + platformName);
            }
        }
    }

    /**
     * Removes the first yuans view found for the position name and closes it; returns quietly when
     * none is tracked.
     */
    public void closeYuansAd(String pName) {
        Log.i("SHLog", "yuansMap.size = " + yuansMap.size());
        NativeAdBaseView yuansAd = takeYuansAd(pName);

        if (yuansAd != null) yuansAd.close();
    }

    /**
     * Linear scan of yuansMap. Removal goes through the iterator, so the map can change during the
     * loop. If several views share a position name, which one is returned depends on HashMap
     * order.
     */
    private NativeAdBaseView takeYuansAd(String pName) {
        Iterator<Map.Entry<ADParam, NativeAdBaseView>> iterator = yuansMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ADParam, NativeAdBaseView> next = iterator.next();
            ADParam ad = next.getKey();
            if (ad != null && TextUtils.equals(ad.getPositionName(), pName)) {
                Log.i("SHLog", "adParam.getId() = " + ad.getId());
                NativeAdBaseView yuansAd = next.getValue();
                iterator.remove();
                return yuansAd;
            }
        }
        return null;
    }

    /**
     * Destroys and removes every param whose status is Closed or LoadFail; others are kept. The
     * ConcurrentHashMap iterator allows removal while iterating.
     */
    public void cleanupAds() {
        synchronized (this) {
            for (Iterator<Integer> it = ((AbstractMap<Integer, ADParam>) adParams).keySet().iterator(); it.hasNext(); ) {
                Integer id = it.next();
                ADParam adParam = adParams.get(id);
                if (adParam != null) {
                    if (adParam.getStatus() == ADParam.ADItemStaus_Closed ||
                            adParam.getStatus() == ADParam.ADItemStaus_LoadFail) {
                        adParam.destory();
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Like loadAd, but also arms a status listener that opens the ad once it loads, reports
     * failure on a load error, and confirms success once opened. openLoadedAd reparses this same
     * string as JSON, so the automatic open happens only when the string is JSON whose "id" names
     * this param.
     */
    public void loadAndShowAd(final String positionName) {
        LogUtil.d("ad-manager", "loadAndShowAD   adParam = " + positionName);
        final ADParam adParam = new ADParam();
        if (adParam.parse(positionName)) {
            synchronized (this) {
                adParams.put(adParam.getId(), adParam);
                ApiResponse.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String platformName = adParam.getPlatformName();
                        BaseAdapter adapter = findAdapter(platformName);
                        if (adapter != null) {
                            if (adParam.getType().equals("msg") || adParam.getType().equals("yuans")
                                    || adParam.getType().contains("nat")) {
                                adParam.setNativeDataLoadListener(
                                        new ADParam.NativeDataLoadListener() {
                                            @Override
                                            public void onDataLoadFailed(String code,
                                                                         String msg) {
                                                LogUtil.d("ad-manager", " onDataLoadFailed  id : " + adParam.getId());
                                            }

                                            @Override
                                            public void onDataLoadSuccess(NativeData data) {
                                                // A native ad has been loaded successfully
                                                nativeDataArray.put(adParam.getId(), data);
                                                LogUtil.d("ad-manager", " onDataLoadSuccess  id : " + adParam.getId());
                                            }
                                        });
                            }

                            adParam.setBannerStatusListener(new ADParam.BannerStatusListener() {
                                @Override
                                public void onStatus(int status) {
                                    LogUtil.d("ad-manager", "BannerStatusListener  onStatus   status : " + status);
                                    if (status == ADParam.ADItemStaus_LoadSuccess) {
                                        openLoadedAd(positionName);
                                    } else if (status == ADParam.ADItemStaus_LoadFail) {
                                        adParam.openFail("-11", "LoadFail", "", "");
                                    } else if (status == ADParam.ADItemStaus_Opened) {
                                        adParam.openSuccess();
                                    }
                                }
                            });
                            adParam.startLoad();
                            adapter.loadAD(adParam);
                            // Arms ADParam's load timeout with 10000 once the adapter call has
                            // been made.
                            adParam.delayTimeOut(10000);
                            AdStatistics.getInstance().onAdLoad(adParam.getType());
                        } else {
                            // A missing adapter here is reported as an open failure, because the
                            // caller asked for the ad to be shown.
                            adParam.openFail("", "not find this platform : " + platformName);
                            LogUtil.d("ad-manager", "loadAD   not find this platform : " + platformName);
                        }
                    }
                });
            }
        }
    }

    /**
     * Reparses the JSON, refreshes the stored param with every key, which resolveParam skips for
     * maps of five keys or fewer, and opens it on the UI thread. Since the stored param is passed
     * as p, openAd merges it into itself.
     */
    public void openLoadedAd(String positionName) {
        HashMap<String, String> params = parseJsonParams(positionName);
        final ADParam adParam = resolveParam(params);
        if (adParam != null) {
            adParam.updateParams(params);
            synchronized (this) {
                ApiResponse.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The container always passes, so openAd never uses its own defaults on
                        // this path.
                        openAd(adParam, new ADContainer() {
                            @Override
                            public Activity getActivity() {
                                return AdDispatchManager.this.getCurrentActivity();
                            }

                            @Override
                            public void addADView(View view, String positionName) {
                                if (adParam != null && (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                    adParam.onADShow();
                                }
                                AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Loads a class by name through reflection, creates it with its no-argument constructor and
     * invokes its getInstance method, printing any failure. Whatever the outcome it returns a new
     * {0,0} array that carries no result.
     */
    public int[] warmUpGdtDialog(){
        int[] i = {0,0};
        // 预加载优量汇的显示对话框类
        try {
            Class<?> gdtCls = Class.forName("com.libAD.ADAgents.GDTShowOpenOrInstallAppDialog");
            Method getInstance = gdtCls.getDeclaredMethod("getInstance");
            Object gdtOpenOrInstallApp = gdtCls.newInstance();
            getInstance.invoke(gdtOpenOrInstallApp);

        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return i;
        }
        return i;
    }

    /**
     * Merges the new values and closes any icon or custom view tracked for the id; it always
     * returns false.
     */
    public boolean refreshAd(ADParam param) {
        ADParam adParam = getAdParamById(param.getId());
        if (adParam != null) {
            adParam.merge(param);
            NativeAdBaseView view = iconViews.get(param.getId());
            if (view != null) {
                view.close();
            }
        }
        return false;
    }

    /**
     * Renders a custom native view from the "view_json" value in the data's own ADParam and tracks
     * it in iconViews until it closes. It returns true whenever the data and its param are
     * present. Any throwable raised inside, including from a missing stored param, is printed and
     * swallowed.
     */
    public boolean openNativeData(final NativeData nativeData, final ADContainer itemLoader) {
        if (nativeData != null && nativeData.getAdParam() != null) {
            try {
                final ADParam adslotParam = nativeData.getAdParam();
                ADParam adParam = getAdParamById(adslotParam.getId());
                HashMap<String, String> params = adslotParam.getParams();
                if (!adslotParam.getOpenType().equals("banner")) {
                    ParamReporter.report(params);
                }

                adParam.merge(adslotParam);
                if (adParams.size() > 30) {
                    cleanupAds();
                }
                LogUtil.d("ad-manager", "SDKManager openAD  param = " + adslotParam);
                adslotParam.setStatusOpening();

                // This default container adds the view to the named layer without firing onADShow.
                ADContainer itemLoader2 = itemLoader == null ? new ADContainer() {
                    @Override
                    public Activity getActivity() {
                        return AdDispatchManager.this.getCurrentActivity();
                    }

                    @Override
                    public void addADView(View view, String positionName) {
                        AdDispatchManager.getInstance().addViewToContainer(view, positionName);
                    }

                } : itemLoader;
                adslotParam.onSelfShow();
                NativeCustomView adView = new NativeCustomView(getCurrentActivity(), (NativeData2) nativeData);
                adView.setOnCloseListener(new NativeAdBaseView.OnCloseListener() {
                    @Override
                    public void onClose() {
                        iconViews.remove(adslotParam.getId());
                    }
                });
                adView.renderFromJson(adslotParam.getValue("view_json"), itemLoader2);
                iconViews.put(adslotParam.getId(), adView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }


    /**
     * Empty or null input gives null before any parsing.
     */
    public ADParam getAdParam(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        return resolveParam(parseJsonParams(params));
    }

    /**
     * Flattens the top-level keys of a JSON object into strings; non-string values come back as
     * text, so {"id":5} yields id "5". Empty input gives an empty map, and malformed JSON gives
     * whatever keys were copied before the exception.
     */
    public HashMap<String, String> parseJsonParams(String params) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            if (!TextUtils.isEmpty(params)) {

                JSONObject jsonObject = new JSONObject(params);
                JSONArray names = jsonObject.names();
                // 空对象没有键名
                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        map.put(names.getString(i), jsonObject.getString(names.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Puts an ad view into the named layer of the current activity; when no layer is available the
     * view is not added. Layers other than icon and miniVideo are cleared first, so each holds one
     * ad. Since icon and miniVideo share a layer, views added there pile up.
     */
    public void addViewToContainer(View view, String positionName) {
        FrameLayout container = this.getContainerLayout(positionName);
        if (container != null) {
            if (!"icon".equals(positionName) && !"miniVideo".equals(positionName)) {
                container.removeAllViews();
            }

            if (!"banner".equals(positionName) && !"natBanner".equals(positionName)) {
                if ("splash".equals(positionName) || "natSplash".equals(positionName)) {
                    // The empty click listener makes splash views consume taps so they do not
                    // reach the content beneath.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } else {
                // 17 is Gravity.CENTER, used to centre the banner view inside its layer.
                int rule = 17;
                try {
                    // A view whose layout params are not FrameLayout params makes the cast throw;
                    // the catch then leaves the view's params unchanged.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (lp == null) {
                        lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    }
                    lp.gravity = rule;
                    view.setLayoutParams(lp);
                } catch (Exception e) {
                }
            }
            container.addView(view);
        }
    }

    /**
     * Returns true once an adapter matches, before its loadAdSource has run on the UI thread;
     * false when no adapter has the config's name.
     */
    public boolean loadAdSource(final ProxyConfig config) {
        final BaseAdapter adapter = findAdapter(config.getAdapterName());
        if (adapter != null) {
            ApiResponse.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.loadAdSource(config);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * With bannerMode 1 the msg layer shrinks to 1x1 pixels; otherwise it becomes INVISIBLE (4)
     * and keeps its size.
     */
    public void hideMsgAd() {
        ApiResponse.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = AdDispatchManager.this.getContainerLayout("msg");
                Log.i("SHLog", "hideMsgAD" + bannerMode);
                if (container != null) {
                    if (bannerMode != 1) {
                        container.setVisibility(4);
                    } else {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        layoutParams.height = 1;
                        layoutParams.width = 1;
                        container.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Undoes hideMsgAd: visibility 0 (VISIBLE), or size -1 (MATCH_PARENT) in bannerMode 1. When
     * the msg layer has content and the banner is showing, the banner is hidden so the two do not
     * overlap.
     */
    public void showMsgAd() {
        ApiResponse.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = AdDispatchManager.this.getContainerLayout("msg");
                if (container != null) {
                    if (bannerMode != 1) {
                        container.setVisibility(0);
                    } else {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        layoutParams.height = -1;
                        layoutParams.width = -1;
                        container.setLayoutParams(layoutParams);
                    }

                    if (container.getChildCount() > 0) {
                        if (getBannerState() == 1) {
                            hideBanner();
                        }
                    }
                }
            }
        });
    }

    /**
     * Set at once on the calling thread, before the posted UI work runs, so getBannerState
     * reflects the latest request right away.
     */
    private int bannerState = 1;//1 show 0 hide

    /**
     * Selects how the banner and msg layers are hidden: 1 resizes them to 1x1 and back, 2 both
     * resizes and toggles visibility for the banner, and any other value only toggles visibility.
     */
    private int bannerMode = 0;

    public int getBannerState() {
        return bannerState;
    }

    public void hideBanner() {
        LogUtil.d("ad-manager", "hideBanner -- ");
        bannerState = 0;
        ApiResponse.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = AdDispatchManager.this.getContainerLayout("banner");
                if (container != null) {
                    if (bannerMode != 1) {
                        if (bannerMode == 2) {
                            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                            layoutParams.height = 1;
                            layoutParams.width = 1;
                            container.setLayoutParams(layoutParams);
                        }
                        container.setVisibility(View.GONE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        layoutParams.height = 1;
                        layoutParams.width = 1;
                        container.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Marks the banner as shown, then on the UI thread hides it again if the yuans or plaque layer
     * has content. Asking for "plaque" creates that dedicated layer on first use. Otherwise it
     * makes the banner layer visible and, in modes 1 and 2, restores the width from
     * getContainerLayout with a 2-pixel bottom margin.
     */
    public void showBanner() {
        LogUtil.d("ad-manager", "showBanner -- ");
        bannerState = 1;
        ApiResponse.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // "yuans" maps to the msg layer, so an msg ad that is showing also keeps the
                // banner hidden.
                FrameLayout yuansLayout = getContainerLayout("yuans");
                FrameLayout plaqueLayout = getContainerLayout("plaque");

                if (yuansLayout != null) {
                    if (yuansLayout.getChildCount() > 0) {
                        hideBanner();
                        return;
                    }
                }

                if (plaqueLayout != null) {
                    if (plaqueLayout.getChildCount() > 0) {
                        hideBanner();
                        return;
                    }
                }

                FrameLayout container = AdDispatchManager.this.getContainerLayout("banner");
                if (container != null) {
                    if (bannerMode != 1) {
                        if (bannerMode == 2) {
                            FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) container.getLayoutParams();
                            WindowManager w = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics metrics = new DisplayMetrics();
                            w.getDefaultDisplay().getMetrics(metrics);
                            LogUtil.d("ad-manager", "showBanner bannerLayout bannerW=" + mBannerW + " w=" + layoutParams.width + " -- h=" + metrics.heightPixels);
                            layoutParams.height = LayoutParams.WRAP_CONTENT;
                            layoutParams.width = mBannerW;
                            layoutParams.bottomMargin = 2;
                            container.setLayoutParams(layoutParams);
                        }
                        container.setVisibility(View.VISIBLE);
                    } else {

                        FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) container.getLayoutParams();
                        WindowManager w = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        w.getDefaultDisplay().getMetrics(metrics);
                        LogUtil.d("ad-manager", "showBanner bannerLayout bannerW=" + mBannerW + " w=" + layoutParams.width + " -- h=" + metrics.heightPixels);
                        layoutParams.height = LayoutParams.WRAP_CONTENT;
                        layoutParams.width = mBannerW;
                        layoutParams.bottomMargin = 2;
                        container.setLayoutParams(layoutParams);
                    }

                }
            }
        });
    }

}
