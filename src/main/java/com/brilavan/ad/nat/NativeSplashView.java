/*
 * Builds a full-screen splash ad from native ad data: initView inflates the splash layout, fills
 * in title, description, icon and button, and places either the ad's media view or a splash image
 * in a ratio frame. The splash image may arrive later from ImageLoader, so imageReady and
 * showRequested link the loading path and the display path. show stores its param and listener,
 * and attaches the view only once the image is ready; showSplashImage calls show again when a late
 * image finishes after a show request. Once shown, a four-second CountDownTimer updates the skip
 * label and then closes the ad, and close reports the result before handing off to the base class.
 */
package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.common.AdDispatchManager;
import com.brilavan.ad.common.AdViewListener;
import com.brilavan.core.common.image.ImageLoader;
import com.brilavan.core.common.ui.DensityUtil;
import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeSplashView extends NativeAdBaseView {

    private View rootView;
    private TextView skipText;
    /**
     * Created in initView and started by show only when the view is actually attached; close
     * cancels it so a skip tap does not lead to a second close from onFinish.
     */
    private CountDownTimer skipTimer;
    /**
     * Kept so that showSplashImage can repeat show with the same listener when the image loads
     * after the show request.
     */
    private AdViewListener adListener;
    /**
     * Set by show even when the image is not ready yet, so a later successful image load can
     * finish displaying the ad.
     */
    private boolean showRequested;
    /**
     * True once there is something to display: set at once for a media view, or after a splash
     * bitmap has been added; cleared on every load failure.
     */
    private boolean imageReady;

    public NativeSplashView(Context context, NativeData2 nativeData) {
        super(context, nativeData);
    }

    /**
     * The view is center-cropped and tagged "bgImage"; a null bitmap leaves it empty so an async
     * load can fill it later.
     */
    private ImageView createBgImage(Context context, Bitmap bitmap) {
        ImageView bgImage = new ImageView(context);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImage.setTag("bgImage");
        if (bitmap != null) {
            bgImage.setImageBitmap(bitmap);
        }
        return bgImage;
    }

    /**
     * Handles both a preloaded bitmap and the result of an async load; a null bitmap reports
     * failure and leaves imageReady false, so a pending show never attaches the view.
     */
    private void showSplashImage(RatioFrameLayout layout, Bitmap bitmap) {
        if (bitmap == null) {
            LogUtil.d("NativeSplashView", "load img failed: bitmap is null");
            imageReady = false;
            // Each report in this class follows the same split: with an ad id the failure goes
            // through openFail, without one it is recorded through splashTrack with the agent name
            // and code.
            if (adParam.getId() != -1) {
                adParam.openFail("-13", "");
            } else {
                ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.LOADFAIL, adParam.getCode());
            }
            return;
        }

        ImageView img = new ImageView(context);
        img.setImageBitmap(bitmap);
        img.setId(R.id.native_splash_img);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        // Starts as MATCH_PARENT in both directions, centered, so large images fill the frame.
        FrameLayout.LayoutParams paramsimg = new FrameLayout.LayoutParams(-1, -1);
        paramsimg.gravity = Gravity.CENTER;
        // Small images keep their own size instead of being stretched
        if (imgWidth < 150 || imgHeight < 150) {
            // Example: a 120x400 bitmap stays 120x400 and centered, because its width is under
            // 150, while an 800x1200 bitmap fills the frame.
            paramsimg.width = imgWidth;
            paramsimg.height = imgHeight;
        }
        layout.addView(img, paramsimg);
        // The logo is added after the image, so the FrameLayout draws it on top.
        setGGLogo(layout);
        imageReady = true;
        // Covers the case where show ran before the image arrived; show now sees imageReady true
        // and attaches the view.
        if (showRequested) {
            show(adParam, adListener);
        }
    }

    /**
     * Stacks a center-cropped background image and then a stretched native_splash_bg drawable over
     * it. Later children draw on top, so the caller adds the media view after this. With a null
     * bitmap, the background comes from getImageUrl.
     */
    private void setMediaBackground(RatioFrameLayout layout, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView bgImg = createBgImage(context, bitmap);
            layout.addView(bgImg, new FrameLayout.LayoutParams(-1, -1));
            ImageView bgImgBlack = new ImageView(context);
            bgImgBlack.setScaleType(ImageView.ScaleType.FIT_XY);
            bgImgBlack.setImageResource(R.drawable.native_splash_bg);
            layout.addView(bgImgBlack, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                final ImageView bgImg = createBgImage(context, null);
                layout.addView(bgImg, new FrameLayout.LayoutParams(-1, -1));
                ImageView bgImgBlack = new ImageView(context);
                bgImgBlack.setScaleType(ImageView.ScaleType.FIT_XY);
                bgImgBlack.setImageResource(R.drawable.native_splash_bg);
                layout.addView(bgImgBlack, new FrameLayout.LayoutParams(-1, -1));
                // If this load fails, the background stays empty with only the overlay drawable
                // visible; the splash is not marked as failed.
                loadImage(url, new ImageLoader.LoadListener() {
                    @Override
                    public void onFailed(String source, String msg) {
                        LogUtil.d("NativeSplashView", "load bgimg failed: " + msg);
                    }

                    @Override
                    public void onLoaded(String source, Bitmap bitmap) {
                        if (bitmap == null) {
                            LogUtil.d("NativeSplashView", "load bgimg failed: bitmap is null");
                            return;
                        }
                        LogUtil.d("NativeSplashView", "load bgimg Success");
                        bgImg.setImageBitmap(bitmap);
                    }
                });
            }
        }
        LogUtil.d("NativeSplashView", "setMediaBG end");
    }

    private void loadImage(String url, final ImageLoader.LoadListener listener) {
        ImageLoader loader = ImageLoader.getInstance();
        loader.loadBitmap(context, url, listener);
    }

    /**
     * Puts the ad logo (30x15 dp) in the bottom-right corner and, if there is ad-mark text, a
     * label 37 dp from the right edge: 2 dp margin plus 30 dp logo plus a 5 dp gap, so it sits
     * just left of the logo.
     */
    private void setGGLogo(FrameLayout layout) {
        ImageView adlogo = new ImageView(context);
        if (nativeData.getAdLogo() != null) {
            adlogo.setImageBitmap(nativeData.getAdLogo());
        } else {
            adlogo.setImageResource(R.drawable.gdt_ic_ad_privacy);
        }
        FrameLayout.LayoutParams paramsGG = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 30.0F), DensityUtil.dip2px(context, 15.0F));
        paramsGG.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        paramsGG.bottomMargin = DensityUtil.dip2px(context, 5.0F);
        paramsGG.rightMargin = DensityUtil.dip2px(context, 2.0F);
        adlogo.setId(R.id.app_logo);
        layout.addView(adlogo, paramsGG);
        if (!TextUtils.isEmpty(nativeData.getAdMark())) {
            TextView logoflag = new TextView(context);
            logoflag.setId(R.id.gg_flag);
            logoflag.setBackgroundColor(Color.parseColor("#80000000"));
            logoflag.setText(nativeData.getAdMark());
            logoflag.setPadding(DensityUtil.dip2px(context, 5.0F), 0, DensityUtil.dip2px(context, 5.0F), 0);
            logoflag.setGravity(Gravity.CENTER);
            logoflag.setTextColor(Color.WHITE);
            logoflag.setTextSize(10.0F);
            logoflag.setText(nativeData.getAdMark());
            FrameLayout.LayoutParams paramFlag = new FrameLayout.LayoutParams(-2, -2);
            paramFlag.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            paramFlag.bottomMargin = DensityUtil.dip2px(context, 5.0F);
            paramFlag.rightMargin = DensityUtil.dip2px(context, 37.0F);
            layout.addView(logoflag, paramFlag);
        }
    }

    @Override
    protected void initView() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        List<View> vlist = new ArrayList<>();
        rootView = LayoutInflater.from(context).inflate(R.layout.native_splash, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.title_desc);
        skipText = (TextView) rootView.findViewById(R.id.skip_text);
        RatioFrameLayout imageLayout = (RatioFrameLayout) rootView.findViewById(R.id.img_desc);
        TextView tvDesc = (TextView) rootView.findViewById(R.id.content_desc);
        DYButtonView btnBottomDesc = (DYButtonView) rootView.findViewById(R.id.btn_bottom_desc);
        RelativeLayout logoLayout = (RelativeLayout) rootView.findViewById(R.id.logo_layout);
        LinearLayout.LayoutParams logoParam = (LinearLayout.LayoutParams) logoLayout.getLayoutParams();
        // Adds the status bar height to the logo's top margin so the logo row is not hidden under
        // the status bar.
        logoParam.topMargin += StatusBarUtil.getStatusBarHeight(context);
        logoLayout.setLayoutParams(logoParam);
        // Runs 4000 ms with 100 ms ticks. Each tick turns the remaining ms into whole seconds plus
        // one: 3500 gives 3, shown as 4s; 2900 shows 3s; 900 shows 1s.
        skipTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onTick(long l) {
                l /= 1000;
                if (skipText != null && l < 4) {
                    skipText.setVisibility(View.VISIBLE);
                    skipText.setText("跳过" + (l + 1) + "s");
                }
            }

            @Override
            public void onFinish() {
                // Expiry closes the ad the same way a skip tap does.
                close();
            }
        };
        // The click area is forced to a white background with no padding or margins and added to
        // the views passed to registerView.
        View clickBtnLayout = rootView.findViewById(R.id.native_splash_click);
        clickBtnLayout.setBackgroundColor(Color.WHITE);
        clickBtnLayout.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams clickBtnParams = (FrameLayout.LayoutParams) clickBtnLayout.getLayoutParams();
        clickBtnParams.setMargins(0, 0, 0, 0);
        clickBtnLayout.setLayoutParams(clickBtnParams);
        vlist.add(clickBtnLayout);

        // The icon is shown only when an icon URL exists; it loads asynchronously, and a failure
        // leaves the icon view empty.
        final ImageView iconImage;
        String iconUrl = nativeData.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            iconImage = (ImageView) rootView.findViewById(R.id.logo);
            iconImage.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            loader.loadBitmap(context, iconUrl, new ImageLoader.LoadListener() {
                @Override
                public void onFailed(String source, String msg) {

                }

                @Override
                public void onLoaded(String source, Bitmap bitmap) {
                    // Also stores the loaded icon in the inherited bitmap field.
                    NativeSplashView.this.bitmap = bitmap;
                    if (iconImage != null) {
                        iconImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
        if (btnBottomDesc != null) {
            btnBottomDesc.setButtonColor(Color.parseColor("#0099FF"));
            btnBottomDesc.setRipplesColor(Color.parseColor("#800099FF"));
        }
        View mediaView = nativeData.getMediaView();
        // A media view needs no download, so the splash counts as ready at once. The frame ratio
        // is fixed at 1.6 for this path.
        if (mediaView != null) {
            imageReady = true;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.gravity = Gravity.CENTER;
            float ratio = 1.6f;
            imageLayout.setRatio(ratio);
            LogUtil.d("NativeSplashView", "createView has mediaView, ratio=" + ratio);
            setMediaBackground(imageLayout, null);
            // Added after the background layers from setMediaBackground so it draws above them,
            // followed by the logo on top.
            imageLayout.addView(mediaView, layoutParams);
            setGGLogo(imageLayout);
            vlist.add(mediaView);
        } else {
            String url = getImageUrl();
            // A bitmap already held by nativeData is shown right away; otherwise the image URL is
            // loaded, and with no URL the splash fails with code -12.
            if (nativeData.getImageBitmap() != null) {
                showSplashImage(imageLayout, nativeData.getImageBitmap());
            } else {
                if (!TextUtils.isEmpty(url)) {
                    loadImage(url, new ImageLoader.LoadListener() {
                        @Override
                        public void onFailed(String source, String msg) {
                            LogUtil.d("NativeSplashView", "load img failed: " + msg);
                            imageReady = false;
                            if (adParam.getId() != -1) {
                                adParam.openFail("-13", msg, "", "");
                            } else {
                                ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.LOADFAIL, adParam.getCode());
                            }
                        }

                        @Override
                        public void onLoaded(String source, Bitmap bitmap) {
                            LogUtil.d("NativeSplashView", "load img Success url:" + source);
                            showSplashImage(imageLayout, bitmap);
                        }
                    });
                } else {
                    imageReady = false;
                    if (adParam.getId() != -1) {
                        adParam.openFail("-12", "image url is null", "", "");
                    } else {
                        ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.LOADFAIL, adParam.getCode());
                    }
                }
            }
        }

        // Title and button text fall back to fixed defaults when empty; the description has no
        // default.
        String desc = "";
        if (!TextUtils.isEmpty(nativeData.getDesc())) {
            desc = nativeData.getDesc();
        }

        String title = "";
        if (!TextUtils.isEmpty(nativeData.getTitle())) {
            title = nativeData.getTitle();
        } else {
            title = "猜你喜欢";
        }

        String btnDesc = "";
        if (!TextUtils.isEmpty(nativeData.getButtonText())) {
            btnDesc = nativeData.getButtonText();
        } else {
            btnDesc = "点击查看";
        }

        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Because title always has a value, this branch always runs: the description view shows
        // desc when present, otherwise the title.
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            String text = desc;
            if (TextUtils.isEmpty(text)) {
                text = title;
            }
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(text);
        }
        // The bottom button is added to the views passed to registerView, along with the click
        // area and any media view.
        vlist.add(btnBottomDesc);
        btnBottomDesc.setText(btnDesc);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Tapping the skip label closes early; close cancels the timer first.
        skipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // Rewrites the button text from download progress, e.g. progress 42 shows 下载42%. A failed
        // download restores the ad's own button text; the finished and installed labels appear
        // only when the ad has its own button text.
        nativeData.setDownloadListener(new NativeData.DownloadListener() {
            @Override
            public void onDownloadFailed(int pos, String desc) {
                if (!TextUtils.isEmpty(nativeData.getButtonText())) {
                    btnBottomDesc.setText(nativeData.getButtonText());
                }
            }

            @Override
            public void onProgress(int progress) {
                btnBottomDesc.setText("下载" + progress + "%");
            }

            @Override
            public void onInstalled() {
                if (!TextUtils.isEmpty(nativeData.getButtonText())) {
                    btnBottomDesc.setText("点击打开");
                }
            }

            @Override
            public void onDownloadFinished() {
                if (!TextUtils.isEmpty(nativeData.getButtonText())) {
                    btnBottomDesc.setText("点击安装");
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        addView(rootView, params);
        // Registration comes last, after rootView is attached and every view in vlist is set up.
        nativeData.registerView((ViewGroup) rootView, vlist, rootView.getLayoutParams());
    }

    /**
     * May be called before the image is ready. It then only records the param and listener, and
     * showSplashImage repeats the call later.
     */
    public void show(final ADParam param, AdViewListener listener) {
        adListener = listener;
        showRequested = true;
        adParam = param;
        if (imageReady) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.CENTER;
            setLayoutParams(params);
            if (listener != null) {
                // A listener decides where the view goes; without one, the view is added to the
                // container that AdDispatchManager returns for "natSplash".
                listener.onAddView(this, "natSplash");
            } else {
                final ViewGroup container = AdDispatchManager.getInstance().getContainerLayout("natSplash");
                container.addView(this, new ViewGroup.LayoutParams(-1, -1));
            }
            if (adParam.getId() != -1) {
                param.onADShow();
            } else {
                ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.SELFSHOW, param.getCode());
            }
            // The countdown starts only after the view is attached and the show is reported, so
            // the four seconds count real display time.
            skipTimer.start();
        }
    }

    @Override
    public void close() {
        if (null != skipTimer) {
            skipTimer.cancel();
        }
        if (adParam.getId() != -1) {
            adParam.openSuccess();
        } else {
            // Without an ad id the splash events are tracked directly
            ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.LOADSUCC, adParam.getCode());
            // The three tracked events are sent in order: load success, show, then close.
            ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.SHOW, adParam.getCode());
            ADParam.splashTrack(adParam.getValue("adAgentName"), ADParam.EVENTStatus.CLOSE, adParam.getCode());
        }
        super.close();
    }
}
