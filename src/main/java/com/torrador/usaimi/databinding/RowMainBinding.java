/*
 * Keeps typed references to the views of the row_main layout. The inflate methods inflate that
 * layout and pass the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. The root FrameLayout is exposed both through getRoot and as rowContainer.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class RowMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frmImg;

  @NonNull
  public final FrameLayout rowContainer;

  @NonNull
  public final LinearLayout rowContainerDefault;

  @NonNull
  public final RelativeLayout rowContainerFirst;

  @NonNull
  public final CustomTextView tvName;

  private RowMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmImg,
      @NonNull FrameLayout rowContainer, @NonNull LinearLayout rowContainerDefault,
      @NonNull RelativeLayout rowContainerFirst, @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.frmImg = frmImg;
    this.rowContainer = rowContainer;
    this.rowContainerDefault = rowContainerDefault;
    this.rowContainerFirst = rowContainerFirst;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it can still build layout params from parent while
    // attaching happens below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was last looked up.
    int id;
    missingId: {
      id = R.id.frmImg;
      FrameLayout frmImg = ViewBindings.findChildViewById(rootView, id);
      if (frmImg == null) {
        break missingId;
      }

      // rowContainer is the root itself, so it needs no lookup. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout rowContainer = (FrameLayout) rootView;

      id = R.id.row_container_default;
      LinearLayout rowContainerDefault = ViewBindings.findChildViewById(rootView, id);
      if (rowContainerDefault == null) {
        break missingId;
      }

      id = R.id.row_container_first;
      RelativeLayout rowContainerFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowContainerFirst == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowMainBinding((FrameLayout) rootView, frmImg, rowContainer, rowContainerDefault,
          rowContainerFirst, tvName);
    }
    // id still holds the value set just before the failed check, for example R.id.tvName when that
    // view is absent, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
