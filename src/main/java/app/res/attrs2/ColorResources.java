/*
 * Provides eight int constants for color resources, read statically from any package.
 */
package app.res.attrs2;

//资源文件 color resources
public final class ColorResources {

    public static final int colorRes01 = 2131231917;
    public static final int colorRes02 = 2131231992;
    public static final int colorRes03 = 2131232019;
    public static final int colorRes04 = 2131231919;
    /**
     * colorRes05 and colorRes08 (2131230924, 2131230928) sit 993 or more below the rest, which
     * start at 2131231917.
     */
    public static final int colorRes05 = 2131230924;
    public static final int colorRes06 = 2131231991;
    public static final int colorRes07 = 2131231994;
    public static final int colorRes08 = 2131230928;

}
