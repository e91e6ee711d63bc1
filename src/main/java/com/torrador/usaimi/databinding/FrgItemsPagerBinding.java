/*
 * Gives typed access to the frg_items_pager layout: a LinearLayout root, a nested top-bar binding
 * and a ViewPager2. Both inflate overloads end in bind. bind finds each required child by id in a
 * fixed order and builds the binding only if all of them exist. Otherwise it throws with the
 * missing id's resource name.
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

public final class FrgItemsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included top bar rather than a view, made from the child found under
   * R.id.lTopBar.
   */
  @NonNull
  public final UpperBarBinding lTopBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private FrgItemsPagerBinding(@NonNull LinearLayout rootView, @NonNull UpperBarBinding lTopBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.lTopBar = lTopBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgItemsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgItemsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, since attaching in inflate
    // would return the parent instead of the new root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.frg_items_pager, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgItemsPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      View lTopBar;
      id = R.id.lTopBar;
      lTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lTopBar == null) {
        break missingId;
      }
      UpperBarBinding binding_lTopBar = UpperBarBinding.bind(lTopBar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FrgItemsPagerBinding((LinearLayout) rootView, binding_lTopBar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
