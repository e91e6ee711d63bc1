/*
 * Binds the views of the parent activity layout: bind looks up each required child by id, fails
 * with the id's name on the first one missing, and builds the binding, nesting the progress
 * overlay's own binding. The inflate methods inflate the layout and pass its root to bind.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.custom_views.MyBottomView;

/**
 * Holds the views of activity_parent. drawerLayout is the root itself; the progress overlay is an
 * included layout, exposed as its own binding.
 */
public final class ActivityParentBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MyBottomView btmNavBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout parentviewLnrContent;

  @NonNull
  public final ViewProgressBarBinding viewProgressBar;

  private ActivityParentBinding(@NonNull DrawerLayout rootView, @NonNull MyBottomView btmNavBar,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout parentviewLnrContent,
      @NonNull ViewProgressBarBinding viewProgressBar) {
    this.rootView = rootView;
    this.btmNavBar = btmNavBar;
    this.drawerLayout = drawerLayout;
    this.parentviewLnrContent = parentviewLnrContent;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies the root's layout params while
    // the add below is done explicitly; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btmNavBar;
      // The result is cast to MyBottomView at assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      MyBottomView btmNavBar = ViewBindings.findChildViewById(rootView, id);
      if (btmNavBar == null) {
        break missingId;
      }

      // The root carries the id drawerLayout; findChildViewById does not match the root itself.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.parentview_lnr_content;
      FrameLayout parentviewLnrContent = ViewBindings.findChildViewById(rootView, id);
      if (parentviewLnrContent == null) {
        break missingId;
      }

      id = R.id.view_progress_bar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // The view found under the include's id is bound as a layout of its own, giving the nested
      // binding exposed as viewProgressBar.
      ViewProgressBarBinding binding_viewProgressBar = ViewProgressBarBinding.bind(viewProgressBar);

      // rootView is passed twice, as the root and as drawerLayout.
      return new ActivityParentBinding((DrawerLayout) rootView, btmNavBar, drawerLayout,
          parentviewLnrContent, binding_viewProgressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
