package com.mc.cpyr.mrhtq.ui.city.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnonex.weather.R
import com.mc.cpyr.weather.model.entity.City
import com.vellafen.baselib.base.BaseItemBinder

/** The located city, at the top of the list. */
class LocationCityItem : City()

/** The row that adds a city, at the end of the list. */
class AddCityItem

/** A row of the city management list: one line of text, which hands its clicks to the listeners. */
abstract class CityRowBinder<T> : BaseItemBinder<T, CityRowBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    abstract fun bindText(text: TextView, item: T)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(android.R.layout.simple_list_item_activated_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: T) {
        bindText(holder.text, item)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, holder.layoutPosition, item) }
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick(it, holder.layoutPosition, item) ?: false
        }
    }
}

/** The located city, or the prompt to locate when there is none. */
open class LocationCityBinder : CityRowBinder<LocationCityItem>() {
    override fun bindText(text: TextView, item: LocationCityItem) {
        text.text = item.name.ifEmpty { text.context.getString(R.string.city_locate) }
    }
}

/** The located city in edit mode: a click forgets it. */
class EditLocationCityBinder : LocationCityBinder()

/** A saved city; the current one is marked. */
open class CityBinder : CityRowBinder<City>() {
    override fun bindText(text: TextView, item: City) {
        text.text = item.name
        text.isActivated = item.selected
    }
}

/** A saved city in edit mode: a click removes it (not the current one). */
class EditCityBinder : CityBinder() {
    override fun bindText(text: TextView, item: City) {
        super.bindText(text, item)
        if (!item.selected) text.text = "✕ " + item.name
    }
}

class AddCityBinder : CityRowBinder<AddCityItem>() {
    override fun bindText(text: TextView, item: AddCityItem) {
        text.setText(R.string.city_add)
    }
}
