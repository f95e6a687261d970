/*
 * An empty interface with no members, which AdViewLoader implements.
 */
package com.vellafen.apiimpl.ad.view

interface AdViewContract {
}
