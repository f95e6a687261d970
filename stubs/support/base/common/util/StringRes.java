// Stand-in for the outside ad SDK's string ids (support.base): the app's own string resources.
package support.base.common.util;

import com.pandroidkno.uictsfactor.pph.R;

public class StringRes {
    public static final int downloadStartTip = R.string.download_start_tip;
}
