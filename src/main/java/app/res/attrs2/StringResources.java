/*
 * Lists fourteen int constants for string resources. They are public static final, so they are
 * read without an instance and copied into callers at compile time.
 */
package app.res.attrs2;

//资源文件 string resources
public final class StringResources {

    /**
     * The values fall into two clusters, 2131558505 to 2131558519 and 2131558936 to 2131558950,
     * with names from both clusters mixed together in declaration order.
     */
    public static final int stringRes01 = 2131558510;
    public static final int stringRes02 = 2131558945;
    public static final int stringRes03 = 2131558519;
    public static final int stringRes04 = 2131558937;
    public static final int stringRes05 = 2131558517;
    public static final int stringRes06 = 2131558950;
    public static final int stringRes07 = 2131558505;
    public static final int stringRes08 = 2131558949;
    public static final int stringRes09 = 2131558944;
    public static final int stringRes10 = 2131558939;
    public static final int stringRes11 = 2131558518;
    public static final int stringRes12 = 2131558936;
    public static final int stringRes13 = 2131558509;
    public static final int stringRes14 = 2131558941;


}
