package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class ActivityChatWithDenghiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emailButton;

  @NonNull
  public final TextView emailButtonTextView;

  @NonNull
  public final LinearLayout kakaoButton;

  protected ActivityChatWithDenghiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, LinearLayout emailButton,
      TextView emailButtonTextView, LinearLayout kakaoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailButton = emailButton;
    this.emailButtonTextView = emailButtonTextView;
    this.kakaoButton = kakaoButton;
  }

  @NonNull
  public static ActivityChatWithDenghiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_chat_with_denghi, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChatWithDenghiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatWithDenghiBinding>inflateInternal(inflater, R.layout.activity_chat_with_denghi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatWithDenghiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_chat_with_denghi, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityChatWithDenghiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatWithDenghiBinding>inflateInternal(inflater, R.layout.activity_chat_with_denghi, null, false, component);
  }

  public static ActivityChatWithDenghiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityChatWithDenghiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatWithDenghiBinding)bind(component, view, R.layout.activity_chat_with_denghi);
  }
}
