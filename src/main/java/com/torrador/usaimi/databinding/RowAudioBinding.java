/*
 * Wraps the row_audio layout, whose root is a RelativeLayout. inflate builds the row and bind
 * finds a FrameLayout, an AppCompatImageView and three CustomTextViews beneath the root. It also
 * exposes the root itself a second time as rowContainer. The binding is constructed only after all
 * five lookups succeed; otherwise a NullPointerException names the first missing id.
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

public final class RowAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmSort;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * The same object that getRoot returns. It is taken from the root itself, not looked up as a
   * child.
   */
  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSort;

  @NonNull
  public final CustomTextView tvTime;

  private RowAudioBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frmSort,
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
  public static RowAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, because attach is passed as false. The root is added to parent
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static RowAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Children are checked in order frmSort, ivPlay, tvName, tvSort, tvTime. Whichever is missing
    // first is the id named in the error.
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

      // ViewBindings.findChildViewById searches only the views below rootView, never rootView
      // itself. The row container is the root, so it is obtained by a cast instead, and id is left
      // unchanged because this step cannot fail on a null.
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

      // Both casts require a RelativeLayout root; another root type throws ClassCastException.
      return new RowAudioBinding((RelativeLayout) rootView, frmSort, ivPlay, rowContainer, tvName,
          tvSort, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
