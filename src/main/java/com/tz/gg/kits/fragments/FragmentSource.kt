package com.tz.gg.kits.fragments

/**
 * Marker for classes that provide a fragment.
 */
interface FragmentSource {
}
