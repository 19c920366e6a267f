/*
 * Declares the binding for the icon grid screen. It holds the layout's RecyclerView and one
 * bindable view-model variable, and offers static inflate and bind entry points for
 * R.layout.fg_icon. The model sits in the public vm field and is read back through getVm. Writing
 * it goes through the abstract setVm, whose implementation also marks the binding dirty and
 * schedules a rebind.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FgIconBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  // variables
  @Bindable
  public com.tordatix.coin.vm.RyIconVM vm;

  public FgIconBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
  /**
   * Implementations store the value and schedule a rebind. Assigning the public field directly
   * skips that, so the views keep showing the old model.
   */
  public abstract void setVm(@Nullable com.tordatix.coin.vm.RyIconVM vm);
  @Nullable
  public com.tordatix.coin.vm.RyIconVM getVm() {
    // Returns the last value stored, or null before any assignment.
    return vm;
  }

  public static FgIconBinding bind(@NonNull View root) {
    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgIconBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The cast relies on root having been inflated from fg_icon.
    return (FgIconBinding)bind(bindingComponent, root, com.tordatix.coin.R.layout.fg_icon);
  }

  @NonNull
  public static FgIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FgIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.fg_icon, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static FgIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(
        inflater, com.tordatix.coin.R.layout.fg_icon, parent, attachToParent, bindingComponent);
  }
}
