/*
 * Fills ActSortBinding from a four-slot view array and applies one fixed stroke style to the sort
 * panel. There are no variables and no observed fields, so the only dirty bit is 0x1, which
 * invalidateAll sets in the constructor. executeBindings consumes that bit and strokes sortPanel.
 * Nothing in this class sets the bit again, except a further call to invalidateAll.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class ActSortBindingImpl extends ActSortBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places img_close and ry in slots 2 and 3, after the root layout and sortPanel in slots 0
        // and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.ry, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat sortRootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat sortPanel;

    public ActSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0–3, the indices the three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    public ActSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.sortRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.sortRootLayout.setTag(null);
        this.sortPanel = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.sortPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every id as handled without storing the value, since this layout declares no
        // variables to keep.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means that a second executeBindings with no
        // invalidateAll in between redraws nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.stroke(this.sortPanel, "#28282E", 10.0F, 1, "#202025");
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
