package com.mc.cpyr.module_phrase

import com.pandroidkno.uictsfactor.pph.R

/** Colour resources of the idiom quiz's cells and choices. */
object Color2 {
    val starred = R.color.phrase_starred
    val normal = R.color.phrase_normal
    val enabled = R.color.phrase_enabled
    val disabled = R.color.phrase_disabled
}

/** View ids of the quiz's cells and choices. */
object Id {
    val icon = R.id.icon
    val text = R.id.text
    val selectable_icon = R.id.selectable_icon
    val selectable_text = R.id.selectable_text
}

/** Layouts of a cell and of a choice. */
object Layout {
    val phrase_item = R.layout.phrase_item
    val selectable_phrase_item = R.layout.selectable_phrase_item
}
