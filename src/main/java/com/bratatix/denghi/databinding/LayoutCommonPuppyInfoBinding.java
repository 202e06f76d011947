/*
 * Exposes the seven views of the layout_common_puppy_info layout as final fields: a CardView,
 * three TextViews, two ImageViews and the root LinearLayout. Bindings are obtained either by
 * inflating that layout through the inflate overloads, all of which reach
 * ViewDataBinding.inflateInternal, or by attaching to an existing view with bind.
 * LayoutCommonPuppyInfoBindingImpl is a concrete subclass whose constructor fills these fields
 * from the views it finds by id. Overloads without a component argument use DataBindingUtil's
 * default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class LayoutCommonPuppyInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView profileLayout;

  @NonNull
  public final TextView puppyAgeTextView;

  @NonNull
  public final TextView puppyCharTextView;

  @NonNull
  public final ImageView puppyImageView;

  @NonNull
  public final TextView puppyNameTextView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tabRightImage;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout; a subclass must pass each view in its matching slot, because the three TextViews and
   * two ImageViews share types and a swap would still compile.
   */
  protected LayoutCommonPuppyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView profileLayout, TextView puppyAgeTextView,
      TextView puppyCharTextView, ImageView puppyImageView, TextView puppyNameTextView,
      LinearLayout rootView, ImageView tabRightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileLayout = profileLayout;
    this.puppyAgeTextView = puppyAgeTextView;
    this.puppyCharTextView = puppyCharTextView;
    this.puppyImageView = puppyImageView;
    this.puppyNameTextView = puppyNameTextView;
    this.rootView = rootView;
    this.tabRightImage = tabRightImage;
  }

  @NonNull
  public static LayoutCommonPuppyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPuppyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPuppyInfoBinding>inflateInternal(inflater, R.layout.layout_common_puppy_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPuppyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPuppyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root LinearLayout gets no layout parameters from a
    // container until it is added to one.
    return ViewDataBinding.<LayoutCommonPuppyInfoBinding>inflateInternal(inflater, R.layout.layout_common_puppy_info, null, false, component);
  }

  public static LayoutCommonPuppyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPuppyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Accepts only a view inflated from layout_common_puppy_info; the result is cast to this
    // class.
    return (LayoutCommonPuppyInfoBinding)bind(component, view, R.layout.layout_common_puppy_info);
  }
}
