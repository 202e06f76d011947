/*
 * Holds the two views of the layout_release_info layout, a TextView named closeButton and a
 * LinearLayout, for callers that inflate or bind that layout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.layout_release_info, and bind attaches to a view
 * that already holds it. Overloads without a component use DataBindingUtil's default component,
 * which is null unless one has been set.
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

public abstract class LayoutReleaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout diaryAddView;

  /**
   * Both fields are final, so a binding keeps referring to the views it was created with.
   */
  protected LayoutReleaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, LinearLayout diaryAddView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.diaryAddView = diaryAddView;
  }

  @NonNull
  public static LayoutReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, and false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReleaseInfoBinding>inflateInternal(inflater, R.layout.layout_release_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReleaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<LayoutReleaseInfoBinding>inflateInternal(inflater, R.layout.layout_release_info, null, false, component);
  }

  public static LayoutReleaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReleaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_release_info layout; the result is cast to this class.
    return (LayoutReleaseInfoBinding)bind(component, view, R.layout.layout_release_info);
  }
}
