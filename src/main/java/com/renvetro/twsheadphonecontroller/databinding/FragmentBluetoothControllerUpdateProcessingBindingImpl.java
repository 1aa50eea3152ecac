/*
 * Keeps the views of an update-processing screen in step with a
 * BluetoothControllerUpdateProcessingViewModel. A call to setVm, or a change in any of the six
 * LiveData values the view model exposes, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected values and
 * re-registers LiveData observers under local ids 0 to 5. It then pushes visibility, text,
 * progress and the About click listener onto the views. onFieldChange turns each LiveData
 * notification into its dirty bit, and the flag-mapping block beside mDirtyFlags records what each
 * bit means.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

public class FragmentBluetoothControllerUpdateProcessingBindingImpl extends FragmentBluetoothControllerUpdateProcessingBinding  {

    /**
     * sIncludes is null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are listed here with their slot in the
        // bindings array: the toolbar goes to slot 6 and the guideline to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bluetooth_controller_update_processing_toolbar, 6);
        sViewsWithIds.put(R.id.guideline5, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached click listener for vm::onAboutClick
    private OnClickListenerImpl mVmOnAboutClickAndroidViewViewOnClickListener;

    public FragmentBluetoothControllerUpdateProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 slots, indexes 0 to 7, which the
        // private constructor below casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothControllerUpdateProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed on is the number of local observable fields, matching LiveData ids 0 to 5
        // in updateLiveDataRegistration and onFieldChange. Each cast must agree with the slot its
        // view was mapped to, such as the toolbar at 6 and the guideline at 7 from sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Clearing the tags removes the markers that were used to find these views during mapping.
        this.bluetoothControllerUpdateProcessingAboutButton.setTag(null);
        this.bluetoothControllerUpdateProcessingStatusText.setTag(null);
        this.bluetoothControllerUpdateProcessingTransferProgress.setTag(null);
        this.bluetoothControllerUpdateProcessingValueText.setTag(null);
        this.bluetoothControllerUpdateProgress.setTag(null);
        // Slot 0 holds the root ConstraintLayout, which this class keeps in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found again from
        // that view.
        setRootTag(root);
        // The first full bind is scheduled here, so the views get values even before setVm is
        // called. With no vm, every Boolean unboxes to false and the text views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every branch mask in executeBindings (0xc1, 0xc2, 0xc4,
                // 0xc8, 0xd0, 0xe0, 0xc0) contains it. This one bit therefore forces every value
                // to be re-read and every view to be set again. Assigning the field instead of
                // OR-ing into it drops any bits already pending, which the full pass covers
                // anyway.
                mDirtyFlags = 0x80L;
        }
        // requestRebind only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false so the caller
        // can tell the variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel Vm) {
        // The field is assigned before the bit is set, so a bind that sees 0x40 also sees the new
        // vm.
        this.mVm = Vm;
        synchronized(this) {
            // Flag 6 (0x40) is in every branch mask. A new vm, or null, therefore makes all six
            // LiveData fields be fetched again and their observers moved over.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding that vm changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration, so id 0
        // is updateProgressTextVisibility and id 5 is progressText. Ids outside 0 to 5 fall
        // through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUpdateProgressTextVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUpdateProgressVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmUpdateTransferVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUpdateTransferProgressValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmProgressValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmProgressText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUpdateProgressTextVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmUpdateProgressTextVisibility, int fieldId) {
        // Only a whole-value notification (BR._all) sets bit 0x1 and returns true, which asks for
        // a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateProgressVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmUpdateProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateTransferVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmUpdateTransferVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The transfer progress is a MutableLiveData of Integer, not a MediatorLiveData, but its
     * change is handled the same way and sets bit 0x8.
     */
    private boolean onChangeVmUpdateTransferProgressValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmUpdateTransferProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgressValue(androidx.lifecycle.MediatorLiveData<java.lang.String> VmProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgressText(androidx.lifecycle.MediatorLiveData<java.lang.String> VmProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being set therefore raises a fresh bit and another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmUpdateProgressTextVisibility = null;
        java.lang.Boolean vmUpdateProgressTextVisibilityGetValue = null;
        boolean safeUnboxVmUpdateProgressTextVisibility = false;
        int vmUpdateProgressTextVisibilityViewVisibleViewGone = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmUpdateProgressVisibility = null;
        java.lang.Boolean vmUpdateProgressVisibilityGetValue = null;
        boolean safeUnboxVmUpdateProgressVisibility = false;
        int vmUpdateProgressVisibilityViewVisibleViewGone = 0;
        int vmUpdateProgressVisibilityViewGoneViewVisible = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmUpdateTransferVisibility = null;
        java.lang.Boolean vmUpdateTransferVisibilityGetValue = null;
        boolean safeUnboxVmUpdateTransferVisibility = false;
        int vmUpdateTransferVisibilityViewVisibleViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmUpdateTransferProgressValue = null;
        java.lang.Integer vmUpdateTransferProgressValueGetValue = null;
        int safeUnboxVmUpdateTransferProgressValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> vmProgressValue = null;
        java.lang.String vmProgressValueGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> vmProgressText = null;
        java.lang.String vmProgressTextGetValue = null;
        OnClickListenerImpl vmOnAboutClickAndroidViewViewOnClickListener = null;
        // vm is read once into a local, so the whole pass works from one view model even if setVm
        // runs meanwhile.
        com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel vm = mVm;

        // 0xff covers flags 0 to 7, which are all the inputs; if none is set, nothing is read or
        // written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines this value's own bit 0x1 with the vm bit 0x40 and the invalidate-all
            // bit 0x80. The value is re-read when it changed, when the vm was replaced, or on a
            // full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null vm the LiveData stays null and the getValue read below is
                    // skipped.
                    if (vm != null) {
                        // read vm.updateProgressTextVisibility
                        vmUpdateProgressTextVisibility = vm.getUpdateProgressTextVisibility();
                    }
                    // Registering under id 0 points the observer at whichever LiveData vm now
                    // returns, so later changes to it arrive in onFieldChange as local field 0.
                    updateLiveDataRegistration(0, vmUpdateProgressTextVisibility);


                    // safeUnbox turns a null Boolean into false, so an unset value or a missing vm
                    // gives GONE; a value of true gives View.VISIBLE for the status text.
                    if (vmUpdateProgressTextVisibility != null) {
                        // read vm.updateProgressTextVisibility.getValue()
                        vmUpdateProgressTextVisibilityGetValue = vmUpdateProgressTextVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateProgressTextVisibility.getValue())
                    safeUnboxVmUpdateProgressTextVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmUpdateProgressTextVisibilityGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(safeUnboxVmUpdateProgressTextVisibility) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateProgressTextVisibility.getValue()) ? View.VISIBLE : View.GONE
                    vmUpdateProgressTextVisibilityViewVisibleViewGone = ((safeUnboxVmUpdateProgressTextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 is bit 0x2 plus the vm and invalidate-all bits. One Boolean yields two opposite
            // visibilities. With true, the update progress bar is VISIBLE and the value text is
            // GONE; with false it is the reverse, so exactly one of the two shows.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.updateProgressVisibility
                        vmUpdateProgressVisibility = vm.getUpdateProgressVisibility();
                    }
                    updateLiveDataRegistration(1, vmUpdateProgressVisibility);


                    if (vmUpdateProgressVisibility != null) {
                        // read vm.updateProgressVisibility.getValue()
                        vmUpdateProgressVisibilityGetValue = vmUpdateProgressVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateProgressVisibility.getValue())
                    safeUnboxVmUpdateProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmUpdateProgressVisibilityGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(safeUnboxVmUpdateProgressVisibility) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateProgressVisibility.getValue()) ? View.VISIBLE : View.GONE
                    vmUpdateProgressVisibilityViewVisibleViewGone = ((safeUnboxVmUpdateProgressVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateProgressVisibility.getValue()) ? View.GONE : View.VISIBLE
                    vmUpdateProgressVisibilityViewGoneViewVisible = ((safeUnboxVmUpdateProgressVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc4 is bit 0x4 plus the vm and invalidate-all bits. The single result controls both
            // the About button and the transfer progress bar, so the two appear and disappear
            // together.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.updateTransferVisibility
                        vmUpdateTransferVisibility = vm.getUpdateTransferVisibility();
                    }
                    updateLiveDataRegistration(2, vmUpdateTransferVisibility);


                    if (vmUpdateTransferVisibility != null) {
                        // read vm.updateTransferVisibility.getValue()
                        vmUpdateTransferVisibilityGetValue = vmUpdateTransferVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateTransferVisibility.getValue())
                    safeUnboxVmUpdateTransferVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmUpdateTransferVisibilityGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(safeUnboxVmUpdateTransferVisibility) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateTransferVisibility.getValue()) ? View.VISIBLE : View.GONE
                    vmUpdateTransferVisibilityViewVisibleViewGone = ((safeUnboxVmUpdateTransferVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8 covers the transfer progress value. safeUnbox turns a null Integer into 0, so a
            // missing vm or an unset value sets progress 0.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.updateTransferProgressValue
                        vmUpdateTransferProgressValue = vm.getUpdateTransferProgressValue();
                    }
                    updateLiveDataRegistration(3, vmUpdateTransferProgressValue);


                    if (vmUpdateTransferProgressValue != null) {
                        // read vm.updateTransferProgressValue.getValue()
                        vmUpdateTransferProgressValueGetValue = vmUpdateTransferProgressValue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.updateTransferProgressValue.getValue())
                    safeUnboxVmUpdateTransferProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmUpdateTransferProgressValueGetValue);
            }
            // 0xd0 covers progressValue, which feeds the value text. Strings are not unboxed, so a
            // null value reaches setText as null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.progressValue
                        vmProgressValue = vm.getProgressValue();
                    }
                    updateLiveDataRegistration(4, vmProgressValue);


                    if (vmProgressValue != null) {
                        // read vm.progressValue.getValue()
                        vmProgressValueGetValue = vmProgressValue.getValue();
                    }
            }
            // progressText is read the same way under 0xe0 and feeds the status text.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.progressText
                        vmProgressText = vm.getProgressText();
                    }
                    updateLiveDataRegistration(5, vmProgressText);


                    if (vmProgressText != null) {
                        // read vm.progressText.getValue()
                        vmProgressTextGetValue = vmProgressText.getValue();
                    }
            }
            // 0xc0 holds only the vm and invalidate-all bits, because the click target depends on
            // vm alone. One OnClickListenerImpl is created lazily and reused across passes. When
            // vm is null, the local stays null and the button is given no listener.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (vm != null) {
                        // read (vm::onAboutClick)
                        vmOnAboutClickAndroidViewViewOnClickListener = (((mVmOnAboutClickAndroidViewViewOnClickListener == null) ? (mVmOnAboutClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnAboutClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        // All reads finish before any view is touched. Each block below uses the same mask as its
        // read branch, so a view is set only when one of its inputs changed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.bluetoothControllerUpdateProcessingAboutButton.setOnClickListener(vmOnAboutClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.bluetoothControllerUpdateProcessingAboutButton.setVisibility(vmUpdateTransferVisibilityViewVisibleViewGone);
            this.bluetoothControllerUpdateProcessingTransferProgress.setVisibility(vmUpdateTransferVisibilityViewVisibleViewGone);
        }
        // The status text takes its content from progressText (0xe0) but its visibility from
        // updateProgressTextVisibility (0xc1), so the two are set independently.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bluetoothControllerUpdateProcessingStatusText, vmProgressTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.bluetoothControllerUpdateProcessingStatusText.setVisibility(vmUpdateProgressTextVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // setProgress receives the unboxed value, which is 0 when absent.
            this.bluetoothControllerUpdateProcessingTransferProgress.setProgress(safeUnboxVmUpdateTransferProgressValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bluetoothControllerUpdateProcessingValueText, vmProgressValueGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.bluetoothControllerUpdateProcessingValueText.setVisibility(vmUpdateProgressVisibilityViewGoneViewVisible);
            this.bluetoothControllerUpdateProgress.setVisibility(vmUpdateProgressVisibilityViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.updateProgressTextVisibility
        flag 1 (0x2L): vm.updateProgressVisibility
        flag 2 (0x4L): vm.updateTransferVisibility
        flag 3 (0x8L): vm.updateTransferProgressValue
        flag 4 (0x10L): vm.progressValue
        flag 5 (0x20L): vm.progressText
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.updateProgressTextVisibility is false
        flag 9 (0x200L): vm.updateProgressTextVisibility is true
        flag 10 (0x400L): vm.updateTransferVisibility is false
        flag 11 (0x800L): vm.updateTransferVisibility is true
        flag 12 (0x1000L): vm.updateProgressVisibility is false
        flag 13 (0x2000L): vm.updateProgressVisibility is true
        flag 14 (0x4000L): vm.updateProgressVisibility is false
        flag 15 (0x8000L): vm.updateProgressVisibility is true
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; executeBindings replaces it through
         * setValue on each pass where vm is set.
         */
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel value;
        /**
         * Returns this when given a view model and null otherwise, so the caller can hand the
         * button a null listener when there is nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateProcessingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAboutClick. The listener is attached only when
            // setValue returned this, that is, when value was non-null.
            this.value.onAboutClick(arg0);
        }
    }
}
