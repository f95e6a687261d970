/*
 * Declares an empty type with no state.
 */
package com.vellafen.api.media

/**
 * Instances compare by identity only.
 */
class Marker
