/*
 * Keeps the Alexa setting screen in step with its view model: two message texts, the active
 * button's label, the negative button's visibility, the second message's visibility, and both
 * buttons' click handlers. Setting vm, calling invalidateAll, or a change in any of five observed
 * LiveData values ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those flags under the lock. It reads only the values whose bits are set, re-registers the
 * matching LiveData slots, and writes only the views that depend on them.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

public class FragmentBluetoothControllerAlexaSettingBindingImpl extends FragmentBluetoothControllerAlexaSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the icon have ids but no expressions, so they take slots 5 and 6; as the
        // constructor's casts show, slots 1 to 4 hold the bound texts and buttons, and slot 0
        // holds the root.
        sViewsWithIds.put(R.id.alexa_setting_toolbar, 5);
        sViewsWithIds.put(R.id.alexa_setting_icon_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnNegativeClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnActiveClickAndroidViewViewOnClickListener;

    public FragmentBluetoothControllerAlexaSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, four bound views and two views with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothControllerAlexaSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, which matches LiveData registration slots 0 to 4 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.alexaSettingActiveButton.setTag(null);
        this.alexaSettingMessage1.setTag(null);
        this.alexaSettingMessage2.setTag(null);
        this.alexaSettingNegativeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every section mask (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so a
                // full invalidation rereads every value and rewrites every view.
                mDirtyFlags = 0x40L;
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
        // variable id of vm
        if (BR.vm == variableId) {
            // Passing an object that is not the Alexa setting view model throws ClassCastException
            // here; ids other than BR.vm return false and change nothing.
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is also in every section mask, so a new model reruns all sections and
            // points each LiveData registration at the new model's data.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told that vm changed before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is negative-button
        // visibility, 1 is active text, 2 is message1, 3 is message2 and 4 is message2 visibility.
        // An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsNegativeButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmActiveButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMessage1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMessage2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsMessage2Visibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsNegativeButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsNegativeButtonVisibility, int fieldId) {
        // Only a change of the whole value (BR._all) sets the bit and returns true so that a
        // rebind follows; any other field id is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> VmActiveButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds only the 0x62 section, which reads the text and sets the
                    // active button's label.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage1(androidx.lifecycle.MutableLiveData<java.lang.String> VmMessage1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 triggers only the 0x64 section, so a message1 change rewrites that
                    // one text view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage2(androidx.lifecycle.MutableLiveData<java.lang.String> VmMessage2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 triggers the 0x68 section, which updates the message2 text but not
                    // its visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMessage2Visibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMessage2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 triggers the 0x70 section, which decides whether message2 is
                    // visible or gone.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start as null, 0 and false, so a missing vm or LiveData leads to null text, no
        // listener, and a value of 0 only in sections that are skipped; sections that run
        // recompute their values.
        long dirtyFlags = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsNegativeButtonVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmActiveButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMessage1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMessage2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMessage2Visibility = null;
        com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel vm = mVm;
        int vmIsNegativeButtonVisibilityValueViewINVISIBLEViewVISIBLE = 0;
        java.lang.String vmActiveButtonTextValue = null;
        java.lang.String vmMessage1Value = null;
        int vmIsMessage2VisibilityValueViewGONEViewVISIBLE = 0;
        java.lang.String vmMessage2Value = null;
        java.lang.Boolean vmIsNegativeButtonVisibilityGetValue = null;
        android.view.View.OnClickListener vmOnNegativeClickAndroidViewViewOnClickListener = null;
        boolean vmIsNegativeButtonVisibilityValueBoolean = false;
        android.view.View.OnClickListener vmOnActiveClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean vmIsMessage2VisibilityGetValue = null;
        boolean vmIsMessage2VisibilityValueBoolean = false;

        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7f covers bits 0 to 6, every bit that code outside this method sets; bits 0x80 to
        // 0x400 are added only inside this method.
        if (((dirtyFlags & 0x7fL) != 0)) {

            // read vm
            vm = mVm;
            // The listeners are rebuilt only when vm was set or everything was invalidated; if vm
            // is null, both stay null, and the calls at the end remove both buttons' click
            // handlers.
            if (((dirtyFlags & 0x60L) != 0) && (vm != null)) {
                // read vm::onNegativeClick
                vmOnNegativeClickAndroidViewViewOnClickListener = (((mVmOnNegativeClickAndroidViewViewOnClickListener == null) ? (mVmOnNegativeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnNegativeClickAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onActiveClick
                vmOnActiveClickAndroidViewViewOnClickListener = (((mVmOnActiveClickAndroidViewViewOnClickListener == null) ? (mVmOnActiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnActiveClickAndroidViewViewOnClickListener).setValue(vm));
            }
            // Runs when the negative-visibility LiveData fired, vm was replaced, or everything was
            // invalidated.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (vm != null) {
                        // read vm.isNegativeButtonVisibility
                        vmIsNegativeButtonVisibility = vm.isNegativeButtonVisibility();
                    }
                    // Registering slot 0 with the current LiveData, or with null, replaces the
                    // previous registration, so updates from a model that has been swapped out no
                    // longer mark this binding dirty.
                    updateLiveDataRegistration(0, vmIsNegativeButtonVisibility);


                    if (vmIsNegativeButtonVisibility != null) {
                        // read vm.isNegativeButtonVisibility.getValue()
                        vmIsNegativeButtonVisibilityGetValue = vmIsNegativeButtonVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isNegativeButtonVisibility.getValue())
                    vmIsNegativeButtonVisibilityValueBoolean = ViewDataBinding.safeUnbox(vmIsNegativeButtonVisibilityGetValue);
                // safeUnbox has already turned a null Boolean into false, so bit 0x100 records the
                // true branch and bit 0x80 records the false branch in the local flags.
                if((dirtyFlags & 0x61L) != 0) {
                    // Example: vm is set and its LiveData holds null, so the value is false, bit
                    // 0x80 is set, and the button becomes View.INVISIBLE, which hides it but keeps
                    // its layout space.
                    if(vmIsNegativeButtonVisibilityValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isNegativeButtonVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmIsNegativeButtonVisibilityValueViewINVISIBLEViewVISIBLE = ((vmIsNegativeButtonVisibilityValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // If vm is null or the LiveData has no value, vmActiveButtonTextValue stays null and
            // is written as null.
            if (((dirtyFlags & 0x62L) != 0)) {

                    if (vm != null) {
                        // read vm.activeButtonText
                        vmActiveButtonText = vm.getActiveButtonText();
                    }
                    // Slot 1 is re-registered on every pass through this section, even when only
                    // the text value changed.
                    updateLiveDataRegistration(1, vmActiveButtonText);


                    if (vmActiveButtonText != null) {
                        // read vm.activeButtonText.getValue()
                        vmActiveButtonTextValue = vmActiveButtonText.getValue();
                    }
            }
            // Example: only message1 changed, so the flags are 0x4; the 0x64 test passes and no
            // other section mask contains 0x4.
            if (((dirtyFlags & 0x64L) != 0)) {

                    if (vm != null) {
                        // read vm.message1
                        vmMessage1 = vm.getMessage1();
                    }
                    updateLiveDataRegistration(2, vmMessage1);


                    if (vmMessage1 != null) {
                        // read vm.message1.getValue()
                        vmMessage1Value = vmMessage1.getValue();
                    }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                    if (vm != null) {
                        // read vm.message2
                        vmMessage2 = vm.getMessage2();
                    }
                    // Slot 3 observes the message2 text; its visibility is observed separately in
                    // slot 4.
                    updateLiveDataRegistration(3, vmMessage2);


                    if (vmMessage2 != null) {
                        // read vm.message2.getValue()
                        vmMessage2Value = vmMessage2.getValue();
                    }
            }
            // Unlike the negative button, message2 uses GONE when false, so it gives up its layout
            // space; for example, a null value gives false, bit 0x200 and View.GONE.
            if (((dirtyFlags & 0x70L) != 0)) {

                    if (vm != null) {
                        // read vm.isMessage2Visibility
                        vmIsMessage2Visibility = vm.isMessage2Visibility();
                    }
                    updateLiveDataRegistration(4, vmIsMessage2Visibility);


                    if (vmIsMessage2Visibility != null) {
                        // read vm.isMessage2Visibility.getValue()
                        vmIsMessage2VisibilityGetValue = vmIsMessage2Visibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isMessage2Visibility.getValue())
                    vmIsMessage2VisibilityValueBoolean = ViewDataBinding.safeUnbox(vmIsMessage2VisibilityGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(vmIsMessage2VisibilityValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isMessage2Visibility.getValue()) ? View.VISIBLE : View.GONE
                    vmIsMessage2VisibilityValueViewGONEViewVISIBLE = ((vmIsMessage2VisibilityValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all values are read, so every write in a pass uses values
        // computed in that same pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.alexaSettingActiveButton.setOnClickListener(vmOnActiveClickAndroidViewViewOnClickListener);
            this.alexaSettingNegativeButton.setOnClickListener(vmOnNegativeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null value, from a missing vm, LiveData or value, is passed on as null.
            TextViewBindingAdapter.setText(this.alexaSettingActiveButton, vmActiveButtonTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.alexaSettingMessage1, vmMessage1Value);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.alexaSettingMessage2, vmMessage2Value);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Shares mask 0x70 with the visibility calculation above, so the value written here
            // was always computed in the same pass.
            this.alexaSettingMessage2.setVisibility(vmIsMessage2VisibilityValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Mask 0x61 matches the section that computed this value, so it is never written with
            // its default of 0.
            this.alexaSettingNegativeButton.setVisibility(vmIsNegativeButtonVisibilityValueViewINVISIBLEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced whenever a rebind runs with
         * a new vm.
         */
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel value;
        public OnClickListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener instead of a
            // stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onNegativeClick.
            this.value.onNegativeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onActiveClick.
            this.value.onActiveClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isNegativeButtonVisibility
        flag 1 (0x2L): vm.activeButtonText
        flag 2 (0x4L): vm.message1
        flag 3 (0x8L): vm.message2
        flag 4 (0x10L): vm.isMessage2Visibility
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(vm.isNegativeButtonVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): ViewDataBinding.safeUnbox(vm.isNegativeButtonVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): ViewDataBinding.safeUnbox(vm.isMessage2Visibility.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): ViewDataBinding.safeUnbox(vm.isMessage2Visibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
