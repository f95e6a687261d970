/*
 * Shows a fifteen-day forecast screen. It binds weather from a shared repository live data onto
 * the layout, shows a loading indicator driven by an activity-scoped view model, and loads a
 * further fragment into a container under a pull-cover layout. getLayoutId, createViewModel,
 * initView and initObserver override the base fragment's hooks, and initView ends by calling
 * setupPullCover, which needs the binding and the host activity. The presenter and the widget list
 * are built lazily, so their initializers call requireContext only when first read. initDefaults
 * keeps the view model's widget config non-null whenever config or widget data changes.
 */
package com.mc.cpyr.mrhtq.ui.future;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.oO0OOo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.data.ValueHolder;
import com.dn.vi.app.cm.log.LogSwitch;
import com.dn.vi.app.cm.log.Logger;
import com.mc.cpyr.mrhtq.ui.future.presenter.FuturePresenter;
import com.mc.tts.widget.WidgetConfig;
import com.mc.tts.widget.WidgetData;
import com.mc.cpyr.weather.bigFont.R;
import com.mc.cpyr.weather.bigFont.databinding.FragmentFuture15DayWeatherBinding;
import com.mc.cpyr.weather.model.bean.WeatherInfo;
import com.mc.cpyr.weather.model.data.config.FeatureConfig;
import com.mc.cpyr.weather.model.data.repository.WeatherRepository;
import com.mc.cpyr.weather.model.stat.event.StatEvents;
import com.mc.cpyr.weather.model.widget.PullCoverLayout;
import com.mc.cpyr.weather.model.widget.WidgetItem;
import com.vellafen.admodule.config.AdParams;
import com.vellafen.baselib.ui.base.BaseVmFragment;
import com.vellafen.openlib.startup.Router;
import com.dn.vi.app.base.core.BaseActivity;
import com.tz.gg.kits.fragments.FragmentLoader;
import com.tz.gg.pipe.h5.H5Play;
import com.tz.gg.pipe.PipeRegistry;

import java.util.ArrayList;
import java.util.List;

import core.util.text.secure.codec.StringCipher;
import core.util.text.secure.codec.StringDecoder;
import core.weather.future.forecast.viewmodel.FutureWeatherViewModel;
import core.weather.future.forecast.viewmodel.FutureWeatherViewModelFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.functions.Consumer;

@Route(path = "/weather/future/fragment")
public final class Future15DayWeatherFragment extends BaseVmFragment<FragmentFuture15DayWeatherBinding, FutureWeatherViewModel> {
    /**
     * Both delegates are kotlin Lazy holders: the initializer runs on the first getValue call and
     * its result is reused afterwards.
     */
    private final Lazy presenter$delegate;
    private final Lazy widgetList$delegate;

    public Future15DayWeatherFragment() {
        // Builds the presenter with this fragment as its argument; the lazy delegate defers this
        // until the presenter is first read, not when the fragment is constructed.
        final class PresenterInitializer extends Lambda<FuturePresenter>
                implements Function0<FuturePresenter> {
            PresenterInitializer() {
                super(0);
            }

            @Override
            public final FuturePresenter invoke() {
                return new FuturePresenter(Future15DayWeatherFragment.this);
            }
        }
        presenter$delegate = LazyKt.lazy(new PresenterInitializer());
        new ArrayList<>();
        // Produces a list of six widget items: the first is built with its own label and an
        // AdParams, and the other five come from createWidget.
        final class WidgetListInitializer extends Lambda<List<? extends WidgetItem>>
                implements Function0<List<? extends WidgetItem>> {
            WidgetListInitializer() {
                super(0);
            }

            @Override
            public final List<WidgetItem> invoke() {
                WidgetItem[] widgets = new WidgetItem[6];
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the widget list must not be first read before attach.
                Context context = Future15DayWeatherFragment.this.requireContext();
                String text = StringCipher.decode(new byte[]{}, 38);
                // the first parameter at its default
                AdParams adParams = new AdParams();
                Future15DayWeatherFragment fragment = Future15DayWeatherFragment.this;
                widgets[0] = new WidgetItem(context, text, adParams, fragment);
                widgets[1] = createWidget();
                widgets[2] = createWidget();
                widgets[3] = createWidget();
                widgets[4] = createWidget();
                widgets[5] = createWidget();
                // listOf over the array keeps the array's order, so the AdParams item stays at
                // index 0.
                return CollectionsKt.listOf(widgets);
            }
        }
        widgetList$delegate = LazyKt.lazy(new WidgetListInitializer());
    }

    /**
     * Each call makes a new params object, so the five items built by the list initializer share
     * no params instance.
     */
    private final WidgetItem createWidget() {
        Context requireContext = requireContext();
        oO0OOo params = new oO0OOo();
        return new WidgetItem(requireContext, StringDecoder.decode(new byte[]{}, 151), params, this);
    }

    /**
     * Fills in a config only when none is present, setting all three item lists to empty lists so
     * that observers see empty lists rather than a null config; an existing config is left
     * untouched.
     */
    private final void initDefaults() {
        FutureWeatherViewModel viewModel = getViewModel();
        // setValue here re-triggers the config observer, which calls this method again; the null
        // check then finds the new config and does nothing, so the loop stops after one round.
        if (viewModel.getWidgetConfig().getValue() == null) {
            WidgetConfig config = new WidgetConfig();
            config.setFirstItems(CollectionsKt.emptyList());
            config.setSecondItems(CollectionsKt.emptyList());
            config.setThirdItems(CollectionsKt.emptyList());
            viewModel.getWidgetConfig().setValue(config);
        }
    }

    /**
     * Starts the registered player only when the fragment has an activity and the registry returns
     * a player for the key; otherwise the tap does nothing.
     */
    private final void showH5Play() {
        FragmentActivity activity = getActivity();
        if (activity instanceof Activity) {
            H5Play play = (H5Play) PipeRegistry.INSTANCE.get(StringCipher.decode(new byte[]{}, 118));
            if (play != null) {
                Context context = requireContext();
                play.startPlay(context);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_future_15day_weather;
    }

    @Override
    protected void initView() {
        // Turning off change animations on the item animator stops rows from cross-fading when
        // their item is rebound.
        RecyclerView recyclerView = getBinding().recyclerView;
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context requireContext = Future15DayWeatherFragment.this.requireContext();
                Router.INSTANCE.navigate(requireContext, StringDecoder.decode(new byte[]{}, 102));
            }
        });
        ImageView imageView = getBinding().h5EntryIcon;
        // 8 is View.GONE and 0 is View.VISIBLE, so when H5 is disabled the icon takes no layout
        // space.
        imageView.setVisibility(FeatureConfig.isH5Disabled() ? 8 : 0);
        getBinding().h5EntryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatEvents.onH5EntryClick();
                showH5Play();
            }
        });
        setupPullCover();
    }

    @Override
    protected void initObserver() {
        // Maps holder states to the binding: an error binds a fresh WeatherInfo carrying only a
        // location name, loading binds null, and success binds the holder's data. Any other state
        // returns early and leaves the binding unchanged.
        WeatherRepository.getWeatherLiveData().observe(getViewLifecycleOwner(), new Observer<ValueHolder<WeatherInfo>>() {
            @Override
            public final void onChanged(ValueHolder<WeatherInfo> resource) {
                FragmentFuture15DayWeatherBinding binding;
                WeatherInfo weather;
                if (resource instanceof ValueHolder.Error) {
                    binding = Future15DayWeatherFragment.this.getBinding();
                    weather = new WeatherInfo();
                    weather.setLocationName(StringDecoder.decode(new byte[]{}, 129));
                } else {
                    if (!(resource instanceof ValueHolder.Loading)) {
                        if (resource instanceof ValueHolder.Success) {
                            Future15DayWeatherFragment.this.getBinding().setWeather(resource.getData());
                        }
                        return;
                    }
                    binding = Future15DayWeatherFragment.this.getBinding();
                    weather = null;
                }
                binding.setWeather(weather);
            }
        });
        // This observer and the widget-data one below only call initDefaults, so a change to
        // either one just makes sure a config exists; the new value itself is not read.
        getViewModel().getWidgetConfig().observe(getViewLifecycleOwner(), new Observer<WidgetConfig>() {
            @Override
            public final void onChanged(WidgetConfig config) {
                initDefaults();
            }
        });
        getViewModel().getWidgetData().observe(getViewLifecycleOwner(), new Observer<WidgetData>() {
            @Override
            public final void onChanged(WidgetData data) {
                initDefaults();
            }
        });
        // Observed with the fragment as owner, not the view lifecycle owner used above, so this
        // observer stays registered while the fragment lives even after its view is destroyed.
        getViewModel().getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                if (loading) {
                    showLoading(StringDecoder.decode(new byte[]{}, 144));
                } else {
                    hideLoading();
                }
            }
        });
    }

    @Override
    protected FutureWeatherViewModel createViewModel() {
        // Scoped to the activity, so any fragment of the same activity that asks the provider for
        // this class gets the same view model instance.
        FragmentActivity activity = requireActivity();
        ViewModel viewModel = new ViewModelProvider(activity, new FutureWeatherViewModelFactory()).get(FutureWeatherViewModel.class);
        return (FutureWeatherViewModel) viewModel;
    }

    public final void setupPullCover() {
        FragmentActivity activity = requireActivity();
        // The loader emits the fragment to place under the pull cover. On success it replaces
        // whatever is in future_container through the parent fragment manager; on error it only
        // logs the throwable.
        new FragmentLoader((BaseActivity) activity, null).load().subscribe(new Consumer<Fragment>() {
            @Override
            public final void accept(Fragment fragment) {
                if (LogSwitch.isEnabled(1)) {
                    Logger.log(StringCipher.decode(new byte[]{}, 224).toString());
                }
                FragmentManager fragmentManager = Future15DayWeatherFragment.this.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.future_container, fragment);
                // 4099 equals FragmentTransaction.TRANSIT_FRAGMENT_FADE, so the swapped-in
                // fragment fades in.
                transaction.setTransition(4099);
                // commit schedules the transaction instead of running it at once, and it throws if
                // the parent manager has already saved its state.
                transaction.commit();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // the loader refuses (no page config): the cover has nothing under it
                Logger.log(String.valueOf(error));
            }
        });
        getBinding().pullCoverLayout.setOnPullCoverListener(new PullCoverLayout.OnPullCoverListener() {
            @Override
            public void onModeChanged(PullCoverLayout.Mode mode) {
                // EXPANDED shows the expanded bar and hides the collapsed bar with INVISIBLE (4),
                // which keeps its space, then records a stat event. Every other mode shows the
                // collapsed bar and removes the expanded bar with GONE (8).
                if (mode == PullCoverLayout.Mode.EXPANDED) {
                    View expandedBar = Future15DayWeatherFragment.this.getBinding().expandedBar;
                    expandedBar.setVisibility(0);
                    ViewGroup viewGroup = Future15DayWeatherFragment.this.getBinding().collapsedBar;
                    viewGroup.setVisibility(4);
                    StatEvents.onPullCoverExpanded();
                    return;
                }
                View expandedBar2 = Future15DayWeatherFragment.this.getBinding().expandedBar;
                expandedBar2.setVisibility(8);
                View collapsedBar = Future15DayWeatherFragment.this.getBinding().collapsedBar;
                collapsedBar.setVisibility(0);
            }

            @Override
            public void onPull(int i, int i2) {
            }
        });
        getBinding().collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The collapse button only sets the cover's mode to COLLAPSED; it does not touch
                // the bars directly.
                Future15DayWeatherFragment.this.getBinding().pullCoverLayout.setMode(PullCoverLayout.Mode.COLLAPSED);
            }
        });
    }
}
