/*
 * Binds the settings screen to a CommonUserVM and a SettingVM. The user id, nickname and avatar
 * come from three LiveData fields of the CommonUserVM, and each clickable row sends its click to a
 * SettingVM method. The constructor takes the views from a 27-slot array filled by mapBindings,
 * creates one ViewClickDispatcher per clickable view and then forces a full rebind. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags while holding the object lock. executeBindings
 * later takes and clears those bits and refreshes only the views whose masks they hit.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;

import callback.ViewClickDispatcher;

public class ActSettingBindingImpl extends ActSettingBinding implements ViewClickDispatcher.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    /**
     * Maps the layout ids of views without binding expressions to slots 19–26 of the bindings
     * array, so that mapBindings stores them next to the views in slots 0–18.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user, 19);
        sViewsWithIds.put(R.id.tv_time, 20);
        sViewsWithIds.put(R.id.banner, 21);
        sViewsWithIds.put(R.id.indicator_view, 22);
        sViewsWithIds.put(R.id.cl, 23);
        sViewsWithIds.put(R.id.setting_switch_music, 24);
        sViewsWithIds.put(R.id.setting_switch_click, 25);
        sViewsWithIds.put(R.id.img_close, 26);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat userCard;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat feedRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat emailRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat privacyRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat protocolRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat versionRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bannerCard;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat logOutRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat exitRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nicknameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userIdText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat auditRow;
    @NonNull
    public final android.widget.LinearLayout vipRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat settingsCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pureText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat sortRow;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat aboutCard;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener exitClickListener;
    @Nullable
    public final android.view.View.OnClickListener emailClickListener;
    @Nullable
    public final android.view.View.OnClickListener loginTextClickListener;
    @Nullable
    public final android.view.View.OnClickListener versionClickListener;
    @Nullable
    public final android.view.View.OnClickListener feedClickListener;
    @Nullable
    public final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    public final android.view.View.OnClickListener protocolClickListener;
    @Nullable
    public final android.view.View.OnClickListener sortClickListener;
    @Nullable
    public final android.view.View.OnClickListener logOutClickListener;
    @Nullable
    public final android.view.View.OnClickListener privacyClickListener;
    @Nullable
    public final android.view.View.OnClickListener buyClickListener;

    public ActSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 27 covers indices 0–26, which is every slot the three-argument
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludedLayouts, sViewsWithIds));
    }
    public ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which matches LiveData slots 0–2 used by
        // updateLiveDataRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.zhpan.indicator.IndicatorView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.suke.widget.SwitchButton) bindings[25]
            , (com.suke.widget.SwitchButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the view's tag once mapBindings has located it; every bound view below gets the
        // same treatment.
        this.rootFrame.setTag(null);
        this.userCard = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.userCard.setTag(null);
        this.feedRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.feedRow.setTag(null);
        this.emailRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.emailRow.setTag(null);
        this.privacyRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.privacyRow.setTag(null);
        this.protocolRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        this.protocolRow.setTag(null);
        this.versionRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.versionRow.setTag(null);
        this.bannerCard = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        this.bannerCard.setTag(null);
        this.logOutRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
        this.logOutRow.setTag(null);
        this.exitRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.exitRow.setTag(null);
        this.nicknameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nicknameText.setTag(null);
        this.userIdText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.userIdText.setTag(null);
        this.auditRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.auditRow.setTag(null);
        this.vipRow = (android.widget.LinearLayout) bindings[5];
        this.vipRow.setTag(null);
        this.settingsCard = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.settingsCard.setTag(null);
        this.pureText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.pureText.setTag(null);
        this.sortRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.sortRow.setTag(null);
        this.aboutCard = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.aboutCard.setTag(null);
        // avatarImage is assigned by the superclass constructor, so this constructor only clears
        // its tag.
        this.avatarImage.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.exitClickListener = new ViewClickDispatcher(this, 11);
        this.emailClickListener = new ViewClickDispatcher(this, 6);
        this.loginTextClickListener = new ViewClickDispatcher(this, 2);
        this.versionClickListener = new ViewClickDispatcher(this, 9);
        this.feedClickListener = new ViewClickDispatcher(this, 5);
        this.avatarClickListener = new ViewClickDispatcher(this, 1);
        this.protocolClickListener = new ViewClickDispatcher(this, 8);
        this.sortClickListener = new ViewClickDispatcher(this, 4);
        this.logOutClickListener = new ViewClickDispatcher(this, 10);
        this.privacyClickListener = new ViewClickDispatcher(this, 7);
        this.buyClickListener = new ViewClickDispatcher(this, 3);
        // Replaces the initial mDirtyFlags value of -1 with the full-rebind bit 0x40 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards any pending field bits. 0x40 alone is
                // enough, because every mask tested in executeBindings (0x51, 0x52, 0x54, 0x57,
                // 0x40) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the bit from a single LiveData
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the three ids handled below. Any other id returns false, so the
        // caller can tell the value was not consumed.
        boolean variableSet = true;
        if (18 == variableId) {
            setShareVM((com.tordatix.coin.vm.ShareVM) variable);
        }
        else if (21 == variableId) {
            setCommonUserVM((com.tordatix.base.view.vm.CommonUserVM) variable);
        }
        else if (22 == variableId) {
            setSettingVM((com.tordatix.coin.vm.SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareVM(@Nullable com.tordatix.coin.vm.ShareVM ShareVM) {
        this.mShareVM = ShareVM;
    }
    @Override
    public void setSettingVM(@Nullable com.tordatix.coin.vm.SettingVM SettingVM) {
        this.mSettingVM = SettingVM;
    synchronized(this) {
        // Bit 0x20 marks settingVM. No mask in executeBindings tests it, because the view model is
        // read only when a click reaches _internalCallbackOnClick.
        mDirtyFlags |= 0x20L;
    }
        // Tells this binding's property observers that variable id 22 changed, before the rebind
        // is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCommonUserVM(@Nullable com.tordatix.base.view.vm.CommonUserVM CommonUserVM) {
        this.mCommonUserVM = CommonUserVM;
    synchronized(this) {
        // Bit 0x10 is part of masks 0x51, 0x52 and 0x54. A new CommonUserVM therefore re-reads all
        // three LiveData fields and re-registers their observers on the next pass.
        mDirtyFlags |= 0x10L;
    }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0–2 are the slots passed to updateLiveDataRegistration in
        // executeBindings. Any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onUserIdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onUserNickNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onUserHeadChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserIdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> UserId, int fieldId) {
        // Only fieldId 0 counts as a change. Other ids leave the flags untouched and return false,
        // so they trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserNickNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> UserNickName, int fieldId) {
        // Same rule as onUserIdChanged, but it sets bit 0x2, which only masks 0x52 and 0x57 react
        // to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserHeadChanged(androidx.lifecycle.MutableLiveData<java.lang.String> UserHead, int fieldId) {
        // Same rule again, with bit 0x4, which feeds the avatar mask 0x54.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A LiveData change that
        // arrives while the views are being updated sets new bits for a later pass, so it is not
        // wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> commonUserVMUserId = null;
        java.lang.String commonUserVMUserIdGetValue = null;
        java.lang.String commonUserVMUserHeadGetValue = null;
        java.lang.String commonUserVMUserNickNameGetValue = null;
        // Reads the view model once into a local, so the whole pass works against the same
        // instance.
        com.tordatix.base.view.vm.CommonUserVM commonUserVM = mCommonUserVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> commonUserVMUserNickName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> commonUserVMUserHead = null;
        int defaultAvatarRes = 0;
        java.lang.String userIdLabel = null;

        // 0x54 is userHead (0x4), commonUserVM (0x10) and full rebind (0x40). That is the same
        // mask that guards the image load below, so the placeholder resource is set exactly when
        // it is used.
        if ((dirtyFlags & 0x54L) != 0) {
            defaultAvatarRes = R.mipmap.ic_drawer_user_heard_def;
        }
        // 0x57 combines the three per-field masks. For example, a nickname change sets only 0x2:
        // it passes 0x57 and 0x52 but not 0x51 or 0x54, so only the nickname is re-read and
        // re-set.
        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (commonUserVM != null) {
                    // read commonUserVM.userId
                    commonUserVMUserId = commonUserVM.getUserId();
                }
                // Points local field 0 at the current userId LiveData and replaces any earlier
                // registration. When there is no view model, null is passed and the slot observes
                // nothing.
                updateLiveDataRegistration(0, commonUserVMUserId);

                if (commonUserVMUserId != null) {
                    // read commonUserVM.userId.getValue()
                    commonUserVMUserIdGetValue = commonUserVMUserId.getValue();
                }

                // Builds the label under the same 0x51 mask that later writes it into userIdText,
                // so the label is never stale when it is used.
                userIdLabel = ("ID: " + commonUserVMUserIdGetValue);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (commonUserVM != null) {
                    // read commonUserVM.userNickName
                    commonUserVMUserNickName = commonUserVM.getUserNickName();
                }
                // Local field 1 follows the nickname LiveData, so its changes arrive through
                // onFieldChange case 1.
                updateLiveDataRegistration(1, commonUserVMUserNickName);

                if (commonUserVMUserNickName != null) {
                    // read commonUserVM.userNickName.getValue()
                    commonUserVMUserNickNameGetValue = commonUserVMUserNickName.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (commonUserVM != null) {
                    // read commonUserVM.userHead
                    commonUserVMUserHead = commonUserVM.getUserHead();
                }
                // Local field 2 follows the avatar LiveData, so its changes arrive through
                // onFieldChange case 2.
                updateLiveDataRegistration(2, commonUserVMUserHead);

                if (commonUserVMUserHead != null) {
                    // read commonUserVM.userHead.getValue()
                    commonUserVMUserHeadGetValue = commonUserVMUserHead.getValue();
                }
            }
        }
        // Only invalidateAll sets bit 0x40. So the strokes, the click wiring and the audit, VIP
        // and pure visibility checks run on a full rebind only. A later change in what BasicUtil
        // reports shows only after another invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.stroke(this.userCard, "#28282E", 10.0F, 1, "#202025");
            // The listeners were created once in the constructor, so each full rebind reattaches
            // the same dispatcher objects.
            ViewBindingAdapter.throttleClick(this.feedRow, feedClickListener, null);
            ViewBindingAdapter.throttleClick(this.emailRow, emailClickListener, null);
            ViewBindingAdapter.throttleClick(this.privacyRow, privacyClickListener, null);
            ViewBindingAdapter.throttleClick(this.protocolRow, protocolClickListener, null);
            ViewBindingAdapter.throttleClick(this.versionRow, versionClickListener, null);
            ViewBindingAdapter.stroke(this.bannerCard, "#28282E", 10.0F, 1, "#202025");
            ViewBindingAdapter.throttleClick(this.logOutRow, logOutClickListener, null);
            ViewBindingAdapter.throttleClick(this.exitRow, exitClickListener, null);
            ViewBindingAdapter.throttleClick(this.nicknameText, loginTextClickListener, null);
            ViewBindingAdapter.gone(this.auditRow, com.tordatix.base.utils.BasicUtil.INSTANCE.isAudit());
            ViewBindingAdapter.stroke(this.auditRow, "#28282E", 10.0F, 1, "#202025");
            ViewBindingAdapter.gone(this.vipRow, com.tordatix.base.utils.BasicUtil.INSTANCE.isVIP());
            ViewBindingAdapter.throttleClick(this.vipRow, buyClickListener, null);
            ViewBindingAdapter.stroke(this.settingsCard, "#28282E", 10.0F, 1, "#202025");
            ViewBindingAdapter.gone(this.pureText, com.tordatix.base.utils.BasicUtil.INSTANCE.isPure());
            ViewBindingAdapter.throttleClick(this.sortRow, sortClickListener, null);
            ViewBindingAdapter.stroke(this.aboutCard, "#28282E", 10.0F, 1, "#202025");
            ViewBindingAdapter.throttleClick(this.avatarImage, avatarClickListener, null);
        }
        // Runs on a nickname change, a new CommonUserVM or a full rebind. In each case the value
        // was read above under the same 0x52 mask.
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, commonUserVMUserNickNameGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, userIdLabel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // defaultAvatarRes holds the mipmap here, because it was assigned under this same 0x54
            // mask.
            com.tordatix.databinding.imageView.ImageViewBindingAdapter.loadCircleImage(this.avatarImage, commonUserVMUserHeadGetValue, defaultAvatarRes, defaultAvatarRes);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mSettingVM into a local and does nothing when it is null, so clicks
        // that arrive before setSettingVM are dropped.
        switch(sourceId) {
            case 1: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickLogin();
                }
                break;
            }
            case 2: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickLogin();
                }
                break;
            }
            case 3: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickBuy();
                }
                break;
            }
            case 4: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickSort();
                }
                break;
            }
            case 5: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickFeed();
                }
                break;
            }
            case 6: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickSendEmail();
                }
                break;
            }
            case 7: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickPrivacy();
                }
                break;
            }
            case 8: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickProtocol();
                }
                break;
            }
            case 9: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickVersion();
                }
                break;
            }
            case 10: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickLogOut();
                }
                break;
            }
            case 11: {
                com.tordatix.coin.vm.SettingVM settingVM = mSettingVM;
                if (settingVM != null) {
                    settingVM.clickExit();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): commonUserVM.userId
        flag 1 (0x2L): commonUserVM.userNickName
        flag 2 (0x4L): commonUserVM.userHead
        flag 4 (0x10L): commonUserVM
        flag 5 (0x20L): settingVM
        flag 6 (0x40L): null
    flag mapping end*/
}
