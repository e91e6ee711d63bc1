/*
 * Keeps typed references to the views of the search_bar layout: the RelativeLayout root, the
 * CustomEditText ed_search and the RelativeLayout rl_search. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up the two child ids in order and throws
 * NullPointerException naming the first that is missing. rl_search is found by id among the root's
 * children, so it is a view inside the root and not the root itself.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomEditText;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText edSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  private SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText edSearch,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    // Attaching is done here by hand after inflating with attach false. A true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.ed_search;
      CustomEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      return new SearchBarBinding((RelativeLayout) rootView, edSearch, rlSearch);
    }
    // id names the lookup that failed: R.id.ed_search if the edit text is absent, otherwise
    // R.id.rl_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
