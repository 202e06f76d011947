/*
 * Builds the concrete binding for the settings layout, which includes layout_common_puppy_info
 * inside the LinearLayout in slot 1 and exposes it as the nested binding puppyInfoView. The
 * include table, the view-id table and mapBindings fill a 14-slot array. The constructor registers
 * the nested binding with setContainedBinding, and invalidation, pending checks, the lifecycle
 * owner and executeBindings all pass on to it. Two dirty bits exist: onChangePuppyInfoView sets
 * 0x1 and invalidateAll sets 0x2, and executeBindings clears both before running the nested
 * binding.
 */
package com.bratatix.denghi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.BR;
import com.bratatix.denghi.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count; setIncludes says the view in slot 1 contains one include, stored
        // in slot 2 and inflated from layout_common_puppy_info.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_puppy_info"},
            new int[] {2},
            new int[] { R.layout.layout_common_puppy_info});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root, the include's parent and the
        // include itself.
        sViewsWithIds.put(R.id.versionName, 3);
        sViewsWithIds.put(R.id.updateButtonLayout, 4);
        sViewsWithIds.put(R.id.passwordSetting, 5);
        sViewsWithIds.put(R.id.chatWithDenghi, 6);
        sViewsWithIds.put(R.id.devIntroduction, 7);
        sViewsWithIds.put(R.id.saveData, 8);
        sViewsWithIds.put(R.id.openSourceLicenseLayout, 9);
        sViewsWithIds.put(R.id.diaryBackUpButton, 10);
        sViewsWithIds.put(R.id.backUpDiaryTitle, 11);
        sViewsWithIds.put(R.id.syncButton, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * -1 marks every bit dirty until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field; onFieldChange treats local id 0 as puppyInfoView.
        // bindings[2] holds the included binding, not a plain view.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.bratatix.denghi.view.SettingTabLayout) bindings[6]
            , (com.bratatix.denghi.view.SettingTabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.bratatix.denghi.view.SettingTabLayout) bindings[9]
            , (com.bratatix.denghi.view.SettingTabLayout) bindings[5]
            , (com.bratatix.denghi.databinding.LayoutCommonPuppyInfoBinding) bindings[2]
            , (com.bratatix.denghi.view.SettingTabLayout) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the parent that holds the include; the parent class has no field for it,
        // so it is kept here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of puppyInfoView, so rebind requests from the included
        // binding are routed through this one.
        setContainedBinding(this.puppyInfoView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; bit 0x1 is left for changes that the included
                // binding reports.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well keeps a full refresh from skipping the included
        // views.
        puppyInfoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (puppyInfoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.puppyInfoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePuppyInfoView((com.bratatix.denghi.databinding.LayoutCommonPuppyInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePuppyInfoView(com.bratatix.denghi.databinding.LayoutCommonPuppyInfoBinding PuppyInfoView, int fieldId) {
        // Only a change to all of the nested binding's fields (BR._all) sets bit 0x1 and returns
        // true, which asks for a rebind; narrower field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so an invalidation made during
            // that call is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs puppyInfoView's pending bindings now, inside this pass.
        executeBindingsOn(puppyInfoView);
    }
}
