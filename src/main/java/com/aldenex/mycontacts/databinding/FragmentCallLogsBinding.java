/*
 * Holds typed references to the id-bearing views of the fragment_call_logs layout and provides
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_call_logs, which builds the concrete subclass whose constructor fills these
 * final fields once. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class FragmentCallLogsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding object for an included layout, not a view; its own views are reached through
   * its fields, and the subclass keeps its rebinds in step with this binding.
   */
  @NonNull
  public final GalleryadLogsLayoutBinding gallery;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivDown1;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final RelativeLayout relIncoming;

  @NonNull
  public final RelativeLayout relMissed;

  @NonNull
  public final RelativeLayout relOutGoing;

  @NonNull
  public final RelativeLayout rlIncoming;

  @NonNull
  public final RelativeLayout rlOutgoing;

  @NonNull
  public final RecyclerView rvRecentCalls;

  @NonNull
  public final MyTextView tvAll;

  @NonNull
  public final MyTextView tvIncoming;

  @NonNull
  public final MyTextView tvIncoming1;

  @NonNull
  public final MyTextView tvMissed;

  @NonNull
  public final MyTextView tvNotFound;

  /**
   * tvOutGoing and tvOutgoing differ only in letter case, like the pair tvIncoming and
   * tvIncoming1; each pair names two separate views, so choose by the view id behind the field,
   * not by the spelling.
   */
  @NonNull
  public final MyTextView tvOutGoing;

  @NonNull
  public final MyTextView tvOutgoing;

  /**
   * Called only by the concrete subclass with views it has already looked up and cast; each
   * argument lands in the field of the same name, so the order must match the subclass's casts
   * exactly, and _localFieldCount tells the base class how many observed local fields to track.
   */
  protected FragmentCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, GalleryadLogsLayoutBinding gallery, AppCompatImageView ivDown,
      AppCompatImageView ivDown1, LinearLayout llOption, ProgressBar progressBar,
      RelativeLayout relAll, RelativeLayout relIncoming, RelativeLayout relMissed,
      RelativeLayout relOutGoing, RelativeLayout rlIncoming, RelativeLayout rlOutgoing,
      RecyclerView rvRecentCalls, MyTextView tvAll, MyTextView tvIncoming, MyTextView tvIncoming1,
      MyTextView tvMissed, MyTextView tvNotFound, MyTextView tvOutGoing, MyTextView tvOutgoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.gallery = gallery;
    this.ivDown = ivDown;
    this.ivDown1 = ivDown1;
    this.llOption = llOption;
    this.progressBar = progressBar;
    this.relAll = relAll;
    this.relIncoming = relIncoming;
    this.relMissed = relMissed;
    this.relOutGoing = relOutGoing;
    this.rlIncoming = rlIncoming;
    this.rlOutgoing = rlOutgoing;
    this.rvRecentCalls = rvRecentCalls;
    this.tvAll = tvAll;
    this.tvIncoming = tvIncoming;
    this.tvIncoming1 = tvIncoming1;
    this.tvMissed = tvMissed;
    this.tvNotFound = tvNotFound;
    this.tvOutGoing = tvOutGoing;
    this.tvOutgoing = tvOutgoing;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogsBinding>inflateInternal(inflater, R.layout.fragment_call_logs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogsBinding>inflateInternal(inflater, R.layout.fragment_call_logs, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_call_logs layout instead of inflating a new tree.
   */
  public static FragmentCallLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_call_logs layout, because the
    // binding class is chosen by that layout id.
    return (FragmentCallLogsBinding)bind(component, view, R.layout.fragment_call_logs);
  }
}
