/*
 * A single shared function object that casts the value passed to invoke to String, shows it
 * through MessageUtil.show and returns Unit; speakWeather hands it to TTSManager.speak.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import com.vellafen.baselib.util.message.MessageUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HomeItemRealView$SpeechLogger extends Lambda implements Function1 {
    public static final HomeItemRealView$SpeechLogger INSTANCE = new HomeItemRealView$SpeechLogger();

    HomeItemRealView$SpeechLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        handle((String) obj);
        return Unit.INSTANCE;
    }

    public final void handle(String str) {
        MessageUtil.show(str);
    }
}
