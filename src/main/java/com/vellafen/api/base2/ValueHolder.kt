/*
 * Holds a single nullable value that stays null until setValue stores one.
 */
package com.vellafen.api.base2

abstract class ValueHolder<T> {

    private var value: T? = null

    fun setValue(value: T) {
        this.value = value
    }

    fun getValue(): T? {
        return value
    }

}
