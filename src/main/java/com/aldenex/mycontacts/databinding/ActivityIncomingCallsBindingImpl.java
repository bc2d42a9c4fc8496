/*
 * Binds the activity_incoming_calls layout to typed view references, with no data expressions to
 * evaluate. A static table gives each view id a slot index. The public constructor has mapBindings
 * walk the inflated tree into a 47-slot array, and the private constructor casts each slot and
 * hands the views to ActivityIncomingCallsBinding in that type's parameter order. The layout
 * declares no variables or observables, so the only live state is a dirty-flag long. It starts
 * with every bit set, invalidateAll sets it to 1, and executeBindings clears it.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityIncomingCallsBindingImpl extends ActivityIncomingCallsBinding  {

    /**
     * This is null because no slot is filled through an include entry; the dialpad wrapper is
     * found by its id like every other view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 (the root) and slot 1 are not
     * listed here, so mapBindings fills them from the layout's own binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is not simply cast: the private constructor wraps it with
        // CallerDialpadBinding.bind, giving the parent a nested binding instead of a plain view.
        sViewsWithIds.put(R.id.dialpad_wrapper, 2);
        sViewsWithIds.put(R.id.profile, 3);
        sViewsWithIds.put(R.id.callListView, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.contactName, 6);
        sViewsWithIds.put(R.id.contactNumber, 7);
        sViewsWithIds.put(R.id.manageCalls, 8);
        sViewsWithIds.put(R.id.simNumber, 9);
        sViewsWithIds.put(R.id.callStatus, 10);
        sViewsWithIds.put(R.id.callActionLayout, 11);
        sViewsWithIds.put(R.id.recordLayout, 12);
        sViewsWithIds.put(R.id.recordImage, 13);
        sViewsWithIds.put(R.id.recodeText, 14);
        sViewsWithIds.put(R.id.holdLayout, 15);
        sViewsWithIds.put(R.id.holdImage, 16);
        sViewsWithIds.put(R.id.holdText, 17);
        sViewsWithIds.put(R.id.addCallLayout, 18);
        sViewsWithIds.put(R.id.addCallImage, 19);
        sViewsWithIds.put(R.id.addCallText, 20);
        sViewsWithIds.put(R.id.mergeLayout, 21);
        sViewsWithIds.put(R.id.mergeImage, 22);
        sViewsWithIds.put(R.id.swaptLayout, 23);
        sViewsWithIds.put(R.id.speakerLayout, 24);
        sViewsWithIds.put(R.id.speakerImage, 25);
        sViewsWithIds.put(R.id.muteLayout, 26);
        sViewsWithIds.put(R.id.muteImage, 27);
        sViewsWithIds.put(R.id.muteText, 28);
        sViewsWithIds.put(R.id.keypadLayout, 29);
        sViewsWithIds.put(R.id.callAnswerLayout, 30);
        sViewsWithIds.put(R.id.relEndAndAccept, 31);
        sViewsWithIds.put(R.id.endAndAccept, 32);
        sViewsWithIds.put(R.id.relIvHideKeyboard, 33);
        sViewsWithIds.put(R.id.ivHideKeyboard, 34);
        sViewsWithIds.put(R.id.relRejectCall, 35);
        sViewsWithIds.put(R.id.rejectCall, 36);
        sViewsWithIds.put(R.id.relIvBackSpace, 37);
        sViewsWithIds.put(R.id.ivBackSpace, 38);
        sViewsWithIds.put(R.id.relHoldAndAccept, 39);
        sViewsWithIds.put(R.id.holdAndAccept, 40);
        sViewsWithIds.put(R.id.relAnswerCall, 41);
        sViewsWithIds.put(R.id.answerCall, 42);
        sViewsWithIds.put(R.id.tvNumber, 43);
        sViewsWithIds.put(R.id.conferenceCallLayout, 44);
        sViewsWithIds.put(R.id.backView, 45);
        sViewsWithIds.put(R.id.manageCallList, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityIncomingCallsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, covering indices 0 through 46, the largest value in sViewsWithIds.
        // If a view is added with a higher index, this count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the view's type in the layout. The arguments follow the parent
     * constructor's parameter order, not slot order; for example, callListView is read from
     * bindings[4] but is the eighth view argument.
     */
    private ActivityIncomingCallsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never reacts.
        // Slot 2 is null-checked so that a missing wrapper passes null instead of calling bind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[2] != null ? CallerDialpadBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            );
        // Clears the binding tag on slot 1 and on the root, since mapBindings has already used
        // them to find these views.
        this.dialerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this layout uses, replacing the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; the pass only zeroes the flags so that
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
