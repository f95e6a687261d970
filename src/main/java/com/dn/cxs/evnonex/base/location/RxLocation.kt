package com.dn.cxs.evnonex.base.location

import android.content.Context
import com.dn.cxs.evnonex.base.amap.response.Geocode
import com.dn.cxs.evnonex.base.network.repository.imp.WeatherRepositoryImp
import com.dn.vi.app.base.data.ValueHolder
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

/** The geo service's geocoding, as Rx for the pages. */
class RxLocation(private val context: Context) {

    /** The geocode of the place the geo service knows under [name]; an error when it knows none. */
    fun geocode(name: String): Single<ValueHolder<Geocode>> =
        rxSingle { WeatherRepositoryImp.getInstance().getGeoLocationById(name).first { !it.isLoading() } }
}
