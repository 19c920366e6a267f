/*
 * Holds typed references to the root and three text views of dialog_privacy, found once by
 * mapBindings, and keeps ViewDataBinding's dirty-flag protocol with a single flag. The constructor
 * maps the views, clears the root's layout tag, links the root to this binding, and calls
 * invalidateAll, whose scheduled executeBindings only clears the flag.
 */
package com.rainy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

/**
 * Binding for dialog_privacy. It has no variables: the dialog fills the texts and the clicks
 * itself, so executeBindings has nothing to do.
 */
public class DialogPrivacyBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, found by its "layout/dialog_privacy_0" tag.
        sViewsWithIds.put(R.id.tv_dialog_privacy_content, 1);
        sViewsWithIds.put(R.id.tv_dialog_privacy_agree, 2);
        // Slots 1 to 3 must match the indexes cast in the private constructor; reordering one side
        // alone casts the wrong view.
        sViewsWithIds.put(R.id.tv_dialog_privacy_refresh, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDialogPrivacyContent;
    @NonNull
    public final android.widget.TextView tvDialogPrivacyAgree;
    @NonNull
    public final android.widget.TextView tvDialogPrivacyRefresh;

    public DialogPrivacyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root slot plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, since there is nothing to watch.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no entry in sViewsWithIds, so it is named by its slot; its layout tag is
        // cleared once mapped.
        this.mboundView0.setTag(null);
        this.tvDialogPrivacyContent = (android.widget.TextView) bindings[1];
        this.tvDialogPrivacyAgree = (android.widget.TextView) bindings[2];
        this.tvDialogPrivacyRefresh = (android.widget.TextView) bindings[3];
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // hasPendingBindings reports false from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
