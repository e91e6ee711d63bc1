/*
 * Wraps the row_favorite layout. bind resolves an inner RelativeLayout, two AppCompatImageViews, a
 * CustomTextView and a divider View below the root. The root itself is exposed as rowContainer.
 * inflate produces the row and hands it to bind. The binding is constructed only after every
 * lookup succeeds, and the first absent id is named in a NullPointerException.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class RowFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lUpper;

  /**
   * The same object as getRoot, obtained by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rowContainer;

  /**
   * Found under R.id.row_iv_fav_del; the layout id is snake_case while the field is camelCase.
   */
  @NonNull
  public final AppCompatImageView rowIvFavDel;

  /**
   * Found under R.id.row_iv_invisible_fav_del. It is a separate view from rowIvFavDel, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView rowIvInvisibleFavDel;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final View vLine;

  private RowFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lUpper,
      @NonNull RelativeLayout rowContainer, @NonNull AppCompatImageView rowIvFavDel,
      @NonNull AppCompatImageView rowIvInvisibleFavDel, @NonNull CustomTextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.lUpper = lUpper;
    this.rowContainer = rowContainer;
    this.rowIvFavDel = rowIvFavDel;
    this.rowIvInvisibleFavDel = rowIvInvisibleFavDel;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The explicit addView runs only
   * when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static RowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The order is lUpper, then the root cast, then rowIvFavDel, rowIvInvisibleFavDel, tvName and
    // vLine. Only the first missing child is reported.
    missingId: {
      id = R.id.lUpper;
      RelativeLayout lUpper = ViewBindings.findChildViewById(rootView, id);
      if (lUpper == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the container comes from a cast
      // instead. This step leaves id as R.id.lUpper and cannot break out.
      RelativeLayout rowContainer = (RelativeLayout) rootView;

      id = R.id.row_iv_fav_del;
      AppCompatImageView rowIvFavDel = ViewBindings.findChildViewById(rootView, id);
      if (rowIvFavDel == null) {
        break missingId;
      }

      id = R.id.row_iv_invisible_fav_del;
      AppCompatImageView rowIvInvisibleFavDel = ViewBindings.findChildViewById(rootView, id);
      if (rowIvInvisibleFavDel == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The casts require a RelativeLayout root; a different root type throws ClassCastException
      // before any binding is created.
      return new RowFavoriteBinding((RelativeLayout) rootView, lUpper, rowContainer, rowIvFavDel,
          rowIvInvisibleFavDel, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
