/*
 * Binds upper_back_view, whose only bound view is its root LinearLayout, exposed both through
 * getRoot and as lUpperBack. inflate creates the root and bind wraps it without any child lookups.
 * The only failures are a null root or a root that is not a LinearLayout.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrador.usaimi.R;

public final class UpperBackViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lUpperBack;

  private UpperBackViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lUpperBack) {
    this.rootView = rootView;
    this.lUpperBack = lUpperBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpperBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpperBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upper_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpperBackViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout lUpperBack = (LinearLayout) rootView;

    return new UpperBackViewBinding((LinearLayout) rootView, lUpperBack);
  }
}
