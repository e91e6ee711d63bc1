/*
 * Binds the frg_dg_note layout, whose root is a CardView, to typed fields for its two edit texts,
 * their frames, the lDesc container and four text views. The inflate overloads create the tree and
 * call bind. bind must find all nine child views before the private constructor stores them. A
 * missing one makes bind throw, so every child view field of a returned binding is non-null.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class FrgDgNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText edDesc;

  @NonNull
  public final AppCompatEditText edTitle;

  @NonNull
  public final FrameLayout frmDesc;

  @NonNull
  public final FrameLayout frmTitle;

  @NonNull
  public final ConstraintLayout lDesc;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvSave;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only stores references; bind is its single caller and has already checked that each one is
   * non-null.
   */
  private FrgDgNoteBinding(@NonNull CardView rootView, @NonNull AppCompatEditText edDesc,
      @NonNull AppCompatEditText edTitle, @NonNull FrameLayout frmDesc,
      @NonNull FrameLayout frmTitle, @NonNull ConstraintLayout lDesc,
      @NonNull CustomTextView tvCancel, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvSave, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.edDesc = edDesc;
    this.edTitle = edTitle;
    this.frmDesc = frmDesc;
    this.frmTitle = frmTitle;
    this.lDesc = lDesc;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root CardView's layout_ attributes produce no layout params.
   */
  @NonNull
  public static FrgDgNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the CardView as the root handed to bind; attaching happens
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.frg_dg_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in the order edDesc, edTitle, frmDesc, frmTitle, lDesc, tvCancel, tvDesc, tvSave,
   * tvTitle, and a null result breaks the labeled block with id unchanged. Example: with both edit
   * texts present but frmDesc absent, id is R.id.frmDesc and the exception reports it; later views
   * are not searched.
   */
  @NonNull
  public static FrgDgNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edDesc;
      AppCompatEditText edDesc = ViewBindings.findChildViewById(rootView, id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.edTitle;
      AppCompatEditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.frmDesc;
      FrameLayout frmDesc = ViewBindings.findChildViewById(rootView, id);
      if (frmDesc == null) {
        break missingId;
      }

      id = R.id.frmTitle;
      FrameLayout frmTitle = ViewBindings.findChildViewById(rootView, id);
      if (frmTitle == null) {
        break missingId;
      }

      id = R.id.lDesc;
      ConstraintLayout lDesc = ViewBindings.findChildViewById(rootView, id);
      if (lDesc == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSave;
      CustomTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new FrgDgNoteBinding((CardView) rootView, edDesc, edTitle, frmDesc, frmTitle, lDesc,
          tvCancel, tvDesc, tvSave, tvTitle);
    }
    // getResourceName gives the id's full name, so the NullPointerException message identifies the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
