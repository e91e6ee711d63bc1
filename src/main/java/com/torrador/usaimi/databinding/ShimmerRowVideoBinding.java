/*
 * Binds the shimmer_row_video layout, whose root is a CardView holding a thumbnail card and image
 * plus an info area with three text views. inflate creates the tree and hands the root to bind.
 * bind resolves six children by id, treats the root itself as rowContainer, and throws naming the
 * first child it cannot find. All fields are final and set once in the private constructor, so a
 * binding must be rebuilt to point at a different tree.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class ShimmerRowVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final RelativeLayout lInfo;

  /**
   * Same instance as rootView; exposed so callers can treat the whole card as the row.
   */
  @NonNull
  public final CardView rowContainer;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvTime;

  private ShimmerRowVideoBinding(@NonNull CardView rootView, @NonNull CardView cvThumbnail,
      @NonNull AppCompatImageView ivThumbnail, @NonNull RelativeLayout lInfo,
      @NonNull CardView rowContainer, @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvTime) {
    this.rootView = rootView;
    this.cvThumbnail = cvThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.lInfo = lInfo;
    this.rowContainer = rowContainer;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. The addView
    // that follows does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_row_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so when a lookup returns null the break leaves id naming that view.
    // Reaching the return means all six were found.
    missingId: {
      id = R.id.cvThumbnail;
      CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.lInfo;
      RelativeLayout lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }

      // No id is set for this step since the root is used directly. A root that is not a CardView
      // throws ClassCastException, not the missing-view error.
      CardView rowContainer = (CardView) rootView;

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      return new ShimmerRowVideoBinding((CardView) rootView, cvThumbnail, ivThumbnail, lInfo,
          rowContainer, tvDesc, tvName, tvTime);
    }
    // Only reached through a break, so id always holds one of the six ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
