// Stand-in for the outside ad SDK's parameter report (sdk.core): no stats server; the parameters are only logged.
package sdk.core.common.ad.report;

import com.brilavan.core.common.utils.LogUtil;

import java.util.HashMap;

public class ParamReporter {
    public static void report(HashMap<String, String> params) {
        LogUtil.d("ParamReporter", String.valueOf(params));
    }
}
