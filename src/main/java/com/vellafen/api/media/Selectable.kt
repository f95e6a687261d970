/*
 * Declares an interface with no members, so implementing it adds no behavior.
 */
package com.vellafen.api.media

interface Selectable {

}
