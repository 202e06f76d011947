/*
 * Wraps the single Button of the puppy_character_item layout so callers can reach it as
 * characterNameView. A binding is made by inflating that layout with one of the inflate overloads,
 * all of which call ViewDataBinding.inflateInternal with R.layout.puppy_character_item, or by
 * calling bind on a view that already holds it. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.R;

public abstract class PuppyCharacterItemBinding extends ViewDataBinding {
  @NonNull
  public final Button characterNameView;

  /**
   * The Button is stored once in a final field after the superclass has been set up with the root.
   */
  protected PuppyCharacterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button characterNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterNameView = characterNameView;
  }

  @NonNull
  public static PuppyCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuppyCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PuppyCharacterItemBinding>inflateInternal(inflater, R.layout.puppy_character_item, root, attachToRoot, component);
  }

  @NonNull
  public static PuppyCharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuppyCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root stands alone until added to a container.
    return ViewDataBinding.<PuppyCharacterItemBinding>inflateInternal(inflater, R.layout.puppy_character_item, null, false, component);
  }

  public static PuppyCharacterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PuppyCharacterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a puppy_character_item layout; the result is cast to this
    // class.
    return (PuppyCharacterItemBinding)bind(component, view, R.layout.puppy_character_item);
  }
}
