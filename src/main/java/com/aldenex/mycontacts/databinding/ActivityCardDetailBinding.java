/*
 * Defines typed, final references to the thirteen id-bearing views of the card-detail layout, plus
 * the static entry points that produce them. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.activity_card_detail. Each passes either DataBindingUtil's
 * default component or one the caller supplies. ActivityCardDetailBindingImpl locates the views
 * and calls the protected constructor.
 */
package com.aldenex.mycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityCardDetailBinding extends ViewDataBinding {
    /**
     * Fields are final and set once in the constructor, so each keeps pointing at the same view
     * for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView ivAddContact;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivCard;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatImageView ivSendMessage;

    @NonNull
    public final LinearLayout llCompany;

    @NonNull
    public final LinearLayout llMobile;

    @NonNull
    public final RelativeLayout rlCardDetail;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final MyTextView tvCompany;

    @NonNull
    public final MyTextView tvEmail;

    @NonNull
    public final MyTextView tvName;

    @NonNull
    public final MyTextView tvNumber;

    /**
     * _localFieldCount is forwarded to the parent, and the subclass passes 0 because it observes
     * no fields. The view arguments arrive already cast by the caller and must be given in exactly
     * this parameter order.
     */
    protected ActivityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivAddContact, AppCompatImageView ivBack,
            ShapeableImageView ivCard, AppCompatImageView ivMore,
            AppCompatImageView ivSendMessage, LinearLayout llCompany, LinearLayout llMobile,
            RelativeLayout rlCardDetail, RelativeLayout rlHeader, MyTextView tvCompany,
            MyTextView tvEmail, MyTextView tvName, MyTextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddContact = ivAddContact;
        this.ivBack = ivBack;
        this.ivCard = ivCard;
        this.ivMore = ivMore;
        this.ivSendMessage = ivSendMessage;
        this.llCompany = llCompany;
        this.llMobile = llMobile;
        this.rlCardDetail = rlCardDetail;
        this.rlHeader = rlHeader;
        this.tvCompany = tvCompany;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    /**
     * Uses the default component so callers need not supply one. attachToRoot decides whether the
     * inflated tree is added to root.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout params apply. The caller must
     * add the returned root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_card_detail. The cast in the two-argument form
     * assumes the bound layout is that one.
     */
    public static ActivityCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCardDetailBinding)bind(component, view, R.layout.activity_card_detail);
    }
}
