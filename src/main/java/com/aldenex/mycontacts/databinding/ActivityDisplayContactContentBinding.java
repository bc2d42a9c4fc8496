/*
 * Declares the binding type for the contact display content layout, with one final field per view
 * that has an id, from the scroll container down to row containers, icons and lists. The subclass
 * constructor assigns each field once. The type adds no data variables. Callers either inflate the
 * layout through the static inflate overloads or bind an existing view, and then reach the views
 * through these fields. Overloads without a component fall back to DataBindingUtil's default, so
 * the deprecated ones are only needed to pass a custom component.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityDisplayContactContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final FrameLayout frmImg;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final AppCompatImageView ivNumber;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivRingtone;

  @NonNull
  public final AppCompatImageView ivWebsite;

  /**
   * Each ll field is a LinearLayout row container, and most are paired with an iv icon and an rv
   * list of the same suffix (Address, Email, Event, Note, Number, Website).
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEmails;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final LinearLayout llRingtone;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWebsites;

  @NonNull
  public final NestedScrollView nestad;

  @NonNull
  public final RelativeLayout relRingtone;

  /**
   * The six RecyclerViews are only exposed here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvEmail;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final RecyclerView rvNumbers;

  @NonNull
  public final RecyclerView rvWebsite;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final LinearLayout separatorView;

  @NonNull
  public final MyTextView tvRingtone;

  /**
   * Parameters are positional and ordered by field name, so a subclass must pass views in exactly
   * this order. Swapping two views of the same type would compile but bind the wrong view.
   */
  protected ActivityDisplayContactContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameAdView, FrameLayout frmImg,
      AppCompatImageView ivAddress, AppCompatImageView ivEmail, AppCompatImageView ivEvent,
      AppCompatImageView ivName, AppCompatImageView ivNote, AppCompatImageView ivNumber,
      AppCompatImageView ivProfile, AppCompatImageView ivRingtone, AppCompatImageView ivWebsite,
      LinearLayout llAddress, LinearLayout llCall, LinearLayout llEmail, LinearLayout llEmails,
      LinearLayout llEvents, LinearLayout llName, LinearLayout llNotes, LinearLayout llNumbers,
      LinearLayout llRingtone, LinearLayout llText, LinearLayout llVideo, LinearLayout llWebsites,
      NestedScrollView nestad, RelativeLayout relRingtone, RecyclerView rvAddress,
      RecyclerView rvEmail, RecyclerView rvEvent, RecyclerView rvNote, RecyclerView rvNumbers,
      RecyclerView rvWebsite, LinearLayout separator, LinearLayout separatorView,
      MyTextView tvRingtone) {
    // _localFieldCount is the number of observable fields the subclass registers with the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameAdView = frameAdView;
    this.frmImg = frmImg;
    this.ivAddress = ivAddress;
    this.ivEmail = ivEmail;
    this.ivEvent = ivEvent;
    this.ivName = ivName;
    this.ivNote = ivNote;
    this.ivNumber = ivNumber;
    this.ivProfile = ivProfile;
    this.ivRingtone = ivRingtone;
    this.ivWebsite = ivWebsite;
    this.llAddress = llAddress;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llEmails = llEmails;
    this.llEvents = llEvents;
    this.llName = llName;
    this.llNotes = llNotes;
    this.llNumbers = llNumbers;
    this.llRingtone = llRingtone;
    this.llText = llText;
    this.llVideo = llVideo;
    this.llWebsites = llWebsites;
    this.nestad = nestad;
    this.relRingtone = relRingtone;
    this.rvAddress = rvAddress;
    this.rvEmail = rvEmail;
    this.rvEvent = rvEvent;
    this.rvNote = rvNote;
    this.rvNumbers = rvNumbers;
    this.rvWebsite = rvWebsite;
    this.separator = separator;
    this.separatorView = separatorView;
    this.tvRingtone = tvRingtone;
  }

  @NonNull
  public static ActivityDisplayContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_display_contact_content and returns the binding created for it; root is
    // used for layout parameters, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDisplayContactContentBinding>inflateInternal(inflater, R.layout.activity_display_contact_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplayContactContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplayContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<ActivityDisplayContactContentBinding>inflateInternal(inflater, R.layout.activity_display_contact_content, null, false, component);
  }

  public static ActivityDisplayContactContentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplayContactContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an activity_display_contact_content layout.
    return (ActivityDisplayContactContentBinding)bind(component, view, R.layout.activity_display_contact_content);
  }
}
