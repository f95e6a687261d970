package com.evnonex.weather;

public final class ResourceIdsBatchB {
    /**
     * This is the sole constant here. Recompile its readers after any change.
     */
    public static final int id1 = 2131951887;
}
