/*
 * Static facade over Glide's singleton that hands out typed request managers. The get,
 * getPhotoCacheDir, init and tearDown methods pass straight through to Glide. The with overloads
 * pick a request manager scoped to a context, activity, fragment or view, and cast it to
 * GlideRequests so chained calls stay typed. The init and tearDown hooks replace or drop the
 * singleton that Glide otherwise builds lazily on the first get or with.
 */
package com.synera.android.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry point to Glide that hands out {@link GlideRequests}.
 *
 * @see Glide
 */
@SuppressWarnings("deprecation")
public final class GlideApp {
  /**
   * The class carries only static methods and is never instantiated.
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
    // Passes a fixed directory name, so this overload and the two-argument one return the same
    // directory when given that name. The result is nullable because the cache directory may be
    // unavailable.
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
    Glide.init(glide);
  }

  /** See {@link Glide#init(Context, GlideBuilder)}. */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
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
    // The cast succeeds only when Glide's request manager factory creates GlideRequests instances;
    // a plain RequestManager would make it throw ClassCastException. Every with overload below
    // relies on the same rule.
    return (GlideRequests) Glide.with(context);
  }

  /** See {@link Glide#with(Activity)}. */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // Ties the request manager to the activity's lifecycle, so its requests pause and clear along
    // with that activity.
    return (GlideRequests) Glide.with(activity);
  }

  /** See {@link Glide#with(FragmentActivity)}. */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /** See {@link Glide#with(Fragment)}. */
  @SuppressWarnings("rawtypes")
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /** See {@link Glide#with(android.app.Fragment)}. */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /** See {@link Glide#with(View)}. */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Finds the fragment or activity that holds the view to choose the lifecycle, and falls back
    // to the application scope when none is found.
    return (GlideRequests) Glide.with(view);
  }
}
