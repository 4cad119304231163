/*
 * Produces a value chosen by index: 0 marks a presenter's load as failed, 1 passes two values
 * derived from scope.b to u.h, and any other index passes CANNOT_COMPUTE_ERASED_BOUND and the
 * target's text to k.c.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

internal class FailureOrBoundsLambda(private val target: Any?, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                target as StorylyLayerPresenter
                // The flag is set before onLayerLoadFail so that code run by that call already
                // sees loadFailed as true.
                target.loadFailed = true
                target.onLayerLoadFail()
                return Unit
            }

            1 -> {
                val scope = target as kotlin.reflect.jvm.internal.impl.resolve.scopes.n
                return kotlin.collections.u.h(
                    kotlin.reflect.jvm.internal.impl.resolve.h.f(scope.b),
                    kotlin.reflect.jvm.internal.impl.resolve.h.g(scope.b)
                )
            }

            else -> {
                return kotlin.reflect.jvm.internal.impl.types.error.k.c(
                    kotlin.reflect.jvm.internal.impl.types.error.j.CANNOT_COMPUTE_ERASED_BOUND,
                    (target as kotlin.reflect.jvm.internal.impl.types.k0).toString()
                )
            }
        }
    }
}
