package com.mc.tts.widget

/** The data the widgets of a page show. */
class WidgetData
