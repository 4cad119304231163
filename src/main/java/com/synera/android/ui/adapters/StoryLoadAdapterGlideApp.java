package com.synera.android.ui.adapters;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module from which GlideApp is generated
 */
@GlideModule
public class StoryLoadAdapterGlideApp extends AppGlideModule {
}
