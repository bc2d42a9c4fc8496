/*
 * Fills the keypad binding from an inflated activity_keypad tree. A static table assigns each of
 * 39 view ids a slot from 1 to 39. mapBindings collects those views, plus the root in slot 0, into
 * a 40-element array. The private constructor then casts every slot and passes it to
 * ActivityKeypadBinding in that class's parameter order. With no variables or observables, the
 * rebind cycle reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.aldenex.mycontacts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.mycontacts.R;

public class ActivityKeypadBindingImpl extends ActivityKeypadBinding  {

    /**
     * This is null because no slot comes from an include entry; every child is found by its id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot number, not the name, links an id to a field: some ids use underscores, yet they
     * still feed camel-case fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: rl_create_contact takes slot 1, which the constructor casts to RelativeLayout
        // and passes as rlCreateContact.
        sViewsWithIds.put(R.id.rl_create_contact, 1);
        sViewsWithIds.put(R.id.ivUser, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.rvContactList, 4);
        sViewsWithIds.put(R.id.relKeypad, 5);
        sViewsWithIds.put(R.id.llKeyNumber, 6);
        sViewsWithIds.put(R.id.llKeypad, 7);
        sViewsWithIds.put(R.id.tvNumber, 8);
        sViewsWithIds.put(R.id.ivBackspace, 9);
        // ll_1 to ll_4 take slots 10, 17, 24 and 31, which reach the fields ll1 to ll4.
        sViewsWithIds.put(R.id.ll_1, 10);
        sViewsWithIds.put(R.id.rel1, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.rel2, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.rel3, 15);
        sViewsWithIds.put(R.id.tv3, 16);
        sViewsWithIds.put(R.id.ll_2, 17);
        sViewsWithIds.put(R.id.rel4, 18);
        sViewsWithIds.put(R.id.tv4, 19);
        sViewsWithIds.put(R.id.rel5, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.rel6, 22);
        sViewsWithIds.put(R.id.tv6, 23);
        sViewsWithIds.put(R.id.ll_3, 24);
        sViewsWithIds.put(R.id.rel7, 25);
        sViewsWithIds.put(R.id.tv7, 26);
        sViewsWithIds.put(R.id.rel8, 27);
        sViewsWithIds.put(R.id.tv8, 28);
        sViewsWithIds.put(R.id.rel9, 29);
        sViewsWithIds.put(R.id.tv9, 30);
        sViewsWithIds.put(R.id.ll_4, 31);
        sViewsWithIds.put(R.id.relStar, 32);
        sViewsWithIds.put(R.id.tvStar, 33);
        sViewsWithIds.put(R.id.tv0, 34);
        sViewsWithIds.put(R.id.tvHash, 35);
        sViewsWithIds.put(R.id.llBottomBar, 36);
        sViewsWithIds.put(R.id.ivAddContact, 37);
        sViewsWithIds.put(R.id.ivCall, 38);
        sViewsWithIds.put(R.id.ivDown, 39);
    }

    public ActivityKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 covers slots 0 to 39; raise it whenever a larger index is put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parent's field order, so slot numbers jump around. For example, tv0
     * is read from bindings[34] but is the first MyTextView argument, ahead of tv1 from
     * bindings[12].
     */
    private ActivityKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[34]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[12]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[14]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[16]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[19]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[21]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[23]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[26]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[28]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[30]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[35]
            , (com.aldenex.mycontacts.view.MyEditText) bindings[8]
            , (com.aldenex.mycontacts.view.MyTextView) bindings[33]
            );
        // mboundView0 is declared at the end of the class but, being final, must be assigned here;
        // slot 0 holds the root passed to mapBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; zeroing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
}
