/*
 * Keeps typed references to the views of the row_note layout, whose root is a LinearLayout. Both
 * inflate overloads inflate that layout and delegate to bind, which walks five child ids in a
 * fixed order: ivIcon, row_iv_note_del, tvBody, tvName and vLine. The first id that resolves to no
 * view ends the walk, and bind throws NullPointerException naming it. Only when all five are found
 * is the binding built. rowContainer and getRoot return the same root view.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class RowNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final AppCompatImageView rowIvNoteDel;

  @NonNull
  public final CustomTextView tvBody;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final View vLine;

  private RowNoteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout rowContainer, @NonNull AppCompatImageView rowIvNoteDel,
      @NonNull CustomTextView tvBody, @NonNull CustomTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rowContainer = rowContainer;
    this.rowIvNoteDel = rowIvNoteDel;
    this.tvBody = tvBody;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_note, parent, false);
    // The view is added here instead of by the inflater, so bind below runs on the inflated root
    // whether or not it now sits in parent. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is reused as rowContainer rather than looked up, so it must be a LinearLayout or
      // the cast throws ClassCastException.
      LinearLayout rowContainer = (LinearLayout) rootView;

      id = R.id.row_iv_note_del;
      AppCompatImageView rowIvNoteDel = ViewBindings.findChildViewById(rootView, id);
      if (rowIvNoteDel == null) {
        break missingId;
      }

      id = R.id.tvBody;
      CustomTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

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

      return new RowNoteBinding((LinearLayout) rootView, ivIcon, rowContainer, rowIvNoteDel,
          tvBody, tvName, vLine);
    }
    // If, say, tvBody is absent, id was last set to R.id.tvBody, and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
