/*
 * Describes one menu entry by type, title, icon resource id and description, with equality,
 * hashing and text form all built from those four fields.
 */
package com.dn.cxs.evnonex.weather.ui.home.view

class MenuItem(val type: Int,var title: String,val iconId: Int,val desc:String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is MenuItem) {
            return other.type == type
                    && other.title == title
                    && other.iconId == iconId
                    && other.desc == desc
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, with the usual multiplier of 31, so
        // equal items always hash alike.
        var result = type
        result = 31 * result + title.hashCode()
        result = 31 * result + iconId
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuItem(type=$type, title=$title, iconId=$iconId, desc=$desc)"
    }


}
