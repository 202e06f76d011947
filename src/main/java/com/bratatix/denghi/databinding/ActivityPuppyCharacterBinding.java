/*
 * Gives typed access to the back button, character RecyclerView and confirm button of the
 * activity_puppy_character layout. Callers either inflate the layout through the static inflate
 * overloads or wrap an existing view with bind. Overloads without a component fetch
 * DataBindingUtil's default one and delegate, and the library builds the concrete subclass that
 * fills the three final fields.
 */
package com.bratatix.denghi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.denghi.R;

public abstract class ActivityPuppyCharacterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView characterRecyclerView;

  @NonNull
  public final Button confirmButton;

  /**
   * Parameters follow alphabetical field order; a subclass must pass the views in this sequence.
   */
  protected ActivityPuppyCharacterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RecyclerView characterRecyclerView,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.characterRecyclerView = characterRecyclerView;
    this.confirmButton = confirmButton;
  }

  /**
   * Passes the default component and defers to the four-argument form.
   */
  @NonNull
  public static ActivityPuppyCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_puppy_character, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPuppyCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; the view is attached to root only when attachToRoot is true and root
    // is non-null.
    return ViewDataBinding.<ActivityPuppyCharacterBinding>inflateInternal(inflater, R.layout.activity_puppy_character, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPuppyCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_puppy_character, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPuppyCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new view without a parent, so its root layout params are
    // not resolved against one.
    return ViewDataBinding.<ActivityPuppyCharacterBinding>inflateInternal(inflater, R.layout.activity_puppy_character, null, false, component);
  }

  public static ActivityPuppyCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPuppyCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast down to
    // this type.
    return (ActivityPuppyCharacterBinding)bind(component, view, R.layout.activity_puppy_character);
  }
}
