/*
 * Binds the main controller layout to a BluetoothControllerMainViewModel. It pushes seven LiveData
 * values into the views: the ANC/ambient text, the battery icon and text, the seek bar's progress
 * and secondary progress, the talk checkbox and the Lottie progress. Seek bar and checkbox events
 * go back to the view model through four small listener stubs. A LiveData change, a new view model
 * from setVm, or invalidateAll each set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then snapshots and clears those bits and refreshes only the views whose
 * inputs are marked; with no view model every pushed value falls back to null, zero or false.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

/**
 * Concrete binding: the super constructor receives the views it exposes as fields, and this class
 * adds the dirty-flag bookkeeping, the update pass and the listener stubs.
 */
public class FragmentBluetoothControllerMainBindingImpl extends FragmentBluetoothControllerMainBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expressions to slots 7 to 17 of the bindings array;
     * slots 0 to 6 hold the root and the six views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the private constructor reads, e.g. the toolbar
        // layout id goes to slot 8 and is passed on as bindings[8].
        sViewsWithIds.put(R.id.bluetooth_controller_vertical_center_line, 7);
        sViewsWithIds.put(R.id.bluetooth_controller_toolbar_layout, 8);
        sViewsWithIds.put(R.id.bluetooth_controller_product_image, 9);
        sViewsWithIds.put(R.id.guideline6, 10);
        sViewsWithIds.put(R.id.bluetooth_controller_ambient_sound_seek_bar_center, 11);
        sViewsWithIds.put(R.id.bluetooth_controller_anc_text, 12);
        sViewsWithIds.put(R.id.bluetooth_controller_ambient_text, 13);
        sViewsWithIds.put(R.id.bluetooth_controller_talk_image, 14);
        sViewsWithIds.put(R.id.bluetooth_controller_under_bar_area, 15);
        sViewsWithIds.put(R.id.bluetooth_controller_eq_button, 16);
        sViewsWithIds.put(R.id.bluetooth_controller_menu_button, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnStartTrackingTouchImpl mVmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;
    /**
     * Listener stubs are created lazily in executeBindings and kept in these fields, so later
     * passes reuse the same instance and only swap in the current view model.
     */
    private OnStopTrackingTouchImpl mVmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    private OnCheckedChangeListenerImpl mVmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnProgressChangedImpl mVmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

    /**
     * mapBindings walks the root and fills an 18-slot array (7 bound slots plus the 11 id slots
     * above), which the private constructor then unpacks into typed fields.
     */
    public FragmentBluetoothControllerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothControllerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the count of observed local fields, matching localFieldId 0 to 6 in
        // onFieldChange and the registration slots used in executeBindings.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.renvetro.twsheadphonecontroller.tool.CustomSeekBar) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views' tags only served to locate them and are cleared here; setRootTag then
        // attaches this binding to the root view.
        this.bluetoothControllerAmbientSoundLottieView.setTag(null);
        this.bluetoothControllerAmbientSoundSeekBar.setTag(null);
        this.bluetoothControllerAncAmbientText.setTag(null);
        this.bluetoothControllerBatteryImage.setTag(null);
        this.bluetoothControllerTalkCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first update pass fills every bound view.
        invalidateAll();
    }

    /**
     * Sets only flag 8 (0x100); every update mask in executeBindings includes 0x100, so that
     * single bit refreshes all views, e.g. 0x100 & 0x181 is nonzero for the ANC text. Assigning
     * instead of OR-ing drops bits already set, which a full refresh covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting for executeBindings; the read uses the same lock
     * that guards every write to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is recognised; any other variable id leaves the binding untouched and returns
     * false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets flag 7 (0x80), which is part of every update mask. The next
     * pass therefore re-reads every LiveData, re-registers the observers and rebuilds the
     * listeners against the new view model.
     */
    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Dispatches LiveData change callbacks. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, so slot n here must stay paired with the same
     * property there; ids outside 0 to 6 report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAncAmbientSettingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBatteryValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmSeekVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmTalkModeValue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmBatteryValueText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSeekLimitVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmAnimationPage((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its property's bit only for BR._all, the id a whole-value change arrives
     * with, and returns true so a rebind is scheduled; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeVmAncAmbientSettingText(androidx.lifecycle.MutableLiveData<java.lang.String> VmAncAmbientSettingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the battery icon selection; the battery text has its own LiveData and bit
     * 0x10.
     */
    private boolean onChangeVmBatteryValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBatteryValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the seek bar's main progress.
     */
    private boolean onChangeVmSeekVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSeekVolume, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the talk checkbox's checked state.
     */
    private boolean onChangeVmTalkModeValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTalkModeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the battery text view.
     */
    private boolean onChangeVmBatteryValueText(androidx.lifecycle.MutableLiveData<java.lang.String> VmBatteryValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the seek bar's secondary progress.
     */
    private boolean onChangeVmSeekLimitVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSeekLimitVolume, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the Lottie animation progress.
     */
    private boolean onChangeVmAnimationPage(androidx.lifecycle.MutableLiveData<java.lang.Float> VmAnimationPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. Every local starts at null, 0 or false, so a missing view model or
     * LiveData still yields a value to push.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while this pass runs sets a
        // fresh bit in mDirtyFlags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int intVmBatteryValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmTalkModeValueGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAncAmbientSettingText = null;
        java.lang.String vmAncAmbientSettingTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSeekLimitVolume = null;
        java.lang.Integer vmSeekLimitVolumeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmAnimationPage = null;
        java.lang.Float vmAnimationPageGetValue = null;
        boolean vmBatteryValueAtMost80 = false;
        OnCheckedChangeListenerImpl vmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSeekVolume = null;
        java.lang.Integer vmSeekVolumeGetValue = null;
        OnProgressChangedImpl vmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        OnStartTrackingTouchImpl vmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = null;
        com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel vm = mVm;
        boolean vmBatteryValueAtMost20 = false;
        boolean vmBatteryValueShowEmptyIcon = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBatteryValue = null;
        java.lang.Integer vmBatteryValueGetValue = null;
        int intVmSeekVolume = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBatteryValueText = null;
        java.lang.String vmBatteryValueTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTalkModeValue = null;
        java.lang.Boolean vmTalkModeValueGetValue = null;
        int intVmSeekLimitVolume = 0;
        float floatVmAnimationPage = 0.0f;
        OnStopTrackingTouchImpl vmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        int batteryIconId = 0;

        // 0x1ff covers flags 0 to 8, the bits that can arrive from outside. Flags 9 to 14 exist
        // only in the local copy and are set further down.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each section reads one LiveData when its own bit, the vm bit 0x80 or the invalidate
            // bit 0x100 is set; 0x181 is that union for the ANC/ambient text.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.ancAmbientSettingText
                        vmAncAmbientSettingText = vm.getAncAmbientSettingText();
                    }
                    // Registering on every read keeps observer slot 0 on whichever LiveData the
                    // current view model returns, or on null when there is no view model.
                    updateLiveDataRegistration(0, vmAncAmbientSettingText);


                    if (vmAncAmbientSettingText != null) {
                        // read vm.ancAmbientSettingText.getValue()
                        vmAncAmbientSettingTextGetValue = vmAncAmbientSettingText.getValue();
                    }
            }
            // Listeners depend only on the view model, so they are rebuilt only on 0x80 or 0x100,
            // never on a plain value change.
            if ((dirtyFlags & 0x180L) != 0) {



                    // Each stub is created once and then reused with the current vm. When vm is
                    // null the local stays null and null handlers reach the views below.
                    if (vm != null) {
                        // read vm::onStopTrackingTouch
                        vmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((this.mVmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (this.mVmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : this.mVmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm::onSwitchChanged
                        vmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((this.mVmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (this.mVmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : this.mVmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm::onValueChanged
                        vmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((this.mVmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (this.mVmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : this.mVmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(vm));
                    }
                    if (vm != null) {
                        // read vm::onStartTrackingTouch
                        vmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = (((this.mVmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (this.mVmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : this.mVmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(vm));
                    }
            }
            // Battery section: a null value unboxes to 0, so a missing view model or an empty
            // LiveData lands on the empty icon.
            if ((dirtyFlags & 0x182L) != 0) {


                    if (vm != null) {
                        // read vm.batteryValue
                        vmBatteryValue = vm.getBatteryValue();
                    }
                    updateLiveDataRegistration(1, vmBatteryValue);


                    if (vmBatteryValue != null) {
                        // read vm.batteryValue.getValue()
                        vmBatteryValueGetValue = vmBatteryValue.getValue();
                    }


                    // read safeUnbox(vm.batteryValue.getValue())
                    intVmBatteryValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBatteryValueGetValue);


                    // read vm.batteryValue.getValue() <= 0
                    vmBatteryValueShowEmptyIcon = (intVmBatteryValue) <= (0);
                // Picks the next step of the icon chain: 0x400 when the value is at most 0,
                // otherwise 0x200 so the 20 test runs below.
                if((dirtyFlags & 0x182L) != 0) {
                    if(vmBatteryValueShowEmptyIcon) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Seek volume section; a null value unboxes to 0.
            if ((dirtyFlags & 0x184L) != 0) {


                    if (vm != null) {
                        // read vm.seekVolume
                        vmSeekVolume = vm.getSeekVolume();
                    }
                    updateLiveDataRegistration(2, vmSeekVolume);


                    if (vmSeekVolume != null) {
                        // read vm.seekVolume.getValue()
                        vmSeekVolumeGetValue = vmSeekVolume.getValue();
                    }


                    // read safeUnbox(vm.seekVolume.getValue())
                    intVmSeekVolume = androidx.databinding.ViewDataBinding.safeUnbox(vmSeekVolumeGetValue);
            }
            // Talk mode section; a null value unboxes to false.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (vm != null) {
                        // read vm.talkModeValue
                        vmTalkModeValue = vm.getTalkModeValue();
                    }
                    updateLiveDataRegistration(3, vmTalkModeValue);


                    if (vmTalkModeValue != null) {
                        // read vm.talkModeValue.getValue()
                        vmTalkModeValueGetValue = vmTalkModeValue.getValue();
                    }


                    // read safeUnbox(vm.talkModeValue.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmTalkModeValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTalkModeValueGetValue);
            }
            // Battery text section; the string is passed on as is and may be null.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (vm != null) {
                        // read vm.batteryValueText
                        vmBatteryValueText = vm.getBatteryValueText();
                    }
                    updateLiveDataRegistration(4, vmBatteryValueText);


                    if (vmBatteryValueText != null) {
                        // read vm.batteryValueText.getValue()
                        vmBatteryValueTextGetValue = vmBatteryValueText.getValue();
                    }
            }
            // Seek limit section; a null value unboxes to 0.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (vm != null) {
                        // read vm.seekLimitVolume
                        vmSeekLimitVolume = vm.getSeekLimitVolume();
                    }
                    updateLiveDataRegistration(5, vmSeekLimitVolume);


                    if (vmSeekLimitVolume != null) {
                        // read vm.seekLimitVolume.getValue()
                        vmSeekLimitVolumeGetValue = vmSeekLimitVolume.getValue();
                    }


                    // read safeUnbox(vm.seekLimitVolume.getValue())
                    intVmSeekLimitVolume = androidx.databinding.ViewDataBinding.safeUnbox(vmSeekLimitVolumeGetValue);
            }
            // Animation page section; a null value unboxes to 0f.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (vm != null) {
                        // read vm.animationPage
                        vmAnimationPage = vm.getAnimationPage();
                    }
                    updateLiveDataRegistration(6, vmAnimationPage);


                    if (vmAnimationPage != null) {
                        // read vm.animationPage.getValue()
                        vmAnimationPageGetValue = vmAnimationPage.getValue();
                    }


                    // read safeUnbox(vm.animationPage.getValue())
                    floatVmAnimationPage = androidx.databinding.ViewDataBinding.safeUnbox(vmAnimationPageGetValue);
            }
        }

        // Second step of the icon chain, reached only when the value was above 0. It repeats the
        // read and the slot 1 registration, which keeps the same LiveData observed, then sets
        // 0x1000 for at most 20 or 0x800 to go on to the 80 test.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.batteryValue
                    vmBatteryValue = vm.getBatteryValue();
                }
            updateLiveDataRegistration(1, vmBatteryValue);


                if (vmBatteryValue != null) {
                    // read vm.batteryValue.getValue()
                    vmBatteryValueGetValue = vmBatteryValue.getValue();
                }


                // read safeUnbox(vm.batteryValue.getValue())
                intVmBatteryValue = androidx.databinding.ViewDataBinding.safeUnbox(vmBatteryValueGetValue);


                // read vm.batteryValue.getValue() <= 20
                vmBatteryValueAtMost20 = (intVmBatteryValue) <= (20);
            if((dirtyFlags & 0x200L) != 0) {
                if(vmBatteryValueAtMost20) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Third step, reached only above 20. It reuses intVmBatteryValue from the step before and
        // sets 0x4000 for at most 80 or 0x2000 otherwise.
        if ((dirtyFlags & 0x800L) != 0) {

                // read vm.batteryValue.getValue() <= 80
                vmBatteryValueAtMost80 = (intVmBatteryValue) <= (80);
            if((dirtyFlags & 0x800L) != 0) {
                if(vmBatteryValueAtMost80) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Skipped tests stay false, and the ternary never reads them out of turn. Example: 50 sets
        // 0x200, then 0x800 since 50 > 20, then 0x4000 since 50 <= 80, giving ic_battery80. 15
        // stops at ic_battery20, 0 or null gives ic_battery0, and 95 gives ic_battery100.
        if ((dirtyFlags & 0x182L) != 0) {

                // vm.batteryValue.getValue() <= 0 ? ic_battery0 : <= 20 ? ic_battery20 : <= 80 ? ic_battery80 : ic_battery100
                batteryIconId = vmBatteryValueShowEmptyIcon ? R.drawable.ic_battery0 : (vmBatteryValueAtMost20 ? R.drawable.ic_battery20 : (vmBatteryValueAtMost80 ? R.drawable.ic_battery80 : R.drawable.ic_battery100));
        }

        // The animationPage value goes to the Lottie view unchanged, or 0 when absent.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.bluetoothControllerAmbientSoundLottieView.setProgress(floatVmAnimationPage);
        }
        // In this pass, progress is pushed before the listeners are attached. On a pass that first
        // attaches them, the pushed value is not reported back; once attached, later pushes reach
        // onValueChanged with fromUser false.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.bluetoothControllerAmbientSoundSeekBar, intVmSeekVolume);
        }
        // Secondary progress shows seekLimitVolume on the same seek bar, or 0 when absent.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.bluetoothControllerAmbientSoundSeekBar.setSecondaryProgress(intVmSeekLimitVolume);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The null InverseBindingListener makes the seek bar one-way. User moves reach the
            // view model only through the stubs, which forward to onStartTrackingTouch,
            // onValueChanged and onStopTrackingTouch.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.bluetoothControllerAmbientSoundSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)vmOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)vmOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)vmOnValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            // The checkbox forwards toggles to onSwitchChanged. A pushed talkModeValue that
            // differs from the current state also fires this listener, because CompoundButton
            // reports programmatic changes too.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.bluetoothControllerTalkCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)vmOnSwitchChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bluetoothControllerAncAmbientText, vmAncAmbientSettingTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // batteryIconId is computed under the same mask, so it always holds one of the four
            // drawables when this runs.
            this.bluetoothControllerBatteryImage.setImageResource(batteryIconId);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // safeUnbox turned a null talk mode into false, so the checkbox is unchecked when no
            // value exists.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bluetoothControllerTalkCheckBox, androidxDatabindingViewDataBindingSafeUnboxVmTalkModeValueGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The battery text goes to the view named textView; a null LiveData value is passed as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmBatteryValueTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnStartTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        /**
         * Adapts the SeekBarBindingAdapter start-touch callback to the view model; the target is
         * swapped through setValue on each listener rebuild.
         */
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value;
        /**
         * Returns itself only when a view model was given, so the result can serve directly as
         * either the listener or null.
         */
        public OnStartTrackingTouchImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            // Expects value to be set; executeBindings attaches a stub only after setValue with a
            // non-null view model.
            this.value.onStartTrackingTouch(seekBar);
        }
    }
    /**
     * Progress stub; the seek bar, the progress and the fromUser flag go to onValueChanged
     * unchanged.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value;
        public OnProgressChangedImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean flag) {
            this.value.onValueChanged(seekBar, progress, flag);
        }
    }
    /**
     * Stop-touch stub; the seek bar goes to the view model's onStopTrackingTouch.
     */
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value;
        public OnStopTrackingTouchImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            this.value.onStopTrackingTouch(seekBar);
        }
    }
    /**
     * Checkbox stub; the button and its new checked state go to onSwitchChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean flag) {
            this.value.onSwitchChanged(compoundButton, flag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ancAmbientSettingText
        flag 1 (0x2L): vm.batteryValue
        flag 2 (0x4L): vm.seekVolume
        flag 3 (0x8L): vm.talkModeValue
        flag 4 (0x10L): vm.batteryValueText
        flag 5 (0x20L): vm.seekLimitVolume
        flag 6 (0x40L): vm.animationPage
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.batteryValue.getValue() > 0
        flag 10 (0x400L): vm.batteryValue.getValue() <= 0
        flag 11 (0x800L): vm.batteryValue.getValue() > 20
        flag 12 (0x1000L): vm.batteryValue.getValue() <= 20
        flag 13 (0x2000L): vm.batteryValue.getValue() > 80
        flag 14 (0x4000L): vm.batteryValue.getValue() <= 80
    flag mapping end*/
}
