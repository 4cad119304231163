package com.synera.android.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.File;

/**
 * Static entry point to Glide that hands out {@link GlideRequests}.
 *
 * @see Glide
 */
@SuppressWarnings("deprecation")
public final class GlideApp {
  /**
   * Static-only holder; the private constructor keeps it from being instantiated.
   */
  private GlideApp() { }

  /** See {@link Glide#get(Context)}. */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /** See {@link Glide#getPhotoCacheDir(Context)}. */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Uses the default disk cache folder name, so callers that need a custom cache folder must
    // pass it through the two-argument overload.
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  /** See {@link Glide#getPhotoCacheDir(Context, String)}. */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /** See {@link Glide#init(Glide)}. */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(Glide glide) {
    // Locking on Glide.class serializes this swap with any other code that locks the same class,
    // so no thread sees a half-replaced singleton.
    synchronized (Glide.class) {
      // The previous instance is torn down before being replaced so its caches and threads are
      // released rather than left orphaned.
      if (Glide.glide != null) {
        Glide.tearDown();
      }
      Glide.glide = glide;
    }
  }

  /** See {@link Glide#init(Context, GlideBuilder)}. */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // The generated module is looked up before taking the lock, so that lookup never runs while
    // other threads wait on Glide.class.
    GeneratedAppGlideModule module = Glide.getAnnotationGeneratedGlideModules(context);
    synchronized (Glide.class) {
      if (Glide.glide != null) {
        Glide.tearDown();
      }
      // Tear-down and re-initialization sit in one synchronized block, so no other thread can
      // observe a state with no singleton between them.
      Glide.initializeGlide(context, builder, module);
    }
  }

  /** See {@link Glide#tearDown()}} */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /** See {@link Glide#with(Context)}. */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast only succeeds if the registered request manager factory produces GlideRequests; a
    // different factory makes every with() overload throw ClassCastException.
    return (GlideRequests) Glide.with(context);
  }

  /** See {@link Glide#with(Activity)}. */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.getRetriever(activity).get(activity);
  }

  /** See {@link Glide#with(FragmentActivity)}. */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.getRetriever(activity).get(activity);
  }

  /** See {@link Glide#with(Fragment)}. */
  @SuppressWarnings("rawtypes")
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    // Uses the fragment's Context, which is null if the fragment is not attached, so this must
    // only be called on an attached fragment.
    return (GlideRequests) Glide.getRetriever(fragment.getContext()).get(fragment);
  }

  /** See {@link Glide#with(android.app.Fragment)}. */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.getRetriever(fragment.getActivity()).get(fragment);
  }

  /** See {@link Glide#with(View)}. */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    RequestManagerRetriever retriever = Glide.getRetriever(view.getContext());
    RequestManager requestManager;
    // Off the main thread the view hierarchy must not be walked, so the request falls back to the
    // application-scoped manager, which is not tied to any screen's lifecycle.
    if (Util.isOnBackgroundThread()) {
      requestManager = retriever.get(view.getContext().getApplicationContext());
    } else {
      // Fails fast with a clear message rather than failing later inside the activity lookup.
      Preconditions.checkNotNull(view.getContext(),
          "Unable to obtain a request manager for a view without a Context");
      Activity activity = RequestManagerRetriever.findActivity(view.getContext());
      if (activity != null) {
        // Walk up from the view to the closest fragment hosting it; fall back to the activity.
        if (activity instanceof FragmentActivity) {
          FragmentActivity fragmentActivity = (FragmentActivity) activity;
          Fragment fragment = null;
          // The retriever's shared scratch map is reused; it is cleared before filling and after
          // use so stale view-to-fragment entries never leak between calls, which relies on this
          // path running only on the main thread.
          ArrayMap<View, Fragment> viewToFragment = retriever.tempViewToSupportFragment;
          viewToFragment.clear();
          RequestManagerRetriever.findAllSupportFragmentsWithViews(
              fragmentActivity.getSupportFragmentManager().getFragments(), viewToFragment);
          View content = fragmentActivity.findViewById(android.R.id.content);
          // Walks from the view up to the content root, stopping at the first view that hosts a
          // fragment, so the innermost fragment wins; for example a view inside a nested child
          // fragment binds to the child, not its parent.
          for (; !view.equals(content); view = (View) view.getParent()) {
            fragment = viewToFragment.get(view);
            // Also stops when the parent is not a View, such as the root's ViewParent, which would
            // otherwise make the cast on the next step fail.
            if (fragment != null || !(view.getParent() instanceof View)) {
              break;
            }
          }
          viewToFragment.clear();
          // A view hosted by no fragment binds to the activity, so its loads follow the activity's
          // lifecycle.
          requestManager = fragment != null
              ? retriever.get(fragment) : retriever.get(fragmentActivity);
        } else {
          // Same walk for activities that are not FragmentActivity, using the platform fragment
          // manager and its own scratch map.
          android.app.Fragment appFragment = null;
          ArrayMap<View, android.app.Fragment> viewToAppFragment = retriever.tempViewToFragment;
          viewToAppFragment.clear();
          retriever.findAllFragmentsWithViews(activity.getFragmentManager(), viewToAppFragment);
          View content = activity.findViewById(android.R.id.content);
          for (; !view.equals(content); view = (View) view.getParent()) {
            appFragment = viewToAppFragment.get(view);
            if (appFragment != null || !(view.getParent() instanceof View)) {
              break;
            }
          }
          viewToAppFragment.clear();
          requestManager = appFragment == null
              ? retriever.get(activity) : retriever.get(appFragment);
        }
      } else {
        // A context that resolves to no activity, such as a service or application context, gets
        // the application-scoped manager.
        requestManager = retriever.get(view.getContext().getApplicationContext());
      }
    }
    return (GlideRequests) requestManager;
  }
}
