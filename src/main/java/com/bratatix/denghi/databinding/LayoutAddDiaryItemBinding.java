/*
 * Holds references to the three views of the layout_add_diary_item layout, a LinearLayout and two
 * TextViews named for a puppy's name and age, so callers can reach them without searching the
 * tree. Instances come from the inflate overloads, which all call ViewDataBinding.inflateInternal
 * with layout_add_diary_item, or from bind on a view that already holds that layout. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class LayoutAddDiaryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout diaryAddView;

  @NonNull
  public final TextView puppyAgeTextView;

  @NonNull
  public final TextView puppyNameTextView;

  /**
   * The two TextViews share a type, so a subclass that swaps puppyAgeTextView and
   * puppyNameTextView would still compile; the argument order must match the field names.
   */
  protected LayoutAddDiaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout diaryAddView, TextView puppyAgeTextView, TextView puppyNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diaryAddView = diaryAddView;
    this.puppyAgeTextView = puppyAgeTextView;
    this.puppyNameTextView = puppyNameTextView;
  }

  @NonNull
  public static LayoutAddDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddDiaryItemBinding>inflateInternal(inflater, R.layout.layout_add_diary_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a container before
    // it is shown.
    return ViewDataBinding.<LayoutAddDiaryItemBinding>inflateInternal(inflater, R.layout.layout_add_diary_item, null, false, component);
  }

  public static LayoutAddDiaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddDiaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from layout_add_diary_item, cast to this
    // class.
    return (LayoutAddDiaryItemBinding)bind(component, view, R.layout.layout_add_diary_item);
  }
}
