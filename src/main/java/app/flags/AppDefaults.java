/*
 * Extends FlagsBase with one public int constant, defaultValue, set to zero.
 */
package app.flags;

import app.common.support.config.values.FlagsBase;

public class AppDefaults extends FlagsBase {
    public static final int defaultValue = 0;
}
