/*
 * Returns a value picked by index: 0 calls onClicked(false) on a CommentLayer and returns true, 1
 * evaluates a chain on target, and any other index returns target cast to a list.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class DeferredValueLambda(private val target: Any?, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                (target as CommentLayer).onClicked(false)
                return true
            }

            1 -> {
                return (target as kotlin.reflect.jvm.internal.impl.builtins.jvm.m).a.d.e()
            }

            else -> {
                return target as ArrayList<*>
            }
        }
    }
}
