/*
 * Declares the binding for one price row. It holds two text views, a title and a value, and a
 * bindable PriceDTO, and offers static inflate and bind entry points for R.layout.item_price. The
 * dto is kept in the public price field and read through getPrice. Writing it is left to the
 * abstract setPrice, whose implementation decides how the two text views are filled. Each overload
 * without a component argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPriceBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueText;
  // variables
  @Bindable
  public com.tordatix.base.view.dto.PriceDTO price;

  /**
   * Both view parameters have the same type, so passing value before title compiles but swaps the
   * two fields.
   */
  public ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView titleText
      , androidx.appcompat.widget.AppCompatTextView valueText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }
  /**
   * Implementations store the value and mark the binding for rebinding. Assigning the public field
   * directly leaves the views unchanged.
   */
  public abstract void setPrice(@Nullable com.tordatix.base.view.dto.PriceDTO price);
  @Nullable
  public com.tordatix.base.view.dto.PriceDTO getPrice() {
    // Returns the last value stored, or null before any assignment.
    return price;
  }

  public static ItemPriceBinding bind(@NonNull View root) {
    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the inflated root is not attached to any parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast relies on root having been inflated from item_price, so the binding looked up for
    // that layout id is of this type.
    return (ItemPriceBinding)bind(bindingComponent, root, com.tordatix.coin.R.layout.item_price);
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.item_price, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.item_price, parent, attachToParent, bindingComponent);
  }
}
