/*
 * Concrete binding for layout_common_puppy_info that maps the layout's views into the fields of
 * LayoutCommonPuppyInfoBinding and keeps a minimal rebinding state. The public constructor asks
 * mapBindings for a seven-slot array, with slot 0 the root and slots 1 to 6 the views listed in
 * sViewsWithIds, then hands them to the superclass in its parameter order. The layout declares no
 * variables or expressions, so the dirty flag only records that a rebind was requested, and
 * executeBindings simply clears it.
 */
package com.bratatix.denghi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public class LayoutCommonPuppyInfoBindingImpl extends LayoutCommonPuppyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array from mapBindings; for example puppy_image_view
        // lands in bindings[2], which the private constructor casts to ImageView for
        // puppyImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 1);
        sViewsWithIds.put(R.id.puppy_image_view, 2);
        sViewsWithIds.put(R.id.puppyNameTextView, 3);
        sViewsWithIds.put(R.id.puppyAgeTextView, 4);
        sViewsWithIds.put(R.id.puppyCharTextView, 5);
        sViewsWithIds.put(R.id.tabRightImage, 6);
    }

    public LayoutCommonPuppyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCommonPuppyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters, so bindings[4] for the age view
        // comes before bindings[3] for the name view.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            );
        // The root's tag is cleared before setRootTag records this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // rebind.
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
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flag is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
