package com.tz.gg.appproxy

import kotlin.random.Random

/** Picks one of its items at random, each with the chance of its weight in the sum of weights. */
class WeightedRandomPool<T> {

    class WeightedItem<T>(val value: T)

    private val items = mutableListOf<Pair<WeightedItem<T>, Int>>()

    fun add(item: WeightedItem<T>, weight: Int) {
        items.add(item to weight)
    }

    fun pickItem(random: Random = Random.Default): WeightedItem<T> {
        var roll = random.nextInt(items.sumOf { it.second })
        for ((item, weight) in items) {
            if (roll < weight) return item
            roll -= weight
        }
        throw NoSuchElementException()
    }

    fun pick(): T = pickItem().value
}
