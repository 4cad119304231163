package com.fentavio.storyly.storylypresenter.storylyheader

import android.content.Context
import android.widget.FrameLayout

/** The header over a story; its close button calls onClosed. */
internal class HeaderView(context: Context, val onClosed: () -> Unit) : FrameLayout(context)
