package com.evnonex.weather;

public final class ResourceIdsBatchA {
    /**
     * This is the class's only constant. Readers keep an inlined copy of it.
     */
    public static final int id1 = 2131820559;
}
