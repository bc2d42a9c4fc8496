/*
 * Abstract data-binding holder for the start-up screen layout. It keeps typed, non-null references
 * to a checkbox, a logo image and four text views, and offers static factories that either inflate
 * R.layout.activity_start_up or wrap a view tree that was already inflated. The inflate and bind
 * overloads without a component add DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, which yields the concrete
 * binding and its views.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;

public abstract class ActivityStartUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkPrivacy;

  @NonNull
  public final AppCompatTextView fakeView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvGetStarted;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  /**
   * Stores the view references handed in by a subclass; _localFieldCount goes to ViewDataBinding,
   * which sizes its observed-field tracking by it.
   */
  protected ActivityStartUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkPrivacy, AppCompatTextView fakeView, AppCompatImageView ivLogo,
      AppCompatTextView tvAppName, AppCompatTextView tvGetStarted,
      AppCompatTextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkPrivacy = checkPrivacy;
    this.fakeView = fakeView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvGetStarted = tvGetStarted;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @NonNull
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered; the call still works.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityStartUpBinding>inflateInternal(inflater, R.layout.activity_start_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityStartUpBinding>inflateInternal(inflater, R.layout.activity_start_up, null, false, component);
  }

  public static ActivityStartUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_start_up.
    return (ActivityStartUpBinding)bind(component, view, R.layout.activity_start_up);
  }
}
