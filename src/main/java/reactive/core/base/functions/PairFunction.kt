package reactive.core.base.functions

/** A function of two values that may be null ([com.tz.gg.kits.fragments.RouteCache.cache]). */
interface PairFunction<T1, T2, R> {
    fun apply(t1: T1?, t2: T2?): R
}
