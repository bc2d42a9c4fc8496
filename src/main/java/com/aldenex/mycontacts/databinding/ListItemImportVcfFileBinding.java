/*
 * Declares the VCF file row's binding type and the entry points for creating it. The overloads
 * without a component pass the default component from DataBindingUtil to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding, which inflates or binds the layout and returns the
 * concrete binding made for it. The protected constructor takes the filename view that the
 * concrete binding has already found in the tree.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

/**
 * Typed handle for R.layout.list_item_import_vcf_file; the subclass supplies the views from the inflated tree.
 */
public abstract class ListItemImportVcfFileBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView tvFilename;

  protected ListItemImportVcfFileBinding(Object _bindingComponent, View _root, int _localFieldCount, MyTextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilename = tvFilename;
  }

  @NonNull
  public static ListItemImportVcfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImportVcfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, so root must then be non-null.
    return ViewDataBinding.<ListItemImportVcfFileBinding>inflateInternal(inflater, R.layout.list_item_import_vcf_file, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImportVcfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImportVcfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ListItemImportVcfFileBinding>inflateInternal(inflater, R.layout.list_item_import_vcf_file, null, false, component);
  }

  public static ListItemImportVcfFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImportVcfFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by the layout id, so the cast holds only when view is the root
    // of list_item_import_vcf_file.
    return (ListItemImportVcfFileBinding)bind(component, view, R.layout.list_item_import_vcf_file);
  }
}
