/*
 * Shows the red-pack screen. The binding is inflated first; once the activity exists, two
 * controllers, a dialog button, an observer on the red-pack item and a scroll listener are wired
 * to it. All of them share one view model obtained lazily from the hosting activity. The observed
 * item picks the background and button colours, and the open button stays transparent until
 * scrolling fades it in.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.fragment.BaseBindingFragment;
import com.dn.vi.app.cm.log.Logger;
import com.mc.cpyr.lib_common.dialog.DialogLauncher;
import com.mc.cpyr.weather.bigFont.databinding.RedPackFragmentBinding;
import com.mc.cpyr.weather.model.ui.dialog.WeatherIOSDialogUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.weather.model.data.entity.RedPackItem;
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog;
import shared.feature.redpack.main.viewmodel.RedPackMainViewModel;
import shared.feature.redpack.main.viewmodel.RedPackMainViewModelFactory;
import shared.support.text.codec.impl.StringCipher;
import shared.support.text.codec.impl.StringDecoder;

@Route(path = "/weather/redPack/fragment")
public final class RedPackFragment extends BaseBindingFragment<RedPackFragmentBinding> {

    private final Lazy viewModel;

    public RedPackFragment() {
        final class ViewModelInitializer extends Lambda<RedPackMainViewModel>
                implements Function0<RedPackMainViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final RedPackMainViewModel invoke() {
                FragmentActivity activity = requireActivity();
                // The provider stores models per activity, so every fragment of the same activity
                // asking for this class gets the same instance, built by the factory only the
                // first time.
                ViewModel model = new ViewModelProvider(activity, new RedPackMainViewModelFactory())
                        .get(RedPackMainViewModel.class);
                return (RedPackMainViewModel) model;
            }
        }
        // Nothing runs until getViewModel is first called, so requireActivity is not reached while
        // the fragment is still being constructed and detached.
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    private final void setupViews() {


        // Both controllers are bound to the same view model, with this fragment as owner and the
        // parent fragment manager.
        new RedPackTaskController().bind(getBinding().taskView, getViewModel(), this, getParentFragmentManager());

        Unit unit = Unit.INSTANCE;
        new RedPackMainController().bind(getBinding().mainView, getViewModel(), this, getParentFragmentManager());

        getBinding().dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WeatherIOSDialogUtils.onRedPackButtonClick();
                // The button shows the red-packet dialog through the parent fragment manager under
                // a decoded tag, with the singleton listener as its result callback.
                new DialogLauncher(RedPackFragment.this).show(
                        new RedPacketDialog(), getParentFragmentManager(),
                        StringCipher.decode(new byte[]{}, 135),
                        RedPackFragment$ValueChangedListener.INSTANCE);
            }
        });

        getViewModel().getRedPackItem().observe(this, new Observer<RedPackItem>() {
            @Override
            public final void onChanged(RedPackItem redPackItem) {
                // A null item is treated like an empty one, so both fall through to the second
                // colour pair below.
                if (redPackItem != null && !redPackItem.isEmpty()) {
                    getBinding().redPackBackground.setBackgroundColor(Color.parseColor(StringCipher.decode(new byte[]{}, 100)));
                    getBinding().btnOpenRedPack.setBackgroundColor(Color.parseColor(StringCipher.decode(new byte[]{}, 136)));
                    View btnOpenRedPack = getBinding().btnOpenRedPack;
                    // Each branch leaves the open button fully transparent, and only the scroll
                    // listener raises its alpha again.
                    btnOpenRedPack.setAlpha(0.0f);
                    return;
                }
                getBinding().redPackBackground.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 28)));
                getBinding().btnOpenRedPack.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 203)));
                View btnOpenRedPack2 = getBinding().btnOpenRedPack;
                btnOpenRedPack2.setAlpha(0.0f);
            }
        });


        // View.setOnScrollChangeListener exists only from API 23, so on older devices the open
        // button stays transparent.
        if (Build.VERSION.SDK_INT >= 23) {
            getBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                    Context context = getContext();
                    Integer screenHeight = null;
                    Resources resources = context != null ? context.getResources() : null;
                    if (resources != null) {
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        if (displayMetrics != null) {
                            screenHeight = Integer.valueOf(displayMetrics.heightPixels);
                        }
                    }
                    // The bar fades in over the first fifth of the screen height
                    Float fadeDistance = screenHeight != null ? Float.valueOf(screenHeight.intValue() / 5.0f) : null;
                    // Alpha grows linearly with the scroll offset. On a screen 2000 px tall the
                    // fade distance is 400, so y = 200 gives 0.5 and y = 400 gives full opacity.
                    float scrollY = 0 + y / fadeDistance;
                    Logger.log(StringCipher.decode(new byte[]{}, 51) + scrollY);
                    View btnOpenRedPack = getBinding().btnOpenRedPack;
                    btnOpenRedPack.setAlpha(scrollY);
                }
            });
        }

    }

    /**
     * Each call goes through the lazy holder, so the first call creates the model and later calls
     * return the cached one.
     */
    private final RedPackMainViewModel getViewModel() {
        return (RedPackMainViewModel) viewModel.getValue();
    }


    @Override
    public RedPackFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        RedPackFragmentBinding binding = RedPackFragmentBinding.inflate(inflater, parent, false);
        return binding;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens here because the view and binding exist by now and the activity is
        // attached, which the lazy view model lookup needs.
        setupViews();
        getBinding().scrollView.smoothScrollTo(0, 0);
    }

    public static final class Companion {}
}
