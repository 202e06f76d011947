/*
 * Holds the developer introduction layout's back-button view and offers the ways to get a binding
 * for that layout. Each inflate overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload with the same
 * other arguments. That overload inflates R.layout.activity_dev_introduction_activity through
 * inflateInternal. bind works the same way for a view that is already inflated.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class ActivityDevIntroductionActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; the subclass shown
   * passes 0.
   */
  protected ActivityDevIntroductionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  @NonNull
  public static ActivityDevIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() yields the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dev_introduction_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDevIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevIntroductionActivityBinding>inflateInternal(inflater, R.layout.activity_dev_introduction_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dev_introduction_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDevIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and its XML layout params
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityDevIntroductionActivityBinding>inflateInternal(inflater, R.layout.activity_dev_introduction_activity, null, false, component);
  }

  public static ActivityDevIntroductionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDevIntroductionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout id passed here.
    return (ActivityDevIntroductionActivityBinding)bind(component, view, R.layout.activity_dev_introduction_activity);
  }
}
