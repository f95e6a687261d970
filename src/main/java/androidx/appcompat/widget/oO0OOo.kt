package androidx.appcompat.widget

/** The parameters of a plain (ad-less) widget of the 15-day page; the tree names the class only by this name. */
class oO0OOo
