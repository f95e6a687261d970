package com.evnonex.weather;

public final class ResourceIdsBatchA {
    // The music that BgmService loops.
    public static final int backgroundMusic = R.raw.background_music;
    /**
     * This is the class's only constant. Readers keep an inlined copy of it.
     */
    public static final int id1 = 2131820559;
}
