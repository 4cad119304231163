/*
 * Calls one of two actions chosen by kind. Kind 0 passes first and second to
 * StorylyLayerPresenter.handleLayerAction with null and 6, then returns Unit. Any other kind casts
 * first to a factory and second to a storage manager, builds a descriptor from them and returns
 * it.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import kotlin.jvm.internal.Lambda

class SwitchableAction(val kind: Int, val first: Any, val second: Any) : Lambda<Any>(0), Function0<Any> {

    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                StorylyLayerPresenter.handleLayerAction(first as StorylyLayerPresenter, second as LayerItemView, null, 6)
                Unit
            }
            else -> {
                // Builds an abstract interface class descriptor whose only supertype is the built-in "Any" type
                val factory = first as kotlin.reflect.jvm.internal.impl.builtins.jvm.f
                val moduleDescriptor = factory.a
                // The containing declaration comes from calling the factory's b_3 function with
                // its own module descriptor.
                val containingDeclaration = factory.b_3.invoke(moduleDescriptor)
                val storageManager = second as kotlin.reflect.jvm.internal.impl.storage.d
                val owner = kotlin.reflect.jvm.internal.impl.descriptors.impl.m(
                    containingDeclaration,
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.f.g,
                    kotlin.reflect.jvm.internal.impl.descriptors.A.ABSTRACT,
                    kotlin.reflect.jvm.internal.impl.descriptors.f.INTERFACE,
                    listOf(moduleDescriptor.d.e()),
                    storageManager
                )

                // This call runs before the descriptor is returned, passing a value built from the
                // storage manager and the new descriptor itself, an empty set and null.
                owner.D0(kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2(storageManager, owner), emptySet(), null)

                owner
            }
        }
    }
}
