package app.flow.fragment

import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * The route framework's types that the flow providers ([FragmentProvider]) are built with.
 */
object FragmentFactory {

    /** The flow a provider is asked for: its key and the parameters its stat events report. */
    class FlowRequest(val flowKey: String, val param: Map<String, String>) {
        fun toFlowPath(): FlowPath = FlowPath(flowKey, param)
    }
}
