/*
 * Wraps an ad name so keys compare and hash by that name.
 */
package com.vellafen.api.ads.view.model

data class AdKey(val name: String)
