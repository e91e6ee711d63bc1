/*
 * Binds upper_bar: a RelativeLayout root holding a back LinearLayout and a title area that is
 * itself bound by UpperTitleViewBinding. bind finds both children, then passes the title subtree
 * to UpperTitleViewBinding.bind. This binding is therefore only built when the nested title views
 * are present as well.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;

public final class UpperBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lBack;

  /**
   * A nested binding rather than a view. Reach the title texts through lTitle.tvTitle1 and
   * lTitle.tvTitle2, and the title root through lTitle.getRoot().
   */
  @NonNull
  public final UpperTitleViewBinding lTitle;

  private UpperBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lBack,
      @NonNull UpperTitleViewBinding lTitle) {
    this.rootView = rootView;
    this.lBack = lBack;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpperBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpperBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upper_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpperBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lBack;
      LinearLayout lBack = ViewBindings.findChildViewById(rootView, id);
      if (lBack == null) {
        break missingId;
      }

      id = R.id.lTitle;
      // Fetched as a plain View because only its presence is checked here; its type is checked
      // when the nested binding casts it.
      View lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }
      // A missing tvTitle1 or tvTitle2 makes this call throw with that inner view's id, not
      // lTitle's. A title root that is not a LinearLayout throws ClassCastException.
      UpperTitleViewBinding binding_lTitle = UpperTitleViewBinding.bind(lTitle);

      return new UpperBarBinding((RelativeLayout) rootView, lBack, binding_lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
