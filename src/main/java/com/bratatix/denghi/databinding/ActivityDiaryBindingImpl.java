/*
 * Attaches the diary screen's view tree to its binding. The id table gives thirteen views fixed
 * slots, mapBindings collects them with the root at slot 0, and the private constructor casts each
 * slot into the superclass's field order. One dirty bit, guarded by this object's lock, records a
 * pending rebind. The layout has no variables or observed fields, so executeBindings only clears
 * that bit.
 */
package com.bratatix.denghi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public class ActivityDiaryBindingImpl extends ActivityDiaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.shareButton, 2);
        sViewsWithIds.put(R.id.deleteButton, 3);
        sViewsWithIds.put(R.id.diaryContentLayout, 4);
        sViewsWithIds.put(R.id.diaryDateTextView, 5);
        sViewsWithIds.put(R.id.feelingFunImageView, 6);
        sViewsWithIds.put(R.id.feelingHappyImageView, 7);
        sViewsWithIds.put(R.id.feelingSadImageView, 8);
        sViewsWithIds.put(R.id.feelingAngryImageView, 9);
        sViewsWithIds.put(R.id.feelingDefaultImageView, 10);
        sViewsWithIds.put(R.id.diaryImageView, 11);
        sViewsWithIds.put(R.id.contentEditText, 12);
        // Thirteen ids plus the root give the 14 slots requested from mapBindings. A new id needs
        // both an entry here and a larger count there.
        sViewsWithIds.put(R.id.saveButton, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from the id table, and argument order comes from the superclass
        // parameters. For example, the second argument, contentEditText, is slot 12, and the last,
        // shareButton, is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings
        // made on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole job. After this, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
