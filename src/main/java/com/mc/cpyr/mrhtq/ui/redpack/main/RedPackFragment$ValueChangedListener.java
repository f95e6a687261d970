/*
 * A single stateless one-argument callback that unboxes its argument as a Number, passes the int
 * to an empty handler and returns Unit.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Dialog result callback; the value is ignored
final class RedPackFragment$ValueChangedListener extends Lambda implements Function1 {
    public static final RedPackFragment$ValueChangedListener INSTANCE = new RedPackFragment$ValueChangedListener();

    RedPackFragment$ValueChangedListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Number fails here with a ClassCastException before the handler
        // runs.
        onValueChanged(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onValueChanged(int value) {
    }
}
