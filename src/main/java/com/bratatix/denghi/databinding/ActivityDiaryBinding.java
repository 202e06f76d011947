/*
 * Holds references to the thirteen views of the diary screen and offers the entry points for
 * getting a binding of R.layout.activity_diary. The public fields are assigned once in the
 * constructor, in its parameter order, and a subclass fills those parameters from its view lookup.
 * inflate overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to deprecated overloads that call inflateInternal. bind does the same for a view that is already
 * inflated.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class ActivityDiaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout diaryContentLayout;

  @NonNull
  public final TextView diaryDateTextView;

  @NonNull
  public final ImageView diaryImageView;

  /**
   * The five feeling image views are held separately. This class only assigns them and sets no
   * image, listener or state on any of them.
   */
  @NonNull
  public final ImageView feelingAngryImageView;

  @NonNull
  public final ImageView feelingDefaultImageView;

  @NonNull
  public final ImageView feelingFunImageView;

  @NonNull
  public final ImageView feelingHappyImageView;

  @NonNull
  public final ImageView feelingSadImageView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Parameters are alphabetical by field name, not in slot order, so a subclass must cast each
   * slot to match its position here. Swapping two ImageView parameters would still compile and
   * bind the wrong view.
   */
  protected ActivityDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, EditText contentEditText, ImageView deleteButton,
      LinearLayout diaryContentLayout, TextView diaryDateTextView, ImageView diaryImageView,
      ImageView feelingAngryImageView, ImageView feelingDefaultImageView,
      ImageView feelingFunImageView, ImageView feelingHappyImageView,
      ImageView feelingSadImageView, Button saveButton, ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentEditText = contentEditText;
    this.deleteButton = deleteButton;
    this.diaryContentLayout = diaryContentLayout;
    this.diaryDateTextView = diaryDateTextView;
    this.diaryImageView = diaryImageView;
    this.feelingAngryImageView = feelingAngryImageView;
    this.feelingDefaultImageView = feelingDefaultImageView;
    this.feelingFunImageView = feelingFunImageView;
    this.feelingHappyImageView = feelingHappyImageView;
    this.feelingSadImageView = feelingSadImageView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_diary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiaryBinding>inflateInternal(inflater, R.layout.activity_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_diary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and its XML layout params
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityDiaryBinding>inflateInternal(inflater, R.layout.activity_diary, null, false, component);
  }

  public static ActivityDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.activity_diary, the layout
    // id that keys the lookup.
    return (ActivityDiaryBinding)bind(component, view, R.layout.activity_diary);
  }
}
