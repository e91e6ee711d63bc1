/*
 * Binds the frg_audio_txt_details layout, a LinearLayout root holding an HtmlView, lBack and
 * tvTitle, to typed fields. inflate builds the tree and defers to bind. bind must find all three
 * views before the private constructor runs; otherwise it throws naming the first missing id.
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
import com.torrador.usaimi.ui.custom_views.HtmlView;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class FrgAudioTxtDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlView audioDetailsWebV;

  @NonNull
  public final LinearLayout lBack;

  @NonNull
  public final CustomTextView tvTitle;

  private FrgAudioTxtDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlView audioDetailsWebV, @NonNull LinearLayout lBack,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.audioDetailsWebV = audioDetailsWebV;
    this.lBack = lBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAudioTxtDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAudioTxtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind sees the layout's root; addView afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_audio_txt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the labeled block leaves id holding the one that failed.
   * Example: if lBack is missing after audioDetailsWebV is found, the error names lBack and
   * tvTitle is never looked up.
   */
  @NonNull
  public static FrgAudioTxtDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioDetailsWebV;
      HtmlView audioDetailsWebV = ViewBindings.findChildViewById(rootView, id);
      if (audioDetailsWebV == null) {
        break missingId;
      }

      id = R.id.lBack;
      LinearLayout lBack = ViewBindings.findChildViewById(rootView, id);
      if (lBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FrgAudioTxtDetailsBinding((LinearLayout) rootView, audioDetailsWebV, lBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
