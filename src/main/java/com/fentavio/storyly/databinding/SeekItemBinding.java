/*
 * Keeps typed references to a seek item layout: a RelativeLayout root with an icon, a SeekBar and
 * a label. The views come in already resolved through the constructor and are stored unchanged;
 * getRoot returns the root.
 */
package com.fentavio.storyly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeekItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView label;

  public SeekItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull SeekBar seekBar, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
