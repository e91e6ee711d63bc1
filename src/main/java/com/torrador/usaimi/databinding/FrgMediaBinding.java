/*
 * Gives typed access to the frg_media layout: a search container, a nested top-bar binding and a
 * RecyclerView under a LinearLayout root. Inflation always goes through bind. bind resolves the
 * children in the order lSearch, lTopBar, rv and stops at the first one absent, so only that id is
 * reported.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;

public final class FrgMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lSearch;

  /**
   * Wraps the included top bar in its own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final UpperBarBinding lTopBar;

  @NonNull
  public final RecyclerView rv;

  private FrgMediaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lSearch,
      @NonNull UpperBarBinding lTopBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lSearch = lSearch;
    this.lTopBar = lTopBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is added to parent by hand below; inflating with attachToRoot true would hand
    // back the parent, so bind would search the wrong view.
    View root = inflater.inflate(R.layout.frg_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.lSearch;
      LinearLayout lSearch = ViewBindings.findChildViewById(rootView, id);
      if (lSearch == null) {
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

      // The cast needs the layout's root element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new FrgMediaBinding((LinearLayout) rootView, lSearch, binding_lTopBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
