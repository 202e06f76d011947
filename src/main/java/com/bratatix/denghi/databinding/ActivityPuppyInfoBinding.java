/*
 * Exposes the views of the activity_puppy_info layout as final typed fields, among them a name
 * EditText, a gender RadioGroup with female and male buttons, a birth-date row and a profile image
 * inside a CardView. The static inflate overloads create the layout with its binding, and bind
 * wraps a view already inflated. Overloads without a component use DataBindingUtil's default and
 * delegate to the deprecated ones, which call ViewDataBinding directly. The data binding library
 * builds the concrete subclass and passes the views to the protected constructor.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class ActivityPuppyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout birthButtonLayout;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final Button confirmButton;

  /**
   * female and male are held as fields of their own beside genderRadioGroup, so code can check
   * either button without looking it up in the group.
   */
  @NonNull
  public final RadioButton female;

  @NonNull
  public final TextView firstCharacter;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final CardView profileLayout;

  @NonNull
  public final Button restore;

  @NonNull
  public final TextView secondCharacter;

  @NonNull
  public final TextView thirdCharacter;

  /**
   * Views are taken in alphabetical field order; the subclass must follow it, since several
   * parameters share a type, such as the four TextViews, and a swap would still compile.
   */
  protected ActivityPuppyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, RelativeLayout birthButtonLayout, TextView birthDate, Button confirmButton,
      RadioButton female, TextView firstCharacter, RadioGroup genderRadioGroup, RadioButton male,
      EditText nameEditText, ImageView profileImageView, CardView profileLayout, Button restore,
      TextView secondCharacter, TextView thirdCharacter) {
    // _localFieldCount is the number of observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.birthButtonLayout = birthButtonLayout;
    this.birthDate = birthDate;
    this.confirmButton = confirmButton;
    this.female = female;
    this.firstCharacter = firstCharacter;
    this.genderRadioGroup = genderRadioGroup;
    this.male = male;
    this.nameEditText = nameEditText;
    this.profileImageView = profileImageView;
    this.profileLayout = profileLayout;
    this.restore = restore;
    this.secondCharacter = secondCharacter;
    this.thirdCharacter = thirdCharacter;
  }

  /**
   * Passes the default component and defers to the four-argument form.
   */
  @NonNull
  public static ActivityPuppyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_puppy_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPuppyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_puppy_info under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityPuppyInfoBinding>inflateInternal(inflater, R.layout.activity_puppy_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached anywhere.
   */
  @NonNull
  public static ActivityPuppyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_puppy_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPuppyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the new view has no parent.
    return ViewDataBinding.<ActivityPuppyInfoBinding>inflateInternal(inflater, R.layout.activity_puppy_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating one.
   */
  public static ActivityPuppyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPuppyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for view; the cast narrows the result.
    return (ActivityPuppyInfoBinding)bind(component, view, R.layout.activity_puppy_info);
  }
}
