/*
 * Abstract binding for the item_sort layout that holds its icon, lock, top image and name views.
 * The static inflate and bind factories all go through ViewDataBinding, using either the default
 * binding component or one the caller supplies. The concrete subclass that receives the views is
 * chosen by the data binding library from R.layout.item_sort.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class ItemSortBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lockImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView topImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * _localFieldCount is the number of observed fields; ItemSortBindingImpl passes 0.
     */
    public ItemSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatImageView lockImage
        , androidx.appcompat.widget.AppCompatImageView topImage
        , androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.lockImage = lockImage;
        this.topImage = topImage;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSortBinding bind(@NonNull View view, @Nullable Object bindingComponent ) {
        // The cast assumes that view is the root of an inflated item_sort layout.
        return (ItemSortBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_sort);
    }

    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup container, boolean attachToParent) {
        // Passes the parent through so that its layout params apply even when attachToParent is
        // false.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate overload ends here, with the layout fixed to item_sort.
        return ViewDataBinding.<ItemSortBinding>inflateInternal(inflater, R.layout.item_sort, container, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable Object bindingComponent) {
        // Same as the three-argument form, but with a null container and no attachment.
        return ViewDataBinding.<ItemSortBinding>inflateInternal(inflater, R.layout.item_sort, null, false, bindingComponent);
    }

}
