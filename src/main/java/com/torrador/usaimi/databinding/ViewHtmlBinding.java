/*
 * Binds view_html, a LinearLayout root around one MyClickableWebView found by id view_webv.
 * inflate creates the tree and passes the root to bind, which throws naming view_webv if that view
 * is absent. A returned binding therefore always holds a non-null web view.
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

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.custom_views.MyClickableWebView;

public final class ViewHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClickableWebView viewWebv;

  private ViewHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull MyClickableWebView viewWebv) {
    this.rootView = rootView;
    this.viewWebv = viewWebv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent, so the caller must add getRoot() to a container and supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_webv;
      MyClickableWebView viewWebv = ViewBindings.findChildViewById(rootView, id);
      if (viewWebv == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds, so a root of the wrong type with
      // the web view present throws ClassCastException.
      return new ViewHtmlBinding((LinearLayout) rootView, viewWebv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
