/*
 * Gives typed access to the frg_notes layout: an empty-list container, a RecyclerViewEmptySupport
 * list and a CustomTextView under a LinearLayout root. Each inflate path hands the fresh root to
 * bind. bind looks up the three children by id in declaration order and either returns a full
 * binding or throws naming the first missing id. The binding holds no other state and does not
 * change once built.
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

public final class FrgNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lEmptyList;

  /**
   * Typed as the custom list class, so callers get its own methods without a cast.
   */
  @NonNull
  public final RecyclerViewEmptySupport rv;

  @NonNull
  public final CustomTextView tvEmpty;

  private FrgNotesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lEmptyList,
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
  public static FrgNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is this layout's root, which bind
    // and getRoot rely on.
    View root = inflater.inflate(R.layout.frg_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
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

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FrgNotesBinding((LinearLayout) rootView, lEmptyList, rv, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
