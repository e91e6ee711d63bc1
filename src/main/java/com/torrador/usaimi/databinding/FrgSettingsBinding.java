/*
 * Gives typed access to the frg_settings layout, whose root is a NestedScrollView rather than a
 * LinearLayout. The root holds a close icon, seven SettingsItemView rows and a version text. Both
 * inflate overloads create the root and hand it to bind, which checks nine ids in sequence and
 * returns a binding only when each is found. A missing view ends the lookup at once and throws,
 * naming that view's resource entry.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.custom_views.SettingsItemView;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class FrgSettingsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The seven SettingsItemView fields are each found by their own id and typed as the custom row
   * view, so callers need no cast.
   */
  @NonNull
  public final SettingsItemView lDaem;

  @NonNull
  public final SettingsItemView lDevelopedCompany;

  @NonNull
  public final SettingsItemView lRate;

  @NonNull
  public final SettingsItemView lShare;

  @NonNull
  public final SettingsItemView lSheikhSite;

  @NonNull
  public final SettingsItemView lSupport;

  @NonNull
  public final SettingsItemView lTwitter;

  @NonNull
  public final CustomTextView tvVersion;

  private FrgSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivClose, @NonNull SettingsItemView lDaem,
      @NonNull SettingsItemView lDevelopedCompany, @NonNull SettingsItemView lRate,
      @NonNull SettingsItemView lShare, @NonNull SettingsItemView lSheikhSite,
      @NonNull SettingsItemView lSupport, @NonNull SettingsItemView lTwitter,
      @NonNull CustomTextView tvVersion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lDaem = lDaem;
    this.lDevelopedCompany = lDevelopedCompany;
    this.lRate = lRate;
    this.lShare = lShare;
    this.lSheikhSite = lSheikhSite;
    this.lSupport = lSupport;
    this.lTwitter = lTwitter;
    this.tvVersion = tvVersion;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the NestedScrollView root; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.frg_settings, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if lDaem is absent, id is R.id.lDaem at the break, the seven later lookups are
      // skipped and the message carries that id's resource name.
      id = R.id.lDaem;
      SettingsItemView lDaem = ViewBindings.findChildViewById(rootView, id);
      if (lDaem == null) {
        break missingId;
      }

      id = R.id.lDevelopedCompany;
      SettingsItemView lDevelopedCompany = ViewBindings.findChildViewById(rootView, id);
      if (lDevelopedCompany == null) {
        break missingId;
      }

      id = R.id.lRate;
      SettingsItemView lRate = ViewBindings.findChildViewById(rootView, id);
      if (lRate == null) {
        break missingId;
      }

      id = R.id.lShare;
      SettingsItemView lShare = ViewBindings.findChildViewById(rootView, id);
      if (lShare == null) {
        break missingId;
      }

      id = R.id.lSheikhSite;
      SettingsItemView lSheikhSite = ViewBindings.findChildViewById(rootView, id);
      if (lSheikhSite == null) {
        break missingId;
      }

      id = R.id.lSupport;
      SettingsItemView lSupport = ViewBindings.findChildViewById(rootView, id);
      if (lSupport == null) {
        break missingId;
      }

      id = R.id.lTwitter;
      SettingsItemView lTwitter = ViewBindings.findChildViewById(rootView, id);
      if (lTwitter == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      CustomTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeeded; a root of any type other than
      // NestedScrollView fails this cast with ClassCastException.
      return new FrgSettingsBinding((NestedScrollView) rootView, ivClose, lDaem, lDevelopedCompany,
          lRate, lShare, lSheikhSite, lSupport, lTwitter, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
