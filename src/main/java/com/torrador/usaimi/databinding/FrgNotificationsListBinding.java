/*
 * Gives typed access to the frg_notifications_list layout: an empty-list container, a nested
 * top-bar binding, a RecyclerView, a ShimmerFrameLayout, a SwipeRefreshLayout and an empty-results
 * text under a LinearLayout root. Callers reach it through inflate, which passes the new root to
 * bind, or call bind directly on a view they already have. bind checks the six children one by one
 * and creates the binding only if none is missing. The instance then keeps the same view
 * references for its lifetime.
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

public final class FrgNotificationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lEmptyList;

  /**
   * Binding for the included top bar; its views are reached through this object, not found again
   * by id.
   */
  @NonNull
  public final UpperBarBinding lTopBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound from R.id.shimmer_view_container, the layout's snake_case id mapped to a camelCase
   * field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvEmptyResults;

  private FrgNotificationsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lEmptyList, @NonNull UpperBarBinding lTopBar, @NonNull RecyclerView rv,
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
  public static FrgNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from the
    // parent, yet still returns the inflated root itself.
    View root = inflater.inflate(R.layout.frg_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgNotificationsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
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
      // The nested binding is built right after its root is found, before later children are
      // checked, so a missing later view discards it with the exception.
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

      // Last check: if tv_empty_results is absent, the exception names it even though the five
      // earlier views were found.
      id = R.id.tv_empty_results;
      CustomTextView tvEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyResults == null) {
        break missingId;
      }

      return new FrgNotificationsListBinding((LinearLayout) rootView, lEmptyList, binding_lTopBar,
          rv, shimmerViewContainer, swipeRefresh, tvEmptyResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
