/*
 * Holds final references to the six id-bearing views of the card-list layout, among them a
 * RecyclerView, a ProgressBar and a MyTextView. It also offers static inflate and bind overloads.
 * Each overload ends in the library's inflateInternal or bind with R.layout.activity_card_list,
 * using DataBindingUtil's default component unless one is passed in. ActivityCardListBindingImpl
 * finds the views and calls the protected constructor.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityCardListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvCard;

    @NonNull
    public final MyTextView tvNoData;

    /**
     * Stores each view as given. The caller casts the views from its slot array, so a mismatched
     * type fails there with a ClassCastException rather than here.
     */
    protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivBack, AppCompatImageView ivDelete, ProgressBar progressBar,
            RelativeLayout rlHeader, RecyclerView rvCard, MyTextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.progressBar = progressBar;
        this.rlHeader = rlHeader;
        this.rvCard = rvCard;
        this.tvNoData = tvNoData;
    }

    /**
     * Delegates to the four-argument form with the default component.
     */
    @NonNull
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component parameter is typed Object and is passed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, null, false, component);
    }

    public static ActivityCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from activity_card_list.
     */
    @Deprecated
    public static ActivityCardListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCardListBinding)bind(component, view, R.layout.activity_card_list);
    }
}
