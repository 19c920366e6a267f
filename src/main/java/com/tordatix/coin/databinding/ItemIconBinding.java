/*
 * Declares the binding for one icon list item. It holds the item's image view and a bindable
 * IconDto, and offers static inflate and bind entry points for R.layout.item_icon. The dto sits in
 * the public dto field and is read through getDto. Changing it is meant to go through the abstract
 * setDto, whose implementation marks the binding dirty so the item's text is refreshed on the next
 * pass.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;
  // variables
  @Bindable
  public com.tordatix.coin.dto.IconDto dto;

  public ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView image
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
  /**
   * Implementations store the value and schedule a rebind. Writing the public field directly
   * updates nothing on screen.
   */
  public abstract void setDto(@Nullable com.tordatix.coin.dto.IconDto dto);
  @Nullable
  public com.tordatix.coin.dto.IconDto getDto() {
    // Returns the last dto stored, or null before any assignment.
    return dto;
  }

  public static ItemIconBinding bind(@NonNull View root) {
    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the inflated root is not attached to any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast relies on root having been inflated from item_icon.
    return (ItemIconBinding)bind(bindingComponent, root, com.tordatix.coin.R.layout.item_icon);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.item_icon, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.item_icon, parent, attachToParent, bindingComponent);
  }
}
