/*
 * Gives typed access to the two views of the password_button_layout layout, a LinearLayout named
 * bgView and a TextView. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.password_button_layout, or from bind on a view
 * that already holds that layout. Overloads without a component argument use DataBindingUtil's
 * default component, which is null unless one has been set.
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

public abstract class PasswordButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TextView textView;

  /**
   * The superclass takes the root and local field count first; only then are the two final view
   * fields assigned.
   */
  protected PasswordButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.textView = textView;
  }

  @NonNull
  public static PasswordButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: true attaches the result to root,
    // false only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordButtonLayoutBinding>inflateInternal(inflater, R.layout.password_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a container before it is shown.
    return ViewDataBinding.<PasswordButtonLayoutBinding>inflateInternal(inflater, R.layout.password_button_layout, null, false, component);
  }

  public static PasswordButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from password_button_layout; the result is cast to this class.
    return (PasswordButtonLayoutBinding)bind(component, view, R.layout.password_button_layout);
  }
}
