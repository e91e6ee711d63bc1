/*
 * Wraps the frg_video_details layout, whose root is a RelativeLayout. inflate builds the tree and
 * bind resolves six children: a LinearLayout, two CustomTextViews, an HtmlView, a
 * YouTubePlayerView and lBottom. lBottom is bound in turn through ViewActionsContainerBinding, so
 * its inner views are reached through that nested binding. Every field is set only once all
 * lookups succeed; the first missing id aborts with a NullPointerException naming it.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.torrador.usaimi.ui.custom_views.HtmlView;
import com.zenvitor.ui.custom_views.CustomTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FrgVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a View. Its root is the child found under R.id.lBottom, and
   * callers reach the views inside it through this object.
   */
  @NonNull
  public final ViewActionsContainerBinding lBottom;

  @NonNull
  public final LinearLayout lText;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final HtmlView videoDetailsWebV;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FrgVideoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewActionsContainerBinding lBottom, @NonNull LinearLayout lText,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvTime,
      @NonNull HtmlView videoDetailsWebV, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.lBottom = lBottom;
    this.lText = lText;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.videoDetailsWebV = videoDetailsWebV;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, because attach is passed as false.
   * Adding the root happens separately and only when attachToParent is true, in which case parent
   * must be non-null.
   */
  @NonNull
  public static FrgVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgVideoDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The six children are looked up in a fixed order. The id left in the variable at exit is the
    // one reported, so a missing lText is named even when tvName is missing as well.
    missingId: {
      id = R.id.lBottom;
      View lBottom = ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before lText and the rest are
      // checked. Any exception raised inside ViewActionsContainerBinding.bind therefore propagates
      // from here, ahead of this method's own missing-id error.
      ViewActionsContainerBinding binding_lBottom = ViewActionsContainerBinding.bind(lBottom);

      id = R.id.lText;
      LinearLayout lText = ViewBindings.findChildViewById(rootView, id);
      if (lText == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoDetailsWebV;
      HtmlView videoDetailsWebV = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsWebV == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; a different root
      // type throws ClassCastException.
      return new FrgVideoDetailsBinding((RelativeLayout) rootView, binding_lBottom, lText, tvName,
          tvTime, videoDetailsWebV, youtubePlayerView);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
