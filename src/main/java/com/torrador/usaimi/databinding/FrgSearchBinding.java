/*
 * Gives typed access to the frg_search layout under a LinearLayout root. Its children are back and
 * results-count containers, an empty-list container, a RecyclerView, a nested search-bar binding,
 * a ShimmerFrameLayout, a SwipeRefreshLayout and two CustomTextView fields. bind is the single
 * point where the view tree is checked; both inflate overloads finish by calling it on the new
 * root. It walks nine ids in a fixed order, breaks out at the first one not found, and reports
 * that id by resource name. A layout missing several views therefore reports only the earliest in
 * this order.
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

public final class FrgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.lBack; it is the first id checked, so it is reported first when missing.
   */
  @NonNull
  public final LinearLayout lBack;

  @NonNull
  public final LinearLayout lEmptyList;

  @NonNull
  public final LinearLayout lResultsCount;

  @NonNull
  public final RecyclerView rv;

  /**
   * Binding of the included search bar, built from the view found under R.id.search_bar_container.
   */
  @NonNull
  public final SearchBarEditBinding searchBarContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextView tvEmptyResults;

  @NonNull
  public final CustomTextView tvResultsCount;

  private FrgSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lBack,
      @NonNull LinearLayout lEmptyList, @NonNull LinearLayout lResultsCount,
      @NonNull RecyclerView rv, @NonNull SearchBarEditBinding searchBarContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CustomTextView tvEmptyResults, @NonNull CustomTextView tvResultsCount) {
    this.rootView = rootView;
    this.lBack = lBack;
    this.lEmptyList = lEmptyList;
    this.lResultsCount = lResultsCount;
    this.rv = rv;
    this.searchBarContainer = searchBarContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyResults = tvEmptyResults;
    this.tvResultsCount = tvResultsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; attaching is done by addView
    // below when asked.
    View root = inflater.inflate(R.layout.frg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.lBack;
      LinearLayout lBack = ViewBindings.findChildViewById(rootView, id);
      if (lBack == null) {
        break missingId;
      }

      id = R.id.lEmptyList;
      LinearLayout lEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (lEmptyList == null) {
        break missingId;
      }

      id = R.id.lResultsCount;
      LinearLayout lResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (lResultsCount == null) {
        break missingId;
      }

      // Example: with both rv and tvResultsCount absent, id holds R.id.rv at the break, so the
      // message names rv and the later lookups never run.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      View searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }
      // Made before the remaining four lookups; if any of those fails, this nested binding is
      // dropped along with the rest.
      SearchBarEditBinding binding_searchBarContainer = SearchBarEditBinding.bind(searchBarContainer);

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

      id = R.id.tvResultsCount;
      CustomTextView tvResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the rootView field and getRoot's return type.
      return new FrgSearchBinding((LinearLayout) rootView, lBack, lEmptyList, lResultsCount, rv,
          binding_searchBarContainer, shimmerViewContainer, swipeRefresh, tvEmptyResults,
          tvResultsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
