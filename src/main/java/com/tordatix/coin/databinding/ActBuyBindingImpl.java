/*
 * Keeps the act_buy views in step with a BuyVM and a RyPriceVM. Setting either view model, or a
 * change in one of the two observed LiveData values (buyVM.buyType and ryPriceVM.data), sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates just the views those bits cover. Clicks on the four tappable views go through
 * ViewClickDispatcher instances, each tagged with a source id, back into _internalCallbackOnClick,
 * which forwards them to BuyVM. The flag mapping at the end names each bit.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.tordatix.databinding.recyclerview.item.ItemBinder;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.viewmodel.RecyclerAndroidViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import callback.ViewClickDispatcher;

public class ActBuyBindingImpl extends ActBuyBinding  implements ViewClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // closeView, at bindings[8], has no binding expression and is found through its
        // R.id.img_close id instead of a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buyButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView agreementText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener urlClickListener;
    @Nullable
    public final android.view.View.OnClickListener typeTwoClickListener;
    @Nullable
    public final android.view.View.OnClickListener buyClickListener;
    @Nullable
    public final android.view.View.OnClickListener typeOneClickListener;

    public ActBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of binding slots; the next constructor reads indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 is buyVM.buyType and index 1 is
        // ryPriceVM.data, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.checkIconView.setTag(null);
        this.rectCheckIconView.setTag(null);
        this.typeOneLayout.setTag(null);
        this.typeTwoLayout.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.buyButton = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.buyButton.setTag(null);
        this.agreementText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.agreementText.setTag(null);
        this.priceRecyclerView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        this.urlClickListener = new ViewClickDispatcher(this, 4);
        this.typeTwoClickListener = new ViewClickDispatcher(this, 2);
        this.buyClickListener = new ViewClickDispatcher(this, 3);
        this.typeOneClickListener = new ViewClickDispatcher(this, 1);
        // Schedules the first pass, which installs the click listeners and corner radii.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it drops other pending bits, but nothing is
                // lost: the 0x16 and 0x19 masks both include 0x10, so every branch recomputes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no variable with that
        // id.
        if (17 == variableId) {
            setRyPriceVM((RyPriceVM) variable);
        }
        else if (22 == variableId) {
            setBuyVM((BuyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRyPriceVM(@Nullable RyPriceVM ryPriceVM) {
        this.mRyPriceVM = ryPriceVM;
        synchronized(this) {
                // 0x4 on its own makes the 0x16 branch re-read every RyPriceVM property and
                // re-register its data LiveData.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBuyVM(@Nullable BuyVM buyVM) {
        this.mBuyVM = buyVM;
        synchronized(this) {
                // 0x8 makes the 0x19 branch re-read buyType and recompute both check icons.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits; localFieldId is the index passed to
        // updateLiveDataRegistration. Returning true makes the base class request a rebind, and
        // unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBuyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePriceList((androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.base.view.dto.PriceDTO>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBuyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> BuyType, int fieldId) {
        // A LiveData change arrives with fieldId 0, which sets 0x1 so that the next pass
        // recomputes both check icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceList(androidx.lifecycle.MutableLiveData<java.util.List<com.tordatix.base.view.dto.PriceDTO>> PriceList, int fieldId) {
        // Sets 0x2, which sends the new list to the RecyclerView adapter on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives later in the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq1 = false;
        LiveData buyVMBuyType = null;
        java.lang.Integer buyVMBuyTypeGetValue = null;
        // The view models are read once into locals, so a setter on another thread cannot swap
        // them in the middle of the pass.
        RecyclerAndroidViewModel ryPriceVM = mRyPriceVM;
        Function3 ryPriceVMItemChangePayload = null;
        Function5 ryPriceVMItemChangeBindViewHolder = null;
        Function2 ryPriceVMDiffContentHolder = null;
        int ryPriceVMIntervalTime = 0;
        MutableLiveData ryPriceVMData = null;
        ItemBinder ryPriceVMItemBinder = null;
        Function2 ryPriceVMItemClick = null;
        Function2 ryPriceVMItemLongClick = null;
        com.tordatix.coin.vm.BuyVM buyVM = mBuyVM;
        Function4 ryPriceVMItemBindViewHolder = null;
        Function2 ryPriceVMDiffItemHolder = null;
        int checkedIcon = 0;
        int uncheckedIcon = 0;
        int checkIconViewSrc = 0;
        int rectCheckIconViewSrc = 0;

        // 0x16 is ryPriceVM.data (0x2), ryPriceVM (0x4) and setup (0x10); with a null ryPriceVM,
        // every value stays null or 0.
        if ((dirtyFlags & 0x16L) != 0) {

                if (ryPriceVM != null) {
                    // read ryPriceVM.itemChangePayload
                    ryPriceVMItemChangePayload = ryPriceVM.getItemChangePayload();
                    // read ryPriceVM.diffContentHolder
                    ryPriceVMDiffContentHolder = ryPriceVM.getDiffContentHolder();
                    // read ryPriceVM.itemBinder()
                    ryPriceVMItemBinder = ryPriceVM.itemBinder();
                    // read ryPriceVM.itemClick
                    ryPriceVMItemClick = ryPriceVM.getItemClick();
                    // read ryPriceVM.itemLongClick
                    ryPriceVMItemLongClick = ryPriceVM.getItemLongClick();
                    // read ryPriceVM.itemBindViewHolder
                    ryPriceVMItemBindViewHolder = ryPriceVM.getItemBindViewHolder();
                    // read ryPriceVM.diffItemHolder
                    ryPriceVMDiffItemHolder = ryPriceVM.getDiffItemHolder();
                    // read ryPriceVM.intervalTime
                    ryPriceVMIntervalTime = ryPriceVM.getIntervalTime();
                    // read ryPriceVM.data
                    ryPriceVMData = ryPriceVM.getData();
                    // read ryPriceVM.itemChangeBindViewHolder
                    ryPriceVMItemChangeBindViewHolder = ryPriceVM.getItemChangeBindViewHolder();
                }
            // Moves observation to the current data LiveData, so a later change reaches
            // onChangePriceList; passing null removes the registration.
            updateLiveDataRegistration(1, ryPriceVMData);
        }
        // 0x19 is buyType (0x1), buyVM (0x8) and setup (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (buyVM != null) {
                    // read buyVM.buyType
                    buyVMBuyType = buyVM.getBuyType();
                }
            updateLiveDataRegistration(0, buyVMBuyType);

            // A null LiveData or a null value unboxes to 0, so an unset buyType marks the first
            // option, checkIconView, as checked.
            if (buyVMBuyType != null) {
                // read buyVM.buyType.getValue()
                buyVMBuyTypeGetValue = (java.lang.Integer) buyVMBuyType.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(buyVM.buyType.getValue())
            androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValue = ViewDataBinding.safeUnbox(buyVMBuyTypeGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(buyVM.buyType.getValue()) == 0
            androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq0 = (androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValue) == (0);
            // read androidx.databinding.ViewDataBinding.safeUnbox(buyVM.buyType.getValue()) == 1
            androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq1 = (androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValue) == (1);
            // The two comparisons are folded into dirtyFlags as one of 0x20/0x40 and one of
            // 0x80/0x100, so the icon blocks below can test them by mask; for example, buyType 1
            // sets 0x20 and 0x100.
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the checked icon is needed when buyType == 0 or buyType == 1
        if ((dirtyFlags & 0x140L) != 0) {
                checkedIcon = R.mipmap.svg_rect_check_icon;
        }
        // the unchecked icon is needed when buyType != 0 or buyType != 1
        if ((dirtyFlags & 0xa0L) != 0) {
                uncheckedIcon = R.mipmap.shape_rect_checked_icon;
        }
        // With buyType 1, checkIconView gets uncheckedIcon and rectCheckIconView gets checkedIcon.
        // With buyType 5, bits 0x20 and 0x80 are set, checkedIcon stays 0 and both views get
        // uncheckedIcon.
        if ((dirtyFlags & 0x19L) != 0) {
                // read buyVM.buyType == 0 ? svg_rect_check_icon : shape_rect_checked_icon
                checkIconViewSrc = androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq0 ? checkedIcon : uncheckedIcon;
                // read buyVM.buyType == 1 ? svg_rect_check_icon : shape_rect_checked_icon
                rectCheckIconViewSrc = androidxDatabindingViewDataBindingSafeUnboxBuyTypeGetValueEq1 ? checkedIcon : uncheckedIcon;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs on every buyType or buyVM change, even when the chosen resources did not
            // change.
            ImageViewBindingAdapter.setSrc(this.checkIconView, checkIconViewSrc);
            ImageViewBindingAdapter.setSrc(this.rectCheckIconView, rectCheckIconViewSrc);
        }
        // Only invalidateAll sets 0x10, so the listeners and radius 30 are applied on the first
        // pass and after later invalidateAll calls, not on view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapter.setOnClickAnim(this.typeOneLayout, this.typeOneClickListener);
            ViewBindingAdapter.radius(this.typeOneLayout, 30.0F);
            ViewBindingAdapter.setOnClickAnim(this.typeTwoLayout, this.typeTwoClickListener);
            ViewBindingAdapter.radius(this.typeTwoLayout, 30.0F);
            ViewBindingAdapter.radius(this.buyButton, 30.0F);
            ViewBindingAdapter.setOnClickAnim(this.buyButton, this.buyClickListener);
            ViewBindingAdapter.setOnClickAnim(this.agreementText, this.urlClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Ten RyPriceVM values go to the adapter together; with a null ryPriceVM they arrive
            // as null and 0.
            RecyclerViewBindAdapter.setItemDiffHandler(this.priceRecyclerView, ryPriceVMData, ryPriceVMItemBinder,
                    ryPriceVMDiffItemHolder, ryPriceVMDiffContentHolder, ryPriceVMItemClick, ryPriceVMItemLongClick,
                    ryPriceVMIntervalTime, ryPriceVMItemBindViewHolder, ryPriceVMItemChangePayload,
                    ryPriceVMItemChangeBindViewHolder);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // buyVM
        com.tordatix.coin.vm.BuyVM buyVM = mBuyVM;
        // ryPriceVM
        com.tordatix.base.view.vm.PriceVM ryPriceVM = mRyPriceVM;
        // buyVM != null
        boolean buyVMJavaLangObjectNull = false;
        // buyVM.clickBuy(ryPriceVM.getAppMemberId())
        java.lang.String ryPriceVMGetAppMemberId = null;
        // buyVM != null
        boolean buyVMJavaLangObjectNull1 = false;
        // ryPriceVM != null
        boolean ryPriceVMJavaLangObjectNull = false;



        // The source ids are 1 for typeOneLayout, 2 for typeTwoLayout, 3 for buyButton and 4 for
        // agreementText.
        switch(sourceId) {
            // CLICK_OR_TOUCH_LISTENER_TYPE_ONE_LAYOUT_ANDROID_VIEW_VIEW_ON_CLICK_VIEW
            case 1: {


                // A tap made before a BuyVM is set is ignored.
                buyVMJavaLangObjectNull = (buyVM) != (null);
                if (buyVMJavaLangObjectNull) {


                    // buyVM.clickType(0)
                    buyVM.clickType(0);
                }
                break;
            }
            // CLICK_OR_TOUCH_LISTENER_TYPE_TYPE_TWO_LAYOUT_ANDROID_VIEW_VIEW_ON_CLICK_VIEW
            case 2: {


                buyVMJavaLangObjectNull1 = (buyVM) != (null);
                if (buyVMJavaLangObjectNull1) {


                    // buyVM.clickType(1)
                    buyVM.clickType(1);
                }
                break;
            }
            // CLICK_OR_TOUCH_LISTENER_TYPE_BUY_CLICK_LISTENER_ANDROID_VIEW_VIEW_ON_CLICK_VIEW
            case 3: {


                buyVMJavaLangObjectNull = (buyVM) != (null);
                ryPriceVMJavaLangObjectNull = (ryPriceVM) != (null);
                // Buying needs both view models, because the member id comes from ryPriceVM; if
                // either is null, the tap does nothing.
                if ((buyVMJavaLangObjectNull) && (ryPriceVMJavaLangObjectNull)) {


                    // ryPriceVM.getAppMemberId()
                    ryPriceVMGetAppMemberId = ryPriceVM.getAppMemberId();
                    // buyVM.clickBuy(ryPriceVM.getAppMemberId())
                    buyVM.clickBuy(ryPriceVMGetAppMemberId);
                }
                break;
            }
            // CLICK_OR_TOUCH_LISTENER_TYPE_URL_CLICK_LISTENER_ANDROID_VIEW_VIEW_ON_CLICK_VIEW
            case 4: {


                // The agreement link needs only buyVM.
                buyVMJavaLangObjectNull1 = (buyVM) != (null);
                if (buyVMJavaLangObjectNull1) {


                    // buyVM.clickUrl()
                    buyVM.clickUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyVM.buyType
        flag 1 (0x2L): ryPriceVM.data
        flag 2 (0x4L): ryPriceVM
        flag 3 (0x8L): buyVM
        flag 4 (0x10L): null
        flag 5 (0x20L): buyVM.buyType == 0 is false
        flag 6 (0x40L): buyVM.buyType == 0 is true
        flag 7 (0x80L): buyVM.buyType == 1 is false
        flag 8 (0x100L): buyVM.buyType == 1 is true
    flag mapping end*/
}
