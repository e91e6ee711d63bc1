/*
 * Binds the view_sound layout to typed fields. inflate loads the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind looks up each child by ID and
 * builds the binding. The root must be a LinearLayout, and that same object is also exposed as
 * playerViewContainer. Lookup stops at the first missing child and throws with that child's
 * resource name. All fields are final and set once in the private constructor.
 */
package com.torrador.usaimi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;

public final class ViewSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmPlayPause;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  /**
   * Same object as rootView: bind casts the root itself here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout playerViewContainer;

  @NonNull
  public final AppCompatSeekBar seekBarTime;

  @NonNull
  public final CustomTextView tvCurrentTime;

  @NonNull
  public final CustomTextView tvFullTime;

  @NonNull
  public final CustomTextView tvTitle;

  private ViewSoundBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmPlayPause,
      @NonNull AppCompatImageView ivPlayPause, @NonNull LinearLayout playerViewContainer,
      @NonNull AppCompatSeekBar seekBarTime, @NonNull CustomTextView tvCurrentTime,
      @NonNull CustomTextView tvFullTime, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.frmPlayPause = frmPlayPause;
    this.ivPlayPause = ivPlayPause;
    this.playerViewContainer = playerViewContainer;
    this.seekBarTime = seekBarTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFullTime = tvFullTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is left detached with no parent, so LayoutInflater does not apply the XML root's
    // layout params against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, because inflating with attach true
    // would return the parent, not the layout root that bind needs. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing child. For example, if tvFullTime is absent, id is R.id.tvFullTime and the message
    // names that resource.
    missingId: {
      id = R.id.frmPlayPause;
      FrameLayout frmPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (frmPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      // No lookup here: the root serves as this container, and the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout playerViewContainer = (LinearLayout) rootView;

      id = R.id.seekBarTime;
      AppCompatSeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      CustomTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFullTime;
      CustomTextView tvFullTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSoundBinding((LinearLayout) rootView, frmPlayPause, ivPlayPause,
          playerViewContainer, seekBarTime, tvCurrentTime, tvFullTime, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
