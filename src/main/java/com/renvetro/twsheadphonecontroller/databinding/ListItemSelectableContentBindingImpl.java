/*
 * Each of the four setters stores its value, sets its own bit (title 0x1, clickable 0x2, selected
 * 0x4, listener 0x8), notifies observers and requests a rebind. executeBindings copies and clears
 * the bits under the binding's lock, then updates only the views whose bit or the full-refresh bit
 * 0x10 is set. Nothing is observed, so values change only through the setters or setVariable.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvetro.twsheadphonecontroller.BR;

/**
 * One selectable row: the root takes clickable and the click listener, the radio button shows the
 * title and the selected state.
 */
public class ListItemSelectableContentBindingImpl extends ListItemSelectableContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because both bound views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;

    public ListItemSelectableContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root row and the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSelectableContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests (0x11, 0x12, 0x14, 0x18), so a full
                // refresh rewrites all four properties.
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
        // Matches the id against each variable in turn; an unknown id returns false without
        // storing anything.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.clickable == variableId) {
            setClickable((java.lang.Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Only the title bit is added, so the next pass updates just the text; for example,
            // with dirty 0x1 only the 0x11 test passes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setClickable(@Nullable java.lang.Boolean Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            // Marks only the clickable state of the root for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickable);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Marks only the checked state of the radio button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks only the root's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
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
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean clickable = mClickable;
        java.lang.Boolean selected = mSelected;
        android.view.View.OnClickListener listener = mListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxClickable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;

        // 0x12 means clickable changed or a full refresh is pending; a null clickable unboxes to
        // false.
        if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(clickable)
                androidxDatabindingViewDataBindingSafeUnboxClickable = androidx.databinding.ViewDataBinding.safeUnbox(clickable);
        }
        // A null selected unboxes to false, so the radio button shows unchecked.
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // Runs before setClickable, so when both are dirty the clickable value decides, since
        // View.setOnClickListener itself makes the view clickable.
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener removes any earlier one.
            this.mboundView0.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setClickable(androidxDatabindingViewDataBindingSafeUnboxClickable);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The adapter calls setChecked only when the state differs from the current one.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The adapter leaves the text alone when the new value already matches the shown text.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickable
        flag 2 (0x4L): selected
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
