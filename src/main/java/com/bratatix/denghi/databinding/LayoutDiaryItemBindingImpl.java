/*
 * Binds the diary item layout to its views, with no variables or expressions to evaluate. The
 * constructor finds the root and five id-mapped views in one pass, hands them to the base type's
 * fields, and schedules a first rebind. A long of dirty bits records whether a rebind is pending.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each under
 * the object's lock.
 */
package com.bratatix.denghi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public class LayoutDiaryItemBindingImpl extends LayoutDiaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor. diaryContentTextView
        // is slot 5, even though it is the first view handed to the base constructor. Slot 0 is
        // the root, so 5 as the highest slot gives the array length of 6.
        sViewsWithIds.put(R.id.puppyFeelingImageView, 1);
        sViewsWithIds.put(R.id.diaryDateTextView, 2);
        sViewsWithIds.put(R.id.diaryImageLayout, 3);
        sViewsWithIds.put(R.id.diaryImageView, 4);
        sViewsWithIds.put(R.id.diaryContentTextView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutDiaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDiaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, where lookups of a view's binding find
        // it.
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
