/*
 * All state sits in mDirtyFlags, which each writer sets and executeBindings reads and clears,
 * always while holding the binding's lock. invalidateAll, setVm and onFieldChange each mark a flag
 * and lead to a rebind, and executeBindings later turns the marked flags into view updates. During
 * that pass the isLastPage LiveData is registered as local field 0, so its later changes return
 * through onFieldChange with flag 0x1. The confirm listener is one reused object pointed at the
 * current model.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

/**
 * Binds a WalkThroughViewModel to the walk-through layout: vm.isLastPage swaps the next button for
 * the confirm button, whose click calls vm.onConfirmedClick.
 */
public class ActivityWalkThroughBindingImpl extends ActivityWalkThroughBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views that have no expressions and are found through their ids; slots 1
        // and 2 are the buttons, found through binding tags.
        sViewsWithIds.put(R.id.walk_through_screen_view_pager, 3);
        sViewsWithIds.put(R.id.walk_through_screen_tab_layout, 4);
        sViewsWithIds.put(R.id.walk_through_screen_description_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnConfirmedClickAndroidViewViewOnClickListener;

    public ActivityWalkThroughBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, root in slot 0 plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWalkThroughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the isLastPage LiveData; bindings[2] is the confirm button and
        // bindings[1] the next button.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.walkThroughConfirmButton.setTag(null);
        this.walkThroughNextButton.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets both masks used in executeBindings: 0x4 & 0x7 and 0x4 & 0x6 are
                // both nonzero, so visibility and listener are both redone.
                mDirtyFlags = 0x4L;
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
        // Only BR.vm is known here; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 also meets both masks, so a new model recomputes visibility and the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that vm changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLastPage LiveData registered in executeBindings; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLastPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLastPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLastPage, int fieldId) {
        // Only a change reported as BR._all sets 0x1; any other field id leaves the flags as they
        // are and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setVm arriving during this pass
        // marks a flag that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLastPage = null;
        java.lang.Boolean vmIsLastPageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValueViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValueViewVISIBLEViewGONE = 0;
        OnClickListenerImpl vmOnConfirmedClickAndroidViewViewOnClickListener = null;

        // 0x7 means the LiveData, the model or a full refresh is pending.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.isLastPage
                    vmIsLastPage = vm.isLastPage();
                }
                // Re-points observation of local field 0 at the current LiveData, or at null when
                // vm is null, so later changes of the new LiveData reach onFieldChange.
                updateLiveDataRegistration(0, vmIsLastPage);


                // With vm, the LiveData or its value null, safeUnbox yields false, leaving the
                // next button visible and the confirm button gone.
                if (vmIsLastPage != null) {
                    // read vm.isLastPage.getValue()
                    vmIsLastPageGetValue = vmIsLastPage.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLastPageGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A pure LiveData change gives 0x1 & 0x6 == 0, so the listener is kept and only the
            // visibilities change.
            if ((dirtyFlags & 0x6L) != 0) {

                    // When vm is null the listener local stays null, and the button below is given
                    // no listener.
                    if (vm != null) {
                        // read vm::onConfirmedClick
                        vmOnConfirmedClickAndroidViewViewOnClickListener = (((mVmOnConfirmedClickAndroidViewViewOnClickListener == null) ? (mVmOnConfirmedClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnConfirmedClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        // setOnClickListener runs only for the 0x6 cases, matching when the listener was computed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.walkThroughConfirmButton.setOnClickListener(vmOnConfirmedClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two visibilities are opposite, so exactly one of the confirm and next buttons is
            // visible.
            this.walkThroughConfirmButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValueViewVISIBLEViewGONE);
            this.walkThroughNextButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsLastPageGetValueViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel value;
        public OnClickListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.WalkThroughViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller passes no listener to the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmedClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLastPage
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isLastPage.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
