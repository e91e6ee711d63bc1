/*
 * Binds upper_title_view, a LinearLayout root with two title text views, used both on its own and
 * nested inside UpperBarBinding. bind casts the root first, then finds tvTitle1 and tvTitle2,
 * throwing with the id of the first one absent.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class UpperTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final LinearLayout lUpperTitle;

  @NonNull
  public final CustomTextView tvTitle1;

  @NonNull
  public final CustomTextView tvTitle2;

  private UpperTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lUpperTitle, @NonNull CustomTextView tvTitle1,
      @NonNull CustomTextView tvTitle2) {
    this.rootView = rootView;
    this.lUpperTitle = lUpperTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpperTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpperTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upper_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpperTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root of the wrong type throws
      // ClassCastException. It cannot reach the missing-id path, which only follows a break after
      // an assignment.
      LinearLayout lUpperTitle = (LinearLayout) rootView;

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Checked only after tvTitle1 was found, so when both are missing the error names tvTitle1.
      id = R.id.tvTitle2;
      CustomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new UpperTitleViewBinding((LinearLayout) rootView, lUpperTitle, tvTitle1, tvTitle2);
    }
    // Resolves the numeric id to its package:type/name form, such as
    // com.torrador.usaimi:id/tvTitle2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
