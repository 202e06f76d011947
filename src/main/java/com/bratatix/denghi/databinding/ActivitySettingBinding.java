/*
 * Holds the views of the settings screen: an ad banner, several SettingTabLayout rows, backup and
 * sync controls and a version label. It also holds a nested binding for an included puppy info
 * layout, and it offers the entry points for binding R.layout.activity_setting. Fields are set
 * once from constructor parameters supplied by a subclass. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that call
 * inflateInternal or bind with the layout id.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;
import com.bratatix.denghi.view.SettingTabLayout;
import com.google.android.gms.ads.AdView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView backUpDiaryTitle;

  /**
   * Five fields share the SettingTabLayout type: chatWithDenghi, devIntroduction,
   * openSourceLicenseLayout, passwordSetting and saveData. A swapped constructor argument among
   * them would still compile and bind the wrong row.
   */
  @NonNull
  public final SettingTabLayout chatWithDenghi;

  @NonNull
  public final SettingTabLayout devIntroduction;

  @NonNull
  public final RelativeLayout diaryBackUpButton;

  @NonNull
  public final SettingTabLayout openSourceLicenseLayout;

  @NonNull
  public final SettingTabLayout passwordSetting;

  /**
   * This field is a binding of the included layout rather than a view. Its own fields give access
   * to the views inside that include.
   */
  @NonNull
  public final LayoutCommonPuppyInfoBinding puppyInfoView;

  @NonNull
  public final SettingTabLayout saveData;

  @NonNull
  public final Button syncButton;

  @NonNull
  public final LinearLayout updateButtonLayout;

  @NonNull
  public final TextView versionName;

  /**
   * Arguments follow alphabetical field order, which need not match the slot order a subclass uses
   * when it casts views.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, TextView backUpDiaryTitle, SettingTabLayout chatWithDenghi,
      SettingTabLayout devIntroduction, RelativeLayout diaryBackUpButton,
      SettingTabLayout openSourceLicenseLayout, SettingTabLayout passwordSetting,
      LayoutCommonPuppyInfoBinding puppyInfoView, SettingTabLayout saveData, Button syncButton,
      LinearLayout updateButtonLayout, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.backUpDiaryTitle = backUpDiaryTitle;
    this.chatWithDenghi = chatWithDenghi;
    this.devIntroduction = devIntroduction;
    this.diaryBackUpButton = diaryBackUpButton;
    this.openSourceLicenseLayout = openSourceLicenseLayout;
    this.passwordSetting = passwordSetting;
    this.puppyInfoView = puppyInfoView;
    this.saveData = saveData;
    this.syncButton = syncButton;
    this.updateButtonLayout = updateButtonLayout;
    this.versionName = versionName;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, with its XML layout params
    // unresolved.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
