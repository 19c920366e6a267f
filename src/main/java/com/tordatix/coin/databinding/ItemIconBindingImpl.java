/*
 * Binds one icon list item: the dto's name goes to a text view, and a fixed stroke style goes to
 * the icon's frame. Bit 0x1 is set by setDto and bit 0x2 by invalidateAll. executeBindings copies
 * and clears the bits under the lock, then refreshes the name whenever either bit is set. The
 * stroke is applied only on a full invalidation, since its arguments never change.
 */
package com.tordatix.coin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemIconBindingImpl extends ItemIconBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image takes slot 3, after the root (0), the icon frame (1) and the name text (2).
        // This matches the slot count 4 passed to mapBindings.
        sViewsWithIds.put(com.tordatix.coin.R.id.image, 3);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @NonNull
    public final android.widget.FrameLayout iconFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    public ItemIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        this.iconFrame = (android.widget.FrameLayout) bindings[1];
        this.iconFrame.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which covers both the stroke and the name.
                mDirtyFlags = 0x2L;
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
        // 8 is the only id this binding accepts. Any other id returns false without touching the
        // dto.
        if (8 == variableId) {
            setDto((com.tordatix.coin.dto.IconDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable com.tordatix.coin.dto.IconDto Dto) {
        this.dto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtoName = null;
        com.tordatix.coin.dto.IconDto dto = this.dto;

        // Mask 0x3 covers both a new dto and a full invalidation. A null dto leaves dtoName null,
        // so the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dto != null) {
                    // read dto.name
                    dtoName = dto.getName();
                }
        }
        // For example, setDto alone leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so the stroke is
        // skipped while the name is still refreshed.
        if ((dirtyFlags & 0x2L) != 0) {
            com.tordatix.databinding.view.ViewBindingAdapter.stroke(this.iconFrame, "#2D2C33", 10.0f, 1, "#202025");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dtoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
