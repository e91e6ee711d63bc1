/*
 * Binds the frg_audio_details layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves each
 * required id under the root, wraps the lBottom subtree in its own binding, and passes all results
 * to the private constructor. Fields are final and only bind creates instances, so each child view
 * field of a returned binding holds a view that was found. A layout missing any of these ids makes
 * bind throw instead of returning.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrador.usaimi.R;
import com.zenvitor.ui.custom_views.CustomTextView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.raldeza.SoundView;

public final class FrgAudioDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to the
   * concrete RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmDownload;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final DonutProgress ivProgressDownload;

  @NonNull
  public final AppCompatImageView ivReadBtn;

  @NonNull
  public final AppCompatImageView ivShareBtn;

  @NonNull
  public final LinearLayout lActionShare;

  /**
   * Holds a nested binding, not a view: bind finds the lBottom view and binds it as a layout of
   * its own, so its children are reached through this object rather than looked up here.
   */
  @NonNull
  public final ViewActionsContainerBinding lBottom;

  @NonNull
  public final LinearLayout lDownload;

  @NonNull
  public final ConstraintLayout lOldActions;

  @NonNull
  public final LinearLayout lRead;

  @NonNull
  public final LinearLayout lnrDownloadProgress;

  @NonNull
  public final SoundView playerView;

  @NonNull
  public final CustomTextView tvDownload;

  @NonNull
  public final CustomTextView tvRead;

  @NonNull
  public final CustomTextView tvShare;

  /**
   * Private so that bind is the one path that creates a binding; it only stores references and
   * checks nothing, relying on bind having found every view first.
   */
  private FrgAudioDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frmDownload, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDownload, @NonNull DonutProgress ivProgressDownload,
      @NonNull AppCompatImageView ivReadBtn, @NonNull AppCompatImageView ivShareBtn,
      @NonNull LinearLayout lActionShare, @NonNull ViewActionsContainerBinding lBottom,
      @NonNull LinearLayout lDownload, @NonNull ConstraintLayout lOldActions,
      @NonNull LinearLayout lRead, @NonNull LinearLayout lnrDownloadProgress,
      @NonNull SoundView playerView, @NonNull CustomTextView tvDownload,
      @NonNull CustomTextView tvRead, @NonNull CustomTextView tvShare) {
    this.rootView = rootView;
    this.frmDownload = frmDownload;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivProgressDownload = ivProgressDownload;
    this.ivReadBtn = ivReadBtn;
    this.ivShareBtn = ivShareBtn;
    this.lActionShare = lActionShare;
    this.lBottom = lBottom;
    this.lDownload = lDownload;
    this.lOldActions = lOldActions;
    this.lRead = lRead;
    this.lnrDownloadProgress = lnrDownloadProgress;
    this.playerView = playerView;
    this.tvDownload = tvDownload;
    this.tvRead = tvRead;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no layout params, and the view is not
   * attached anywhere.
   */
  @NonNull
  public static FrgAudioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAudioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so bind receives this
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // matching layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frg_audio_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order inside the labeled block. The first lookup that returns null
   * breaks out with id still holding that id, so the exception names exactly the first missing
   * view. Example: if frmDownload is found but ivDelete is not, id is R.id.ivDelete at the break,
   * and the message ends with ivDelete's resource name.
   */
  @NonNull
  public static FrgAudioDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frmDownload;
      FrameLayout frmDownload = ViewBindings.findChildViewById(rootView, id);
      if (frmDownload == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivProgressDownload;
      DonutProgress ivProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressDownload == null) {
        break missingId;
      }

      id = R.id.ivReadBtn;
      AppCompatImageView ivReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReadBtn == null) {
        break missingId;
      }

      id = R.id.ivShareBtn;
      AppCompatImageView ivShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBtn == null) {
        break missingId;
      }

      id = R.id.lActionShare;
      LinearLayout lActionShare = ViewBindings.findChildViewById(rootView, id);
      if (lActionShare == null) {
        break missingId;
      }

      id = R.id.lBottom;
      // Found as a plain View because only its nested binding is kept; binding it here means an
      // exception from ViewActionsContainerBinding.bind escapes before the views after it are
      // checked.
      View lBottom = ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }
      ViewActionsContainerBinding binding_lBottom = ViewActionsContainerBinding.bind(lBottom);

      id = R.id.lDownload;
      LinearLayout lDownload = ViewBindings.findChildViewById(rootView, id);
      if (lDownload == null) {
        break missingId;
      }

      id = R.id.lOldActions;
      ConstraintLayout lOldActions = ViewBindings.findChildViewById(rootView, id);
      if (lOldActions == null) {
        break missingId;
      }

      id = R.id.lRead;
      LinearLayout lRead = ViewBindings.findChildViewById(rootView, id);
      if (lRead == null) {
        break missingId;
      }

      id = R.id.lnrDownloadProgress;
      LinearLayout lnrDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnrDownloadProgress == null) {
        break missingId;
      }

      id = R.id.playerView;
      SoundView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      CustomTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvRead;
      CustomTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvShare;
      CustomTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every id is present.
      return new FrgAudioDetailsBinding((RelativeLayout) rootView, frmDownload, ivDelete,
          ivDownload, ivProgressDownload, ivReadBtn, ivShareBtn, lActionShare, binding_lBottom,
          lDownload, lOldActions, lRead, lnrDownloadProgress, playerView, tvDownload, tvRead,
          tvShare);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
