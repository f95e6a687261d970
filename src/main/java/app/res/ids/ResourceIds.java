/*
 * Holds two kinds of fixed data as public static members of a final class: 215 int constants with
 * values from 0 to 126, and 27 int arrays of large values. Nothing here reads or links them, so
 * callers pair an array with a constant themselves and must keep the constant below that array's
 * length. Within every array the entries rise strictly, so no value repeats inside one array,
 * though several values recur across arrays at different positions. Nothing changes after class
 * initialization, when the arrays are built, and no call order applies.
 */
package app.res.ids;

/**
 * Styleable attribute id arrays and index constants into those arrays.
 */
public final class ResourceIds {
    /**
     * Each of these is a compile-time constant expression, so javac copies its value into every
     * class that reads it; after changing a value here, those classes must be recompiled too, or
     * they keep using the old number.
     */
    public static final int resConst001 = 4;
    public static final int resConst002 = 23;
    public static final int resConst003 = 7;
    public static final int resConst004 = 1;
    public static final int resConst005 = 8;
    public static final int resConst006 = 12;
    public static final int resConst007 = 1;
    public static final int resConst008 = 0;
    public static final int resConst009 = 2;
    public static final int resConst010 = 10;
    public static final int resConst011 = 5;
    public static final int resConst012 = 3;
    public static final int resConst013 = 0;
    public static final int resConst014 = 1;
    public static final int resConst015 = 15;
    public static final int resConst016 = 11;
    public static final int resConst017 = 3;
    public static final int resConst018 = 2;
    public static final int resConst019 = 5;
    public static final int resConst020 = 0;
    public static final int resConst021 = 15;
    public static final int resConst022 = 7;
    public static final int resConst023 = 11;
    public static final int resConst024 = 4;
    public static final int resConst025 = 2;
    /**
     * Read as an index, 125 is in range only for resAttrArray10, the single array with more than
     * 30 entries; there it names the second-to-last of its 127 slots.
     */
    public static final int resConst026 = 125;
    public static final int resConst027 = 9;
    public static final int resConst028 = 4;
    /**
     * At 86, this value lies past the end of every array except resAttrArray10.
     */
    public static final int resConst029 = 86;
    /**
     * The constants include every value from 116 through 126, which together cover the last eleven
     * slots of resAttrArray10, indices 116 to 126.
     */
    public static final int resConst030 = 116;
    public static final int resConst031 = 5;
    public static final int resConst032 = 15;
    public static final int resConst033 = 12;
    public static final int resConst034 = 10;
    public static final int resConst035 = 122;
    public static final int resConst036 = 14;
    public static final int resConst037 = 1;
    public static final int resConst038 = 2;
    public static final int resConst039 = 1;
    public static final int resConst040 = 0;
    public static final int resConst041 = 13;
    public static final int resConst042 = 16;
    public static final int resConst043 = 1;
    public static final int resConst044 = 4;
    public static final int resConst045 = 2;
    public static final int resConst046 = 2;
    public static final int resConst047 = 3;
    public static final int resConst048 = 4;
    public static final int resConst049 = 0;
    public static final int resConst050 = 21;
    public static final int resConst051 = 11;
    public static final int resConst052 = 0;
    public static final int resConst053 = 0;
    public static final int resConst054 = 9;
    public static final int resConst055 = 2;
    public static final int resConst056 = 13;
    public static final int resConst057 = 4;
    public static final int resConst058 = 1;
    /**
     * Twenty is the last valid index of resAttrArray09, which has 21 entries.
     */
    public static final int resConst059 = 20;
    public static final int resConst060 = 2;
    /**
     * Twenty-two is the last valid index of resAttrArray16, which has 23 entries.
     */
    public static final int resConst061 = 22;
    public static final int resConst062 = 2;
    public static final int resConst063 = 12;
    public static final int resConst064 = 13;
    public static final int resConst065 = 2;
    public static final int resConst066 = 0;
    public static final int resConst067 = 19;
    public static final int resConst068 = 17;
    public static final int resConst069 = 26;
    public static final int resConst070 = 1;
    public static final int resConst071 = 1;
    public static final int resConst072 = 8;
    public static final int resConst073 = 2;
    public static final int resConst074 = 0;
    public static final int resConst075 = 3;
    public static final int resConst076 = 4;
    public static final int resConst077 = 21;
    public static final int resConst078 = 3;
    public static final int resConst079 = 1;
    public static final int resConst080 = 0;
    public static final int resConst081 = 126;
    public static final int resConst082 = 10;
    public static final int resConst083 = 9;
    public static final int resConst084 = 7;
    public static final int resConst085 = 123;
    public static final int resConst086 = 20;
    public static final int resConst087 = 5;
    public static final int resConst088 = 0;
    public static final int resConst089 = 0;
    public static final int resConst090 = 7;
    public static final int resConst091 = 5;
    public static final int resConst092 = 2;
    public static final int resConst093 = 3;
    public static final int resConst094 = 1;
    public static final int resConst095 = 1;
    public static final int resConst096 = 1;
    public static final int resConst097 = 0;
    public static final int resConst098 = 25;
    public static final int resConst099 = 17;
    public static final int resConst100 = 6;
    public static final int resConst101 = 6;
    public static final int resConst102 = 1;
    public static final int resConst103 = 17;
    public static final int resConst104 = 10;
    public static final int resConst105 = 2;
    public static final int resConst106 = 13;
    public static final int resConst107 = 7;
    public static final int resConst108 = 119;
    public static final int resConst109 = 6;
    public static final int resConst110 = 26;
    public static final int resConst111 = 4;
    public static final int resConst112 = 18;
    public static final int resConst113 = 22;
    public static final int resConst114 = 3;
    public static final int resConst115 = 4;
    public static final int resConst116 = 8;
    public static final int resConst117 = 16;
    public static final int resConst118 = 0;
    public static final int resConst119 = 5;
    public static final int resConst120 = 7;
    public static final int resConst121 = 124;
    public static final int resConst122 = 3;
    public static final int resConst123 = 4;
    public static final int resConst124 = 6;
    public static final int resConst125 = 10;
    public static final int resConst126 = 3;
    public static final int resConst127 = 14;
    public static final int resConst128 = 14;
    public static final int resConst129 = 0;
    public static final int resConst130 = 0;
    public static final int resConst131 = 3;
    public static final int resConst132 = 12;
    public static final int resConst133 = 4;
    public static final int resConst134 = 2;
    public static final int resConst135 = 3;
    public static final int resConst136 = 5;
    public static final int resConst137 = 22;
    public static final int resConst138 = 12;
    public static final int resConst139 = 14;
    public static final int resConst140 = 3;
    public static final int resConst141 = 2;
    public static final int resConst142 = 5;
    /**
     * Twenty-eight is the last valid index of resAttrArray01, whose 29 entries run from 0 to 28;
     * it is also in range for resAttrArray24 and resAttrArray10.
     */
    public static final int resConst143 = 28;
    public static final int resConst144 = 2;
    public static final int resConst145 = 6;
    public static final int resConst146 = 2;
    public static final int resConst147 = 14;
    public static final int resConst148 = 7;
    public static final int resConst149 = 1;
    public static final int resConst150 = 10;
    public static final int resConst151 = 18;
    public static final int resConst152 = 120;
    public static final int resConst153 = 8;
    public static final int resConst154 = 12;
    public static final int resConst155 = 117;
    public static final int resConst156 = 0;
    /**
     * Twenty-nine is one past the last index of resAttrArray01, so as an index it is in range only
     * for resAttrArray24, with 30 entries, and resAttrArray10.
     */
    public static final int resConst157 = 29;
    public static final int resConst158 = 8;
    public static final int resConst159 = 3;
    public static final int resConst160 = 6;
    public static final int resConst161 = 7;
    public static final int resConst162 = 1;
    public static final int resConst163 = 11;
    public static final int resConst164 = 25;
    public static final int resConst165 = 5;
    public static final int resConst166 = 9;
    public static final int resConst167 = 20;
    public static final int resConst168 = 17;
    public static final int resConst169 = 19;
    public static final int resConst170 = 2;
    public static final int resConst171 = 4;
    public static final int resConst172 = 15;
    public static final int resConst173 = 27;
    public static final int resConst174 = 0;
    public static final int resConst175 = 3;
    public static final int resConst176 = 24;
    public static final int resConst177 = 8;
    public static final int resConst178 = 11;
    public static final int resConst179 = 13;
    public static final int resConst180 = 5;
    public static final int resConst181 = 1;
    public static final int resConst182 = 0;
    public static final int resConst183 = 4;
    public static final int resConst184 = 15;
    public static final int resConst185 = 5;
    public static final int resConst186 = 18;
    public static final int resConst187 = 16;
    public static final int resConst188 = 6;
    public static final int resConst189 = 0;
    public static final int resConst190 = 13;
    public static final int resConst191 = 0;
    public static final int resConst192 = 121;
    public static final int resConst193 = 10;
    public static final int resConst194 = 11;
    public static final int resConst195 = 1;
    public static final int resConst196 = 0;
    public static final int resConst197 = 1;
    public static final int resConst198 = 27;
    public static final int resConst199 = 0;
    public static final int resConst200 = 9;
    public static final int resConst201 = 2;
    public static final int resConst202 = 8;
    public static final int resConst203 = 14;
    public static final int resConst204 = 0;
    public static final int resConst205 = 5;
    public static final int resConst206 = 9;
    public static final int resConst207 = 3;
    public static final int resConst208 = 28;
    public static final int resConst209 = 7;
    public static final int resConst210 = 118;
    public static final int resConst211 = 13;
    public static final int resConst212 = 12;
    public static final int resConst213 = 6;
    public static final int resConst214 = 1;
    public static final int resConst215 = 3;
    /**
     * Twenty-nine entries in ascending order. Indices 3 through 8 hold the six consecutive values
     * 2130968855 to 2130968860, which sit at indices 5 through 10 of resAttrArray24, so one
     * constant cannot reach the same value in both arrays.
     */
    public static final int[] resAttrArray01 = {2130968669, 2130968676, 2130968677, 2130968855, 2130968856,
            2130968857, 2130968858, 2130968859, 2130968860, 2130968901, 2130968928, 2130968929, 2130968958,
            2130969069, 2130969075, 2130969083, 2130969084, 2130969087, 2130969104, 2130969122, 2130969405,
            2130969520, 2130969572, 2130969589, 2130969590, 2130969794, 2130969797, 2130969919, 2130969929};
    /**
     * A single entry, so 0 is the only index in range for this array.
     */
    public static final int[] resAttrArray02 = {16842931};
    /**
     * A single entry, so only index 0 is valid; its value occurs in no other array here.
     */
    public static final int[] resAttrArray03 = {16843071};
    /**
     * Six entries. All but 2130968816 also occur in resAttrArray01, at other positions: for
     * example, 2130969069 is at index 3 here and index 13 there.
     */
    public static final int[] resAttrArray04 = {2130968669, 2130968676, 2130968816, 2130969069, 2130969797,
            2130969929};
    /**
     * Eight entries, indices 0 to 7; its first value, 16842994, is also at index 1 of
     * resAttrArray27.
     */
    public static final int[] resAttrArray05 = {16842994, 2130968737, 2130968738, 2130969384, 2130969385,
            2130969509, 2130969675, 2130969693};
    /**
     * Four entries, indices 0 to 3.
     */
    public static final int[] resAttrArray06 = {16843033, 2130969713, 2130969917, 2130969918};
    /**
     * Four entries; its first value, 16843074, also sits at index 2 of resAttrArray22.
     */
    public static final int[] resAttrArray07 = {16843074, 2130969913, 2130969914, 2130969915};
    /**
     * Seven entries, so indices 0 to 6; its first value, 16842804, is also the first entry of
     * resAttrArray09.
     */
    public static final int[] resAttrArray08 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * Twenty-one entries, indices 0 to 20. The values 2130969044, 2130969053, 2130969848 and
     * 2130969885 sit at indices 15, 16, 19 and 20 here, but they are the last four entries of
     * resAttrArray23, at indices 12 to 15.
     */
    public static final int[] resAttrArray09 = {16842804, 2130968662, 2130968663, 2130968664, 2130968665,
            2130968666, 2130968940, 2130968941, 2130968942, 2130968943, 2130968945, 2130968946, 2130968947,
            2130968948, 2130969016, 2130969044, 2130969053, 2130969290, 2130969378, 2130969848, 2130969885};
    /**
     * With 127 entries, indices 0 to 126, this is by far the longest array; the next longest,
     * resAttrArray24, has 30. Only its first two entries are below 2130968587.
     */
    public static final int[] resAttrArray10 = {16842839, 16842926, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
            2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968623, 2130968627, 2130968628,
            2130968629, 2130968630, 2130968660, 2130968709, 2130968730, 2130968731, 2130968732, 2130968733,
            2130968734, 2130968739, 2130968740, 2130968763, 2130968770, 2130968822, 2130968823, 2130968824,
            2130968825, 2130968826, 2130968827, 2130968828, 2130968835, 2130968836, 2130968842, 2130968868,
            2130968918, 2130968923, 2130968924, 2130968933, 2130968935, 2130968950, 2130968951, 2130968954,
            2130968955, 2130968957, 2130969083, 2130969099, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969545, 2130969546, 2130969547, 2130969571, 2130969573, 2130969598, 2130969601,
            2130969602, 2130969603, 2130969644, 2130969651, 2130969653, 2130969654, 2130969705, 2130969706,
            2130969811, 2130969859, 2130969861, 2130969862, 2130969863, 2130969865, 2130969866, 2130969867,
            2130969868, 2130969879, 2130969880, 2130969931, 2130969932, 2130969933, 2130969934, 2130970038,
            2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061,
            2130970062, 2130970063};
    /**
     * A single entry; only index 0 is valid.
     */
    public static final int[] resAttrArray11 = {2130968636};
    /**
     * Four entries, indices 0 to 3.
     */
    public static final int[] resAttrArray12 = {16843015, 2130968735, 2130968741, 2130968742};
    /**
     * Nine entries. Its first value, 16842927, also opens resAttrArray24, and 2130968929 also sits
     * at index 11 of resAttrArray01.
     */
    public static final int[] resAttrArray13 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968929,
            2130968934, 2130969471, 2130969669};
    /**
     * Two entries holding consecutive values, indices 0 and 1.
     */
    public static final int[] resAttrArray14 = {16843436, 16843437};
    /**
     * Six entries; five of them also occur in resAttrArray16, all except 16843232.
     */
    public static final int[] resAttrArray15 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three entries, indices 0 to 22: thirteen values below 16843400 come first, then ten
     * values above 2130968500.
     */
    public static final int[] resAttrArray16 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968600, 2130968620,
            2130968622, 2130968638, 2130968854, 2130969094, 2130969095, 2130969525, 2130969664, 2130969936};
    /**
     * Nine entries; its first value, 16842926, is also the second entry of resAttrArray10.
     */
    public static final int[] resAttrArray17 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969587, 2130969792};
    /**
     * Three entries; 16843126 also sits at index 1 of resAttrArray21.
     */
    public static final int[] resAttrArray18 = {16843126, 16843465, 2130969536};
    /**
     * Two entries, indices 0 and 1.
     */
    public static final int[] resAttrArray19 = {2130969538, 2130969544};
    /**
     * Seventeen entries, indices 0 to 16; its first value, 16842970, is also the second entry of
     * resAttrArray25.
     */
    public static final int[] resAttrArray20 = {16842970, 16843039, 16843296, 16843364, 2130968809, 2130968843,
            2130968910, 2130969063, 2130969096, 2130969291, 2130969596, 2130969597, 2130969642, 2130969643,
            2130969793, 2130969801, 2130970045};
    /**
     * Five entries; its last value, 2130969572, also appears at index 22 of resAttrArray01 and
     * index 17 of resAttrArray24.
     */
    public static final int[] resAttrArray21 = {16842930, 16843126, 16843131, 16843362, 2130969572};
    /**
     * Fourteen entries, indices 0 to 13.
     */
    public static final int[] resAttrArray22 = {16843044, 16843045, 16843074, 2130969674, 2130969707, 2130969807,
            2130969808, 2130969812, 2130969907, 2130969908, 2130969909, 2130969943, 2130969948, 2130969949};
    /**
     * Sixteen entries, indices 0 to 15; the first twelve are all below 16844200.
     */
    public static final int[] resAttrArray23 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969044, 2130969053, 2130969848,
            2130969885};
    /**
     * Thirty entries, indices 0 to 29, which makes it the shorter of the two arrays for which 29
     * is in range.
     */
    public static final int[] resAttrArray24 = {16842927, 16843072, 2130968736, 2130968817, 2130968818,
            2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969405, 2130969406,
            2130969463, 2130969472, 2130969518, 2130969519, 2130969572, 2130969794, 2130969795, 2130969796,
            2130969919, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927,
            2130969928};
    /**
     * Five entries, indices 0 to 4.
     */
    public static final int[] resAttrArray25 = {16842752, 16842970, 2130969540, 2130969543, 2130969901};
    /**
     * Three entries, indices 0 to 2.
     */
    public static final int[] resAttrArray26 = {16842964, 2130968678, 2130968679};
    /**
     * Three entries; its first value, 16842960, also appears in resAttrArray15 and resAttrArray16.
     */
    public static final int[] resAttrArray27 = {16842960, 16842994, 16842995};

}
