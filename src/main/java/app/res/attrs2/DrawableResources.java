/*
 * Keeps four int constants for drawable resources. drawableRes01 and drawableRes02 are
 * consecutive, as are drawableRes03 and drawableRes04.
 */
package app.res.attrs2;

//资源文件 drawable resources
public final class DrawableResources {

    public static final int drawableRes01 = 2130837526;
    public static final int drawableRes02 = 2130837527;
    public static final int drawableRes03 = 2130837505;
    public static final int drawableRes04 = 2130837506;

}
