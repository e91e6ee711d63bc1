/*
 * Holds typed references to the views of the shimmer_row_search layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds five children by id and uses the root itself as rowContainer. bind can also be
 * called directly on a tree inflated elsewhere. A binding cannot change once built, and getRoot
 * returns the same RelativeLayout that rowContainer refers to.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.custom_views.HtmlView;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class ShimmerRowSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmSort;

  @NonNull
  public final RelativeLayout lInfo;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final HtmlView rowSearchWebv;

  @NonNull
  public final CustomTextView tvSort;

  @NonNull
  public final View vLine;

  private ShimmerRowSearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frmSort,
      @NonNull RelativeLayout lInfo, @NonNull RelativeLayout rowContainer,
      @NonNull HtmlView rowSearchWebv, @NonNull CustomTextView tvSort, @NonNull View vLine) {
    this.rootView = rootView;
    this.frmSort = frmSort;
    this.lInfo = lInfo;
    this.rowContainer = rowContainer;
    this.rowSearchWebv = rowSearchWebv;
    this.tvSort = tvSort;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.shimmer_row_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break names the first missing view in this order, e.g.
    // "Missing required view with ID: com.torrador.usaimi:id/frmSort".
    missingId: {
      id = R.id.frmSort;
      FrameLayout frmSort = ViewBindings.findChildViewById(rootView, id);
      if (frmSort == null) {
        break missingId;
      }

      id = R.id.lInfo;
      RelativeLayout lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }

      // rowContainer needs no lookup because it is the root view, so id is not updated here. A
      // root that is not a RelativeLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      RelativeLayout rowContainer = (RelativeLayout) rootView;

      id = R.id.row_search_webv;
      HtmlView rowSearchWebv = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchWebv == null) {
        break missingId;
      }

      id = R.id.tvSort;
      CustomTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ShimmerRowSearchBinding((RelativeLayout) rootView, frmSort, lInfo, rowContainer,
          rowSearchWebv, tvSort, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
