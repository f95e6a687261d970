/*
 * Resolves data-binding objects for this module's fifty-one layouts, acting as an androidx
 * DataBinderMapper. getDataBinder turns a layout resource id into a dense index through
 * LAYOUT_ID_LOOKUP and reads the root view's tag. It then routes the index to createLayoutBinding
 * (indices 1 to 50) or createSecondGroupBinding (index 51). Each of those checks the tag against
 * an expected string from the decoders before building the matching WeatherLayoutBinding class.
 * getLayoutId goes the other way, from a tag string to a layout resource id, through the lazily
 * built LayoutIdLookupHolder map, and collectDependencies supplies the mappers of the other
 * modules the app binds with. The lookup tables are static and filled once during class
 * initialization; after that, the code here only reads them.
 */
package com.mc.cpyr.weather.bigFont;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding01;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding02;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding03;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding04;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding05;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding06;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding07;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding08;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding09;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding10;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding11;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding12;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding13;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding14;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding15;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding16;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding17;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding18;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding19;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding20;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding21;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding22;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding23;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding24;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding25;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding26;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding27;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding28;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding29;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding30;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding31;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding32;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding33;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding34;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding35;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding36;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding37;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding38;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding39;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding40;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding41;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding42;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding43;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding44;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding45;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding46;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding47;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding48;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding49;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding50;
import com.mc.cpyr.weather.bigFont.databinding.WeatherLayoutBinding51;
import guard.strings.runtime.codec.decoders.StringDecoder;
import guard.strings.runtime.codec.decoders.StringDecoderAlt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance answers the same way from the shared static
 * tables. Each successful getDataBinder call allocates a new binding object; none is cached or
 * reused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id from BigFontLayouts to a dense index from 1 to 51, which the
     * switch statements use as their case numbers. The capacity of 51 matches the number of
     * entries put below. A key that is absent reads back as 0, and getDataBinder treats 0 as a
     * layout that does not belong to this module.
     */
    private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(51);

    static {
        // The index given here must equal the case number that builds the matching binding: index
        // 1 must produce WeatherLayoutBinding01, and so on. Adding a layout needs an entry here, a
        // case in the right factory method for its group of 50, and a name in
        // LayoutIdLookupHolder. If any of the three is missing, the layout cannot be resolved.
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_1, 1);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_2, 2);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_3, 3);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_4, 4);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_5, 5);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_6, 6);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_7, 7);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_8, 8);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_9, 9);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_10, 10);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_11, 11);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_12, 12);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_13, 13);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_14, 14);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_15, 15);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_16, 16);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_17, 17);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_18, 18);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_19, 19);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_20, 20);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_21, 21);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_22, 22);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_23, 23);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_24, 24);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_25, 25);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_26, 26);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_27, 27);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_28, 28);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_29, 29);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_30, 30);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_31, 31);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_32, 32);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_33, 33);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_34, 34);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_35, 35);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_36, 36);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_37, 37);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_38, 38);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_39, 39);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_40, 40);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_41, 41);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_42, 42);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_43, 43);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_44, 44);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_45, 45);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_46, 46);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_47, 47);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_48, 48);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_49, 49);
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_50, 50);
        // Index 51 is the only one past 50. It is the reason getDataBinder splits indices into
        // groups and calls createSecondGroupBinding at all.
        LAYOUT_ID_LOOKUP.put(BigFontLayouts.LAYOUT_51, 51);
    }

    /**
     * Builds the binding for indices 1 through 50. Precondition: paramObject is the non-null root
     * tag that getDataBinder has already fetched and checked. Each case compares the decoded
     * expected tag with the actual tag and builds the binding only when they are equal. A view
     * whose tag differs is rejected with an exception rather than bound, and control never falls
     * from one case into the next.
     */
    private final ViewDataBinding createLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, Object paramObject) {
        switch (paramInt) {
            // Indices outside 1 to 50 give null here. Index 51 in particular gets no binding from
            // this method, because getDataBinder sends it to createSecondGroupBinding instead.
            default:
                return null;
            // Case numbers are the dense indices stored in LAYOUT_ID_LOOKUP, not Android resource
            // ids. The case for index n constructs WeatherLayoutBindingNN.
            case 1:
                // The call is written as expected.equals(tag), so a tag of any type simply
                // compares unequal. A mismatch throws an IllegalArgumentException whose message is
                // a decoded prefix followed by the tag's string form.
                if (!StringDecoder.decode(new byte[]{}, 128).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 35) + paramObject);
                // Reached only after the tag matched. The binding is built over the given root
                // view together with the supplied binding component.
                return new WeatherLayoutBinding01(paramDataBindingComponent, paramView);
            case 2:
                if (!StringDecoderAlt.decode(new byte[]{}, 189).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 74) + paramObject);
                return new WeatherLayoutBinding02(paramDataBindingComponent, paramView);
            case 3:
                if (!StringDecoder.decode(new byte[]{}, 243).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 177) + paramObject);
                return new WeatherLayoutBinding03(paramDataBindingComponent, paramView);
            case 4:
                if (!StringDecoderAlt.decode(new byte[]{}, 188).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 48) + paramObject);
                return new WeatherLayoutBinding04(paramDataBindingComponent, paramView);
            case 5:
                if (!StringDecoder.decode(new byte[]{}, 13).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 45) + paramObject);
                return new WeatherLayoutBinding05(paramDataBindingComponent, paramView);
            case 6:
                if (!StringDecoder.decode(new byte[]{}, 128).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 242) + paramObject);
                return new WeatherLayoutBinding06(paramDataBindingComponent, paramView);
            case 7:
                if (!StringDecoder.decode(new byte[]{}, 94).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 114) + paramObject);
                return new WeatherLayoutBinding07(paramDataBindingComponent, paramView);
            case 8:
                if (!StringDecoderAlt.decode(new byte[]{}, 68).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 52) + paramObject);
                return new WeatherLayoutBinding08(paramDataBindingComponent, paramView);
            case 9:
                if (!StringDecoder.decode(new byte[]{}, 63).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 19) + paramObject);
                return new WeatherLayoutBinding09(paramDataBindingComponent, paramView);
            case 10:
                if (!StringDecoderAlt.decode(new byte[]{}, 100).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 134) + paramObject);
                return new WeatherLayoutBinding10(paramDataBindingComponent, paramView);
            case 11:
                if (!StringDecoder.decode(new byte[]{}, 25).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 224) + paramObject);
                return new WeatherLayoutBinding11(paramDataBindingComponent, paramView);
            case 12:
                if (!StringDecoderAlt.decode(new byte[]{}, 229).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 185) + paramObject);
                return new WeatherLayoutBinding12(paramDataBindingComponent, paramView);
            case 13:
                if (!StringDecoderAlt.decode(new byte[]{}, 18).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 139) + paramObject);
                return new WeatherLayoutBinding13(paramDataBindingComponent, paramView);
            case 14:
                if (!StringDecoderAlt.decode(new byte[]{}, 140).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 100) + paramObject);
                return new WeatherLayoutBinding14(paramDataBindingComponent, paramView);
            case 15:
                if (!StringDecoder.decode(new byte[]{}, 38).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 237) + paramObject);
                return new WeatherLayoutBinding15(paramDataBindingComponent, paramView);
            case 16:
                if (!StringDecoderAlt.decode(new byte[]{}, 183).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 182) + paramObject);
                return new WeatherLayoutBinding16(paramDataBindingComponent, paramView);
            case 17:
                if (!StringDecoder.decode(new byte[]{}, 225).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 157) + paramObject);
                return new WeatherLayoutBinding17(paramDataBindingComponent, paramView);
            case 18:
                if (!StringDecoder.decode(new byte[]{}, 67).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 59) + paramObject);
                return new WeatherLayoutBinding18(paramDataBindingComponent, paramView);
            case 19:
                if (!StringDecoder.decode(new byte[]{}, 149).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 236) + paramObject);
                return new WeatherLayoutBinding19(paramDataBindingComponent, paramView);
            case 20:
                if (!StringDecoderAlt.decode(new byte[]{}, 4).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 48) + paramObject);
                return new WeatherLayoutBinding20(paramDataBindingComponent, paramView);
            case 21:
                if (!StringDecoderAlt.decode(new byte[]{}, 133).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 178) + paramObject);
                return new WeatherLayoutBinding21(paramDataBindingComponent, paramView);
            case 22:
                if (!StringDecoderAlt.decode(new byte[]{}, 27).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 213) + paramObject);
                return new WeatherLayoutBinding22(paramDataBindingComponent, paramView);
            case 23:
                if (!StringDecoderAlt.decode(new byte[]{}, 154).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 227) + paramObject);
                return new WeatherLayoutBinding23(paramDataBindingComponent, paramView);
            case 24:
                if (!StringDecoder.decode(new byte[]{}, 162).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 52) + paramObject);
                return new WeatherLayoutBinding24(paramDataBindingComponent, paramView);
            case 25:
                if (!StringDecoderAlt.decode(new byte[]{}, 167).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 95) + paramObject);
                return new WeatherLayoutBinding25(paramDataBindingComponent, paramView);
            case 26:
                if (!StringDecoder.decode(new byte[]{}, 252).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 101) + paramObject);
                return new WeatherLayoutBinding26(paramDataBindingComponent, paramView);
            case 27:
                if (!StringDecoderAlt.decode(new byte[]{}, 135).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 67) + paramObject);
                return new WeatherLayoutBinding27(paramDataBindingComponent, paramView);
            case 28:
                if (!StringDecoderAlt.decode(new byte[]{}, 132).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 156) + paramObject);
                return new WeatherLayoutBinding28(paramDataBindingComponent, paramView);
            case 29:
                if (!StringDecoderAlt.decode(new byte[]{}, 154).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 27) + paramObject);
                return new WeatherLayoutBinding29(paramDataBindingComponent, paramView);
            case 30:
                if (!StringDecoder.decode(new byte[]{}, 241).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 2) + paramObject);
                return new WeatherLayoutBinding30(paramDataBindingComponent, paramView);
            case 31:
                if (!StringDecoderAlt.decode(new byte[]{}, 216).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 202) + paramObject);
                return new WeatherLayoutBinding31(paramDataBindingComponent, paramView);
            case 32:
                if (!StringDecoderAlt.decode(new byte[]{}, 48).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 176) + paramObject);
                return new WeatherLayoutBinding32(paramDataBindingComponent, paramView);
            case 33:
                if (!StringDecoder.decode(new byte[]{}, 218).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 231) + paramObject);
                return new WeatherLayoutBinding33(paramDataBindingComponent, paramView);
            case 34:
                if (!StringDecoder.decode(new byte[]{}, 117).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 174) + paramObject);
                return new WeatherLayoutBinding34(paramDataBindingComponent, paramView);
            case 35:
                if (!StringDecoderAlt.decode(new byte[]{}, 243).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 56) + paramObject);
                return new WeatherLayoutBinding35(paramDataBindingComponent, paramView);
            case 36:
                if (!StringDecoderAlt.decode(new byte[]{}, 162).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 139) + paramObject);
                return new WeatherLayoutBinding36(paramDataBindingComponent, paramView);
            case 37:
                if (!StringDecoderAlt.decode(new byte[]{}, 62).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 198) + paramObject);
                return new WeatherLayoutBinding37(paramDataBindingComponent, paramView);
            case 38:
                if (!StringDecoder.decode(new byte[]{}, 208).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 97) + paramObject);
                return new WeatherLayoutBinding38(paramDataBindingComponent, paramView);
            case 39:
                if (!StringDecoder.decode(new byte[]{}, 117).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 194) + paramObject);
                return new WeatherLayoutBinding39(paramDataBindingComponent, paramView);
            case 40:
                if (!StringDecoder.decode(new byte[]{}, 9).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 222) + paramObject);
                return new WeatherLayoutBinding40(paramDataBindingComponent, paramView);
            case 41:
                if (!StringDecoder.decode(new byte[]{}, 18).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 199) + paramObject);
                return new WeatherLayoutBinding41(paramDataBindingComponent, paramView);
            case 42:
                if (!StringDecoderAlt.decode(new byte[]{}, 198).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 155) + paramObject);
                return new WeatherLayoutBinding42(paramDataBindingComponent, paramView);
            case 43:
                if (!StringDecoderAlt.decode(new byte[]{}, 209).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 6) + paramObject);
                return new WeatherLayoutBinding43(paramDataBindingComponent, paramView);
            case 44:
                if (!StringDecoderAlt.decode(new byte[]{}, 234).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 226) + paramObject);
                return new WeatherLayoutBinding44(paramDataBindingComponent, paramView);
            case 45:
                if (!StringDecoder.decode(new byte[]{}, 15).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 178) + paramObject);
                return new WeatherLayoutBinding45(paramDataBindingComponent, paramView);
            case 46:
                if (!StringDecoder.decode(new byte[]{}, 254).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 217) + paramObject);
                return new WeatherLayoutBinding46(paramDataBindingComponent, paramView);
            case 47:
                if (!StringDecoderAlt.decode(new byte[]{}, 51).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 222) + paramObject);
                return new WeatherLayoutBinding47(paramDataBindingComponent, paramView);
            case 48:
                if (!StringDecoderAlt.decode(new byte[]{}, 255).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 161) + paramObject);
                return new WeatherLayoutBinding48(paramDataBindingComponent, paramView);
            case 49:
                if (!StringDecoder.decode(new byte[]{}, 211).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoderAlt.decode(new byte[]{}, 213) + paramObject);
                return new WeatherLayoutBinding49(paramDataBindingComponent, paramView);
            case 50:
                // Index 50 is the last case in this method. One more index crosses into the next
                // group, since (51 - 1) / 50 = 1, and is handled by createSecondGroupBinding.
                if (!StringDecoder.decode(new byte[]{}, 78).equals(paramObject))
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 78) + paramObject);
                return new WeatherLayoutBinding50(paramDataBindingComponent, paramView);
        }
    }

    /**
     * Single-root entry point. paramInt is a layout resource id, and the result is either a new
     * binding for that view or null when the id is not one of this module's layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
        // SparseIntArray.get returns 0 for a missing key, and real indices start at 1, so 0 marks
        // an unknown layout. Example: BigFontLayouts.LAYOUT_5 gives 5, while an id from another
        // module gives 0.
        int i = LAYOUT_ID_LOOKUP.get(paramInt);
        // An unknown id returns null rather than throwing. Callers can therefore treat the id as
        // not handled by this mapper, and no tag is read for it.
        if (i <= 0)
            return null;
        // The root view's tag is what each factory method compares with its expected string. It is
        // read once here and passed down unchanged as paramObject.
        Object obj = paramView.getTag();
        // A missing tag fails before any dispatch, with a RuntimeException carrying its own
        // decoded message. This keeps it separate from the IllegalArgumentException the factory
        // methods throw for a tag that is present but different.
        if (obj == null)
            throw new RuntimeException(StringDecoderAlt.decode(new byte[]{}, 73));
        // Layouts are handled in groups of 50 per factory method.
        switch ((i - 1) / 50) {
            // Group 0 holds indices 1 to 50 and group 1 holds 51 to 100. Example: 50 gives 49 / 50
            // = 0, and 51 gives 50 / 50 = 1. Indices in LAYOUT_ID_LOOKUP stop at 51, so a group
            // above 1 cannot come from the table; it would return null here.
            default:
                return null;
            // The second group contains only index 51. createSecondGroupBinding repeats the index
            // check itself before building anything.
            case 1:
                return createSecondGroupBinding(paramDataBindingComponent, paramView, i, obj);
            // Group 0 breaks out of the switch rather than returning. This hands indices 1 to 50
            // to the createLayoutBinding call after the switch.
            case 0:
                break;
        }
        // Only group 0 reaches this line. The index is already known to be between 1 and 50, and
        // the tag is known to be non-null.
        return createLayoutBinding(paramDataBindingComponent, paramView, i, obj);
    }

    /**
     * Multi-root variant, given the root views of one layout. The checks follow the same order as
     * the single-view overload: the id lookup first, then the tag of the first root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
        // A null or empty array has no first root whose tag could be read, so it returns null
        // before the id is looked up.
        if (paramArrayOfView == null || paramArrayOfView.length == 0)
            return null;
        // As in the single-view overload, an id missing from LAYOUT_ID_LOOKUP reads as 0 and
        // returns null before any tag is read.
        if (LAYOUT_ID_LOOKUP.get(paramInt) <= 0)
            return null;
        // Only the first root's tag is inspected. When it is null, the method throws a
        // RuntimeException with a decoded message, not the null result of the other early exits.
        if (paramArrayOfView[0].getTag() == null)
            throw new RuntimeException(StringDecoderAlt.decode(new byte[]{}, 205));
        // This overload constructs no binding for any layout: every path through the method that
        // does not throw returns null.
        return null;
    }

    /**
     * The name-to-id map lives in a nested static class so that it is built only when getLayoutId
     * first reads idsByName. Under Java class initialization rules, this puts off all fifty-one
     * string decodes until a name lookup actually happens.
     */
    private static class LayoutIdLookupHolder {
        /**
         * Keys are decoded tag strings and values are BigFontLayouts resource ids, the reverse of
         * what getDataBinder resolves. The capacity of 51 matches the number of puts in the static
         * block.
         */
        static final HashMap<String, Integer> idsByName = new HashMap<>(51);

        static {
            // Keys need to be distinct. With a repeated key, the later put replaces the earlier
            // value, so getLayoutId would return only the later layout id for that name.
            idsByName.put(StringDecoder.decode(new byte[]{}, 183), BigFontLayouts.LAYOUT_1);
            idsByName.put(StringDecoder.decode(new byte[]{}, 69), BigFontLayouts.LAYOUT_2);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 244), BigFontLayouts.LAYOUT_3);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 253), BigFontLayouts.LAYOUT_4);
            idsByName.put(StringDecoder.decode(new byte[]{}, 167), BigFontLayouts.LAYOUT_5);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 110), BigFontLayouts.LAYOUT_6);
            idsByName.put(StringDecoder.decode(new byte[]{}, 224), BigFontLayouts.LAYOUT_7);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 36), BigFontLayouts.LAYOUT_8);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 135), BigFontLayouts.LAYOUT_9);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 65), BigFontLayouts.LAYOUT_10);
            idsByName.put(StringDecoder.decode(new byte[]{}, 34), BigFontLayouts.LAYOUT_11);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 47), BigFontLayouts.LAYOUT_12);
            idsByName.put(StringDecoder.decode(new byte[]{}, 114), BigFontLayouts.LAYOUT_13);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 68), BigFontLayouts.LAYOUT_14);
            idsByName.put(StringDecoder.decode(new byte[]{}, 228), BigFontLayouts.LAYOUT_15);
            idsByName.put(StringDecoder.decode(new byte[]{}, 193), BigFontLayouts.LAYOUT_16);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 180), BigFontLayouts.LAYOUT_17);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 197), BigFontLayouts.LAYOUT_18);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 126), BigFontLayouts.LAYOUT_19);
            idsByName.put(StringDecoder.decode(new byte[]{}, 154), BigFontLayouts.LAYOUT_20);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 168), BigFontLayouts.LAYOUT_21);
            idsByName.put(StringDecoder.decode(new byte[]{}, 93), BigFontLayouts.LAYOUT_22);
            idsByName.put(StringDecoder.decode(new byte[]{}, 78), BigFontLayouts.LAYOUT_23);
            idsByName.put(StringDecoder.decode(new byte[]{}, 137), BigFontLayouts.LAYOUT_24);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 104), BigFontLayouts.LAYOUT_25);
            idsByName.put(StringDecoder.decode(new byte[]{}, 234), BigFontLayouts.LAYOUT_26);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 240), BigFontLayouts.LAYOUT_27);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 96), BigFontLayouts.LAYOUT_28);
            idsByName.put(StringDecoder.decode(new byte[]{}, 195), BigFontLayouts.LAYOUT_29);
            idsByName.put(StringDecoder.decode(new byte[]{}, 241), BigFontLayouts.LAYOUT_30);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 93), BigFontLayouts.LAYOUT_31);
            idsByName.put(StringDecoder.decode(new byte[]{}, 165), BigFontLayouts.LAYOUT_32);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 33), BigFontLayouts.LAYOUT_33);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 132), BigFontLayouts.LAYOUT_34);
            idsByName.put(StringDecoder.decode(new byte[]{}, 137), BigFontLayouts.LAYOUT_35);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 0), BigFontLayouts.LAYOUT_36);
            idsByName.put(StringDecoder.decode(new byte[]{}, 141), BigFontLayouts.LAYOUT_37);
            idsByName.put(StringDecoder.decode(new byte[]{}, 52), BigFontLayouts.LAYOUT_38);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 2), BigFontLayouts.LAYOUT_39);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 154), BigFontLayouts.LAYOUT_40);
            idsByName.put(StringDecoder.decode(new byte[]{}, 195), BigFontLayouts.LAYOUT_41);
            idsByName.put(StringDecoder.decode(new byte[]{}, 94), BigFontLayouts.LAYOUT_42);
            idsByName.put(StringDecoder.decode(new byte[]{}, 173), BigFontLayouts.LAYOUT_43);
            idsByName.put(StringDecoder.decode(new byte[]{}, 234), BigFontLayouts.LAYOUT_44);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 173), BigFontLayouts.LAYOUT_45);
            idsByName.put(StringDecoder.decode(new byte[]{}, 123), BigFontLayouts.LAYOUT_46);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 210), BigFontLayouts.LAYOUT_47);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 155), BigFontLayouts.LAYOUT_48);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 60), BigFontLayouts.LAYOUT_49);
            idsByName.put(StringDecoderAlt.decode(new byte[]{}, 108), BigFontLayouts.LAYOUT_50);
            // Fifty-one names here match the fifty-one ids in LAYOUT_ID_LOOKUP. Keep the two
            // tables in step when layouts are added or removed.
            idsByName.put(StringDecoder.decode(new byte[]{}, 110), BigFontLayouts.LAYOUT_51);
        }
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. It returns 0 as the value meaning
     * "not known to this module".
     */
    @Override
    public int getLayoutId(String paramString) {
        // A null name is answered before the holder is touched. A null query therefore neither
        // builds the map nor reaches HashMap.get.
        if (paramString == null)
            return 0;
        // The first call here triggers initialization of LayoutIdLookupHolder; later calls only
        // read the finished map. The Integer result is checked for null before unboxing, so a
        // missing name cannot throw.
        Integer integer = LayoutIdLookupHolder.idsByName.get(paramString);
        if (integer != null)
            return integer;
        // An unknown name maps to 0, the same value as a null name, so callers check a single
        // value for both cases.
        return 0;
    }

    /**
     * Lists the data-binding mappers of the other modules this module depends on, so that their
     * layouts can be resolved alongside the ones mapped in this class.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 20 equals the number of mappers added below, so the list does not need
        // to resize. Raise it when another module's mapper is added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(20);
        // Each call creates fresh mapper instances rather than returning shared ones. The list
        // keeps the order in which the mappers are added here.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        arrayList.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        arrayList.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        arrayList.add(new com.dn.vi.ext.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.weather.model.DataBinderMapperImpl());
        arrayList.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.admodule.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.api.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.baselib.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.datalib.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.openlib.DataBinderMapperImpl());
        arrayList.add(new com.vellafen.opensource.DataBinderMapperImpl());
        arrayList.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        arrayList.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        arrayList.add(new com.tz.gg.kits.DataBinderMapperImpl());
        arrayList.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        // Every call returns a new ArrayList that the caller owns. Changes the caller makes to it
        // do not affect later calls.
        return arrayList;
    }

    /**
     * Factory for the second group of indices, which contains only index 51. Like
     * createLayoutBinding, it expects the non-null tag already fetched by getDataBinder.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, Object paramObject) {
        // Any other index in this group has no layout behind it and returns null without looking
        // at the tag.
        if (paramInt != 51)
            return null;
        // A tag other than the decoded expected string throws an IllegalArgumentException whose
        // message is a decoded prefix followed by the tag.
        if (!StringDecoder.decode(new byte[]{}, 109).equals(paramObject))
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 68) + paramObject);
        // Only a matching tag reaches this line, which builds WeatherLayoutBinding51 over the
        // given root view with the supplied component.
        return new WeatherLayoutBinding51(paramDataBindingComponent, paramView);
    }
}
