/*
 * Loads one native ad for a placement, accepts it only if its render type is "plaqueVideo", and
 * later shows it full screen with a countdown, sound toggle, icon, title, description and a
 * download-state action button. loadAd must succeed before showInterstitial, which uses nativeData
 * without a null check. The video listener set during loading reads the view fields that
 * showInterstitial fills, so playback events drive the countdown and close button only while the
 * ad is on screen. A broadcast receiver pauses video and countdown when the screen turns off and
 * resumes them on unlock or on the restart action; the close button releases everything.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvirix.appunion.sdk.newapi.IJKVideoView;
import com.fenvirix.appunion.sdk.newapi.NativeData;
import com.fenvirix.appunion.sdk.newapi.ProxyConfig;
import com.fenvirix.appunion.sdk.newapi.VigameCountDownView;
import com.fenvirix.appunion.sdk.newapi.video.listener.VideoStateListener;

import ads.display.host.AdHostActivity;

import java.util.List;

import appunion.sdk.internal.support.AdDrawables;
import appunion.sdk.internal.support.AdUtils;
import appunion.sdk.internal.support.AdViewIds;
import appunion.sdk.internal.support.AppProxyRegistry;
import appunion.sdk.internal.support.ImageLoader;

/**
 * 插屏中的视频广告
 */

public class InterstitialVideoAd {
    /**
     * Used to inflate the layout, load the icon, start the host activity and finish through
     * AdUtils.
     */
    private Context context;
    private FrameLayout adView;
    private FrameLayout adContainer;
    private VigameCountDownView countDownView;
    private ImageView iconImage;
    private TextView titleView;
    private TextView descView;
    private TextView actionButton;
    private ImageView logoImage;
    private ImageView closeImage;
    private ImageView soundToggle;
    private IJKVideoView videoView;
    private NativeData nativeData;
    private String placementId;
    /**
     * Static, so one shared sound choice carries over to every later ad shown in the process.
     */
    private static boolean soundOn = true;
    private String logTag = "InterstitialVideo";
    /**
     * Custom action added to the receiver's filter; the receiver treats it like an unlock and
     * resumes playback.
     */
    private String restartAction = "action_restart";

    /**
     * Gets video start and pause events when non-null; release clears it.
     */
    private VideoStateListener adCallback;

    /**
     * Hidden so an instance always has a context and placement.
     */
    private InterstitialVideoAd() {
    }

    /**
     * Only stores arguments; nothing is requested until loadAd.
     */
    public InterstitialVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Unregisters the receiver before clearing videoView, because unregistering uses videoView's
     * context. It then destroys the ad, stops playback and drops view references, so callbacks
     * arriving later see null fields and skip their work.
     */
    private void release() {
        logTag = null;
        unregisterScreenReceiver();
        if (nativeData != null)
            nativeData.destroyAd(true);
        if (videoView != null)
            videoView.stop();
        nativeData = null;
        adView = null;
        adContainer = null;
        adCallback = null;
        iconImage = null;
        titleView = null;
        descView = null;
        actionButton = null;
        logoImage = null;
        videoView = null;
        countDownView = null;
    }

    public void unregisterScreenReceiver() {
        // Registration used videoView's context, so with videoView already null nothing is
        // unregistered and the flag stays true.
        if (receiverRegistered && screenReceiver != null && videoView != null) {
            videoView.getContext().unregisterReceiver(screenReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Requests a single native ad. onAdLoaded is not sent on load but when the video reports
     * ready, so a caller gets it only once the video can play.
     */
    public void loadAd(final AdLoadListener listener) {
        Log.e(logTag, "--loadAd--");
        ProxyConfig proxyConfig = new ProxyConfig(context, placementId);
        proxyConfig.loadNative(1, new ProxyConfig.NativeLoadListener() {

            @Override
            public void onError(String errMsg) {
                listener.onAdFailed(errMsg);
            }

            @Override
            public void onLoaded(List<NativeData> mediaDataList) {
                // Only the first entry is used; a null list, an empty list or a null first element
                // fails with "InterstitialVideo return empty".
                if (mediaDataList != null && mediaDataList.size() > 0 && mediaDataList.get(0) != null) {
                    nativeData = mediaDataList.get(0);
                    // Any other render type fails the load, though nativeData has already been
                    // assigned.
                    if (nativeData.getRenderType().equals("plaqueVideo")) {
                        nativeData.setVideoListener(new ProxyConfig.VideoEventListener() {
                            @Override
                            public void onVideoReady() {
                                listener.onAdLoaded();
                            }

                            @Override
                            public void onVideoCached(String videoPath) {
                            }

                            @Override
                            public void onVideoError(String errorMsg) {
                                // Reported through the load listener even after showing. A
                                // non-null countDownView means the ad is on screen, so the
                                // countdown ends and close appears, letting the user leave.
                                listener.onAdFailed(errorMsg);
                                if (countDownView != null) {
                                    countDownView.stop();
                                    countDownView.setEndText("0");
                                    countDownView.setVisibility(View.GONE);
                                    closeImage.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                if (countDownView != null) {
                                    countDownView.stop();
                                }
                                if (adCallback != null) {
                                    adCallback.onVideoPause();
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {
                                if (adCallback != null) {
                                    adCallback.onVideoStart();
                                }
                                if (countDownView != null && videoView != null) {
                                    // Posted to the countdown view's queue; each play start
                                    // rewinds to zero and restarts the countdown from 0, keeping
                                    // the timer in step with the video.
                                    countDownView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoView.seekTo(0);
                                            countDownView.start(0);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onVideoPlayFinish() {
                                if (countDownView != null) {
                                    countDownView.stop();
                                    countDownView.setEndText("0");
                                    countDownView.setVisibility(View.GONE);
                                    closeImage.setVisibility(View.VISIBLE);
                                }
                                // Replaces the video with a full-size still of the decoded frame:
                                // pause, add the ImageView, then remove the video view. If
                                // decodeFrame returns null, the video view stays in place.
                                if (videoView != null) {
                                    Bitmap bitmap = videoView.decodeFrame();
                                    if (bitmap != null) {
                                        Log.e(logTag, "--onVideoPlayFinish--");
                                        ImageView lastImage = new ImageView(context);
                                        lastImage.setImageBitmap(bitmap);
                                        lastImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                        videoView.pause();
                                        adContainer.addView(lastImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                        adContainer.removeView(videoView);
                                    }
                                }
                            }
                        });
                    } else {
                        listener.onAdFailed("PlacementId is not plaque type");
                    }
                } else {
                    listener.onAdFailed("InterstitialVideo return empty");
                }
            }
        });
    }

    /**
     * 注册亮屏、锁屏、解锁及重启广播，锁屏时暂停视频，解锁时恢复播放
     */

    public void registerScreenReceiver(){
        // Needs both a receiver and a video view. An existing registration is removed first, so
        // the same receiver is never registered twice.
        if (screenReceiver != null && videoView != null) {
            if (receiverRegistered) {
                unregisterScreenReceiver();
                receiverRegistered = false;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(restartAction);
            videoView.getContext().registerReceiver(screenReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * True between register and unregister; guards unregisterReceiver, which Android rejects with
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean receiverRegistered;

    /**
     * Builds the ad view, wires sound, close, countdown, click and download handling, registers
     * the view for show and click tracking, then hands it to AdUtils.present and starts
     * AdHostActivity to host it.
     */
    public void showInterstitial(final AdShowListener listener) {
        Log.e(logTag, "--showInterstitial--");
        adView = (FrameLayout) LayoutInflater.from(context).inflate(AppProxyRegistry.interstitialVideoLayout, null);
        adContainer = adView.findViewById(AdViewIds.adContainer);
        countDownView = adView.findViewById(AdViewIds.countDown);
        closeImage = adView.findViewById(AdViewIds.close);
        iconImage = adView.findViewById(AdViewIds.icon);
        logoImage = adView.findViewById(AdViewIds.logo);
        titleView = adView.findViewById(AdViewIds.title);
        descView = adView.findViewById(AdViewIds.desc);
        actionButton = adView.findViewById(AdViewIds.actionButton);
        soundToggle = adView.findViewById(AdViewIds.soundToggle);
        // The media view fills the container; its first child is taken below as the video view.
        adContainer.addView(nativeData.getMediaView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (soundOn) {
            soundToggle.setImageResource(AdDrawables.voiceOn);
            nativeData.getMediaView().setVoiceOpen(true);
        } else {
            soundToggle.setImageResource(AdDrawables.voiceOff);
            nativeData.getMediaView().setVoiceOpen(false);
        }
        // Applies soundOn again one second later. The flag is read when the task runs, so a toggle
        // made within that second is kept, not reverted.
        soundToggle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (soundOn) {
                    soundToggle.setImageResource(AdDrawables.voiceOn);
                    nativeData.getMediaView().setVoiceOpen(true);
                } else {
                    soundToggle.setImageResource(AdDrawables.voiceOff);
                    nativeData.getMediaView().setVoiceOpen(false);
                }
            }
        },1000);
        soundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the static flag also sets the starting sound state of later ads.
                soundOn = !soundOn;
                if (soundOn) {
                    soundToggle.setImageResource(AdDrawables.voiceOn);
                    nativeData.getMediaView().setVoiceOpen(true);
                } else {
                    soundToggle.setImageResource(AdDrawables.voiceOff);
                    nativeData.getMediaView().setVoiceOpen(false);
                }
            }
        });

        // Assumes the media view's first child is an IJKVideoView; any other child makes this cast
        // throw ClassCastException.
        videoView = (IJKVideoView) nativeData.getMediaView().getChildAt(0);

        // The receiver is created and registered only on this instance's first show; later shows
        // reuse it without registering again.
        if (screenReceiver == null) {
            screenReceiver = new ScreenStateReceiver();
            registerScreenReceiver();
        }

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases before notifying the listener and finishing the host through
                // AdUtils.finish.
                release();
                listener.onAdClose();
                AdUtils.finish(context);
            }
        });

        // Close appears when this countdown finishes, or earlier when the video finishes or fails.
        countDownView.setTimeLength(5000);
        countDownView.setCountDownTimerListener(new VigameCountDownView.CountDownListener() {
            @Override
            public void onFinish() {
                if (countDownView != null) {
                    countDownView.setVisibility(View.GONE);
                    closeImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStart() {

            }
        });

        nativeData.registerView(adView, new ProxyConfig.ViewEventCallback() {
            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }
        });


        AdUtils.present(adView);
        Intent intent = new Intent(context, AdHostActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The icon falls back to the logo bitmap when there is no URL or the download fails.
        if (nativeData.getIconUrl() != null) {
            new ImageLoader(context).load(nativeData.getIconUrl(), new ImageLoader.ImageLoadListener() {
                @Override
                public void onFailed() {
                    iconImage.setImageBitmap(nativeData.getLogo());
                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    iconImage.setImageBitmap(bitmap);
                }
            });
        } else {
            iconImage.setImageBitmap(nativeData.getLogo());
        }
        logoImage.setImageBitmap(nativeData.getLogo());

        if (nativeData.getTittle() != null) {
            titleView.setText(nativeData.getTittle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (nativeData.getDesc() != null) {
            descView.setText(nativeData.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }

        // Keeps the last two characters of the button text, e.g. "abcd" gives start index 4-2=2
        // and "cd"; a one-character text gives max(0,-1)=0 and stays whole; null shows "下载".
        actionButton.setText((nativeData.getButtonDesc() != null) ?
                nativeData.getButtonDesc().substring(Math.max(0, nativeData.getButtonDesc().length() - 2)) : "下载");
        // AdUtils.toPx converts 20 into pixels, matching the COMPLEX_UNIT_PX unit.
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.toPx(context, 20));

        // The button shows download state: a percentage during progress, "下载" when paused, "安装"
        // when finished, "打开" once installed; a start leaves the text unchanged.
        nativeData.setDownLoadListener(new ProxyConfig.DownloadListener() {
            @Override
            public void onProgress(int progress, String packageName) {
                actionButton.setText(progress + "%");
            }

            @Override
            public void onDownloadPaused(String fileName, String packageName) {
                actionButton.setText("下载");
            }

            @Override
            public void onDownloadFinished(String packageName) {
                actionButton.setText("安装");
            }

            @Override
            public void onDownloadStarted(String packageName) {

            }

            @Override
            public void onInstalled(String fileName, String packageName) {
                actionButton.setText("打开");
            }

        });
    }

    private ScreenStateReceiver screenReceiver;

    /**
     * Non-static so it can reach the video view, countdown and log tag of the enclosing ad.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {

        private String lastAction = null;

        /**
         * 接收屏幕状态广播
         *
         * @param context 上下文对象
         * @param intent  收到的广播
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Kept in a field but only compared within this call.
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                Log.e(logTag, "--开屏--");
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                // 锁屏
                Log.e(logTag, "--锁屏--");
                // Screen off pauses the video and freezes the countdown, so the countdown cannot
                // end and reveal close while nothing plays.
                if (videoView != null) {
                    videoView.pause();
                    if (countDownView != null) {
                        countDownView.stop();
                    }
                }

            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction) || restartAction.equals(lastAction)) {
                // 解锁
                Log.e(logTag, "--解锁--");
                // Resumes only if the video view reports it is shown, and restarts the countdown
                // from the video's current progress so both stay aligned.
                if (videoView != null && videoView.isShow()) {
                    videoView.start();
                    if (countDownView != null) {
                        countDownView.start(videoView.getCurrentProgress());
                    }
                }
            }
        }
    }

    /**
     * onAdFailed can arrive after onAdLoaded, since video errors are also routed here.
     */
    public interface AdLoadListener {
        void onAdFailed(String errMsg);

        void onAdLoaded();
    }

    /**
     * onAdShow and onAdClicked come from the view registered with nativeData; onAdClose comes from
     * the close button.
     */
    public interface AdShowListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }


}
