/*
 * Gives direct access to the five views of the layout_diary_item layout: two TextViews for content
 * and date, a CardView, and two ImageViews, one of them named for a puppy's feeling. A caller
 * obtains an instance by inflating the layout with one of the inflate overloads or by calling bind
 * on a view that already holds that layout; every path goes through ViewDataBinding with
 * R.layout.layout_diary_item. Overloads without a component argument use DataBindingUtil's default
 * component, which is null unless one has been set.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class LayoutDiaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView diaryContentTextView;

  @NonNull
  public final TextView diaryDateTextView;

  @NonNull
  public final CardView diaryImageLayout;

  @NonNull
  public final ImageView diaryImageView;

  @NonNull
  public final ImageView puppyFeelingImageView;

  /**
   * Views arrive in alphabetical order of field name; a subclass must keep that order, since the
   * two TextViews and the two ImageViews share types and a swap would still compile.
   */
  protected LayoutDiaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView diaryContentTextView, TextView diaryDateTextView, CardView diaryImageLayout,
      ImageView diaryImageView, ImageView puppyFeelingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diaryContentTextView = diaryContentTextView;
    this.diaryDateTextView = diaryDateTextView;
    this.diaryImageLayout = diaryImageLayout;
    this.diaryImageView = diaryImageView;
    this.puppyFeelingImageView = puppyFeelingImageView;
  }

  @NonNull
  public static LayoutDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, and false only uses
    // root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiaryItemBinding>inflateInternal(inflater, R.layout.layout_diary_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutDiaryItemBinding>inflateInternal(inflater, R.layout.layout_diary_item, null, false, component);
  }

  public static LayoutDiaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_diary_item; the result is cast to this class.
    return (LayoutDiaryItemBinding)bind(component, view, R.layout.layout_diary_item);
  }
}
