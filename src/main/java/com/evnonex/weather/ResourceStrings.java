package com.evnonex.weather;

/** The share card's format strings by name. */
public final class ResourceStrings {
    public static final int levelFormat = R.string.share_level_format;
    public static final int detailFormat = R.string.share_detail_format;
    public static final int extraFormat = R.string.share_extra_format;
    public static final int rangeFormat = R.string.share_range_format;

    private ResourceStrings() {
    }
}
