/*
 * Builds the concrete binding for the password layout. A static table maps each view id to a slot,
 * mapBindings fills a 22-slot array from the view tree, and the private constructor hands the
 * slots to the parent's fields. The layout declares no variables and watches no fields, so the
 * dirty-flag cycle only records that a first pass is pending. The constructor calls invalidateAll,
 * whose requestRebind schedules executeBindings, which clears the flag without touching any view.
 */
package com.bratatix.denghi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    /**
     * No layout is included, so there is no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is kept for the root view; 21 ids plus the root
        // give the 22 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.password_cancel, 4);
        sViewsWithIds.put(R.id.password_input_layout, 5);
        sViewsWithIds.put(R.id.first_password_textView, 6);
        sViewsWithIds.put(R.id.second_password_textView, 7);
        sViewsWithIds.put(R.id.third_password_textView, 8);
        sViewsWithIds.put(R.id.fourth_password_textView, 9);
        sViewsWithIds.put(R.id.password_error_textView, 10);
        sViewsWithIds.put(R.id.passwordOne, 11);
        // Keys are resource ids, so mixed naming such as passwordOne beside password_two matters
        // only in the layout file; the constructor reads the slot number.
        sViewsWithIds.put(R.id.password_two, 12);
        sViewsWithIds.put(R.id.password_three, 13);
        sViewsWithIds.put(R.id.password_four, 14);
        sViewsWithIds.put(R.id.password_five, 15);
        sViewsWithIds.put(R.id.password_six, 16);
        sViewsWithIds.put(R.id.password_seven, 17);
        sViewsWithIds.put(R.id.password_eight, 18);
        sViewsWithIds.put(R.id.password_nine, 19);
        sViewsWithIds.put(R.id.password_zero, 20);
        sViewsWithIds.put(R.id.password_remove, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 must cover slots 0 to 21, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is a slot from sViewsWithIds, reordered into the parent's alphabetical
        // parameter order: backButton has slot 2, so bindings[2] comes first. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.bratatix.denghi.view.PasswordButton) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (com.bratatix.denghi.view.PasswordButton) bindings[15]
            , (com.bratatix.denghi.view.PasswordButton) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bratatix.denghi.view.PasswordButton) bindings[19]
            , (com.bratatix.denghi.view.PasswordButton) bindings[11]
            , (com.bratatix.denghi.view.PasswordButton) bindings[21]
            , (com.bratatix.denghi.view.PasswordButton) bindings[17]
            , (com.bratatix.denghi.view.PasswordButton) bindings[16]
            , (com.bratatix.denghi.view.PasswordButton) bindings[13]
            , (com.bratatix.denghi.view.PasswordButton) bindings[12]
            , (com.bratatix.denghi.view.PasswordButton) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used while mapping; setRootTag then
        // records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view value depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
