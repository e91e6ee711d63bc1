/*
 * Binds view_progress_bar, a RelativeLayout root containing two ProgressBar views and a message
 * text view. bind looks up id_pbar_normal, id_pbar_progress and id_txt_message in that order and
 * throws naming the first one absent. Every returned binding therefore holds all three views.
 * Callers reach them through the fields and the whole layout through getRoot.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the snake_case id it is bound from: id_pbar_normal becomes
   * idPbarNormal.
   */
  @NonNull
  public final ProgressBar idPbarNormal;

  @NonNull
  public final ProgressBar idPbarProgress;

  @NonNull
  public final CustomTextView idTxtMessage;

  private ViewProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar idPbarNormal, @NonNull ProgressBar idPbarProgress,
      @NonNull CustomTextView idTxtMessage) {
    this.rootView = rootView;
    this.idPbarNormal = idPbarNormal;
    this.idPbarProgress = idPbarProgress;
    this.idTxtMessage = idTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never passed to the inflater. addView below does it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the break leaves id at the first missing view. For example, if
    // only id_txt_message is absent, both progress bars are found and the message names
    // id_txt_message.
    missingId: {
      id = R.id.id_pbar_normal;
      ProgressBar idPbarNormal = ViewBindings.findChildViewById(rootView, id);
      if (idPbarNormal == null) {
        break missingId;
      }

      id = R.id.id_pbar_progress;
      ProgressBar idPbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (idPbarProgress == null) {
        break missingId;
      }

      id = R.id.id_txt_message;
      CustomTextView idTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTxtMessage == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new ViewProgressBarBinding((RelativeLayout) rootView, idPbarNormal, idPbarProgress,
          idTxtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
