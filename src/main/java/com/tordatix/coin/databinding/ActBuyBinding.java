/*
 * Abstract binding for the act_buy layout: it holds the six views exposed as fields and the two
 * bindable view models, RyPriceVM and BuyVM. The setters are abstract and ActBuyBindingImpl
 * implements them, and that subclass also tracks the change flags; the getters here just return
 * the stored fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.act_buy, using the default component when
 * none is passed.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;

public abstract class ActBuyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final ImageView checkIconView;

    @NonNull
    public final ImageView rectCheckIconView;

    @NonNull
    public final LinearLayout typeOneLayout;

    @NonNull
    public final LinearLayout typeTwoLayout;

    @NonNull
    public final RecyclerView priceRecyclerView;

    /**
     * Written by the subclass setters and read there in executeBindings and in click handling;
     * null is allowed, and the bound views then fall back to empty values.
     */
    @Bindable
    public RyPriceVM mRyPriceVM;

    @Bindable
    public BuyVM mBuyVM;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; ActBuyBindingImpl
     * passes 2, for buyType and the price list LiveData.
     */
    public ActBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeView, ImageView checkIconView,
        ImageView rectCheckIconView, LinearLayout typeOneLayout, LinearLayout typeTwoLayout,
        RecyclerView priceRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.checkIconView = checkIconView;
        this.rectCheckIconView = rectCheckIconView;
        this.typeOneLayout = typeOneLayout;
        this.typeTwoLayout = typeTwoLayout;
        this.priceRecyclerView = priceRecyclerView;
    }

    public abstract void setRyPriceVM(@Nullable RyPriceVM ryPriceVM);

    @Nullable
    public RyPriceVM getRyPriceVM() {
        return mRyPriceVM;
    }

    public abstract void setBuyVM(@Nullable BuyVM buyVM);

    @Nullable
    public BuyVM getBuyVM() {
        return mBuyVM;
    }

    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, if any, as the source of binding
        // adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_buy, root, attachToRoot, component);
    }

    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached and gets no parent-derived layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.act_buy, null, false, component);
    }

    public static ActBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper builds an ActBuyBindingImpl for R.layout.act_buy; that
        // mapper throws if the view's tag is not layout/act_buy_0.
        return (ActBuyBinding)bind(component, view, R.layout.act_buy);
    }
}
