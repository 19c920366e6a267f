/*
 * Declares the close image and RecyclerView of the act_sort layout, plus static factories that
 * create the binding. The binding is made either by inflating R.layout.act_sort or by binding a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those hand the layout id to ViewDataBinding.bind or
 * inflateInternal, which cast the result to ActSortBinding.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.R;

public abstract class ActSortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; ActSortBindingImpl
   * passes 0.
   */
  public ActSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind creates for R.layout.act_sort to this type.
    return (ActSortBinding) ViewDataBinding.bind(component, view, R.layout.act_sort);
  }

  @NonNull
  public static ActSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSortBinding>inflateInternal(inflater, R.layout.act_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any container.
    return ViewDataBinding.<ActSortBinding>inflateInternal(inflater, R.layout.act_sort, null, false, component);
  }
}
