/*
 * Fills the item_header layout from a ListItem.HeaderItem. setContent stores the item, sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits under a lock. When bit
 * 0x1 or the invalidate-all bit 0x2 is set, it writes the item's title resource id into the
 * TextView held at slot 1. No observable fields are tracked, so onFieldChange returns false for
 * everything.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.BR;

public class ItemHeaderBindingImpl extends ItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are listed by id alone, so only the two tagged views fill the array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the ConstraintLayout and 1 the header TextView, both kept in private fields
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because HeaderItem is read as a plain object.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full invalidation sets the text again.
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
        // Only the content variable is accepted; any other id returns false.
        if (BR.content == variableId) {
            setContent((com.renvetro.twsheadphonecontroller.adapter.ListItem.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.renvetro.twsheadphonecontroller.adapter.ListItem.HeaderItem Content) {
        // mContent is set before the bit, so the next bind sees the new item.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps the bit from a concurrent setContent for the next
            // pass.
            mDirtyFlags = 0;
        }
        int contentGetTitleId = 0;
        com.renvetro.twsheadphonecontroller.adapter.ListItem.HeaderItem content = mContent;

        if ((dirtyFlags & 0x3L) != 0) {
                // getTitleId gives a resource id, which stays 0 when content is null.
                if (content != null) {
                    // read content.titleId
                    contentGetTitleId = content.getTitleId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText with an int looks up the string resource by that id.
            this.mboundView1.setText(contentGetTitleId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
