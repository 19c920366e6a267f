/*
 * Wraps the act_setting layout as a data-binding holder, keeping nine view references (pager,
 * indicator, close image, user section, avatar, VIP text, two switches) and three bindable
 * view-model slots. Each slot pairs an abstract setter, left to a subclass, with a getter that
 * returns the stored field. The inflate and bind overloads mirror the act_main binding, ending in
 * inflateInternal or bind with R.layout.act_setting and filling in DataBindingUtil's default
 * component when none is given.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.suke.widget.SwitchButton;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.SettingVM;
import com.tordatix.coin.vm.ShareVM;
import com.zhpan.indicator.IndicatorView;

public abstract class ActSettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final SwitchButton vibrationSwitch;

  @NonNull
  public final SwitchButton soundSwitch;

  @NonNull
  public final AppCompatTextView vipStatusText;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * The three model fields are independent: setting one leaves the others as they were, and each
   * stays null until its setter runs.
   */
  @Bindable
  public ShareVM mShareVM;

  @Bindable
  public CommonUserVM mCommonUserVM;

  @Bindable
  public SettingVM mSettingVM;

  /**
   * Only stores the nine views handed over by the subclass; _localFieldCount is passed to
   * ViewDataBinding untouched.
   */
  public ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, LinearLayoutCompat contentLayout, AppCompatImageView closeImage,
      IndicatorView indicatorView, ConstraintLayout userLayout, SwitchButton vibrationSwitch,
      SwitchButton soundSwitch, AppCompatTextView vipStatusText, AppCompatImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.indicatorView = indicatorView;
    this.userLayout = userLayout;
    this.vibrationSwitch = vibrationSwitch;
    this.soundSwitch = soundSwitch;
    this.vipStatusText = vipStatusText;
    this.avatarImage = avatarImage;
  }

  /**
   * Each setter is abstract so the concrete binding decides whether setting a model also schedules
   * a rebind.
   */
  public abstract void setShareVM(@Nullable ShareVM shareVM);

  @Nullable
  public ShareVM getShareVM() {
    return mShareVM;
  }

  public abstract void setCommonUserVM(@Nullable CommonUserVM commonUserVM);

  /**
   * Returns the shared user model slot as last stored, or null.
   */
  @Nullable
  public CommonUserVM getCommonUserVM() {
    return mCommonUserVM;
  }

  public abstract void setSettingVM(@Nullable SettingVM settingVM);

  @Nullable
  public SettingVM getSettingVM() {
    return mSettingVM;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the views are created standalone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot pass straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view tree is added under root; otherwise root only shapes
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: act_setting is inflated with no parent parameters and returned
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  public static ActSettingBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_setting.
    return (ActSettingBinding)bind(component, view, R.layout.act_setting);
  }
}
