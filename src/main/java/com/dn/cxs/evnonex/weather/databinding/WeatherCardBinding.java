/*
 * Abstract binding base for a weather card that exposes thirteen views as public final fields,
 * among them a CardView, a LottieAnimationView, a MarqueeView and six scalable text views. A
 * concrete subclass supplies the views, and the constructor forwards the binding component, root
 * and field count to ViewDataBinding before storing them.
 */
package com.dn.cxs.evnonex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dn.cxs.evnonex.base.ui.widget.MarqueeView;
import com.tz.gg.kits.textscale.TextScaleTextView;

public abstract class WeatherCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextScaleTextView temperatureText;

    @NonNull
    public final TextScaleTextView descriptionText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextScaleTextView highText;

    @NonNull
    public final TextScaleTextView lowText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextScaleTextView windText;

    @NonNull
    public final TextScaleTextView humidityText;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final MarqueeView marqueeView;

    /**
     * Arguments are positional and six share the TextScaleTextView type, so reordering them in a
     * subclass still compiles but fills the wrong fields.
     */
    protected WeatherCardBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView badgeIcon,
                                 ConstraintLayout root2,
                                 TextScaleTextView temperatureText,
                                 Guideline guideline,
                                 TextScaleTextView descriptionText,
                                 CardView cardView,
                                 TextScaleTextView highText,
                                 TextScaleTextView lowText,
                                 LottieAnimationView animationView,
                                 ImageView icon,
                                 TextScaleTextView windText,
                                 TextScaleTextView humidityText,
                                 RelativeLayout detailLayout,
                                 MarqueeView marqueeView) {
        // ViewDataBinding records this root as the binding's root view, which getRoot returns.
        super(bindingComponent, root, localFieldCount);
        this.badgeIcon = badgeIcon;
        // The parameter named root is the View given to ViewDataBinding, so this field takes root2
        // instead. A subclass must pass the card's ConstraintLayout in that position.
        this.root = root2;
        this.temperatureText = temperatureText;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
        this.highText = highText;
        this.lowText = lowText;
        this.animationView = animationView;
        this.icon = icon;
        this.windText = windText;
        this.humidityText = humidityText;
        this.detailLayout = detailLayout;
        this.marqueeView = marqueeView;
    }
}
