/*
 * Gives typed access to the frg_support layout under a LinearLayout root. Its children are a
 * CustomEditText inside a FrameLayout, action and back containers, a nested title binding, and
 * cancel and send texts. inflate creates the root and delegates to bind, which checks seven ids in
 * order and either builds the binding or throws naming the first one missing. The fields are final
 * and public, so callers read the views straight from them.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomEditText;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class FrgSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text field found under R.id.edDesc; frmDesc is looked up separately, so either one missing
   * stops the bind.
   */
  @NonNull
  public final CustomEditText edDesc;

  @NonNull
  public final FrameLayout frmDesc;

  @NonNull
  public final LinearLayout lActions;

  @NonNull
  public final LinearLayout lBack;

  /**
   * Binding of the included title view, not the view itself; built from the child under
   * R.id.lTitle.
   */
  @NonNull
  public final UpperTitleViewBinding lTitle;

  @NonNull
  public final CustomTextView tvCancel;

  @NonNull
  public final CustomTextView tvSend;

  private FrgSupportBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText edDesc,
      @NonNull FrameLayout frmDesc, @NonNull LinearLayout lActions, @NonNull LinearLayout lBack,
      @NonNull UpperTitleViewBinding lTitle, @NonNull CustomTextView tvCancel,
      @NonNull CustomTextView tvSend) {
    this.rootView = rootView;
    this.edDesc = edDesc;
    this.frmDesc = frmDesc;
    this.lActions = lActions;
    this.lBack = lBack;
    this.lTitle = lTitle;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the call returns this layout's LinearLayout root, which bind expects;
    // addView does the attaching.
    View root = inflater.inflate(R.layout.frg_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.edDesc;
      CustomEditText edDesc = ViewBindings.findChildViewById(rootView, id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.frmDesc;
      FrameLayout frmDesc = ViewBindings.findChildViewById(rootView, id);
      if (frmDesc == null) {
        break missingId;
      }

      id = R.id.lActions;
      LinearLayout lActions = ViewBindings.findChildViewById(rootView, id);
      if (lActions == null) {
        break missingId;
      }

      id = R.id.lBack;
      LinearLayout lBack = ViewBindings.findChildViewById(rootView, id);
      if (lBack == null) {
        break missingId;
      }

      id = R.id.lTitle;
      View lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }
      // Created before tvCancel and tvSend are checked, so a failure there discards it along with
      // the other found views.
      UpperTitleViewBinding binding_lTitle = UpperTitleViewBinding.bind(lTitle);

      id = R.id.tvCancel;
      CustomTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      CustomTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Arguments go in constructor order: the root cast to LinearLayout, then the six views and
      // the nested title binding.
      return new FrgSupportBinding((LinearLayout) rootView, edDesc, frmDesc, lActions, lBack,
          binding_lTitle, tvCancel, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
