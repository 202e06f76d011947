/*
 * Builds the concrete binding for the puppy info layout by mapping fourteen view ids to slots 1 to
 * 14, collecting them with mapBindings into a 15-slot array whose slot 0 is the ScrollView root,
 * and passing them to the parent constructor. With no variables and no watched fields,
 * executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.bratatix.denghi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public class ActivityPuppyInfoBindingImpl extends ActivityPuppyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here follows the layout and differs from the parent's alphabetical parameter
        // order; the constructor bridges the two by index.
        sViewsWithIds.put(R.id.restore, 1);
        sViewsWithIds.put(R.id.firstCharacter, 2);
        sViewsWithIds.put(R.id.secondCharacter, 3);
        sViewsWithIds.put(R.id.thirdCharacter, 4);
        sViewsWithIds.put(R.id.profileLayout, 5);
        sViewsWithIds.put(R.id.profileImageView, 6);
        sViewsWithIds.put(R.id.nameEditText, 7);
        sViewsWithIds.put(R.id.birthButtonLayout, 8);
        sViewsWithIds.put(R.id.birthDate, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.genderRadioGroup, 11);
        sViewsWithIds.put(R.id.female, 12);
        sViewsWithIds.put(R.id.male, 13);
        sViewsWithIds.put(R.id.confirmButton, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * -1 marks every bit dirty until invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPuppyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one for root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPuppyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from the table above: arrow has slot 10 and heads the list because it is
        // first alphabetically. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the mapping tag on the root ScrollView; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so plain assignment suffices.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
