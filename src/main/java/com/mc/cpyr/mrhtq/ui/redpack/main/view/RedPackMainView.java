/*
 * A RelativeLayout that inflates a generated binding in its constructor and redraws it from two
 * fields: a RedPackMainData and a RedPackItem. updateWeather fills the weather texts and icon,
 * then calls three redraw steps in turn. bindData passes both objects to the panel, refreshContent
 * uses the item's isActive to choose between a looping Lottie set and a tap-to-play receive
 * animation, and refreshTitle picks the title. setMainData redraws only the panel and the title.
 * Every binding access goes through a null check that throws, so no code may touch the binding
 * before inflateBinding has assigned it.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.text.codec.strings.decode.ByteStringDecoder;
import app.text.codec.strings.decode.StringDecoder;
import app.weather.model.data.entity.RedPackItem;

import com.airbnb.lottie.LottieAnimationView;
import com.dn.vi.app.cm.log.Logger;
import com.mc.cpyr.mrhtq.ui.redpack.main.RedPackMainContract;
import com.mc.tts.widget.TextFormatter;
import com.mc.cpyr.weather.bigFont.BigFontStyles;
import com.mc.cpyr.weather.bigFont.databinding.RedPackMainBinding;
import com.mc.cpyr.weather.model.redpack.RedPackMainData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the contract's setters (main data, weather, subtitle and two click listeners). The
 * other public methods are redraw steps that read the three fields below.
 */
public final class RedPackMainView extends RelativeLayout implements RedPackMainContract {
    /**
     * Generated view binding, assigned once in inflateBinding during construction. Every other
     * method reads it through a null check that throws if it is still unset.
     */
    private RedPackMainBinding binding;
    /**
     * Latest data from setMainData or setRedPackMainData; it may be null. refreshTitle then skips
     * its override, and bindData passes the null on to the panel.
     */
    private RedPackMainData redPackMainData;
    /**
     * Latest item from updateWeather or setWeatherData, and null until one of them runs;
     * refreshContent and refreshTitle each handle null in their own branch.
     */
    private RedPackItem weatherData;

    /**
     * Passes defStyleAttr 0 and mask 4. Bit 2 is clear, so the attribute set is kept; bit 4 is
     * set, so the style stays 0. The call ends in the three-argument constructor with (context,
     * attributeSet, 0).
     */
    public RedPackMainView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,
                0, 4, null);
    }

    public RedPackMainView(Context context, AttributeSet attributeSet, int i) {
        // super must run first; only after it is it valid to inflate children into this layout.
        super(context, attributeSet, i);
        // Throws if the context is null, before anything is inflated.
        Intrinsics.checkNotNullParameter(context, ByteStringDecoder.decode(new byte[]{}, 80));
        // Must come first: it assigns binding and at once runs refreshContent. With weatherData
        // still null, that shows the inactive icon set and starts the looping animations.
        inflateBinding();
        initPlaceholder();
    }

    // Default-arguments constructor: bits in defaultsMask mark the arguments left out by the caller.
    public RedPackMainView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 6 turns attributeSet into null and defStyleAttr into 0, whatever the
        // caller passed.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Toggles two groups that are never shown together. Active shows the background, decor and
     * open views and hides the overlay and receive views; inactive does the reverse. Visibility 0
     * is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
     */
    private final void updateIconVisibility(boolean active) {
        if (active) {
            RedPackMainBinding redPackMainBinding = this.binding;
            if (redPackMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 204));
                throw null;
            }
            ImageView imageView = redPackMainBinding.backgroundLottie;
            Intrinsics.checkNotNullExpressionValue(imageView, ByteStringDecoder.decode(new byte[]{}, 146));
            imageView.setVisibility(0);
            RedPackMainBinding redPackMainBinding2 = this.binding;
            if (redPackMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 250));
                throw null;
            }
            ImageView imageView2 = redPackMainBinding2.decorLottie;
            Intrinsics.checkNotNullExpressionValue(imageView2, StringDecoder.decode(new byte[]{}, 58));
            imageView2.setVisibility(0);
            RedPackMainBinding redPackMainBinding3 = this.binding;
            if (redPackMainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 228));
                throw null;
            }
            ImageView imageView3 = redPackMainBinding3.openLottie;
            Intrinsics.checkNotNullExpressionValue(imageView3, ByteStringDecoder.decode(new byte[]{}, 145));
            imageView3.setVisibility(0);
            RedPackMainBinding redPackMainBinding4 = this.binding;
            if (redPackMainBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 218));
                throw null;
            }
            ImageView imageView4 = redPackMainBinding4.overlayImage;
            Intrinsics.checkNotNullExpressionValue(imageView4, ByteStringDecoder.decode(new byte[]{}, 211));
            imageView4.setVisibility(8);
            RedPackMainBinding redPackMainBinding5 = this.binding;
            if (redPackMainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 29));
                throw null;
            }
            ImageView imageView5 = redPackMainBinding5.receiveLottie;
            Intrinsics.checkNotNullExpressionValue(imageView5, StringDecoder.decode(new byte[]{}, 119));
            imageView5.setVisibility(8);
            return;
        }
        // Inactive branch, the mirror of the block above: the overlay and receive views become
        // visible and the three animation views are removed from layout.
        RedPackMainBinding redPackMainBinding6 = this.binding;
        if (redPackMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 26));
            throw null;
        }
        ImageView imageView6 = redPackMainBinding6.backgroundLottie;
        Intrinsics.checkNotNullExpressionValue(imageView6, ByteStringDecoder.decode(new byte[]{}, 93));
        imageView6.setVisibility(8);
        RedPackMainBinding redPackMainBinding7 = this.binding;
        if (redPackMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 173));
            throw null;
        }
        ImageView imageView7 = redPackMainBinding7.decorLottie;
        Intrinsics.checkNotNullExpressionValue(imageView7, ByteStringDecoder.decode(new byte[]{}, 165));
        imageView7.setVisibility(8);
        RedPackMainBinding redPackMainBinding8 = this.binding;
        if (redPackMainBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 203));
            throw null;
        }
        ImageView imageView8 = redPackMainBinding8.openLottie;
        Intrinsics.checkNotNullExpressionValue(imageView8, StringDecoder.decode(new byte[]{}, 240));
        imageView8.setVisibility(8);
        RedPackMainBinding redPackMainBinding9 = this.binding;
        if (redPackMainBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 209));
            throw null;
        }
        ImageView imageView9 = redPackMainBinding9.overlayImage;
        Intrinsics.checkNotNullExpressionValue(imageView9, StringDecoder.decode(new byte[]{}, 176));
        imageView9.setVisibility(0);
        RedPackMainBinding redPackMainBinding10 = this.binding;
        if (redPackMainBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 11));
            throw null;
        }
        ImageView imageView10 = redPackMainBinding10.receiveLottie;
        Intrinsics.checkNotNullExpressionValue(imageView10, ByteStringDecoder.decode(new byte[]{}, 78));
        imageView10.setVisibility(0);
    }

    /**
     * Builds a tagged logger on each call and throws if the logging library returns null.
     */
    private final Logger.AppLogger getLog() {
        Logger.AppLogger log = Logger.getLogger(StringDecoder.decode(new byte[]{}, 123));
        Intrinsics.checkNotNullExpressionValue(log, ByteStringDecoder.decode(new byte[]{}, 146));
        return log;
    }

    /**
     * Prepares the one-shot receive animation used for inactive items, without starting it. It
     * sets the single-animation background, loads the receive Lottie asset, hides the overlay and
     * replaces the click-area listener; playback waits for a tap.
     */
    private final void setupLottieAnimations() {
        Logger.log(StringDecoder.decode(new byte[]{}, 180));
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 113));
            throw null;
        }
        ViewGroup viewGroup = redPackMainBinding.contentContainer;
        Intrinsics.checkNotNullExpressionValue(viewGroup, StringDecoder.decode(new byte[]{}, 149));
        // Resources.getDrawable with a null theme loads the drawable without resolving theme
        // attributes.
        viewGroup.setBackground(getResources().getDrawable(BigFontStyles.singleAnimationBackground, null));
        RedPackMainBinding redPackMainBinding2 = this.binding;
        if (redPackMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 48));
            throw null;
        }
        LottieAnimationView lottieAnimationView = redPackMainBinding2.receiveLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, ByteStringDecoder.decode(new byte[]{}, 205));
        // Images referenced by the Lottie file are looked up in this assets folder, so it must be
        // set before setAnimation loads the composition.
        lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, 47));
        RedPackMainBinding redPackMainBinding3 = this.binding;
        if (redPackMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 46));
            throw null;
        }
        redPackMainBinding3.receiveLottie.setAnimation(ByteStringDecoder.decode(new byte[]{}, 24));
        RedPackMainBinding redPackMainBinding4 = this.binding;
        if (redPackMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 86));
            throw null;
        }
        LottieAnimationView lottieAnimationView2 = redPackMainBinding4.receiveLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, StringDecoder.decode(new byte[]{}, 243));
        // Repeat count 1 means one repeat, so each tap plays the receive animation twice.
        lottieAnimationView2.setRepeatCount(1);
        RedPackMainBinding redPackMainBinding5 = this.binding;
        if (redPackMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 54));
            throw null;
        }
        ImageView imageView = redPackMainBinding5.overlayImage;
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(new byte[]{}, 241));
        imageView.setVisibility(8);
        RedPackMainBinding redPackMainBinding6 = this.binding;
        if (redPackMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 74));
            throw null;
        }
        // A view holds a single click listener, so this replaces whatever startAnimations
        // installed on the same click area.
        redPackMainBinding6.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LottieAnimationView lottieAnimationView = bindingAccess$getBinding$p(RedPackMainView.this).receiveLottie;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, ByteStringDecoder.decode(new byte[]{}, 71));
                // Ignores taps while the animation runs, so a second tap cannot restart it midway.
                if (lottieAnimationView.isAnimating()) {
                    return;
                }
                ImageView imageView = bindingAccess$getBinding$p(RedPackMainView.this).overlayImage;
                Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(new byte[]{}, 85));
                // Shows the overlay, then starts playback; the start listener added below hides
                // the overlay again once playback begins.
                imageView.setVisibility(0);
                bindingAccess$getBinding$p(RedPackMainView.this).receiveLottie.playAnimation();
            }
        });
        RedPackMainBinding redPackMainBinding7 = this.binding;
        if (redPackMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 106));
            throw null;
        }
        // Clearing earlier listeners first keeps repeated calls from stacking several start
        // listeners on the same view.
        redPackMainBinding7.receiveLottie.removeAllAnimatorListeners();
        RedPackMainBinding redPackMainBinding8 = this.binding;
        if (redPackMainBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 96));
            throw null;
        }
        redPackMainBinding8.receiveLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // No end handling, so the overlay stays hidden after playback finishes.
                super.onAnimationEnd(animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                ImageView imageView = bindingAccess$getBinding$p(RedPackMainView.this).overlayImage;
                // Runs on every playback start, which here is each accepted tap.
                Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.decode(new byte[]{}, 255));
                imageView.setVisibility(8);
            }
        });
    }

    /**
     * Cancels playback on all four Lottie views without changing their visibility. refreshContent
     * calls it before picking a new animation set so the old loops stop.
     */
    private final void stopAnimations() {
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 87));
            throw null;
        }
        redPackMainBinding.backgroundLottie.cancelAnimation();
        RedPackMainBinding redPackMainBinding2 = this.binding;
        if (redPackMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 61));
            throw null;
        }
        redPackMainBinding2.decorLottie.cancelAnimation();
        RedPackMainBinding redPackMainBinding3 = this.binding;
        if (redPackMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 6));
            throw null;
        }
        redPackMainBinding3.openLottie.cancelAnimation();
        RedPackMainBinding redPackMainBinding4 = this.binding;
        if (redPackMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 78));
            throw null;
        }
        redPackMainBinding4.receiveLottie.cancelAnimation();
    }

    private final void initPlaceholder() {
    }

    /**
     * attachToParent true adds the inflated layout as children of this RelativeLayout. binding
     * must be assigned before refreshContent runs, because refreshContent reaches it through the
     * throwing null checks.
     */
    private final void inflateBinding() {
        RedPackMainBinding inflate = RedPackMainBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(new byte[]{}, 80));
        this.binding = inflate;
        refreshContent();
    }

    // Gives the listeners above access to the binding.
    public static final RedPackMainBinding bindingAccess$getBinding$p(RedPackMainView redPackMainView) {
        // Throws UninitializedPropertyAccessException if the view has not been inflated; once
        // construction has finished it returns the binding.
        RedPackMainBinding redPackMainBinding = redPackMainView.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 80));
            throw null;
        }
        return redPackMainBinding;
    }

    /**
     * Starts the looping set used for active items and for the initial null state. Background and
     * decor loop with repeat count -1, Lottie's infinite value, the loop background is set, and
     * the open animation is loaded to play on tap.
     */
    private final void startAnimations() {
        Logger.log(StringDecoder.decode(new byte[]{}, 120));
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 162));
            throw null;
        }
        LottieAnimationView lottieAnimationView = redPackMainBinding.backgroundLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, ByteStringDecoder.decode(new byte[]{}, 230));
        // Asset folder is set before setAnimation, for the same reason as in
        // setupLottieAnimations.
        lottieAnimationView.setImageAssetsFolder(ByteStringDecoder.decode(new byte[]{}, 102));
        RedPackMainBinding redPackMainBinding2 = this.binding;
        if (redPackMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 50));
            throw null;
        }
        redPackMainBinding2.backgroundLottie.setAnimation(ByteStringDecoder.decode(new byte[]{}, 149));
        RedPackMainBinding redPackMainBinding3 = this.binding;
        if (redPackMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 140));
            throw null;
        }
        LottieAnimationView lottieAnimationView2 = redPackMainBinding3.backgroundLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, ByteStringDecoder.decode(new byte[]{}, 95));
        // -1 keeps the animation looping until cancelAnimation, for example from stopAnimations.
        lottieAnimationView2.setRepeatCount(-1);
        RedPackMainBinding redPackMainBinding4 = this.binding;
        if (redPackMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 142));
            throw null;
        }
        redPackMainBinding4.backgroundLottie.playAnimation();
        RedPackMainBinding redPackMainBinding5 = this.binding;
        if (redPackMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 96));
            throw null;
        }
        ViewGroup viewGroup = redPackMainBinding5.contentContainer;
        Intrinsics.checkNotNullExpressionValue(viewGroup, ByteStringDecoder.decode(new byte[]{}, 184));
        viewGroup.setBackground(getResources().getDrawable(BigFontStyles.loopAnimationBackground, null));
        RedPackMainBinding redPackMainBinding6 = this.binding;
        if (redPackMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 118));
            throw null;
        }
        LottieAnimationView lottieAnimationView3 = redPackMainBinding6.decorLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView3, ByteStringDecoder.decode(new byte[]{}, 170));
        lottieAnimationView3.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, 5));
        RedPackMainBinding redPackMainBinding7 = this.binding;
        if (redPackMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 34));
            throw null;
        }
        redPackMainBinding7.decorLottie.setAnimation(ByteStringDecoder.decode(new byte[]{}, 41));
        RedPackMainBinding redPackMainBinding8 = this.binding;
        if (redPackMainBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 40));
            throw null;
        }
        LottieAnimationView lottieAnimationView4 = redPackMainBinding8.decorLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView4, ByteStringDecoder.decode(new byte[]{}, 215));
        lottieAnimationView4.setRepeatCount(-1);
        RedPackMainBinding redPackMainBinding9 = this.binding;
        if (redPackMainBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 72));
            throw null;
        }
        redPackMainBinding9.decorLottie.playAnimation();
        RedPackMainBinding redPackMainBinding10 = this.binding;
        if (redPackMainBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 251));
            throw null;
        }
        LottieAnimationView lottieAnimationView5 = redPackMainBinding10.openLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView5, StringDecoder.decode(new byte[]{}, 101));
        lottieAnimationView5.setImageAssetsFolder(ByteStringDecoder.decode(new byte[]{}, 110));
        RedPackMainBinding redPackMainBinding11 = this.binding;
        if (redPackMainBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 87));
            throw null;
        }
        redPackMainBinding11.openLottie.setAnimation(StringDecoder.decode(new byte[]{}, 161));
        RedPackMainBinding redPackMainBinding12 = this.binding;
        if (redPackMainBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 183));
            throw null;
        }
        LottieAnimationView lottieAnimationView6 = redPackMainBinding12.openLottie;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView6, StringDecoder.decode(new byte[]{}, 102));
        // One repeat, so each tap plays the open animation twice.
        lottieAnimationView6.setRepeatCount(1);
        RedPackMainBinding redPackMainBinding13 = this.binding;
        if (redPackMainBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 0));
            throw null;
        }
        // Replaces any receive-tap listener left by setupLottieAnimations. Taps now play the open
        // animation and are ignored while it is already running.
        redPackMainBinding13.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LottieAnimationView lottieAnimationView = bindingAccess$getBinding$p(RedPackMainView.this).openLottie;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, ByteStringDecoder.decode(new byte[]{}, 19));
                if (lottieAnimationView.isAnimating()) {
                    return;
                }
                bindingAccess$getBinding$p(RedPackMainView.this).openLottie.playAnimation();
            }
        });
        RedPackMainBinding redPackMainBinding14 = this.binding;
        if (redPackMainBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 238));
            throw null;
        }
        // Removes all listeners on the open view and adds none back, so nothing reacts to its
        // start or end.
        redPackMainBinding14.openLottie.removeAllAnimatorListeners();
    }

    /**
     * Picks one of three titles. An inactive item gives the first, and a null or active item gives
     * the second. Then, if main data is set and not completed, a third title overrides either.
     * Example: an active item plus main data whose isCompleted() is false ends on the third title.
     */
    public final void refreshTitle() {
        TextView textView;
        String title;
        RedPackItem redPackItem = this.weatherData;
        // A null weatherData goes to the else branch, the same as an active item.
        if (redPackItem != null && !redPackItem.isActive()) {
            RedPackMainBinding redPackMainBinding = this.binding;
            if (redPackMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 61));
                throw null;
            }
            textView = redPackMainBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.decode(new byte[]{}, 192));
            title = ByteStringDecoder.decode(new byte[]{}, 213);
        } else {
            RedPackMainBinding redPackMainBinding2 = this.binding;
            if (redPackMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 118));
                throw null;
            }
            textView = redPackMainBinding2.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, ByteStringDecoder.decode(new byte[]{}, 165));
            title = StringDecoder.decode(new byte[]{}, 183);
        }
        textView.setText(title);
        RedPackMainData mainData = this.redPackMainData;
        // Runs after the setText above, so it overwrites whichever title was chosen; null main
        // data leaves that title in place.
        if (mainData != null && !mainData.isCompleted()) {
            RedPackMainBinding redPackMainBinding3 = this.binding;
            if (redPackMainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 119));
                throw null;
            }
            TextView textView2 = redPackMainBinding3.titleText;
            Intrinsics.checkNotNullExpressionValue(textView2, ByteStringDecoder.decode(new byte[]{}, 54));
            textView2.setText(StringDecoder.decode(new byte[]{}, 6));
        }
    }

    public final RedPackMainData getRedPackMainData() {
        return this.redPackMainData;
    }

    public final RedPackItem getWeatherData() {
        return this.weatherData;
    }

    /**
     * Stores the data and refreshes only the panel and the title; refreshContent is not called
     * here.
     */
    @Override
    public void setMainData(RedPackMainData redPackMainData) {
        // Throws on null, so this path cannot clear redPackMainData; setRedPackMainData can.
        Intrinsics.checkNotNullParameter(redPackMainData, StringDecoder.decode(new byte[]{}, 5));
        this.redPackMainData = redPackMainData;
        bindData();
        refreshTitle();
    }

    /**
     * Stores the item, writes its texts and icon, then redraws in order. bindData pushes both
     * objects to the panel, refreshContent chooses the animation set, and refreshTitle runs last
     * so the title reflects the new item.
     */
    @Override
    public void updateWeather(RedPackItem redPackItem) {
        Intrinsics.checkNotNullParameter(redPackItem, StringDecoder.decode(new byte[]{}, 126));
        this.weatherData = redPackItem;
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 246));
            throw null;
        }
        TextView textView = redPackMainBinding.primaryWeatherText;
        Intrinsics.checkNotNullExpressionValue(textView, ByteStringDecoder.decode(new byte[]{}, 133));
        // Each info string is passed through TextFormatter.format before it is shown.
        textView.setText(TextFormatter.format(redPackItem.getPrimaryInfo()));
        RedPackMainBinding redPackMainBinding2 = this.binding;
        if (redPackMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 208));
            throw null;
        }
        TextView textView2 = redPackMainBinding2.secondaryWeatherText;
        Intrinsics.checkNotNullExpressionValue(textView2, StringDecoder.decode(new byte[]{}, 23));
        textView2.setText(TextFormatter.format(redPackItem.getSecondaryInfo()));
        RedPackMainBinding redPackMainBinding3 = this.binding;
        if (redPackMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 158));
            throw null;
        }
        redPackMainBinding3.weatherIcon.setImageResource(redPackItem.getIconRes());
        RedPackMainBinding redPackMainBinding4 = this.binding;
        if (redPackMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 175));
            throw null;
        }
        TextView textView3 = redPackMainBinding4.detailWeatherText;
        Intrinsics.checkNotNullExpressionValue(textView3, ByteStringDecoder.decode(new byte[]{}, 84));
        textView3.setText(TextFormatter.format(redPackItem.getDetailInfo()));
        RedPackMainBinding redPackMainBinding5 = this.binding;
        if (redPackMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 177));
            throw null;
        }
        TextView textView4 = redPackMainBinding5.temperatureRangeText;
        Intrinsics.checkNotNullExpressionValue(textView4, StringDecoder.decode(new byte[]{}, 218));
        textView4.setText(new StringBuilder().append(redPackItem.getLowTemperature()).append('~').append(redPackItem.getHighTemperature())
                .append('\u5ea6').toString());
        RedPackMainBinding redPackMainBinding6 = this.binding;
        if (redPackMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 206));
            throw null;
        }
        TextView textView5 = redPackMainBinding6.temperatureText;
        Intrinsics.checkNotNullExpressionValue(textView5, StringDecoder.decode(new byte[]{}, 251));
        // Same suffix after the single current temperature, so 18 gives "18" followed by the
        // suffix.
        textView5.setText(new StringBuilder().append(redPackItem.getTemperature()).append('\u5ea6').toString());
        bindData();
        refreshContent();
        refreshTitle();
    }

    /**
     * Chooses the animation state. A null item gets the inactive icon set plus the looping
     * animations. An item with empty primary or secondary info returns early and leaves the
     * current views and playback as they are. Otherwise it stops every animation and sets icon
     * visibility from isActive. It then starts the looping set when active, or prepares the
     * tap-to-play receive animation when not.
     */
    public final void refreshContent() {
        RedPackItem redPackItem = this.weatherData;
        if (redPackItem == null) {
            updateIconVisibility(false);
            startAnimations();
            return;
        }
        Intrinsics.checkNotNull(redPackItem);
        boolean active = true;
        // getPrimaryInfo must not return null here; an empty string ends the refresh without
        // touching any view.
        if (redPackItem.getPrimaryInfo().length() == 0) {
            return;
        }
        RedPackItem redPackItem2 = this.weatherData;
        Intrinsics.checkNotNull(redPackItem2);
        if (redPackItem2.getSecondaryInfo().length() == 0) {
            return;
        }
        // Cancelling first stops the previous state's loops, so they do not keep running behind
        // the newly chosen set.
        stopAnimations();
        Logger.log(StringDecoder.decode(new byte[]{}, 219) + this.weatherData);
        RedPackItem redPackItem3 = this.weatherData;
        Intrinsics.checkNotNull(redPackItem3);
        // Visibility is set before the animations are loaded, so the views about to play are the
        // ones being shown.
        updateIconVisibility(redPackItem3.isActive());
        RedPackItem redPackItem4 = this.weatherData;
        Intrinsics.checkNotNull(redPackItem4);
        if (!redPackItem4.isActive()) {
            active = false;
        }
        if (active) {
            startAnimations();
        } else {
            setupLottieAnimations();
        }
    }

    /**
     * Attaches the listener to the red-pack panel; a later call replaces the previous listener.
     */
    @Override
    public void setPrimaryClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, ByteStringDecoder.decode(new byte[]{}, 79));
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 14));
            throw null;
        }
        redPackMainBinding.redPackPanel.setOnClickListener(onClickListener);
    }

    /**
     * Throws on a null text; an empty string is shown as empty text.
     */
    @Override
    public void setSubtitle(String str) {
        Intrinsics.checkNotNullParameter(str, ByteStringDecoder.decode(new byte[]{}, 127));
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 158));
            throw null;
        }
        TextView textView = redPackMainBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView, ByteStringDecoder.decode(new byte[]{}, 186));
        textView.setText(str);
    }

    /**
     * Hands both fields, either of which may be null, to the panel's updateAward.
     */
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void bindData() {
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 227));
            throw null;
        }
        redPackMainBinding.redPackPanel.updateAward(this.redPackMainData, this.weatherData);
    }

    /**
     * Attaches the listener to the action button, separate from the panel listener set in
     * setPrimaryClickListener.
     */
    @Override
    public void setSecondaryClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, StringDecoder.decode(new byte[]{}, 83));
        RedPackMainBinding redPackMainBinding = this.binding;
        if (redPackMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 247));
            throw null;
        }
        redPackMainBinding.actionButton.setOnClickListener(onClickListener);
    }

    /**
     * Plain setter that accepts null and does not redraw, unlike setMainData; call bindData and
     * refreshTitle afterwards for the change to appear.
     */
    public final void setRedPackMainData(RedPackMainData redPackMainData) {
        this.redPackMainData = redPackMainData;
    }

    /**
     * Plain setter that does not redraw, unlike updateWeather; refreshContent, bindData and
     * refreshTitle must be called for it to take effect.
     */
    public final void setWeatherData(RedPackItem redPackItem) {
        this.weatherData = redPackItem;
    }

}
