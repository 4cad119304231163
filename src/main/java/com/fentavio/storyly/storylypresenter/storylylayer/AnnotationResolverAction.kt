/*
 * Calls one of two actions chosen by kind. Kind 0 passes owner and source to
 * StorylyLayerPresenter.handleLayerAction with null and 6, then returns Unit. Any other kind casts
 * both fields to reflection types and returns the merge result.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import kotlin.jvm.internal.Lambda

class AnnotationResolverAction(val kind: Int, val owner: Any, val source: Any) : Lambda<Any?>(0), Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                StorylyLayerPresenter.handleLayerAction(owner as StorylyLayerPresenter, source as LayerContentView, null, 6)
                Unit
            }
            else -> {
                // Merges the context's default type qualifiers with the source's annotations
                val annotations = (source as kotlin.reflect.jvm.internal.impl.descriptors.g).annotations
                val context = owner as kotlin.reflect.jvm.internal.impl.load.java.lazy.g
                val components = context.a
                // Reading value forces the lazy on its first use, and the nullable cast lets the
                // merge receive null.
                val defaultQualifiers = (context.d as Lazy<*>).value as kotlin.reflect.jvm.internal.impl.load.java.y?
                components.q.b(defaultQualifiers, annotations)
            }
        }
    }
}
