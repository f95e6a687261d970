/*
 * A RelativeLayout card that shows current, daily and precipitation weather and can read a weather
 * summary aloud through the shared TTSManager. The setters fill the bound text views and keep
 * realData, dayData and hoursData. When the Lottie view is clicked, buildSpeechText combines those
 * fields with the city name held in WeatherRepository's live data, and the result is spoken. The
 * constructor registers TTS progress callbacks that start or reset the Lottie animation.
 * bindLifecycle must be called to wire the click and initialise TTS. The spoken text stays empty
 * until setDaysData, setRealData and setHoursData have all run and the repository holds a value.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.o0OO0o_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dn.vi.app.base.data.DataResult;
import com.dn.vi.app.cm.log.Logger;
import com.mc.tts.widget.DailyForecast;
import com.mc.tts.widget.DateUtil;
import com.mc.tts.widget.HourlyForecast;
import com.mc.tts.widget.TTSManager;
import com.mc.tts.widget.TextFormat;
import com.mc.tts.widget.WeatherIcons;
import com.mc.tts.widget.WeatherItem;
import com.mc.cpyr.weather.bigFont.R;
import com.mc.cpyr.weather.bigFont.databinding.HomeRealBinding;
import com.mc.cpyr.weather.model.entity.CityWeather;
import com.mc.cpyr.weather.model.entity.MinuteData;
import com.mc.cpyr.weather.model.repository.WeatherRepository;
import com.mc.cpyr.weather.model.stat.ClickTracker;
import com.vellafen.baselib.util.message.MessageUtil;

import f.t.h.SCEt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import stringcrypt.runtime.core.codec.impl.StringDecoder;
import stringcrypt.runtime.core.codec.impl.StringDecoderAlt;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class HomeItemRealView extends RelativeLayout {

    /**
     * Set only by setHoursData. buildSpeechText reads it through getWeaterName, so a null or empty
     * item list means nothing is spoken.
     */
    private HourlyForecast hoursData;

    /**
     * Kept by setRealData; buildSpeechText reads wind speed, wind unit and humidity from it.
     */
    private WeatherItem realData;

    /**
     * Only the first day passed to setDaysData is kept here; buildSpeechText reads its min and max
     * temperatures.
     */
    private WeatherItem dayData;

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view, and
     * every setter writes through this binding.
     */
    private final HomeRealBinding binding;

    /**
     * Passes mask 4 to the default-argument constructor. For example, (4 & 2) is 0, so
     * attributeSet is kept, and (4 & 4) is nonzero, so the style attribute becomes 0.
     */
    public HomeItemRealView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public HomeItemRealView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The returned service is cast to LayoutInflater on the next line, so the decoded name
        // must identify that service or the cast throws.
        Object systemService = context.getSystemService(StringDecoderAlt.decode(new byte[]{}, 132));
        ViewDataBinding inflated = DataBindingUtil.inflate((LayoutInflater) systemService, R.layout.home_real_item, this, true);
        this.binding = (HomeRealBinding) inflated;
        // Registered during construction, so the animation reacts to speech even before
        // bindLifecycle is called.
        setupTtsListener();
    }

    // Default-argument constructor: bit 2 drops the attributes, bit 4 the style attribute
    public HomeItemRealView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final Pair<Integer, Integer> getTemperature() {
        HourlyForecast hourlyForecast = this.hoursData;
        List list = null;
        if (hourlyForecast != null) {
            List items = hourlyForecast.getItems();
            if (items != null && items.isEmpty()) {
                return null;
            }
            HourlyForecast hourlyForecast2 = this.hoursData;
            if (hourlyForecast2 != null) {
                list = hourlyForecast2.getItems();
            }
            int min = Integer.parseInt(((WeatherItem) list.get(0)).getTemp().toString());
            int max = min;
            HourlyForecast hourlyForecast3 = this.hoursData;
            if (hourlyForecast3 != null) {
                Iterable iterable = hourlyForecast3.getItems();
                if (iterable != null) {
                    for (WeatherItem item : (Iterable<WeatherItem>) iterable) {
                        int temp = Integer.parseInt(item.getTemp().toString());
                        if (temp > max) {
                            max = temp;
                        }
                        if (temp < min) {
                            min = temp;
                        }
                    }
                }
            }
            return TuplesKt.to(min, max);
        }
        return null;
    }

    // First and last hourly weather names
    private final Pair<String, String> getWeaterName() {
        HourlyForecast hourlyForecast = this.hoursData;
        if (hourlyForecast != null) {
            List items = hourlyForecast.getItems();
            if (items != null && items.isEmpty()) {
                return null;
            }
            List items2 = this.hoursData.getItems();
            String weatherName = ((WeatherItem) items2.get(0)).getWeatherName().toString();
            List items3 = this.hoursData.getItems();
            List items4 = this.hoursData.getItems();
            return TuplesKt.to(weatherName, ((WeatherItem) items3.get(items4.size() - 1)).getWeatherName().toString());
        }
        return null;
    }

    /**
     * Returns "" unless dayData, realData, hoursData, the repository's current value and a
     * first/last hourly name pair are all present. Otherwise it appends a time-of-day phrase, the
     * city and day range, the weather names, then wind and humidity.
     */
    private final String buildSpeechText() {
        Pair<String, String> weaterName = getWeaterName();
        if (this.dayData != null && this.realData != null) {
            WeatherRepository weatherRepository = WeatherRepository.INSTANCE;
            if (weatherRepository.getLiveData().getValue() != null && this.hoursData != null && weaterName != null) {
                Object value = weatherRepository.getLiveData().getValue();
                Object data = ((DataResult) value).getData();
                String cityName = ((CityWeather) data).getCityName();
                // The current time is formatted with a decoded pattern and parsed as an int, so
                // the pattern must yield digits only or parseInt throws.
                int hour = Integer.parseInt(DateUtil.Companion.format(new Date(System.currentTimeMillis()),
                        StringDecoder.decode(new byte[]{}, 172)));
                // Hours after 18, or a negative value, select the first decoded phrase, and hours
                // 0 to 18 select the second. For example, hour 20 takes the first phrase and hour
                // 9 the second.
                StringBuffer append = new StringBuffer()
                        .append(StringDecoderAlt.decode(new byte[]{}, 83))
                        .append(hour < 0 || 18 < hour
                                ? StringDecoder.decode(new byte[]{}, 188)
                                : StringDecoder.decode(new byte[]{}, 166));
                // The city name is followed by the first day's minimum and maximum temperatures,
                // each set off by a decoded separator.
                StringBuilder temperaturePart = new StringBuilder().append(cityName)
                        .append(StringDecoder.decode(new byte[]{}, 219))
                        .append(this.dayData.getMinTemp())
                        .append(StringDecoderAlt.decode(new byte[]{}, 223))
                        .append(this.dayData.getMaxTemp())
                        .append(StringDecoderAlt.decode(new byte[]{}, 217));
                StringBuffer append2 = append.append(temperaturePart.toString());
                StringBuilder sb = new StringBuilder();
                String lastName;
                if (Objects.equals(weaterName.getFirst(), weaterName.getSecond())) {
                    sb.append(StringDecoder.decode(new byte[]{}, 6));
                    lastName = weaterName.getFirst();
                } else {
                    sb.append(StringDecoderAlt.decode(new byte[]{}, 216));
                    sb.append(weaterName.getFirst());
                    sb.append('\u8f6c');
                    lastName = weaterName.getSecond();
                }
                StringBuffer append3 = append2.append(sb.append(lastName).append(',').toString());
                // Wind speed and unit come straight from realData, then a decoded separator and
                // the humidity.
                StringBuilder windPart = new StringBuilder()
                        .append(this.realData.getWindSpeed())
                        .append(this.realData.getWindUnit())
                        .append(StringDecoderAlt.decode(new byte[]{}, 129))
                        .append(this.realData.getHumidity());
                return append3.append(windPart.toString()).toString();
            }
        }
        // The empty string is the signal speakWeather checks to show a message instead of
        // speaking.
        return "";
    }

    // Runs the speaker animation while text is spoken
    private final void setupTtsListener() {
        // UtteranceProgressListener callbacks may arrive off the main thread, and Lottie view
        // calls must run on it. Each callback therefore runs the view work directly when already
        // on the main looper and otherwise posts it to a main-looper Handler.
        TTSManager.Companion.getInstance().setListener(new UtteranceProgressListener() {
            @Override
            public void onDone(String str) {
                Logger.log(StringDecoder.decode(new byte[]{}, 95));
                SCEt.oOOo0O0 controller = SCEt.o0OoOo0o;
                Context context = HomeItemRealView.this.getContext();
                // The controller is told through oOo0oooO when an utterance finishes, and onError
                // and the lifecycle observer make the same call.
                controller.oOo0oooO(context);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    LottieAnimationView lottieAnimationView = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                    // Rewinds the animation to frame 0 before calling o0OO0o on the Lottie view,
                    // so the next start begins from the first frame.
                    lottieAnimationView.setFrame(0);
                    HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.o0OO0o();
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            LottieAnimationView lottieAnimationView = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                            lottieAnimationView.setFrame(0);
                            HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.o0OO0o();
                        }
                    });
                }
            }

            @Override
            public void onError(String str) {
                Logger.log(StringDecoder.decode(new byte[]{}, 1));
                SCEt.oOOo0O0 controller = SCEt.o0OoOo0o;
                Context context = HomeItemRealView.this.getContext();
                controller.oOo0oooO(context);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    LottieAnimationView lottieAnimationView = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                    lottieAnimationView.setFrame(0);
                    HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.o0OO0o();
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            LottieAnimationView lottieAnimationView = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                            lottieAnimationView.setFrame(0);
                            HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.o0OO0o();
                        }
                    });
                }
            }

            @Override
            public void onStart(String str) {
                Logger.log(StringDecoderAlt.decode(new byte[]{}, 96));
                // Speech start logs a message, shows a decoded notice, calls oOOo0O0 on the
                // controller and then O0OOO on the Lottie view. The controller call is the
                // counterpart of the oOo0oooO call made in onDone and onError.
                MessageUtil.notice(StringDecoderAlt.decode(new byte[]{}, 253));
                SCEt.oOOo0O0 controller = SCEt.o0OoOo0o;
                Context context = HomeItemRealView.this.getContext();
                controller.oOOo0O0(context);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.O0OOO();
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.O0OOO();
                        }
                    });
                }
            }
        });
    }

    /**
     * Static accessor the anonymous listeners and runnables use to reach the private binding of
     * their enclosing view.
     */
    public static final HomeRealBinding getBinding(HomeItemRealView view) {
        return view.binding;
    }

    /**
     * With an empty speech text it shows a decoded message and returns without calling TTSManager.
     * Otherwise it speaks the text with SpeechLogger.INSTANCE as the callback, which passes a
     * string to MessageUtil.show.
     */
    private final void speakWeather() {
        String buildSpeechText = buildSpeechText();
        if (buildSpeechText.length() == 0) {
            MessageUtil.show(StringDecoderAlt.decode(new byte[]{}, 182));
            return;
        }
        TTSManager.Companion.getInstance().speak(buildSpeechText, HomeItemRealView$SpeechLogger.INSTANCE);
    }

    /**
     * Static entry used by the click listener in bindLifecycle to reach the private speakWeather.
     */
    public static final void startSpeaking(HomeItemRealView view) {
        view.speakWeather();
    }

    /**
     * getBottom is measured in the coordinates of the card view's parent and is 0 until layout has
     * run.
     */
    public final int getCardViewBottom() {
        ViewGroup viewGroup = this.binding.cardView;
        return viewGroup.getBottom();
    }

    /**
     * A click first records the event through ClickTracker and then speaks. TTSManager is
     * initialised with the lifecycle owner here, so speech depends on this call having been made.
     */
    public final void bindLifecycle(LifecycleOwner lifecycleOwner, o0OO0o_2 host) {
        this.binding.lottieView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.INSTANCE.trackClick();
                HomeItemRealView.startSpeaking(HomeItemRealView.this);
            }
        });
        TTSManager instance = TTSManager.Companion.getInstance();
        Context context = getContext();
        instance.init(context, lifecycleOwner);
        // Each call adds a new observer instance to the owner's lifecycle.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Logger.log(StringDecoder.decode(new byte[]{}, 48) + event);
                // Both ON_PAUSE and ON_STOP notify the controller, and the animation is reset only
                // if it is running, using the same main-thread handling as the TTS callbacks.
                if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_PAUSE) {
                    SCEt.oOOo0O0 controller = SCEt.o0OoOo0o;
                    Context context1 = HomeItemRealView.this.getContext();
                    controller.oOo0oooO(context1);
                    LottieAnimationView lottieAnimationView = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                    if (lottieAnimationView.isAnimating()) {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            LottieAnimationView lottieAnimationView1 = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                            lottieAnimationView1.setFrame(0);
                            HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.o0OO0o();
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public final void run() {
                                    LottieAnimationView lottieAnimationView = HomeItemRealView.getBinding(HomeItemRealView.this).lottieView;
                                    lottieAnimationView.setFrame(0);
                                    HomeItemRealView.getBinding(HomeItemRealView.this).lottieView.o0OO0o();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads items 0 and 1 without checks, so the list needs at least two entries. Index 0 fills
     * the first-day views and becomes dayData, and index 1 fills the second-day views.
     */
    public final void setDaysData(DailyForecast dailyForecast) {
        List<WeatherItem> items = dailyForecast.getItems();
        WeatherItem weatherItem = items.get(0);
        List<WeatherItem> items2 = dailyForecast.getItems();
        WeatherItem weatherItem2 = items2.get(1);
        this.dayData = weatherItem;
        // Fails early when the day has no temperature range
        weatherItem.getMaxTemp().toString();
        weatherItem.getMinTemp().toString();
        TextView textView = this.binding.dayOneRangeText;
        textView.setText(new StringBuilder().append(weatherItem.getMinTemp())
                .append(StringDecoderAlt.decode(new byte[]{}, 251))
                .append(weatherItem.getMaxTemp()).append('\u5ea6').toString());
        TextView textView2 = this.binding.dayOneTempText;
        textView2.setText(new StringBuilder().append(weatherItem.getMinTemp())
                .append(StringDecoder.decode(new byte[]{}, 124))
                .append(weatherItem.getMaxTemp()).append('\u00b0').toString());
        TextView textView3 = this.binding.dayTwoTempText;
        textView3.setText(new StringBuilder().append(weatherItem2.getMinTemp())
                .append(StringDecoderAlt.decode(new byte[]{}, 33))
                .append(weatherItem2.getMaxTemp()).append('\u00b0').toString());
        TextView textView4 = this.binding.dayOneWeatherText;
        textView4.setText(weatherItem.getWeatherName());
        TextView textView5 = this.binding.dayTwoWeatherText;
        textView5.setText(weatherItem2.getWeatherName());
        ImageView imageView = this.binding.dayOneIcon;
        // WeatherIcons.bind chooses each icon from the whole WeatherItem, not only its name.
        WeatherIcons.bind(imageView, weatherItem);
        ImageView imageView2 = this.binding.dayTwoIcon;
        WeatherIcons.bind(imageView2, weatherItem2);
    }

    /**
     * Only stores the forecast and updates no view. It is read later, when a click builds the
     * speech text.
     */
    public final void setHoursData(HourlyForecast hourlyForecast) {
        this.hoursData = hourlyForecast;
    }

    /**
     * Shows the minute summary in precipitationText. Unlike the other setters it stores nothing,
     * because the spoken text does not use it.
     */
    public final void setMinuteData(MinuteData minuteData) {
        TextView textView = this.binding.precipitationText;
        textView.setText(String.valueOf(minuteData.getSummary()));
    }

    public final void setRealData(WeatherItem weatherItem) {
        this.realData = weatherItem;
        TextView textView = this.binding.humidityText;
        // Humidity is formatted with a decoded unit and prefixed with one space.
        textView.setText(" " + TextFormat.formatWithUnit(weatherItem.getHumidity(),
                StringDecoder.decode(new byte[]{}, 2)));
        TextView textView2 = this.binding.tempText;
        textView2.setText(TextFormat.formatNumber$default(weatherItem.getTemp(), null, 1, null) + "");
        TextView textView3 = this.binding.weatherNameText;
        textView3.setText(TextFormat.formatNumber$default(weatherItem.getWeatherName(), null, 1, null));
        TextView textView4 = this.binding.windText;
        textView4.setText(TextFormat.formatNumber$default(weatherItem.getWindSpeed(), null, 1, null)
                + weatherItem.getWindUnit() + "");
        TextView textView5 = this.binding.uvText;
        textView5.setText(TextFormat.formatNumber$default(weatherItem.getUvIndex(), null, 1, null));
        View lottieView = this.binding.lottieView;
        // The value 0 is View.VISIBLE, so the speaker animation becomes visible and clickable only
        // once current data has been set.
        lottieView.setVisibility(0);
        ImageView imageView = this.binding.iconImage;
        WeatherIcons.bind(imageView, weatherItem);
    }
}
