/*
 * Gives typed access to the views of the common_date_picker_year_month layout: two buttons and two
 * NumberPickers named for year and month. Callers get an instance either by inflating that layout
 * through one of the inflate overloads, all of which end in ViewDataBinding.inflateInternal with
 * the same layout id, or by wrapping an already inflated view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component, so a component set there reaches
 * every binding made this way. The constructor fills the view fields once and they never change
 * afterwards.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class CommonDatePickerYearMonthBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  /**
   * The superclass must be set up first with the root and local field count; only then can the
   * four final view fields be assigned.
   */
  protected CommonDatePickerYearMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelBtn, Button confirmBtn, NumberPicker pickerMonth,
      NumberPicker pickerYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @NonNull
  public static CommonDatePickerYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDatePickerYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDatePickerYearMonthBinding>inflateInternal(inflater, R.layout.common_date_picker_year_month, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDatePickerYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDatePickerYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree without a parent, so it takes no layout
    // parameters from a container.
    return ViewDataBinding.<CommonDatePickerYearMonthBinding>inflateInternal(inflater, R.layout.common_date_picker_year_month, null, false, component);
  }

  public static CommonDatePickerYearMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDatePickerYearMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a common_date_picker_year_month layout; the result is
    // cast to this class.
    return (CommonDatePickerYearMonthBinding)bind(component, view, R.layout.common_date_picker_year_month);
  }
}
