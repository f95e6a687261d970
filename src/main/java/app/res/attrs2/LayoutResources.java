package app.res.attrs2;

//资源文件 layout resources
public final class LayoutResources {

    /**
     * 2131755010 is 0x7F100002, which is entry 2 of type 0x10.
     */
    public static final int layoutRes01 = 2131755010;

}
