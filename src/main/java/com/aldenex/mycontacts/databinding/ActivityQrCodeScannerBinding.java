/*
 * Exposes the scanner view of the QR code scanner layout as the binding's only public field, and
 * provides static factories that inflate that layout or bind an existing view. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated variants,
 * which hand R.layout.activity_qr_code_scanner to the ViewDataBinding helpers. The concrete
 * subclass supplies the ScannerView through the protected constructor.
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
import com.aldenex.mycontacts.qrscanner.ScannerView;

/**
 * Typed handle for R.layout.activity_qr_code_scanner; the subclass supplies the views from the inflated tree.
 */
public abstract class ActivityQrCodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final ScannerView zxingScannerView;

  /**
   * The subclass calls this with the ScannerView it found in the tree. The other three arguments
   * pass unchanged to ViewDataBinding.
   */
  protected ActivityQrCodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ScannerView zxingScannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zxingScannerView = zxingScannerView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters; with true, the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeScannerBinding>inflateInternal(inflater, R.layout.activity_qr_code_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller has to add the returned root to a
    // container.
    return ViewDataBinding.<ActivityQrCodeScannerBinding>inflateInternal(inflater, R.layout.activity_qr_code_scanner, null, false, component);
  }

  public static ActivityQrCodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the scanner layout.
    return (ActivityQrCodeScannerBinding)bind(component, view, R.layout.activity_qr_code_scanner);
  }
}
