/*
 * Wraps the frg_userdata_pager layout. inflate builds the view tree and passes its root to bind,
 * which finds two CustomTextView tabs and a ViewPager2 and stores them in final fields. The
 * constructor is private, so an instance exists only after every lookup has succeeded. A missing
 * view ends in a NullPointerException that names its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class FrgUserdataPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvTabFavorites;

  @NonNull
  public final CustomTextView tvTabNotes;

  @NonNull
  public final ViewPager2 viewPager2;

  private FrgUserdataPagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvTabFavorites, @NonNull CustomTextView tvTabNotes,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tvTabFavorites = tvTabFavorites;
    this.tvTabNotes = tvTabNotes;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgUserdataPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root takes its layout params
   * from the parent without being added to it. The root is added by hand only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static FrgUserdataPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_userdata_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgUserdataPagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order: tvTabFavorites, then tvTabNotes, then viewPager2. If
    // tvTabFavorites is absent, id still holds R.id.tvTabFavorites when the block exits, so only
    // that id is reported even if later views are missing too.
    missingId: {
      id = R.id.tvTabFavorites;
      CustomTextView tvTabFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFavorites == null) {
        break missingId;
      }

      id = R.id.tvTabNotes;
      CustomTextView tvTabNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNotes == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FrgUserdataPagerBinding((LinearLayout) rootView, tvTabFavorites, tvTabNotes,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
