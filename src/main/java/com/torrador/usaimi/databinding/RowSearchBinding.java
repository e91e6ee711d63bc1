/*
 * Keeps typed references to the views of the row_search layout, whose RelativeLayout root holds
 * frmSort, tvSort, an inner RelativeLayout lInfo, an HtmlView and a plain View. The inflate
 * overloads inflate the layout and hand the root to bind. bind checks five child ids in order and
 * throws NullPointerException on the first one not found, naming it by resource name. Only if all
 * of them resolve does it build the binding, with the root serving as both getRoot and
 * rowContainer.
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

public final class RowSearchBinding implements ViewBinding {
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

  private RowSearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frmSort,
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
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is added to parent here. A null parent in that case
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.row_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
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

      // The root is cast rather than looked up. A root of another type fails here with
      // ClassCastException before the remaining lookups.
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

      return new RowSearchBinding((RelativeLayout) rootView, frmSort, lInfo, rowContainer,
          rowSearchWebv, tvSort, vLine);
    }
    // Reached only through a break, with id holding the lookup that returned null, for example
    // R.id.row_search_webv if the HtmlView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
