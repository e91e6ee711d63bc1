/*
 * Wraps the frg_webview layout: a LinearLayout root holding a back LinearLayout, a WebView and a
 * title area. The title area is bound through UpperTitleViewBinding. inflate creates the tree and
 * bind resolves the three children in order, constructing the binding only when all are found and
 * otherwise throwing a NullPointerException that names the missing id.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;

public final class FrgWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lBack;

  /**
   * Holds a nested binding for the child found under R.id.lTitle rather than the raw View.
   */
  @NonNull
  public final UpperTitleViewBinding lTitle;

  @NonNull
  public final WebView wvDisplay;

  private FrgWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lBack,
      @NonNull UpperTitleViewBinding lTitle, @NonNull WebView wvDisplay) {
    this.rootView = rootView;
    this.lBack = lBack;
    this.lTitle = lTitle;
    this.wvDisplay = wvDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation. The root is added explicitly when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FrgWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The checks run lBack, then lTitle, then wvDisplay. The title's nested binding is created
    // between the second and third checks, so a failure inside it surfaces before wvDisplay is
    // examined.
    missingId: {
      id = R.id.lBack;
      LinearLayout lBack = ViewBindings.findChildViewById(rootView, id);
      if (lBack == null) {
        break missingId;
      }

      id = R.id.lTitle;
      View lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }
      UpperTitleViewBinding binding_lTitle = UpperTitleViewBinding.bind(lTitle);

      id = R.id.wvDisplay;
      WebView wvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (wvDisplay == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FrgWebviewBinding((LinearLayout) rootView, lBack, binding_lTitle, wvDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
