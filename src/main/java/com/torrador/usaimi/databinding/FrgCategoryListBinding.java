/*
 * Binds the frg_category_list layout, whose root is a LinearLayout, to typed fields. Both inflate
 * overloads end in bind. bind looks up the six child views, turns the lTopBar view into an
 * UpperBarBinding, and hands all of them to the private constructor. If any id is absent, bind
 * throws and no binding is returned.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class FrgCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lEmptyList;

  /**
   * Stored as a binding of the included top bar, built in bind by UpperBarBinding.bind on the
   * lTopBar view.
   */
  @NonNull
  public final UpperBarBinding lTopBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvEmptyResults;

  private FrgCategoryListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lEmptyList,
      @NonNull UpperBarBinding lTopBar, @NonNull RecyclerView rv,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CustomTextView tvEmptyResults) {
    this.rootView = rootView;
    this.lEmptyList = lEmptyList;
    this.lTopBar = lTopBar;
    this.rv = rv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyResults = tvEmptyResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params; attaching is done by hand
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is lEmptyList, lTopBar, rv, shimmer_view_container, swipeRefresh,
   * tv_empty_results. A null lookup breaks the labeled block with id unchanged. Example: with
   * lEmptyList and lTopBar present but rv absent, id is R.id.rv, and the exception names it before
   * the later views are searched.
   */
  @NonNull
  public static FrgCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lEmptyList;
      LinearLayout lEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (lEmptyList == null) {
        break missingId;
      }

      id = R.id.lTopBar;
      View lTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lTopBar == null) {
        break missingId;
      }
      UpperBarBinding binding_lTopBar = UpperBarBinding.bind(lTopBar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; an error message reports
      // the underscore form.
      id = R.id.tv_empty_results;
      CustomTextView tvEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyResults == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FrgCategoryListBinding((LinearLayout) rootView, lEmptyList, binding_lTopBar, rv,
          shimmerViewContainer, swipeRefresh, tvEmptyResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
