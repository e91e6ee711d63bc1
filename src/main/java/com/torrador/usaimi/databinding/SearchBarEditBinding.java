/*
 * Keeps typed references to the views of the search_bar_edit layout: a LinearLayout root holding a
 * CustomEditText, two image views and a RelativeLayout. The inflate overloads inflate that layout
 * and delegate to bind, which can also wrap a root inflated elsewhere. bind looks up ed_search,
 * ivSearch, ivSearchClose and rl_search_1 in that order and throws NullPointerException naming the
 * first one missing. Only the root is returned by getRoot; every other view is a public final
 * field fixed at construction.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomEditText;

public final class SearchBarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchClose;

  @NonNull
  public final RelativeLayout rlSearch1;

  private SearchBarEditBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText edSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchClose,
      @NonNull RelativeLayout rlSearch1) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.rlSearch1 = rlSearch1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When the flag is true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.search_bar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.ed_search;
      CustomEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      AppCompatImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.rl_search_1;
      RelativeLayout rlSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException, but only after all four children were found.
      return new SearchBarEditBinding((LinearLayout) rootView, edSearch, ivSearch, ivSearchClose,
          rlSearch1);
    }
    // With ivSearchClose missing, for example, id was last set to R.id.ivSearchClose, so that
    // resource's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
