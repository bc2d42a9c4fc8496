/*
 * Holds the views of the activity_import layout: a header with back and drive icons and a title, a
 * progress bar, a RecyclerView of import entries, and an error text. The inflate and bind methods
 * give the layout id to ViewDataBinding, which builds the concrete subclass, and that subclass
 * passes each view to this constructor. Callers then use the final fields directly.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityImportBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDrive;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvImport;

    @NonNull
    public final MyTextView title;

    @NonNull
    public final MyTextView tvError;

    /**
     * The parameter order is fixed, and the subclass passes its casts from the view array in
     * exactly this order. Swapping two parameters of the same type, such as title and tvError,
     * would silently exchange those fields.
     */
    protected ActivityImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivDrive, ProgressBar progressBar, RelativeLayout rlHeader,
        RecyclerView rvImport, MyTextView title, MyTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDrive = ivDrive;
        this.progressBar = progressBar;
        this.rlHeader = rlHeader;
        this.rvImport = rvImport;
        this.title = title;
        this.tvError = tvError;
    }

    @NonNull
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; attachToRoot decides whether the new tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_import and casts the binding that ViewDataBinding returns for
        // that id.
        return (ActivityImportBinding)ViewDataBinding.<ActivityImportBinding>inflateInternal(inflater, R.layout.activity_import, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for callers without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, layout_ attributes on the layout's root element are not resolved against
        // one.
        return (ActivityImportBinding)ViewDataBinding.<ActivityImportBinding>inflateInternal(inflater, R.layout.activity_import, null, false, component);
    }

    public static ActivityImportBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_import without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImportBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding type that the cast assumes, so the view has to come
        // from this layout.
        return (ActivityImportBinding)bind(component, view, R.layout.activity_import);
    }
}
