/*
 * Holds the five views of the main screen (date text, date layout, diary RecyclerView, settings
 * image and add-diary text view) and the entry points for getting a binding of
 * R.layout.activity_main. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). They delegate to deprecated overloads that call
 * inflateInternal or bind with that layout id.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.denghi.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDiaryBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * This class sets no adapter on the RecyclerView, so items appear only once one is attached
   * elsewhere.
   */
  @NonNull
  public final RecyclerView diaryRecyclerView;

  @NonNull
  public final ImageView toolbarSettingBtn;

  /**
   * Parameter order is alphabetical by field, while the subclass takes views from slots numbered
   * by its id table. Each cast must therefore be matched by name, not by position.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDiaryBtn, TextView date, LinearLayout dateLayout, RecyclerView diaryRecyclerView,
      ImageView toolbarSettingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDiaryBtn = addDiaryBtn;
    this.date = date;
    this.dateLayout = dateLayout;
    this.diaryRecyclerView = diaryRecyclerView;
    this.toolbarSettingBtn = toolbarSettingBtn;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, leaving the caller to place
    // it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
