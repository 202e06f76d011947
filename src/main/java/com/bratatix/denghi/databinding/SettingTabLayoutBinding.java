/*
 * Declares the typed binding for the setting tab layout, exposing its title TextView, with static
 * factories that either inflate that layout or bind an already inflated view. Every inflate
 * overload ends in inflateInternal with R.layout.setting_tab_layout. Both bind overloads end in
 * the base bind, keyed by the same layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class SettingTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  protected SettingTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_tab_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingTabLayoutBinding>inflateInternal(inflater, R.layout.setting_tab_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static SettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_tab_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingTabLayoutBinding>inflateInternal(inflater, R.layout.setting_tab_layout, null, false, component);
  }

  public static SettingTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for setting_tab_layout, and the result is cast to this
    // type.
    return (SettingTabLayoutBinding)bind(component, view, R.layout.setting_tab_layout);
  }
}
