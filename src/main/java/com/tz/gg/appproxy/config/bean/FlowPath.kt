package com.tz.gg.appproxy.config.bean

import java.io.Serializable

/**
 * One flow (a page opened through a route): its key and the parameters its stat events report.
 */
class FlowPath(val flowKey: String, val param: Map<String, String>) : Serializable
