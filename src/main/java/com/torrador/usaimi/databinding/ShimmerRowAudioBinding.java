/*
 * Keeps typed references to the views of the shimmer_row_audio layout: a RelativeLayout root with
 * a FrameLayout, an image view and three CustomTextViews. The inflate overloads inflate the layout
 * and hand the root to bind. bind checks frmSort, ivPlay, tvName, tvSort and tvTime in that order
 * and throws NullPointerException naming the first id with no view. The root fills both getRoot
 * and rowContainer, so the two always point to the same view.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class ShimmerRowAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmSort;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSort;

  @NonNull
  public final CustomTextView tvTime;

  private ShimmerRowAudioBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frmSort,
      @NonNull AppCompatImageView ivPlay, @NonNull RelativeLayout rowContainer,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvSort,
      @NonNull CustomTextView tvTime) {
    this.rootView = rootView;
    this.frmSort = frmSort;
    this.ivPlay = ivPlay;
    this.rowContainer = rowContainer;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view here means bind always receives the inflated
    // root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_row_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowAudioBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.frmSort;
      FrameLayout frmSort = ViewBindings.findChildViewById(rootView, id);
      if (frmSort == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root becomes rowContainer by cast. If the root is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rowContainer = (RelativeLayout) rootView;

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSort;
      CustomTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ShimmerRowAudioBinding((RelativeLayout) rootView, frmSort, ivPlay, rowContainer,
          tvName, tvSort, tvTime);
    }
    // id still names the lookup that came back null, for example R.id.tvSort, which
    // getResourceName turns into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
