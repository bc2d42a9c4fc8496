/*
 * Abstract data-binding holder for the galleryad_logs_layout layout, which exposes seven of its
 * views as final public fields. Static factories either inflate the layout or attach to a view
 * that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and the data-binding library then builds the
 * concrete subclass, such as GalleryadLogsLayoutBindingImpl, which fills the fields through the
 * protected constructor. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless the app set one.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class GalleryadLogsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView AD;

  @NonNull
  public final LinearLayout customGallery;

  @NonNull
  public final FrameLayout frmImg;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvNumber;

  /**
   * The views arrive already found and are stored once, so the fields never change after
   * construction; _localFieldCount goes straight to ViewDataBinding.
   */
  protected GalleryadLogsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView AD, LinearLayout customGallery, FrameLayout frmImg, AppCompatImageView ivCheck,
      AppCompatImageView ivProfile, MyTextView tvName, MyTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AD = AD;
    this.customGallery = customGallery;
    this.frmImg = frmImg;
    this.ivCheck = ivCheck;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static GalleryadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryadLogsLayoutBinding>inflateInternal(inflater, R.layout.galleryad_logs_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container until a caller adds
    // it to one.
    return ViewDataBinding.<GalleryadLogsLayoutBinding>inflateInternal(inflater, R.layout.galleryad_logs_layout, null, false, component);
  }

  public static GalleryadLogsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryadLogsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, since the lookup is made
    // with this layout's id.
    return (GalleryadLogsLayoutBinding)bind(component, view, R.layout.galleryad_logs_layout);
  }
}
