/*
 * Holds two int constants that callers read as anim resource values.
 */
package app.res.attrs2;

//资源文件 anim resources
public final class AnimResources {

    public static final int animRes01 = 2131427330;
    public static final int animRes02 = 2131427345;

}
