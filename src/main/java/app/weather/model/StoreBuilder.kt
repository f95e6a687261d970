/*
 * Gson model of five indices, each a nested open class pairing an integer "index" with a "desc"
 * text. The outer properties can be read publicly, but only Gson sets them, through reflection.
 * Each starts as an empty instance, so an absent key never leaves it null.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName

class StoreBuilder {
    @SerializedName("ultraviolet") var ultraviolet: UltravioletIndex = UltravioletIndex()
        private set
    @SerializedName("comfort") var comfort: ComfortIndex = ComfortIndex()
        private set
    @SerializedName("carWashing") var carWashing: CarWashIndex = CarWashIndex()
        private set
    @SerializedName("dressing") var dressing: DressingIndex = DressingIndex()
        private set
    @SerializedName("coldRisk") var coldRisk: ColdRiskIndex = ColdRiskIndex()
        private set

    /**
     * Open so that dated records such as DressingRecord can extend it.
     */
    open class DressingIndex {
        @SerializedName("index") private var index: Int = 0
        @SerializedName("desc") var desc: String? = null
            private set
    }

    open class ColdRiskIndex {
        @SerializedName("index") private var index: Int = 0
        @SerializedName("desc") var desc: String? = null
            private set
    }

    open class UltravioletIndex {
        /**
         * Only this index value is publicly readable; the other four keep theirs private.
         */
        @SerializedName("index") var index: Int = 0
            private set
        @SerializedName("desc") var desc: String? = null
            private set
    }

    open class CarWashIndex {
        @SerializedName("index") private var index: Int = 0
        @SerializedName("desc") var desc: String? = null
            private set
    }

    open class ComfortIndex {
        @SerializedName("index") private var index: Int = 0
        /**
         * The only desc that defaults to an empty string rather than null, though a JSON null
         * still stores null.
         */
        @SerializedName("desc") var desc: String = ""
            private set
    }
}
