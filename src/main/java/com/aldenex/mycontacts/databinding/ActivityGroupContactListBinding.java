/*
 * Gives typed access to the views of the activity_group_contact_list layout: a header with back,
 * add and more icons and a title, a RecyclerView for contacts, and a no-data panel with its image.
 * The static inflate and bind methods pass this layout's id to the ViewDataBinding helpers, which
 * return a concrete subclass whose constructor hands each view to the constructor here. Every view
 * field is final and set once, so callers read views directly instead of calling findViewById.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityGroupContactListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAddContact;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatImageView ivNodata;

    @NonNull
    public final RelativeLayout relNoData;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvContactList;

    @NonNull
    public final MyTextView tvHeader;

    /**
     * The view arguments arrive already cast, in a fixed order, from the subclass's view array.
     * The local field count goes straight to ViewDataBinding, which sizes its tracking of
     * observable fields by it.
     */
    protected ActivityGroupContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivAddContact, AppCompatImageView ivBack, AppCompatImageView ivMore,
        AppCompatImageView ivNodata, RelativeLayout relNoData, RelativeLayout rlHeader,
        RecyclerView rvContactList, MyTextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddContact = ivAddContact;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivNodata = ivNodata;
        this.relNoData = relNoData;
        this.rlHeader = rlHeader;
        this.rvContactList = rvContactList;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static ActivityGroupContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null; with
        // attachToRoot true the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id resolving to a binding of this type.
        return (ActivityGroupContactListBinding)ViewDataBinding.<ActivityGroupContactListBinding>inflateInternal(inflater, R.layout.activity_group_contact_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component lookup as the three-argument form, for callers that have no
        // parent view at hand.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent and no attachment means layout_ attributes on the layout's
        // root element are not resolved against any parent.
        return (ActivityGroupContactListBinding)ViewDataBinding.<ActivityGroupContactListBinding>inflateInternal(inflater, R.layout.activity_group_contact_list, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, so nothing is inflated again.
     */
    public static ActivityGroupContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupContactListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_group_contact_list, because the layout id passed here
        // is what selects the binding type that the cast expects.
        return (ActivityGroupContactListBinding)bind(component, view, R.layout.activity_group_contact_list);
    }
}
