/*
 * Binds the bottom navigation grid: bind finds an icon and a title view for each of the audios,
 * notifications, settings, user-data and videos tabs, checks them in that order and fails on the
 * first that is missing. The inflate methods inflate the layout and pass its root to bind. The
 * binding keeps only final references, so it reflects the views found at bind time.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

/**
 * Holds the views of bottom_view: an icon and a title for each of the five tabs.
 */
public final class BottomViewBinding implements ViewBinding {
  /**
   * The grid is the layout's root; bind casts the view it is given, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Each tab has an image view and a text view; the ten fields are set once in the constructor and
   * never change.
   */
  @NonNull
  public final AppCompatImageView navigationAudiosIcon;

  @NonNull
  public final CustomTextView navigationAudiosTitle;

  @NonNull
  public final AppCompatImageView navigationNotificationsIcon;

  @NonNull
  public final CustomTextView navigationNotificationsTitle;

  @NonNull
  public final AppCompatImageView navigationSettingsIcon;

  @NonNull
  public final CustomTextView navigationSettingsTitle;

  @NonNull
  public final AppCompatImageView navigationUserdataIcon;

  @NonNull
  public final CustomTextView navigationUserdataTitle;

  @NonNull
  public final AppCompatImageView navigationVideosIcon;

  @NonNull
  public final CustomTextView navigationVideosTitle;

  /**
   * Private, so instances come only from bind after all ten views were found, which keeps every
   * field non-null.
   */
  private BottomViewBinding(@NonNull GridLayout rootView,
      @NonNull AppCompatImageView navigationAudiosIcon,
      @NonNull CustomTextView navigationAudiosTitle,
      @NonNull AppCompatImageView navigationNotificationsIcon,
      @NonNull CustomTextView navigationNotificationsTitle,
      @NonNull AppCompatImageView navigationSettingsIcon,
      @NonNull CustomTextView navigationSettingsTitle,
      @NonNull AppCompatImageView navigationUserdataIcon,
      @NonNull CustomTextView navigationUserdataTitle,
      @NonNull AppCompatImageView navigationVideosIcon,
      @NonNull CustomTextView navigationVideosTitle) {
    this.rootView = rootView;
    this.navigationAudiosIcon = navigationAudiosIcon;
    this.navigationAudiosTitle = navigationAudiosTitle;
    this.navigationNotificationsIcon = navigationNotificationsIcon;
    this.navigationNotificationsTitle = navigationNotificationsTitle;
    this.navigationSettingsIcon = navigationSettingsIcon;
    this.navigationSettingsTitle = navigationSettingsTitle;
    this.navigationUserdataIcon = navigationUserdataIcon;
    this.navigationUserdataTitle = navigationUserdataTitle;
    this.navigationVideosIcon = navigationVideosIcon;
    this.navigationVideosTitle = navigationVideosTitle;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // MyBottomView passes itself with attachToParent true, so the grid becomes its only child.
    View root = inflater.inflate(R.layout.bottom_view, parent, false);
    // The root is attached by hand after inflating with attach false; parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Views are checked in field order; if several are missing, the first one in this order is
      // the one named.
      id = R.id.navigationAudiosIcon;
      // Only the descendants of rootView are searched, so the grid's own id never matches here.
      AppCompatImageView navigationAudiosIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationAudiosIcon == null) {
        break missingId;
      }

      id = R.id.navigationAudiosTitle;
      // The result is cast to CustomTextView at assignment, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      CustomTextView navigationAudiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationAudiosTitle == null) {
        break missingId;
      }

      id = R.id.navigationNotificationsIcon;
      AppCompatImageView navigationNotificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationNotificationsIcon == null) {
        break missingId;
      }

      id = R.id.navigationNotificationsTitle;
      CustomTextView navigationNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.navigationSettingsIcon;
      AppCompatImageView navigationSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsIcon == null) {
        break missingId;
      }

      id = R.id.navigationSettingsTitle;
      CustomTextView navigationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsTitle == null) {
        break missingId;
      }

      id = R.id.navigationUserdataIcon;
      AppCompatImageView navigationUserdataIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationUserdataIcon == null) {
        break missingId;
      }

      id = R.id.navigationUserdataTitle;
      CustomTextView navigationUserdataTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationUserdataTitle == null) {
        break missingId;
      }

      id = R.id.navigationVideosIcon;
      AppCompatImageView navigationVideosIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationVideosIcon == null) {
        break missingId;
      }

      id = R.id.navigationVideosTitle;
      CustomTextView navigationVideosTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationVideosTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new BottomViewBinding((GridLayout) rootView, navigationAudiosIcon,
          navigationAudiosTitle, navigationNotificationsIcon, navigationNotificationsTitle,
          navigationSettingsIcon, navigationSettingsTitle, navigationUserdataIcon,
          navigationUserdataTitle, navigationVideosIcon, navigationVideosTitle);
    }
    // id still holds the last value set before the break, which is the missing view's;
    // getResourceName gives its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
