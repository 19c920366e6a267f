/*
 * Wraps the act_main layout as a data-binding holder, keeping final references to six of its views
 * and one bindable MainVM slot whose setter a subclass supplies. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_main. The non-deprecated overloads fill in
 * DataBindingUtil's default component. The bind overloads wrap a view that is already inflated
 * instead of creating one, after which callers hand the binding a view model.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.MainVM;

public abstract class ActMainBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final AppCompatImageView imgBgCenter;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final LinearLayoutCompat llCenter;

  /**
   * Holds whatever the subclass setter stored; getViewModel returns it as is, so it is null until
   * a view model has been set.
   */
  @Bindable
  public MainVM mViewModel;

  /**
   * The subclass passes views it pulled from its mapped view array, and this constructor only
   * stores them; _localFieldCount goes to the superclass unchanged.
   */
  public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridLayout, AppCompatImageView imgBgCenter, AppCompatImageView imgLeft,
      AppCompatImageView imgLogo, AppCompatImageView imgRight, LinearLayoutCompat llCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.imgBgCenter = imgBgCenter;
    this.imgLeft = imgLeft;
    this.imgLogo = imgLogo;
    this.imgRight = imgRight;
    this.llCenter = llCenter;
  }

  /**
   * Abstract so the concrete binding decides what else happens when a view model arrives besides
   * storing it.
   */
  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated with no parent
    // and attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach inflate act_main standalone, so no parent layout parameters
    // apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_main, null, false, component);
  }

  public static ActMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from act_main.
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
