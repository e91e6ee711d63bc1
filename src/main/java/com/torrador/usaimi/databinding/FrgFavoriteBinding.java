/*
 * Binds the frg_favorite layout, a LinearLayout root with lEmptyList, a RecyclerViewEmptySupport
 * list and tvEmpty, to typed fields. inflate produces the tree and calls bind. bind requires all
 * three views and throws, naming the first one it cannot find.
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
import com.zenvitor.ui.custom_views.CustomTextView;
import com.zenvitor.ui.custom_views.RecyclerViewEmptySupport;

public final class FrgFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lEmptyList;

  @NonNull
  public final RecyclerViewEmptySupport rv;

  @NonNull
  public final CustomTextView tvEmpty;

  private FrgFavoriteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lEmptyList,
      @NonNull RecyclerViewEmptySupport rv, @NonNull CustomTextView tvEmpty) {
    this.rootView = rootView;
    this.lEmptyList = lEmptyList;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives this layout's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.frg_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order lEmptyList, rv, tvEmpty. Example: if only tvEmpty is missing, id is
   * R.id.tvEmpty when the labeled block breaks, and the message names it.
   */
  @NonNull
  public static FrgFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lEmptyList;
      LinearLayout lEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (lEmptyList == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerViewEmptySupport rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      CustomTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new FrgFavoriteBinding((LinearLayout) rootView, lEmptyList, rv, tvEmpty);
    }
    // Only a break reaches here, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
