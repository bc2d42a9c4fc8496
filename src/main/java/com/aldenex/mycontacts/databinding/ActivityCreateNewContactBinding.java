/*
 * Holds final references to the thirty-one views of the create-contact layout, plus the static
 * entry points that inflate or bind that layout. The views include the edit fields edtFirstName,
 * edtMobile, edtEmail and edtCompany. They also include three spinners with matching drop-down
 * icons and plain View fields, the rvEmoji RecyclerView, and the tvSave, tvOk and tvCancel text
 * views. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_create_new_contact. Each passes DataBindingUtil's default component unless the
 * caller supplies one.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.views.CircleImageView;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.view.MyEditText;
import com.aldenex.mycontacts.view.MyTextView;

public abstract class ActivityCreateNewContactBinding extends ViewDataBinding {
    @NonNull
    public final MyEditText edtCompany;

    @NonNull
    public final MyEditText edtEmail;

    @NonNull
    public final MyEditText edtFirstName;

    /**
     * edtLabel is typed MyTextView, unlike the other edt fields, which are MyEditText. Code that
     * treats it as an edit field would need a different type.
     */
    @NonNull
    public final MyTextView edtLabel;

    @NonNull
    public final MyEditText edtMobile;

    @NonNull
    public final AppCompatImageView ivAccountDropDown;

    @NonNull
    public final AppCompatImageView ivAddUser;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivCompany;

    @NonNull
    public final AppCompatImageView ivEmail;

    @NonNull
    public final AppCompatImageView ivEmailDropDown;

    @NonNull
    public final AppCompatImageView ivLabel;

    @NonNull
    public final AppCompatImageView ivMobile;

    @NonNull
    public final AppCompatImageView ivMobileDropDown;

    /**
     * Typed as the imported CircleImageView rather than AppCompatImageView, unlike the other iv
     * fields.
     */
    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final AppCompatImageView ivUser;

    @NonNull
    public final LinearLayout llAddLabel;

    @NonNull
    public final LinearLayout llAddNumber;

    @NonNull
    public final RelativeLayout relEmoji;

    @NonNull
    public final RelativeLayout relGroup;

    @NonNull
    public final RelativeLayout relHeader;

    /**
     * The only RecyclerView here. No adapter is attached in this code, so users of the binding
     * must set one before items can show.
     */
    @NonNull
    public final RecyclerView rvEmoji;

    /**
     * Each of the three spinners is paired by name with a drop-down icon and a plain View field.
     */
    @NonNull
    public final AppCompatSpinner spinnerAccount;

    @NonNull
    public final AppCompatSpinner spinnerEmail;

    @NonNull
    public final AppCompatSpinner spinnerMobile;

    @NonNull
    public final MyTextView tvCancel;

    @NonNull
    public final MyTextView tvOk;

    @NonNull
    public final MyTextView tvSave;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewAccount;

    @NonNull
    public final View viewEmail;

    @NonNull
    public final View viewMobile;

    /**
     * Thirty-one view parameters follow the component, root and local field count. This order is
     * the contract callers must keep: many parameters share a type, so a swapped argument would
     * compile but bind the wrong view.
     */
    protected ActivityCreateNewContactBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MyEditText edtCompany, MyEditText edtEmail,
            MyEditText edtFirstName, MyTextView edtLabel, MyEditText edtMobile,
            AppCompatImageView ivAccountDropDown, AppCompatImageView ivAddUser,
            AppCompatImageView ivClose, AppCompatImageView ivCompany, AppCompatImageView ivEmail,
            AppCompatImageView ivEmailDropDown, AppCompatImageView ivLabel,
            AppCompatImageView ivMobile, AppCompatImageView ivMobileDropDown,
            CircleImageView ivProfile, AppCompatImageView ivUser, LinearLayout llAddLabel,
            LinearLayout llAddNumber, RelativeLayout relEmoji, RelativeLayout relGroup,
            RelativeLayout relHeader, RecyclerView rvEmoji, AppCompatSpinner spinnerAccount,
            AppCompatSpinner spinnerEmail, AppCompatSpinner spinnerMobile, MyTextView tvCancel,
            MyTextView tvOk, MyTextView tvSave, View viewAccount, View viewEmail,
            View viewMobile) {
        // Parent setup runs first, and then each view is stored once in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCompany = edtCompany;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLabel = edtLabel;
        this.edtMobile = edtMobile;
        this.ivAccountDropDown = ivAccountDropDown;
        this.ivAddUser = ivAddUser;
        this.ivClose = ivClose;
        this.ivCompany = ivCompany;
        this.ivEmail = ivEmail;
        this.ivEmailDropDown = ivEmailDropDown;
        this.ivLabel = ivLabel;
        this.ivMobile = ivMobile;
        this.ivMobileDropDown = ivMobileDropDown;
        this.ivProfile = ivProfile;
        this.ivUser = ivUser;
        this.llAddLabel = llAddLabel;
        this.llAddNumber = llAddNumber;
        this.relEmoji = relEmoji;
        this.relGroup = relGroup;
        this.relHeader = relHeader;
        this.rvEmoji = rvEmoji;
        this.spinnerAccount = spinnerAccount;
        this.spinnerEmail = spinnerEmail;
        this.spinnerMobile = spinnerMobile;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvSave = tvSave;
        this.viewAccount = viewAccount;
        this.viewEmail = viewEmail;
        this.viewMobile = viewMobile;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the new tree is added
     * to root.
     */
    @NonNull
    public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateNewContactBinding>inflateInternal(inflater, R.layout.activity_create_new_contact, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * to a hierarchy.
     */
    @NonNull
    public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateNewContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateNewContactBinding>inflateInternal(inflater, R.layout.activity_create_new_contact, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_create_new_contact, using the default component.
     */
    public static ActivityCreateNewContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the bound layout is activity_create_new_contact.
     */
    @Deprecated
    public static ActivityCreateNewContactBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityCreateNewContactBinding)bind(component, view, R.layout.activity_create_new_contact);
    }
}
