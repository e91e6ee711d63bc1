/*
 * Binds view_actions_container, a LinearLayout root holding three image views with ids ivFav,
 * ivNote and ivShare. bind resolves the three images in that order and only then uses the root as
 * lActionsContainer, so a missing image is reported before a wrong root type. Both inflate
 * overloads route through bind.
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

public final class ViewActionsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Same object as rootView, so listeners or visibility set on it apply to the whole container.
   */
  @NonNull
  public final LinearLayout lActionsContainer;

  private ViewActionsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFav, @NonNull AppCompatImageView ivNote,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout lActionsContainer) {
    this.rootView = rootView;
    this.ivFav = ivFav;
    this.ivNote = ivNote;
    this.ivShare = ivShare;
    this.lActionsContainer = lActionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only shapes layout params. Attaching happens in the next
    // step and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_actions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, the break leaves id set to that view's id; for example, a layout missing
    // ivNote and ivShare reports ivNote.
    missingId: {
      id = R.id.ivFav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Cast after the lookups, so when the root has the wrong type and an image is also missing,
      // the missing-image NullPointerException is thrown.
      LinearLayout lActionsContainer = (LinearLayout) rootView;

      return new ViewActionsContainerBinding((LinearLayout) rootView, ivFav, ivNote, ivShare,
          lActionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
