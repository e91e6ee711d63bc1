/*
 * Wraps the shimmer_row_sub_cat layout, exposing its two image views, name text and divider view
 * as typed fields alongside the root RelativeLayout. Inflating always goes through bind, which
 * must find every child or throw, so a returned binding never holds a missing view. rowContainer
 * and getRoot are the same object.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class ShimmerRowSubCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final View vLine;

  private ShimmerRowSubCatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull RelativeLayout rowContainer, @NonNull CustomTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rowContainer = rowContainer;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowSubCatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached root with no parent-derived layout
    // params; add it to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView only after
    // inflation, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.shimmer_row_sub_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowSubCatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still holding
    // that view's id; for example, a layout lacking ivIcon reports ivIcon even if tvName is
    // missing too.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root doubles as rowContainer, so a root of another type throws ClassCastException here
      // instead of the missing-view NullPointerException.
      RelativeLayout rowContainer = (RelativeLayout) rootView;

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ShimmerRowSubCatBinding((RelativeLayout) rootView, ivArrow, ivIcon, rowContainer,
          tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
