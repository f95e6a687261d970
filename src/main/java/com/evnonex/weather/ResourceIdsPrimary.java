/*
 * Maps drawables, one colour value and sixty-eight numbered literals to static int constants. Many
 * names share one drawable, so two different constants can compare equal. The still backgrounds
 * point at bg_ drawables, separate from the ic_ sky icons. Nothing here holds state or needs calls
 * in any order.
 */
package com.evnonex.weather;

/** Resource id constants. */
public final class ResourceIdsPrimary {
    // The weather notification's icons when no sky code is known.
    public static final int defaultIcon = R.drawable.ic_sky_unknown;
    /**
     * This field equals defaultIcon, since both resolve to ic_sky_unknown, so a caller reading
     * either gets the same image until one of them is repointed.
     */
    public static final int placeholderIcon = R.drawable.ic_sky_unknown;
    public static final int selectedItemBg = R.drawable.weather_hour_selected_bg;
    // The 15-day list: today's row colour (a colour value, set as a background colour) and the air-quality badges.
    public static final int highlightColor = 0x33FFFFFF;
    /**
     * highlightColor above is an ARGB value whose top byte, 0x33, gives an alpha of 51 out of 255,
     * which is about 20 percent white. It is not a resource id, unlike these badge drawables,
     * which go where an id is expected.
     */
    public static final int excellentBackground = R.drawable.aqi_excellent_bg;
    public static final int goodBackground = R.drawable.aqi_good_bg;
    public static final int defaultBackground = R.drawable.aqi_default_bg;
    // The still backgrounds of WeatherBgFragment (cloudy, dust, snow).
    public static final int cloudyIcon = R.drawable.bg_sky_cloudy;
    /**
     * dustIcon points at bg_sky_haze, and no separate dust background exists among these fields.
     */
    public static final int dustIcon = R.drawable.bg_sky_haze;
    public static final int snowIcon = R.drawable.bg_sky_snow;
    // The defaultweather module's sky icons (SkyConMapper): one placeholder per kind of sky.
    public static final int weatherClear = R.drawable.ic_sky_clear;
    /**
     * Eighteen names from weatherClear down share six drawables. Clear uses one alone. Partly
     * cloudy and cloudy share ic_sky_cloudy. The six fog, haze, dust and sand names share
     * ic_sky_haze. Wind uses one alone. The four rain names share ic_sky_rain, and the four snow
     * names share ic_sky_snow. Giving one level its own icon means changing only that field.
     */
    public static final int weatherPartlyCloudy = R.drawable.ic_sky_cloudy;
    public static final int weatherCloudy = R.drawable.ic_sky_cloudy;
    public static final int weatherFog = R.drawable.ic_sky_haze;
    public static final int weatherLightHaze = R.drawable.ic_sky_haze;
    public static final int weatherModerateHaze = R.drawable.ic_sky_haze;
    public static final int weatherHeavyHaze = R.drawable.ic_sky_haze;
    public static final int weatherDust = R.drawable.ic_sky_haze;
    public static final int weatherSand = R.drawable.ic_sky_haze;
    public static final int weatherWind = R.drawable.ic_sky_wind;
    public static final int weatherLightRain = R.drawable.ic_sky_rain;
    public static final int weatherModerateRain = R.drawable.ic_sky_rain;
    public static final int weatherHeavyRain = R.drawable.ic_sky_rain;
    public static final int weatherStormRain = R.drawable.ic_sky_rain;
    public static final int weatherLightSnow = R.drawable.ic_sky_snow;
    public static final int weatherModerateSnow = R.drawable.ic_sky_snow;
    public static final int weatherHeavySnow = R.drawable.ic_sky_snow;
    public static final int weatherStormSnow = R.drawable.ic_sky_snow;
    /**
     * Numbered names restart in each class, so ResourceIdsPrimary.id1 = 2131231062 and
     * ResourceIdsSecondary.id1 = 2131363980 are unrelated constants.
     */
    public static final int id1 = 2131231062;
    public static final int id2 = 2131231097;
    public static final int id3 = 2131231098;
    public static final int id4 = 2131231974;
    public static final int id5 = 2131231109;
    public static final int id6 = 2131231078;

    /**
     * Field numbers do not follow value order: id7 = 2131231068 is smaller than id6 = 2131231078.
     */
    public static final int id7 = 2131231068;
    public static final int id8 = 2131231093;
    public static final int id9 = 2131231070;
    public static final int id10 = 2131231114;
    public static final int id11 = 2131231982;
    public static final int id12 = 2131231111;
    public static final int id13 = 2131231970;
    public static final int id14 = 2131231983;
    public static final int id15 = 2131231977;
    public static final int id16 = 2131231972;
    public static final int id17 = 2131231092;
    public static final int id18 = 2131231063;
    public static final int id19 = 2131231984;
    public static final int id20 = 2131231080;
    public static final int id21 = 2131231087;

    /**
     * These are constant variables, so they are copied into reading classes at compile time, and
     * reading one does not trigger initialization of this class.
     */
    public static final int id22 = 2131231096;
    public static final int id23 = 2131231112;
    public static final int id24 = 2131231981;
    public static final int id25 = 2131232228;
    public static final int id26 = 2131231118;
    public static final int id27 = 2131231978;
    public static final int id28 = 2131231967;
    public static final int id29 = 2131231956;
    public static final int id30 = 2131231055;
    public static final int id31 = 2131231095;
    public static final int id32 = 2131231979;
    public static final int id33 = 2131231079;
    public static final int id34 = 2131231988;
    public static final int id35 = 2131231117;
    public static final int id36 = 2131231081;
    public static final int id37 = 2131231965;
    public static final int id38 = 2131231115;
    public static final int id39 = 2131231099;
    public static final int id40 = 2131231961;

    public static final int id41 = 2131231077;
    public static final int id42 = 2131231105;
    public static final int id43 = 2131231071;
    public static final int id44 = 2131231064;
    public static final int id45 = 2131231089;
    public static final int id46 = 2131231957;
    public static final int id47 = 2131231110;
    public static final int id48 = 2131232263;
    public static final int id49 = 2131232224;
    public static final int id50 = 2131231083;
    public static final int id51 = 2131231985;
    public static final int id52 = 2131231069;
    public static final int id53 = 2131231980;
    public static final int id54 = 2131231088;
    public static final int id55 = 2131231976;
    public static final int id56 = 2131232262;
    public static final int id57 = 2131231090;
    public static final int id58 = 2131231106;
    public static final int id59 = 2131231986;
    public static final int id60 = 2131231119;

    public static final int id61 = 2131231973;
    public static final int id62 = 2131231964;
    public static final int id63 = 2131231094;
    public static final int id64 = 2131232225;
    public static final int id65 = 2131231056;
    public static final int id66 = 2131231968;
    public static final int id67 = 2131231076;
    public static final int id68 = 2131231966;
    // the home header's icons, white over the sky and black over the opaque bar
    public static final int fourthImageWhite = R.drawable.ic_home_location_white;
    /**
     * Each pair, starting with fourthImageWhite above, differs only in its White or Black suffix
     * and in the _white or _black drawable it points to. The fourthImage pair uses the
     * ic_home_location drawables.
     */
    public static final int fourthImageBlack = R.drawable.ic_home_location_black;
    public static final int shareWhite = R.drawable.ic_home_share_white;
    public static final int shareBlack = R.drawable.ic_home_share_black;
    public static final int aboutWhite = R.drawable.ic_home_about_white;
    public static final int aboutBlack = R.drawable.ic_home_about_black;
}
