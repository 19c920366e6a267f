/*
 * Holds typed references to the views of dialog_feed_type, found once by mapBindings, and keeps
 * ViewDataBinding's dirty-flag protocol with a single flag. The constructor maps the views, tags
 * the root, then invalidateAll schedules one executeBindings that only clears the flag.
 */
package com.rainy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.R;

/**
 * Binding for dialog_feed_type. It has no variables: the dialog sets up the wheel and the confirm
 * button itself, so executeBindings has nothing to do.
 */
public class DialogFeedTypeBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root fl_root, found by its "layout/dialog_feed_type_0" tag rather than by id.
        sViewsWithIds.put(R.id.wheel_view, 1);
        // Indexes 1 and 2 are slots in the array that mapBindings fills; they must match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.fl_del, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout flRoot;
    @NonNull
    public final com.contrarywind.view.WheelView wheelView;
    @NonNull
    public final android.widget.FrameLayout flDel;

    public DialogFeedTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root slot plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFeedTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, since there is nothing to watch.
        super(bindingComponent, root, 0);
        this.flRoot = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was only needed to find it, so it is cleared once mapped.
        this.flRoot.setTag(null);
        this.wheelView = (com.contrarywind.view.WheelView) bindings[1];
        this.flDel = (android.widget.FrameLayout) bindings[2];
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only flag because there are no
                // variables.
                mDirtyFlags = 0x1L;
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
            // Clearing the flag is all executing does; hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
