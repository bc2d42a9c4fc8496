/*
 * Abstract data-binding holder for the item_sim_list layout, which exposes an icon, a LinearLayout
 * root and three text views as final public fields. Its static inflate and bind factories all
 * resolve through ViewDataBinding with this layout's id, and the library supplies the concrete
 * subclass, such as ItemSimListBindingImpl, which fills the fields. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ItemSimListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final MyTextView tvSimIndex;

  @NonNull
  public final MyTextView tvSimName;

  @NonNull
  public final MyTextView tvSimNo;

  /**
   * The fields are assigned once from views the subclass has already located, so they stay fixed
   * for the binding's life.
   */
  protected ItemSimListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, LinearLayout linRoot, MyTextView tvSimIndex, MyTextView tvSimName,
      MyTextView tvSimNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.linRoot = linRoot;
    this.tvSimIndex = tvSimIndex;
    this.tvSimName = tvSimName;
    this.tvSimNo = tvSimNo;
  }

  @NonNull
  public static ItemSimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes layout params from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimListBinding>inflateInternal(inflater, R.layout.item_sim_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must add to
    // a container itself.
    return ViewDataBinding.<ItemSimListBinding>inflateInternal(inflater, R.layout.item_sim_list, null, false, component);
  }

  public static ItemSimListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_sim_list, because the lookup is made
    // with that layout's id.
    return (ItemSimListBinding)bind(component, view, R.layout.item_sim_list);
  }
}
