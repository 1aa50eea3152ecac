/*
 * Connects eight MaterialButtons to a BluetoothControllerShortcutViewModel through Android data
 * binding. Each button's checked state follows one Boolean LiveData of the view model, and each
 * button's click calls one of the model's click handlers. setVm and LiveData changes set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, and updates only the buttons whose own bit, the view-model bit or the
 * invalidate-all bit is set. The bit layout is in the flag mapping at the end: bits 0 to 7 follow
 * the local field ids used by onFieldChange and updateLiveDataRegistration, bit 8 is the view
 * model and bit 9 is a full invalidation.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

/**
 * Concrete binding for the shortcut screen. The views with ids are handed to the parent class,
 * while the root and the eight buttons without ids are kept here as mboundView fields.
 */
public class FragmentBluetoothControllerShortcutBindingImpl extends FragmentBluetoothControllerShortcutBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings. Slots 9 to 25 come
     * from this table; slots 0 to 8 hold the root FrameLayout and the eight buttons, which are
     * found without ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer and only read after that, so every instance shares
        // the same id-to-slot table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_toolbar, 9);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_image, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_level_title_text, 12);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_level_explanation_text, 13);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_anc_area, 14);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_anc_title_text, 15);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_anc_explanation_text, 16);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_anc_button_group, 17);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_ambient_area, 18);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_ambient_title_text, 19);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_ambient_explanation_text, 20);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_ambient_button_group, 21);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_talk_area, 22);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_talk_title_text, 23);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_talk_explanation_text, 24);
        sViewsWithIds.put(R.id.bluetooth_controller_shortcut_talk_button_group, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The eight buttons in slots 1 to 8. In order they show ANC large, ANC medium, ANC small,
     * ambient small, ambient medium, ambient large, talk small and talk large, as executeBindings
     * wires them.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    // listeners
    private OnClickListenerImpl mVmOnTalkSmallClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per click action. Each starts null, is created on the first bind that
     * has a non-null view model, and on later binds is reused and pointed at the current model
     * through setValue.
     */
    private OnClickListenerImpl1 mVmOnAmbientMediumClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnAncSmallClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnAncMediumClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmOnAmbientSmallClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmOnTalkLargeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmOnAncLargeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmOnAmbientLargeClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 26-slot array, one slot per view from 0 to 25.
     * The all-ones starting value of mDirtyFlags does not survive construction, because the
     * constructor ends in invalidateAll, which sets it to 0x200.
     */
    public FragmentBluetoothControllerShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the parent is the number of local observable fields, which are the LiveData
     * slots 0 to 7 used by updateLiveDataRegistration and onFieldChange. The casts must match the
     * layout's view types, or construction throws ClassCastException.
     */
    private FragmentBluetoothControllerShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Slot 0 is the layout root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is not mistaken for
        // user data later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Without this call no bit would be set, and the buttons would keep their layout defaults
        // until some variable or LiveData changed.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in. Bit 9 is part of every mask in executeBindings, so
     * that bit alone forces every value to be read and every view to be written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set. Only executeBindings clears the bits.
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
     * Only BR.vm is accepted. Any other id returns false and changes nothing. For BR.vm, an object
     * that is not the shortcut view model throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel Vm) {
        // The model is stored before its bit is set, so the next executeBindings reads this model
        // and not the previous one.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is in every read mask. A new model therefore re-reads all eight LiveData
            // fields, moves the observers and re-points all eight listeners.
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding's vm property know that it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData in slot localFieldId changes. The switch
     * must match the slot numbers given to updateLiveDataRegistration. Ids outside 0 to 7 return
     * false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsAncMedium((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsTalkSmall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsAmbientLarge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsTalkLarge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsAmbientSmall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsAncLarge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsAmbientMedium((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsAncSmall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. Only a BR._all notification, which is how a LiveData change arrives, marks
     * the field. Returning true tells the base class to schedule a rebind. The bit is read by mask
     * 0x301, which updates mboundView2.
     */
    private boolean onChangeVmIsAncMedium(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAncMedium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, read by mask 0x302, which updates mboundView7.
     */
    private boolean onChangeVmIsTalkSmall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTalkSmall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, read by mask 0x304, which updates mboundView6.
     */
    private boolean onChangeVmIsAmbientLarge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAmbientLarge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, read by mask 0x308, which updates mboundView8.
     */
    private boolean onChangeVmIsTalkLarge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTalkLarge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, read by mask 0x310, which updates mboundView4.
     */
    private boolean onChangeVmIsAmbientSmall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAmbientSmall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, read by mask 0x320, which updates mboundView1.
     */
    private boolean onChangeVmIsAncLarge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAncLarge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, read by mask 0x340, which updates mboundView5.
     */
    private boolean onChangeVmIsAmbientMedium(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAmbientMedium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, read by mask 0x380, which updates mboundView3.
     */
    private boolean onChangeVmIsAncSmall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAncSmall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It runs through the base class after requestRebind,
     * not by direct call.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and causes another pass, instead of being wiped out
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stay false or null when the model or a LiveData is null, so such a button
        // ends up unchecked and without a listener.
        boolean vmIsAncMediumGetValue = false;
        // The model is read once into a local, so one pass uses a single model even if setVm runs
        // on another thread.
        com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel vm = mVm;
        java.lang.Boolean vmIsAncLargeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAncMedium = null;
        boolean vmIsTalkSmallGetValue = false;
        boolean vmIsAmbientLargeGetValue = false;
        boolean vmIsTalkLargeGetValue = false;
        java.lang.Boolean vmIsAmbientSmallValue = null;
        java.lang.Boolean vmIsTalkSmallValue = null;
        boolean vmIsAncSmallGetValue = false;
        boolean vmIsAmbientSmallGetValue = false;
        boolean vmIsAmbientMediumGetValue = false;
        java.lang.Boolean vmIsAmbientLargeValue = null;
        java.lang.Boolean vmIsAncSmallValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTalkSmall = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAmbientLarge = null;
        java.lang.Boolean vmIsTalkLargeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAmbientMedium = null;
        java.lang.Boolean vmIsAmbientMediumValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTalkLarge = null;
        boolean vmIsAncLargeGetValue = false;
        OnClickListenerImpl vmOnTalkSmallClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnAncSmallClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmOnAncMediumClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAncSmall = null;
        OnClickListenerImpl4 vmOnAmbientSmallClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAmbientSmall = null;
        OnClickListenerImpl1 vmOnAmbientMediumClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmOnTalkLargeClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAncLarge = null;
        OnClickListenerImpl6 vmOnAncLargeClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean vmIsAncMediumValue = null;
        OnClickListenerImpl7 vmOnAmbientLargeClickAndroidViewViewOnClickListener = null;

        // 0x3ff covers all ten bits. With no bit set, nothing is read, and every write test below
        // also fails.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the isAncMedium bit, the vm bit and the invalidate bit. For example, after
            // only isTalkSmall changes, the flags are 0x2: 0x2 & 0x301 is 0, so this block is
            // skipped, while 0x2 & 0x302 is 2, so only the talk-small block runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.isAncMedium
                        vmIsAncMedium = vm.isAncMedium();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when the
                    // model is null. A LiveData is only watched once the binding has a lifecycle
                    // owner, so a missing owner means value changes never reach onFieldChange.
                    updateLiveDataRegistration(0, vmIsAncMedium);


                    if (vmIsAncMedium != null) {
                        // read vm.isAncMedium.getValue()
                        vmIsAncMediumValue = vmIsAncMedium.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAncMedium.getValue())
                    vmIsAncMediumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAncMediumValue);
            }
            // Listeners depend only on the model, so the mask is just the vm and invalidate bits.
            // A LiveData change never rebuilds them.
            if ((dirtyFlags & 0x300L) != 0) {



                    // With a null model every listener local stays null, and the later
                    // setOnClickListener(null) calls remove click handling from all eight buttons.
                    if (vm != null) {
                        // read vm::onTalkSmallClick
                        vmOnTalkSmallClickAndroidViewViewOnClickListener = ((mVmOnTalkSmallClickAndroidViewViewOnClickListener == null) ? (mVmOnTalkSmallClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnTalkSmallClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onAmbientMediumClick
                        vmOnAmbientMediumClickAndroidViewViewOnClickListener = ((mVmOnAmbientMediumClickAndroidViewViewOnClickListener == null) ? (mVmOnAmbientMediumClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnAmbientMediumClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onAncSmallClick
                        vmOnAncSmallClickAndroidViewViewOnClickListener = ((mVmOnAncSmallClickAndroidViewViewOnClickListener == null) ? (mVmOnAncSmallClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnAncSmallClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onAncMediumClick
                        vmOnAncMediumClickAndroidViewViewOnClickListener = ((mVmOnAncMediumClickAndroidViewViewOnClickListener == null) ? (mVmOnAncMediumClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnAncMediumClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onAmbientSmallClick
                        vmOnAmbientSmallClickAndroidViewViewOnClickListener = ((mVmOnAmbientSmallClickAndroidViewViewOnClickListener == null) ? (mVmOnAmbientSmallClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmOnAmbientSmallClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onTalkLargeClick
                        vmOnTalkLargeClickAndroidViewViewOnClickListener = ((mVmOnTalkLargeClickAndroidViewViewOnClickListener == null) ? (mVmOnTalkLargeClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmOnTalkLargeClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onAncLargeClick
                        vmOnAncLargeClickAndroidViewViewOnClickListener = ((mVmOnAncLargeClickAndroidViewViewOnClickListener == null) ? (mVmOnAncLargeClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmOnAncLargeClickAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::onAmbientLargeClick
                        vmOnAmbientLargeClickAndroidViewViewOnClickListener = ((mVmOnAmbientLargeClickAndroidViewViewOnClickListener == null) ? (mVmOnAmbientLargeClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmOnAmbientLargeClickAndroidViewViewOnClickListener).setValue(vm);
                    }
            }
            // Same read pattern as above, for isTalkSmall in slot 1.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.isTalkSmall
                        vmIsTalkSmall = vm.isTalkSmall();
                    }
                    updateLiveDataRegistration(1, vmIsTalkSmall);


                    if (vmIsTalkSmall != null) {
                        // read vm.isTalkSmall.getValue()
                        vmIsTalkSmallValue = vmIsTalkSmall.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isTalkSmall.getValue())
                    vmIsTalkSmallGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTalkSmallValue);
            }
            // Same read pattern, for isAmbientLarge in slot 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.isAmbientLarge
                        vmIsAmbientLarge = vm.isAmbientLarge();
                    }
                    updateLiveDataRegistration(2, vmIsAmbientLarge);


                    if (vmIsAmbientLarge != null) {
                        // read vm.isAmbientLarge.getValue()
                        vmIsAmbientLargeValue = vmIsAmbientLarge.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAmbientLarge.getValue())
                    vmIsAmbientLargeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAmbientLargeValue);
            }
            // Same read pattern, for isTalkLarge in slot 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.isTalkLarge
                        vmIsTalkLarge = vm.isTalkLarge();
                    }
                    updateLiveDataRegistration(3, vmIsTalkLarge);


                    if (vmIsTalkLarge != null) {
                        // read vm.isTalkLarge.getValue()
                        vmIsTalkLargeValue = vmIsTalkLarge.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isTalkLarge.getValue())
                    vmIsTalkLargeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTalkLargeValue);
            }
            // Same read pattern, for isAmbientSmall in slot 4.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        // read vm.isAmbientSmall
                        vmIsAmbientSmall = vm.isAmbientSmall();
                    }
                    updateLiveDataRegistration(4, vmIsAmbientSmall);


                    if (vmIsAmbientSmall != null) {
                        // read vm.isAmbientSmall.getValue()
                        vmIsAmbientSmallValue = vmIsAmbientSmall.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAmbientSmall.getValue())
                    vmIsAmbientSmallGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAmbientSmallValue);
            }
            // Same read pattern, for isAncLarge in slot 5.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.isAncLarge
                        vmIsAncLarge = vm.isAncLarge();
                    }
                    updateLiveDataRegistration(5, vmIsAncLarge);


                    if (vmIsAncLarge != null) {
                        // read vm.isAncLarge.getValue()
                        vmIsAncLargeValue = vmIsAncLarge.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAncLarge.getValue())
                    vmIsAncLargeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAncLargeValue);
            }
            // Same read pattern, for isAmbientMedium in slot 6.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.isAmbientMedium
                        vmIsAmbientMedium = vm.isAmbientMedium();
                    }
                    updateLiveDataRegistration(6, vmIsAmbientMedium);


                    if (vmIsAmbientMedium != null) {
                        // read vm.isAmbientMedium.getValue()
                        vmIsAmbientMediumValue = vmIsAmbientMedium.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAmbientMedium.getValue())
                    vmIsAmbientMediumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAmbientMediumValue);
            }
            // Same read pattern, for isAncSmall in slot 7.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.isAncSmall
                        vmIsAncSmall = vm.isAncSmall();
                    }
                    updateLiveDataRegistration(7, vmIsAncSmall);


                    if (vmIsAncSmall != null) {
                        // read vm.isAncSmall.getValue()
                        vmIsAncSmallValue = vmIsAncSmall.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAncSmall.getValue())
                    vmIsAncSmallGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAncSmallValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {

            // Each write uses the same mask as its read. A button is only set when its value was
            // computed in this pass; otherwise the unread local false would uncheck it by mistake.
            this.mboundView1.setChecked(vmIsAncLargeGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView2.setChecked(vmIsAncMediumGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView3.setChecked(vmIsAncSmallGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView4.setChecked(vmIsAmbientSmallGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView5.setChecked(vmIsAmbientMediumGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView6.setChecked(vmIsAmbientLargeGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView7.setChecked(vmIsTalkSmallGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView8.setChecked(vmIsTalkLargeGetValue);
        }
        // The pairing of button and handler here, together with the checked-state writes above,
        // defines which button controls which mode; changing one without the other splits the
        // click from the displayed state.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView1.setOnClickListener(vmOnAncLargeClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmOnAncMediumClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmOnAncSmallClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmOnAmbientSmallClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmOnAmbientMediumClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmOnAmbientLargeClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmOnTalkSmallClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmOnTalkLargeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to. It is replaced on each bind with a non-null
         * model.
         */
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        /**
         * Returns null for a null model, so the caller gets no listener instead of one that would
         * fail on click. The callers in executeBindings only pass a non-null model.
         */
        public OnClickListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's talk-small handler. This listener is bound
            // to mboundView7.
            this.value.onTalkSmallClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl. It forwards to onAmbientMediumClick and is bound to
     * mboundView5.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl1 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAmbientMediumClick(arg0); 
        }
    }
    /**
     * Same pattern. It forwards to onAncSmallClick and is bound to mboundView3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl2 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAncSmallClick(arg0); 
        }
    }
    /**
     * Same pattern. It forwards to onAncMediumClick and is bound to mboundView2.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl3 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAncMediumClick(arg0); 
        }
    }
    /**
     * Same pattern. It forwards to onAmbientSmallClick and is bound to mboundView4.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl4 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAmbientSmallClick(arg0); 
        }
    }
    /**
     * Same pattern. It forwards to onTalkLargeClick and is bound to mboundView8.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl5 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTalkLargeClick(arg0); 
        }
    }
    /**
     * Same pattern. It forwards to onAncLargeClick and is bound to mboundView1.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl6 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAncLargeClick(arg0); 
        }
    }
    /**
     * Same pattern. It forwards to onAmbientLargeClick and is bound to mboundView6.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value;
        public OnClickListenerImpl7 setValue(com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAmbientLargeClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isAncMedium
        flag 1 (0x2L): vm.isTalkSmall
        flag 2 (0x4L): vm.isAmbientLarge
        flag 3 (0x8L): vm.isTalkLarge
        flag 4 (0x10L): vm.isAmbientSmall
        flag 5 (0x20L): vm.isAncLarge
        flag 6 (0x40L): vm.isAmbientMedium
        flag 7 (0x80L): vm.isAncSmall
        flag 8 (0x100L): vm
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
