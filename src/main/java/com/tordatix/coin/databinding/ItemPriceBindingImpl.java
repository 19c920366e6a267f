/*
 * Binds a PriceDTO to a row layout of four views: two kept here and two passed to
 * ItemPriceBinding. setPrice and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later reads and clears those bits, then writes the member name, the angle info
 * and a stroke that depends on the selection state. Bit 0x1 means the price changed and bit 0x2
 * means a full invalidation. Only 0x2 also reapplies the fixed corner radius on titleText.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;

public class ItemPriceBindingImpl extends ItemPriceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only tv_price is looked up by id; mapBindings finds the other three views through the
        // binding tags on them in the layout.
        sViewsWithIds.put(R.id.tv_price, 3);
    }
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView memberNameText;

    public ItemPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is container, 1 is memberNameText, and 2 and 3 are handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read, so the view's tag is free again.
        this.container.setTag(null);
        this.memberNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.memberNameText.setTag(null);
        // titleText was set by the superclass from slot 2, so its tag can be cleared only after
        // super returns.
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass runs both blocks of executeBindings, because 0x2 matches both the 0x3
        // mask and the 0x2 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but no update is lost because
                // 0x2 also passes the 0x3 mask that price updates use.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 and 0x2 ever reach this field; 0x4 and 0x8 are set on a local copy in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the price variable
        if (14 == variableId) {
            setPrice((com.tordatix.base.view.dto.PriceDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable com.tordatix.base.view.dto.PriceDTO Price) {
        this.price = Price;
        synchronized(this) {
            // Bit 0x1 triggers only the text and stroke block, not the radius block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setPrice that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceAngleInfo = null;
        java.lang.String priceMemberName = null;
        boolean priceIsSelect = false;
        java.lang.String strokeColor = null;
        com.tordatix.base.view.dto.PriceDTO price = this.price;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null price leaves both texts null and priceIsSelect false, so the stroke takes
                // "#28282E".
                if (price != null) {
                    // read price.isSelect()
                    priceIsSelect = price.isSelect();
                    // read price.getAngleInfo()
                    priceAngleInfo = price.getAngleInfo();
                    // read price.getMemberName()
                    priceMemberName = price.getMemberName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(priceIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // stroke color depends on the selection state
                strokeColor = priceIsSelect ? "#202025" : "#28282E";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a selected price passes "#202025" in both colour slots, while an unselected
            // or null price passes "#28282E" in both.
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(this.container, strokeColor, 10f, 2, strokeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameText, priceMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, priceAngleInfo);
        }
        // The radius is constant, so it is applied only on the initial or a full invalidation, not
        // on every price change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.titleText, 10f);
        }
    }
    /**
     * The field starts with all bits set, but the constructor's invalidateAll replaces this with
     * 0x2 before any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
