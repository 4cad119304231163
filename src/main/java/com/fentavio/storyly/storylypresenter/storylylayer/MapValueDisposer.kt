/*
 * Disposes every value of a map through the shared instance, ignoring keys.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import kotlin.jvm.internal.Lambda

class MapValueDisposer(arity: Int) : Lambda<Unit>(arity), Function1<Map<*, *>, Unit> {
    override operator fun invoke(map: Map<*, *>) {
        // A value that is not a DisposableItem throws ClassCastException, and the remaining values
        // are then not disposed.
        map.values.forEach { asDisposable -> (asDisposable as DisposableItem).dispose() }
    }

    companion object {
        @JvmField
        val instance = MapValueDisposer(1)
    }
}
