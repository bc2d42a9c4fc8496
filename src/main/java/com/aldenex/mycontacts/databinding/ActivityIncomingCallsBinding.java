/*
 * Exposes the views of the activity_incoming_calls layout as final fields: the caller's name,
 * number, SIM and status texts, the profile image, the answer, reject, end-and-accept and
 * hold-and-accept controls, the in-call buttons for mute, speaker, hold, record, merge, swap and
 * add call, the call lists, and the keypad. The static inflate and bind methods pass this layout's
 * id to ViewDataBinding, which builds the concrete subclass; that subclass's constructor passes
 * each view to the constructor here. The keypad widgets sit behind dialpadWrapper, a nested
 * binding, rather than appearing as fields of this class.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;

public abstract class ActivityIncomingCallsBinding extends ViewDataBinding {

    /**
     * The add-call control is split into an image, a text and their containing layout, so each
     * part can be reached separately.
     */
    @NonNull
    public final AppCompatImageView addCallImage;

    @NonNull
    public final LinearLayout addCallLayout;

    @NonNull
    public final AppCompatTextView addCallText;

    @NonNull
    public final AppCompatImageView answerCall;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final LinearLayout callActionLayout;

    @NonNull
    public final LinearLayout callAnswerLayout;

    /**
     * One of two RecyclerViews in this layout; manageCallList is the other.
     */
    @NonNull
    public final RecyclerView callListView;

    @NonNull
    public final AppCompatTextView callStatus;

    @NonNull
    public final LinearLayout conferenceCallLayout;

    @NonNull
    public final AppCompatTextView contactName;

    @NonNull
    public final AppCompatTextView contactNumber;

    @NonNull
    public final LinearLayout dialerLayout;

    /**
     * This is a binding object, not a View, so the widgets inside it are reached through its own
     * fields, for example dialpadWrapper.getRoot() for its top view.
     */
    @NonNull
    public final CallerDialpadBinding dialpadWrapper;

    @NonNull
    public final AppCompatImageView endAndAccept;

    @NonNull
    public final AppCompatImageView holdAndAccept;

    /**
     * Hold, mute and record each have an image, a layout and a text field.
     */
    @NonNull
    public final AppCompatImageView holdImage;

    @NonNull
    public final LinearLayout holdLayout;

    @NonNull
    public final AppCompatTextView holdText;

    /**
     * ivBackSpace and ivHideKeyboard each have a matching RelativeLayout field with the rel
     * prefix, declared further down.
     */
    @NonNull
    public final AppCompatImageView ivBackSpace;

    @NonNull
    public final AppCompatImageView ivHideKeyboard;

    @NonNull
    public final LinearLayout keypadLayout;

    @NonNull
    public final RecyclerView manageCallList;

    @NonNull
    public final AppCompatTextView manageCalls;

    @NonNull
    public final AppCompatImageView mergeImage;

    @NonNull
    public final LinearLayout mergeLayout;

    @NonNull
    public final AppCompatImageView muteImage;

    @NonNull
    public final LinearLayout muteLayout;

    @NonNull
    public final AppCompatTextView muteText;

    @NonNull
    public final AppCompatImageView profile;

    @NonNull
    public final AppCompatTextView recodeText;

    @NonNull
    public final AppCompatImageView recordImage;

    @NonNull
    public final LinearLayout recordLayout;

    @NonNull
    public final AppCompatImageView rejectCall;

    /**
     * Each rel field is a RelativeLayout whose name matches an image field: relAnswerCall and
     * answerCall, relRejectCall and rejectCall, and so on.
     */
    @NonNull
    public final RelativeLayout relAnswerCall;

    @NonNull
    public final RelativeLayout relEndAndAccept;

    @NonNull
    public final RelativeLayout relHoldAndAccept;

    @NonNull
    public final RelativeLayout relIvBackSpace;

    @NonNull
    public final RelativeLayout relIvHideKeyboard;

    @NonNull
    public final RelativeLayout relRejectCall;

    @NonNull
    public final AppCompatTextView simNumber;

    @NonNull
    public final AppCompatImageView speakerImage;

    @NonNull
    public final LinearLayout speakerLayout;

    @NonNull
    public final LinearLayout swaptLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final AppCompatTextView tvNumber;

    /**
     * Parameters are in alphabetical order of field name, and the subclass must pass its casts in
     * exactly this order; many neighbours share a type, so a wrong order would swap views without
     * any compile error.
     */
    protected ActivityIncomingCallsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView addCallImage, LinearLayout addCallLayout,
        AppCompatTextView addCallText, AppCompatImageView answerCall,
        AppCompatImageView backView, LinearLayout callActionLayout,
        LinearLayout callAnswerLayout, RecyclerView callListView,
        AppCompatTextView callStatus, LinearLayout conferenceCallLayout,
        AppCompatTextView contactName, AppCompatTextView contactNumber,
        LinearLayout dialerLayout, CallerDialpadBinding dialpadWrapper,
        AppCompatImageView endAndAccept, AppCompatImageView holdAndAccept,
        AppCompatImageView holdImage, LinearLayout holdLayout, AppCompatTextView holdText,
        AppCompatImageView ivBackSpace, AppCompatImageView ivHideKeyboard,
        LinearLayout keypadLayout, RecyclerView manageCallList,
        AppCompatTextView manageCalls, AppCompatImageView mergeImage,
        LinearLayout mergeLayout, AppCompatImageView muteImage, LinearLayout muteLayout,
        AppCompatTextView muteText, AppCompatImageView profile, AppCompatTextView recodeText,
        AppCompatImageView recordImage, LinearLayout recordLayout,
        AppCompatImageView rejectCall, RelativeLayout relAnswerCall,
        RelativeLayout relEndAndAccept, RelativeLayout relHoldAndAccept,
        RelativeLayout relIvBackSpace, RelativeLayout relIvHideKeyboard,
        RelativeLayout relRejectCall, AppCompatTextView simNumber,
        AppCompatImageView speakerImage, LinearLayout speakerLayout,
        LinearLayout swaptLayout, LinearLayout topLayout, AppCompatTextView tvNumber) {
        // The local field count is handed to ViewDataBinding, which sizes its observable-field
        // tracking by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCallImage = addCallImage;
        this.addCallLayout = addCallLayout;
        this.addCallText = addCallText;
        this.answerCall = answerCall;
        this.backView = backView;
        this.callActionLayout = callActionLayout;
        this.callAnswerLayout = callAnswerLayout;
        this.callListView = callListView;
        this.callStatus = callStatus;
        this.conferenceCallLayout = conferenceCallLayout;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.dialerLayout = dialerLayout;
        // The nested binding is stored like any view field; building it is left to the code that
        // calls this constructor.
        this.dialpadWrapper = dialpadWrapper;
        this.endAndAccept = endAndAccept;
        this.holdAndAccept = holdAndAccept;
        this.holdImage = holdImage;
        this.holdLayout = holdLayout;
        this.holdText = holdText;
        this.ivBackSpace = ivBackSpace;
        this.ivHideKeyboard = ivHideKeyboard;
        this.keypadLayout = keypadLayout;
        this.manageCallList = manageCallList;
        this.manageCalls = manageCalls;
        this.mergeImage = mergeImage;
        this.mergeLayout = mergeLayout;
        this.muteImage = muteImage;
        this.muteLayout = muteLayout;
        this.muteText = muteText;
        this.profile = profile;
        this.recodeText = recodeText;
        this.recordImage = recordImage;
        this.recordLayout = recordLayout;
        this.rejectCall = rejectCall;
        this.relAnswerCall = relAnswerCall;
        this.relEndAndAccept = relEndAndAccept;
        this.relHoldAndAccept = relHoldAndAccept;
        this.relIvBackSpace = relIvBackSpace;
        this.relIvHideKeyboard = relIvHideKeyboard;
        this.relRejectCall = relRejectCall;
        this.simNumber = simNumber;
        this.speakerImage = speakerImage;
        this.speakerLayout = speakerLayout;
        this.swaptLayout = swaptLayout;
        this.topLayout = topLayout;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static ActivityIncomingCallsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; with attachToRoot true the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIncomingCallsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_incoming_calls and casts the binding that ViewDataBinding
        // returns for that id.
        return (ActivityIncomingCallsBinding)ViewDataBinding.<ActivityIncomingCallsBinding>inflateInternal(inflater, R.layout.activity_incoming_calls, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIncomingCallsBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers without a parent, this falls back to the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIncomingCallsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attachment mean that layout_ attributes on the layout's root
        // element are not resolved against any parent.
        return (ActivityIncomingCallsBinding)ViewDataBinding.<ActivityIncomingCallsBinding>inflateInternal(inflater, R.layout.activity_incoming_calls, null, false, component);
    }

    public static ActivityIncomingCallsBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from activity_incoming_calls, without inflating
        // it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomingCallsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding type the cast expects, so a view from another layout
        // does not fit here.
        return (ActivityIncomingCallsBinding)bind(component, view, R.layout.activity_incoming_calls);
    }
}
