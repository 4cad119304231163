/*
 * Every module hook Glide calls is forwarded to the single StoryLoadAdapterGlideApp made in the
 * constructor. No library module is excluded, and every request manager Glide builds is a
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.synera.android.ui.adapters.GlideRequests;
import com.synera.android.ui.adapters.StoryLoadAdapterGlideApp;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule
 * (StoryLoadAdapterGlideApp): Glide finds this class by name and builds GlideRequests through its
 * factory, so GlideApp.with(...) gets the generated API's request managers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final StoryLoadAdapterGlideApp appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new StoryLoadAdapterGlideApp();
    }

    /**
     * Glide calls this while its builder is being configured, so the app module can set caches and
     * defaults before the Glide instance exists.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    /**
     * Runs after Glide is built and gets the registry Glide hands in, where the app module adds or
     * replaces components.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * Whether Glide also reads modules declared in the manifest is left to the app module.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set means that no discovered library module is left out.
     */
    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    /**
     * Glide asks this factory for a request manager each time it binds a lifecycle, so every
     * manager is a GlideRequests and the generated API's casts to that type hold.
     */
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
