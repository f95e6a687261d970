/*
 * Holds fixed data with no behaviour: 268 int constants whose values range from 0x0 to 0x3d, and
 * 29 int arrays of 32-bit attribute ids. No method reads or changes the fields here, so there is
 * no call order or shared mutable logic to respect. Every array is written in strictly ascending
 * numeric order with no repeated id inside one array, and several ids appear in more than one
 * array at different positions.
 */
package app.res.attrs2;

/**
 * Resource attribute constants and attribute id arrays.
 */
public final class AttrIds {

    /**
     * Each of these is a compile-time constant, a static final int set from a literal, so Java
     * copies the value straight into any class compiled against it; a changed value only reaches
     * that code once it is recompiled. The number in a name does not follow the value, and values
     * repeat freely: attrId001, attrId008 and attrId009 are all 0x0. A value therefore cannot tell
     * which constant a caller used.
     */
    public static final int attrId001 = 0x0;
    public static final int attrId002 = 0x13;
    public static final int attrId003 = 0x7;
    public static final int attrId004 = 0xc;
    public static final int attrId005 = 0x1;
    public static final int attrId006 = 0xd;
    public static final int attrId007 = 0x6;
    public static final int attrId008 = 0x0;
    public static final int attrId009 = 0x0;
    /**
     * Values stay small across the whole list; this 0x33 (51) sits near the top, and the largest
     * is 0x3d (61) on attrId044.
     */
    public static final int attrId010 = 0x33;
    public static final int attrId011 = 0x1a;
    public static final int attrId012 = 0x4;
    public static final int attrId013 = 0x2;
    public static final int attrId014 = 0xf;
    public static final int attrId015 = 0x5;
    public static final int attrId016 = 0x2;
    public static final int attrId017 = 0x7;
    public static final int attrId018 = 0x5;
    public static final int attrId019 = 0x2a;
    public static final int attrId020 = 0x9;
    public static final int attrId021 = 0x4;
    public static final int attrId022 = 0x3;
    public static final int attrId023 = 0x2;
    public static final int attrId024 = 0x9;
    public static final int attrId025 = 0x1;
    public static final int attrId026 = 0x4;
    public static final int attrId027 = 0x10;
    public static final int attrId028 = 0x2;
    public static final int attrId029 = 0x6;
    public static final int attrId030 = 0xa;
    public static final int attrId031 = 0x27;
    public static final int attrId032 = 0x1b;
    public static final int attrId033 = 0x13;
    public static final int attrId034 = 0xe;
    public static final int attrId035 = 0x1e;
    public static final int attrId036 = 0x1c;
    public static final int attrId037 = 0x1d;
    public static final int attrId038 = 0xa;
    public static final int attrId039 = 0x0;
    public static final int attrId040 = 0x16;
    public static final int attrId041 = 0x6;
    public static final int attrId042 = 0x23;
    public static final int attrId043 = 0x2;
    /**
     * 0x3d is the highest value of any constant here; the smallest is 0x0, which is shared by many
     * entries.
     */
    public static final int attrId044 = 0x3d;
    public static final int attrId045 = 0x1;
    public static final int attrId046 = 0x8;
    public static final int attrId047 = 0x3;
    public static final int attrId048 = 0x22;
    public static final int attrId049 = 0x0;
    public static final int attrId050 = 0x17;
    public static final int attrId051 = 0xe;
    public static final int attrId052 = 0x0;
    public static final int attrId053 = 0x36;
    public static final int attrId054 = 0x0;
    public static final int attrId055 = 0x6;
    public static final int attrId056 = 0x0;
    public static final int attrId057 = 0xa;
    public static final int attrId058 = 0xb;
    public static final int attrId059 = 0x25;
    public static final int attrId060 = 0x0;
    public static final int attrId061 = 0xb;
    public static final int attrId062 = 0x2f;
    public static final int attrId063 = 0x37;
    public static final int attrId064 = 0x16;
    public static final int attrId065 = 0x5;
    public static final int attrId066 = 0x1;
    public static final int attrId067 = 0x23;
    public static final int attrId068 = 0x3b;
    public static final int attrId069 = 0x5;
    public static final int attrId070 = 0x2;
    public static final int attrId071 = 0x0;
    public static final int attrId072 = 0x2;
    public static final int attrId073 = 0x1a;
    public static final int attrId074 = 0x14;
    public static final int attrId075 = 0xc;
    public static final int attrId076 = 0x2;
    public static final int attrId077 = 0x30;
    public static final int attrId078 = 0x0;
    public static final int attrId079 = 0x7;
    public static final int attrId080 = 0x8;
    public static final int attrId081 = 0x4;
    public static final int attrId082 = 0x1;
    public static final int attrId083 = 0xc;
    public static final int attrId084 = 0x3;
    public static final int attrId085 = 0x5;
    public static final int attrId086 = 0x1;
    public static final int attrId087 = 0x3;
    public static final int attrId088 = 0x0;
    public static final int attrId089 = 0x19;
    public static final int attrId090 = 0x1b;
    public static final int attrId091 = 0x1;
    public static final int attrId092 = 0x3;
    public static final int attrId093 = 0x1;
    public static final int attrId094 = 0x9;
    public static final int attrId095 = 0x7;
    public static final int attrId096 = 0x18;
    public static final int attrId097 = 0x9;
    public static final int attrId098 = 0x14;
    public static final int attrId099 = 0x6;
    public static final int attrId100 = 0x28;
    public static final int attrId101 = 0x12;
    public static final int attrId102 = 0x1;
    public static final int attrId103 = 0x3;
    public static final int attrId104 = 0x24;
    public static final int attrId105 = 0x1;
    public static final int attrId106 = 0x6;
    public static final int attrId107 = 0x3;
    public static final int attrId108 = 0x0;
    public static final int attrId109 = 0x0;
    public static final int attrId110 = 0x2d;
    public static final int attrId111 = 0xf;
    public static final int attrId112 = 0x1;
    public static final int attrId113 = 0x6;
    public static final int attrId114 = 0xb;
    public static final int attrId115 = 0x24;
    public static final int attrId116 = 0x0;
    public static final int attrId117 = 0x5;
    public static final int attrId118 = 0x1c;
    public static final int attrId119 = 0x20;
    public static final int attrId120 = 0x1;
    public static final int attrId121 = 0x9;
    public static final int attrId122 = 0x5;
    public static final int attrId123 = 0x2;
    public static final int attrId124 = 0x9;
    public static final int attrId125 = 0x17;
    public static final int attrId126 = 0x0;
    /**
     * 0x3c (60) is one of the few values in the 0x30 to 0x3d band, along with 0x3b, 0x3a, 0x39,
     * 0x38, 0x37, 0x36, 0x33, 0x32, 0x31 and 0x30.
     */
    public static final int attrId127 = 0x3c;
    public static final int attrId128 = 0x7;
    public static final int attrId129 = 0xf;
    public static final int attrId130 = 0x4;
    public static final int attrId131 = 0x7;
    public static final int attrId132 = 0xf;
    public static final int attrId133 = 0x20;
    public static final int attrId134 = 0x21;
    public static final int attrId135 = 0x2;
    public static final int attrId136 = 0xa;
    public static final int attrId137 = 0x19;
    public static final int attrId138 = 0x2;
    public static final int attrId139 = 0x18;
    public static final int attrId140 = 0x1;
    public static final int attrId141 = 0x8;
    public static final int attrId142 = 0x1f;
    public static final int attrId143 = 0x4;
    public static final int attrId144 = 0x15;
    public static final int attrId145 = 0x12;
    public static final int attrId146 = 0x2;
    public static final int attrId147 = 0x9;
    public static final int attrId148 = 0x2c;
    public static final int attrId149 = 0x1;
    public static final int attrId150 = 0x31;
    public static final int attrId151 = 0x26;
    public static final int attrId152 = 0x4;
    public static final int attrId153 = 0x5;
    public static final int attrId154 = 0x6;
    public static final int attrId155 = 0x3;
    public static final int attrId156 = 0x14;
    public static final int attrId157 = 0x7;
    public static final int attrId158 = 0x8;
    public static final int attrId159 = 0x0;
    public static final int attrId160 = 0x7;
    public static final int attrId161 = 0x8;
    public static final int attrId162 = 0xd;
    public static final int attrId163 = 0x13;
    public static final int attrId164 = 0x0;
    public static final int attrId165 = 0x2;
    public static final int attrId166 = 0x3;
    public static final int attrId167 = 0x10;
    public static final int attrId168 = 0x7;
    public static final int attrId169 = 0xa;
    public static final int attrId170 = 0x39;
    public static final int attrId171 = 0x6;
    public static final int attrId172 = 0x7;
    public static final int attrId173 = 0x17;
    public static final int attrId174 = 0x18;
    public static final int attrId175 = 0x7;
    public static final int attrId176 = 0x3;
    public static final int attrId177 = 0x4;
    public static final int attrId178 = 0x3;
    public static final int attrId179 = 0x2;
    public static final int attrId180 = 0xb;
    public static final int attrId181 = 0x5;
    public static final int attrId182 = 0x6;
    public static final int attrId183 = 0x1d;
    public static final int attrId184 = 0xb;
    public static final int attrId185 = 0x0;
    public static final int attrId186 = 0x11;
    public static final int attrId187 = 0xa;
    public static final int attrId188 = 0x4;
    public static final int attrId189 = 0x4;
    public static final int attrId190 = 0x29;
    public static final int attrId191 = 0x21;
    public static final int attrId192 = 0x3;
    public static final int attrId193 = 0x2b;
    public static final int attrId194 = 0x0;
    public static final int attrId195 = 0x14;
    public static final int attrId196 = 0x11;
    public static final int attrId197 = 0x1e;
    public static final int attrId198 = 0x10;
    public static final int attrId199 = 0x0;
    public static final int attrId200 = 0x1;
    public static final int attrId201 = 0x3;
    public static final int attrId202 = 0x15;
    public static final int attrId203 = 0x2;
    public static final int attrId204 = 0xd;
    public static final int attrId205 = 0x5;
    public static final int attrId206 = 0x4;
    public static final int attrId207 = 0x3;
    public static final int attrId208 = 0x27;
    public static final int attrId209 = 0x3a;
    public static final int attrId210 = 0x5;
    public static final int attrId211 = 0xd;
    public static final int attrId212 = 0x8;
    public static final int attrId213 = 0x8;
    public static final int attrId214 = 0x1;
    public static final int attrId215 = 0x26;
    public static final int attrId216 = 0x6;
    public static final int attrId217 = 0x4;
    public static final int attrId218 = 0x6;
    public static final int attrId219 = 0x4;
    public static final int attrId220 = 0x8;
    public static final int attrId221 = 0x13;
    public static final int attrId222 = 0x15;
    public static final int attrId223 = 0x28;
    public static final int attrId224 = 0x9;
    public static final int attrId225 = 0x1;
    public static final int attrId226 = 0x6;
    public static final int attrId227 = 0x0;
    public static final int attrId228 = 0x1;
    public static final int attrId229 = 0x9;
    public static final int attrId230 = 0x5;
    public static final int attrId231 = 0x12;
    public static final int attrId232 = 0x1;
    public static final int attrId233 = 0x8;
    public static final int attrId234 = 0x2;
    public static final int attrId235 = 0x0;
    public static final int attrId236 = 0xe;
    public static final int attrId237 = 0xb;
    public static final int attrId238 = 0x4;
    public static final int attrId239 = 0x5;
    public static final int attrId240 = 0x1;
    public static final int attrId241 = 0x2e;
    public static final int attrId242 = 0x22;
    public static final int attrId243 = 0x1;
    public static final int attrId244 = 0x3;
    public static final int attrId245 = 0x2;
    public static final int attrId246 = 0x5;
    public static final int attrId247 = 0x7;
    public static final int attrId248 = 0x8;
    public static final int attrId249 = 0xc;
    public static final int attrId250 = 0x1;
    public static final int attrId251 = 0x11;
    public static final int attrId252 = 0x0;
    public static final int attrId253 = 0x0;
    public static final int attrId254 = 0x32;
    public static final int attrId255 = 0x16;
    public static final int attrId256 = 0x0;
    public static final int attrId257 = 0xe;
    public static final int attrId258 = 0x38;
    public static final int attrId259 = 0x6;
    public static final int attrId260 = 0x1;
    public static final int attrId261 = 0xe;
    public static final int attrId262 = 0x2;
    public static final int attrId263 = 0x1f;
    public static final int attrId264 = 0x0;
    public static final int attrId265 = 0x10;
    public static final int attrId266 = 0xc;
    public static final int attrId267 = 0xa;
    /**
     * Last of the 268 int constants; the arrays below do not reference any of them.
     */
    public static final int attrId268 = 0x1;

    /**
     * Eight ids in ascending order: the three below 0x7f000000 come first, then five starting with
     * 0x7f04. The same ordering holds in every array here, so a new id must go in at its sorted
     * position rather than at the end. The trailing comma after the last element is legal in a
     * Java array initializer and lets a line be appended without editing the one before it.
     */
    public static final int[] attrGroupCommon = {
            0x010100d4, 0x0101048f, 0x01010540, 0x7f04017e,
            0x7f0401a1, 0x7f04031f, 0x7f040320, 0x7f0404bb,
    };

    /**
     * Two ids; the separate attrGroupMotion2 array holds a different single id.
     */
    public static final int[] attrGroupMotion = {
            0x7f040319, 0x7f04031a,
    };

    /**
     * Seven ids, all starting with 0x7f04, none shared with attrGroupCommon.
     */
    public static final int[] attrGroupButton = {
            0x7f04005e, 0x7f040069, 0x7f04006b, 0x7f0401fd,
            0x7f040378, 0x7f0403b4, 0x7f0405b5,
    };

    /**
     * Twelve ids; 0x7f040066 and 0x7f04017e also appear in attrGroupNav and attrGroupText, but at
     * other indexes, so an index into this array is meaningless in those arrays.
     */
    public static final int[] attrGroupCard = {
            0x7f040066, 0x7f04017e, 0x7f04021a, 0x7f04021d,
            0x7f04021f, 0x7f040220, 0x7f040223, 0x7f04022f,
            0x7f040230, 0x7f040231, 0x7f0402c9, 0x7f040380,
    };

    /**
     * Thirteen ids, one below 0x7f000000 and twelve above it. Its last two ids, 0x7f04043a and
     * 0x7f04043d, sit at indexes 11 and 12 here but at indexes 0 and 1 in attrGroupTabs, which
     * shows why each array must be indexed on its own.
     */
    public static final int[] attrGroupDialog = {
            0x01010440, 0x7f040066, 0x7f040074, 0x7f040075,
            0x7f040076, 0x7f040077, 0x7f040078, 0x7f04007a,
            0x7f04007b, 0x7f04007c, 0x7f0401e5, 0x7f04043a,
            0x7f04043d,
    };

    /**
     * Forty-five ids, the second largest array after attrGroupState: six below 0x7f000000, then
     * thirty-nine starting with 0x7f04. Several 0x7f0400cN ids run almost consecutively, but gaps
     * such as the missing 0x7f0400c2 and 0x7f0400c6 are part of the data, so the array cannot be
     * rebuilt from a range.
     */
    public static final int[] attrGroupDrawer = {
            0x01010034, 0x01010098, 0x010100ab, 0x0101011f,
            0x0101014f, 0x010101e5, 0x7f0400be, 0x7f0400bf,
            0x7f0400c0, 0x7f0400c1, 0x7f0400c3, 0x7f0400c4,
            0x7f0400c5, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9,
            0x7f0400ca, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd,
            0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d6,
            0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec,
            0x7f0400ed, 0x7f0400ee, 0x7f0400ef, 0x7f040194,
            0x7f0401f2, 0x7f040200, 0x7f040205, 0x7f040416,
            0x7f04043a, 0x7f04043d, 0x7f040447, 0x7f040519,
            0x7f040525,
    };

    /**
     * Seven ids, all starting with 0x7f04 and in ascending order.
     */
    public static final int[] attrGroupEdit = {
            0x7f0400bd, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0,
            0x7f040437, 0x7f04045e, 0x7f040460,
    };

    /**
     * Two ids; attrGroupHeader holds only the first of them, 0x7f040072, at the same index 0.
     */
    public static final int[] attrGroupFab = {
            0x7f040072, 0x7f040073,
    };

    public static final int[] attrGroupHeader = {
            0x7f040072,
    };

    /**
     * Two ids, both starting with 0x7f04.
     */
    public static final int[] attrGroupIcon = {
            0x7f04022b, 0x7f040323,
    };

    /**
     * Three ids: two below 0x7f000000 ahead of one 0x7f04 id, as ascending order requires.
     */
    public static final int[] attrGroupLabel = {
            0x01010109, 0x01010200, 0x7f0401df,
    };

    /**
     * A single id, the only one-element array here whose id is below 0x7f000000.
     */
    public static final int[] attrGroupMenu = {
            0x01010220,
    };

    /**
     * Twenty-one ids: six below 0x7f000000, then fifteen starting with 0x7f04. 0x010100d4 is also
     * the first entry of attrGroupCommon, and 0x010101b7 to 0x010101ba also open attrGroupSheet.
     */
    public static final int[] attrGroupNav = {
            0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
            0x010101ba, 0x010101e5, 0x7f040066, 0x7f040067,
            0x7f04012c, 0x7f04017e, 0x7f0401ff, 0x7f040201,
            0x7f040202, 0x7f040203, 0x7f040206, 0x7f040207,
            0x7f040416, 0x7f04043a, 0x7f04043d, 0x7f0404bd,
            0x7f0404be,
    };

    /**
     * Nine ids; the three at the end, 0x7f0405d0 to 0x7f0405d2, are the highest values in any
     * array here.
     */
    public static final int[] attrGroupPanel = {
            0x0101020d, 0x7f040149, 0x7f04014a, 0x7f04014b,
            0x7f04014c, 0x7f040400, 0x7f0405d0, 0x7f0405d1,
            0x7f0405d2,
    };

    /**
     * Ten ids; the first four run consecutively from 0x010101b7 to 0x010101ba and match a run
     * inside attrGroupNav.
     */
    public static final int[] attrGroupSheet = {
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
            0x7f04021b, 0x7f040224, 0x7f040225, 0x7f04022c,
            0x7f04022d, 0x7f040231,
    };

    /**
     * Same two ids, in the same order, as attrGroupSpinner; the two arrays are still separate
     * objects, so a write into one leaves the other unchanged.
     */
    public static final int[] attrGroupSlider = {
            0x7f0400a5, 0x7f0405ae,
    };

    public static final int[] attrGroupSpinner = {
            0x7f0400a5, 0x7f0405ae,
    };

    /**
     * Two ids that also lead attrGroupWidget at indexes 0 and 1, so indexes 0 and 1 pick the same
     * ids in both arrays.
     */
    public static final int[] attrGroupTabs = {
            0x7f04043a, 0x7f04043d,
    };

    /**
     * Two ids that also make up the last two entries of attrGroupToolbar, where they sit at
     * indexes 1 and 2 instead of 0 and 1.
     */
    public static final int[] attrGroupTheme = {
            0x0101057f, 0x7f040322,
    };

    public static final int[] attrGroupToolbar = {
            0x01010034, 0x0101057f, 0x7f040322,
    };

    /**
     * A single 0x7f04 id.
     */
    public static final int[] attrGroupTooltip = {
            0x7f040079,
    };

    /**
     * Ten ids from 0x7f040127 to 0x7f040131 with 0x7f04012c left out; that id is in attrGroupNav
     * instead.
     */
    public static final int[] attrGroupView = {
            0x7f040127, 0x7f040128, 0x7f040129, 0x7f04012a,
            0x7f04012b, 0x7f04012d, 0x7f04012e, 0x7f04012f,
            0x7f040130, 0x7f040131,
    };

    /**
     * Four ids; the first two equal attrGroupTabs and the last two, 0x7f0404bd and 0x7f0404be,
     * also close attrGroupNav.
     */
    public static final int[] attrGroupWidget = {
            0x7f04043a, 0x7f04043d, 0x7f0404bd, 0x7f0404be,
    };

    /**
     * Eight ids, one below 0x7f000000 ahead of seven starting with 0x7f04.
     */
    public static final int[] attrGroupText = {
            0x0101011f, 0x7f04002d, 0x7f04004b, 0x7f040063,
            0x7f040066, 0x7f040067, 0x7f04017e, 0x7f040376,
    };

    /**
     * Twenty-five ids from 0x7f0404d7 to 0x7f0404f0; 0x7f0404ed is absent, so the position of an
     * id here is not its offset from 0x7f0404d7 once past 0x7f0404ec.
     */
    public static final int[] attrGroupTint = {
            0x7f0404d7, 0x7f0404d8, 0x7f0404d9, 0x7f0404da,
            0x7f0404db, 0x7f0404dc, 0x7f0404dd, 0x7f0404de,
            0x7f0404df, 0x7f0404e0, 0x7f0404e1, 0x7f0404e2,
            0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6,
            0x7f0404e7, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea,
            0x7f0404eb, 0x7f0404ec, 0x7f0404ee, 0x7f0404ef,
            0x7f0404f0,
    };

    /**
     * Sixteen ids: twelve below 0x7f000000 followed by four starting with 0x7f04, again kept in
     * ascending order.
     */
    public static final int[] attrGroupShape = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f0401d4, 0x7f0401dd, 0x7f0404f8, 0x7f04051d,
    };

    /**
     * A single id, separate from the two in attrGroupMotion.
     */
    public static final int[] attrGroupMotion2 = {
            0x7f04051b,
    };

    /**
     * Sixty-two ids, the largest array here: three below 0x7f000000, then fifty-nine starting with
     * 0x7f04 in short consecutive runs with gaps between them. The valid indexes run from 0 to 61.
     */
    public static final int[] attrGroupState = {
            0x0101000e, 0x0101009a, 0x01010150, 0x7f04008c,
            0x7f04008d, 0x7f04008e, 0x7f04008f, 0x7f040090,
            0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094,
            0x7f040095, 0x7f040096, 0x7f040133, 0x7f040134,
            0x7f040135, 0x7f040136, 0x7f040137, 0x7f040138,
            0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a,
            0x7f04018b, 0x7f04018c, 0x7f040197, 0x7f040198,
            0x7f040199, 0x7f04019a, 0x7f04019b, 0x7f04019c,
            0x7f04019d, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0,
            0x7f0401f1, 0x7f0401f7, 0x7f0401f8, 0x7f0401f9,
            0x7f0401fa, 0x7f0403cc, 0x7f0403cd, 0x7f0403ce,
            0x7f0403cf, 0x7f0403d0, 0x7f0403da, 0x7f0403db,
            0x7f0403dc, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2,
            0x7f04043a, 0x7f04043d, 0x7f0404ae, 0x7f0404af,
            0x7f0404b0, 0x7f0404b1, 0x7f0404b2, 0x7f0404c6,
            0x7f0404c7, 0x7f0404c8,
    };

    /**
     * Three ids, with 0x01010034 first; the same id also opens attrGroupDrawer and
     * attrGroupToolbar.
     */
    public static final int[] attrGroupRipple = {
            0x01010034, 0x7f040192, 0x7f040193,
    };
}
