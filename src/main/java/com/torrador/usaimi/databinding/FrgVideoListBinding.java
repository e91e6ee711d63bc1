/*
 * Wraps the frg_video_list layout. Its children are a RecyclerView, a SwipeRefreshLayout, a
 * ShimmerFrameLayout, an empty-results LinearLayout with a CustomTextView, and a top bar bound
 * through UpperBarBinding. inflate creates the tree and bind resolves each child in turn. The
 * result is built only when all six are found; otherwise a NullPointerException names the first
 * absent id.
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

public final class FrgVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lEmptyList;

  /**
   * Holds a nested binding, not a View. The child found under R.id.lTopBar is passed to
   * UpperBarBinding.bind, and callers reach its inner views through this object.
   */
  @NonNull
  public final UpperBarBinding lTopBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Found under R.id.shimmer_view_container. The layout id is snake_case while this field is
   * camelCase, so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Found under R.id.tv_empty_results, another case where the layout id and the field name are
   * spelled differently.
   */
  @NonNull
  public final CustomTextView tvEmptyResults;

  private FrgVideoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lEmptyList,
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
  public static FrgVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only to resolve layout params, since attach is passed as false. The
   * explicit addView runs just when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static FrgVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Order of checks: lEmptyList, lTopBar, rv, shimmer, swipeRefresh, tvEmptyResults. Only the
    // first missing one is reported, because the break leaves id at that value.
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
      // The top bar's own binding is created before rv and the later views are checked. An
      // exception from UpperBarBinding.bind therefore surfaces before any missing-id error for
      // those views.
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

      id = R.id.tv_empty_results;
      CustomTextView tvEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyResults == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FrgVideoListBinding((LinearLayout) rootView, lEmptyList, binding_lTopBar, rv,
          shimmerViewContainer, swipeRefresh, tvEmptyResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
