/*
 * Pushes three LiveData values from BluetoothControllerUpdateViewModel into the update screen: the
 * device version text, the status message text and the start button's visibility. It also installs
 * a click listener that forwards to onStartClick. Each pending change is recorded as a bit in
 * mDirtyFlags: setVm sets 0x8, invalidateAll sets 0x10, and onFieldChange sets 0x1, 0x2 or 0x4
 * when the LiveData watched in slot 0, 1 or 2 reports a change. executeBindings takes and clears
 * those bits under the lock. It then re-reads only the values whose masks match, moves the
 * LiveData observers to the current objects and writes the results to the views.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

public class FragmentBluetoothControllerUpdateBindingImpl extends FragmentBluetoothControllerUpdateBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 hold the root, the
        // start button and the two text views, which are the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bluetooth_controller_update_toolbar, 4);
        sViewsWithIds.put(R.id.bluetooth_controller_update_release_note_web, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.bluetooth_controller_update_web_view_progressbar_base, 7);
        sViewsWithIds.put(R.id.bluetooth_controller_update_web_view_progressbar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnStartClickAndroidViewViewOnClickListener;

    public FragmentBluetoothControllerUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, the highest being the progress bar in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothControllerUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three LiveData slots that onFieldChange handles and that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clears the tags that mapping used to find these views, so no binding tag is left on
        // them.
        this.bluetoothControllerUpdateDeviceVersionText.setTag(null);
        this.bluetoothControllerUpdateMessageText.setTag(null);
        this.bluetoothControllerUpdateStartButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before setVm
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 falls inside every mask that executeBindings tests
                // (0x1f, 0x19, 0x18, 0x1a, 0x1c), so this one bit forces every value to be
                // reloaded.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any bit is set. This includes the all-ones initial value,
            // which holds until the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding does not accept this variable id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel Vm) {
        // mVm is written before the flag is set, so the rebind that follows reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every mask, so a new model reloads all three LiveData values and the click
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers must match the slot indexes passed to
                // updateLiveDataRegistration in executeBindings.
                return onChangeVmUpdateDeviceVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUpdateStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsUpdatePossible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUpdateDeviceVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmUpdateDeviceVersion, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind. Any other
        // fieldId returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUpdateStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> VmUpdateStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsUpdatePossible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUpdatePossible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A change that arrives while views
            // are being written then sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUpdateStatusTextGetValue = null;
        OnClickListenerImpl vmOnStartClickAndroidViewViewOnClickListener = null;
        int isUpdatePossibleViewVISIBLEViewINVISIBLE = 0;
        com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUpdateDeviceVersion = null;
        java.lang.String vmUpdateDeviceVersionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUpdateStatusText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsUpdatePossible = null;
        boolean vmIsUpdatePossibleGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The mask 0x19 combines the updateDeviceVersion change (0x1), a new model (0x8) and
            // invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.updateDeviceVersion
                    vmUpdateDeviceVersion = null;
                if (vm != null) {
                    // read vm.updateDeviceVersion()
                    vmUpdateDeviceVersion = vm.getUpdateDeviceVersion();
                }
                // Replaces whatever slot 0 was observing with the current LiveData. When the model
                // is null, the slot is cleared instead.
                updateLiveDataRegistration(0, vmUpdateDeviceVersion);


                if (vmUpdateDeviceVersion != null) {
                    // read vm.updateDeviceVersion.getValue()
                    vmUpdateDeviceVersionGetValue = vmUpdateDeviceVersion.getValue();
                }
            }
            if (((dirtyFlags & 0x18L) != 0) && (vm != null)) {
                    // read (vm::onStartClick).androidViewViewOnClickListener
                    vmOnStartClickAndroidViewViewOnClickListener = (mVmOnStartClickAndroidViewViewOnClickListener == null) ? (mVmOnStartClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnStartClickAndroidViewViewOnClickListener;
                    vmOnStartClickAndroidViewViewOnClickListener = vmOnStartClickAndroidViewViewOnClickListener.setValue(vm);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read vm.updateStatusText
                    vmUpdateStatusText = null;
                if (vm != null) {
                    // read vm.updateStatusText()
                    vmUpdateStatusText = vm.getUpdateStatusText();
                }
                updateLiveDataRegistration(1, vmUpdateStatusText);


                if (vmUpdateStatusText != null) {
                    // read vm.updateStatusText.getValue()
                    vmUpdateStatusTextGetValue = vmUpdateStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read vm.isUpdatePossible
                    vmIsUpdatePossible = null;
                if (vm != null) {
                    // read vm.isUpdatePossible()
                    vmIsUpdatePossible = vm.isUpdatePossible();
                }
                updateLiveDataRegistration(2, vmIsUpdatePossible);


                if (vmIsUpdatePossible != null) {
                    // read vm.isUpdatePossible.getValue()
                    vmIsUpdatePossibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUpdatePossible.getValue());
                }
                // Bits 0x40 and 0x20 are set only in the local copy and are not read again in this
                // method.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmIsUpdatePossibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read vmIsUpdatePossibleGetValue ? View.VISIBLE : View.INVISIBLE
                isUpdatePossibleViewVISIBLEViewINVISIBLE = ((vmIsUpdatePossibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the model or its LiveData is null, null is passed, so the text view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bluetoothControllerUpdateDeviceVersionText, vmUpdateDeviceVersionGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bluetoothControllerUpdateMessageText, vmUpdateStatusTextGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.bluetoothControllerUpdateStartButton.setOnClickListener(vmOnStartClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.bluetoothControllerUpdateStartButton.setVisibility(isUpdatePossibleViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model the click is forwarded to. It is replaced on every setValue call.
         */
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel value;
        public OnClickListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel value) {
            this.value = value;
            // Returning null for a null model means this instance is installed as a listener only
            // while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.updateDeviceVersion
        flag 1 (0x2L): vm.updateStatusText
        flag 2 (0x4L): vm.isUpdatePossible
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isUpdatePossible ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): vm.isUpdatePossible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
