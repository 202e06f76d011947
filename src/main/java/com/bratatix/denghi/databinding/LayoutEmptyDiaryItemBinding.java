/*
 * Binding for layout_empty_diary_item, a layout that exposes no views by id, so the class carries
 * no fields and only offers ways to create or attach a binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that already holds
 * it. Overloads without a component use DataBindingUtil's default component. The root view stays
 * reachable through ViewDataBinding's getRoot().
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class LayoutEmptyDiaryItemBinding extends ViewDataBinding {
  /**
   * Nothing is stored here; the superclass keeps the root and the field count.
   */
  protected LayoutEmptyDiaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutEmptyDiaryItemBinding>inflateInternal(inflater, R.layout.layout_empty_diary_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<LayoutEmptyDiaryItemBinding>inflateInternal(inflater, R.layout.layout_empty_diary_item, null, false, component);
  }

  public static LayoutEmptyDiaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDiaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_empty_diary_item; the result is cast to this class.
    return (LayoutEmptyDiaryItemBinding)bind(component, view, R.layout.layout_empty_diary_item);
  }
}
