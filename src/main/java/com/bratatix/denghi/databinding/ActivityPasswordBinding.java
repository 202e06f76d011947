/*
 * Holds typed references to the views of the activity_password layout, so callers reach each view
 * as a field instead of looking it up by id. The static inflate methods create the layout and its
 * binding together, while bind wraps a view tree that already exists. Overloads without a
 * component fetch DataBindingUtil's default component and delegate to the overload that takes one.
 * The data binding library builds the concrete subclass, which sets every final field once through
 * the protected constructor.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;
import com.bratatix.denghi.view.PasswordButton;

/**
 * Abstract, so field values come only from a subclass that the data binding library builds around
 * an inflated or bound view.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * The first to fourth password TextViews are four separate fields, one per position, rather than
   * a list.
   */
  @NonNull
  public final TextView firstPasswordTextView;

  @NonNull
  public final TextView fourthPasswordTextView;

  @NonNull
  public final ImageView passwordCancel;

  /**
   * Ten PasswordButton fields are named for the digits zero to nine and one for removal; all share
   * the PasswordButton type.
   */
  @NonNull
  public final PasswordButton passwordEight;

  @NonNull
  public final TextView passwordErrorTextView;

  @NonNull
  public final PasswordButton passwordFive;

  @NonNull
  public final PasswordButton passwordFour;

  @NonNull
  public final LinearLayout passwordInputLayout;

  @NonNull
  public final PasswordButton passwordNine;

  @NonNull
  public final PasswordButton passwordOne;

  @NonNull
  public final PasswordButton passwordRemove;

  @NonNull
  public final PasswordButton passwordSeven;

  @NonNull
  public final PasswordButton passwordSix;

  @NonNull
  public final PasswordButton passwordThree;

  @NonNull
  public final PasswordButton passwordTwo;

  @NonNull
  public final PasswordButton passwordZero;

  @NonNull
  public final TextView secondPasswordTextView;

  @NonNull
  public final TextView thirdPasswordTextView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order, so a subclass
   * must pass views in exactly this sequence; swapping two of the same type still compiles but
   * wires the wrong view.
   */
  protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView firstPasswordTextView, TextView fourthPasswordTextView,
      ImageView passwordCancel, PasswordButton passwordEight, TextView passwordErrorTextView,
      PasswordButton passwordFive, PasswordButton passwordFour, LinearLayout passwordInputLayout,
      PasswordButton passwordNine, PasswordButton passwordOne, PasswordButton passwordRemove,
      PasswordButton passwordSeven, PasswordButton passwordSix, PasswordButton passwordThree,
      PasswordButton passwordTwo, PasswordButton passwordZero, TextView secondPasswordTextView,
      TextView thirdPasswordTextView, RelativeLayout toolbar, TextView toolbarTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstPasswordTextView = firstPasswordTextView;
    this.fourthPasswordTextView = fourthPasswordTextView;
    this.passwordCancel = passwordCancel;
    this.passwordEight = passwordEight;
    this.passwordErrorTextView = passwordErrorTextView;
    this.passwordFive = passwordFive;
    this.passwordFour = passwordFour;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordNine = passwordNine;
    this.passwordOne = passwordOne;
    this.passwordRemove = passwordRemove;
    this.passwordSeven = passwordSeven;
    this.passwordSix = passwordSix;
    this.passwordThree = passwordThree;
    this.passwordTwo = passwordTwo;
    this.passwordZero = passwordZero;
    this.secondPasswordTextView = secondPasswordTextView;
    this.thirdPasswordTextView = thirdPasswordTextView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Uses whatever default DataBindingComponent DataBindingUtil holds at call time, then defers to
   * the four-argument form.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_password under root and attaches it only when attachToRoot is
    // true; the type argument carries the cast of the returned binding.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new view is not attached and its root layout params are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_password instead of inflating a new one.
   */
  public static ActivityPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build around view; the cast narrows the
    // returned ViewDataBinding to this type.
    return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
  }
}
