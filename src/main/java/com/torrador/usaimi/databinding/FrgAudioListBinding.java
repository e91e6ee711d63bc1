/*
 * Binds the frg_audio_list layout, rooted in a LinearLayout, to typed fields. The inflate
 * overloads build the tree and pass it to bind. bind finds each required view, wraps the lTopBar
 * subtree in an UpperBarBinding, and stores everything through the private constructor. If any id
 * is not found, bind throws instead of returning.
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

public final class FrgAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lEmptyList;

  /**
   * A nested binding rather than a view; bind wraps the found lTopBar view with
   * UpperBarBinding.bind.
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

  private FrgAudioListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lEmptyList,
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
  public static FrgAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's root; the parent, if given, only
    // supplies layout params until addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order lEmptyList, lTopBar, rv, shimmer_view_container, swipeRefresh,
   * tv_empty_results. The first null breaks out of the labeled block with id still set to that id.
   * Example: if rv is missing, the top bar has already been bound, id equals R.id.rv, and the
   * message names rv.
   */
  @NonNull
  public static FrgAudioListBinding bind(@NonNull View rootView) {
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

      // The field name differs from the resource id shimmer_view_container, so an error message
      // shows the id form, not the field name.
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

      // Requires a LinearLayout root; another root type throws ClassCastException after all
      // lookups succeed.
      return new FrgAudioListBinding((LinearLayout) rootView, lEmptyList, binding_lTopBar, rv,
          shimmerViewContainer, swipeRefresh, tvEmptyResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
