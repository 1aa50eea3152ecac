/*
 * Connects the equalizer fragment layout to its view model and a preset list adapter, pushing four
 * LiveData values and the adapter into views. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits and updates just the views whose masks match. The view model's LiveData are
 * observed through local field slots 0 to 3, and onFieldChange maps each slot back to its dirty
 * bit. The slot numbers passed to updateLiveDataRegistration and those in the switch must
 * therefore stay in step.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

public class FragmentBluetoothControllerEqualizerBindingImpl extends FragmentBluetoothControllerEqualizerBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id that has no binding expression to its slot in the bindings
        // array, and these slot numbers must match the indexes cast in the private constructor.
        // Slots 0 to 4 are absent because those views are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.equalizer_setting_toolbar, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.top_text_area_view, 7);
        sViewsWithIds.put(R.id.under_text_area_view, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.textView6, 14);
        sViewsWithIds.put(R.id.background_view, 15);
        sViewsWithIds.put(R.id.eq_custom_view, 16);
        sViewsWithIds.put(R.id.side_view, 17);
        sViewsWithIds.put(R.id.vertical_view1, 18);
        sViewsWithIds.put(R.id.vertical_view2, 19);
        sViewsWithIds.put(R.id.vertical_view3, 20);
        sViewsWithIds.put(R.id.vertical_view4, 21);
        sViewsWithIds.put(R.id.vertical_view5, 22);
        sViewsWithIds.put(R.id.vertical_view6, 23);
        sViewsWithIds.put(R.id.point_view1, 24);
        sViewsWithIds.put(R.id.point_view2, 25);
        sViewsWithIds.put(R.id.point_view3, 26);
        sViewsWithIds.put(R.id.point_view4, 27);
        sViewsWithIds.put(R.id.point_view5, 28);
        sViewsWithIds.put(R.id.point_view6, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentBluetoothControllerEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 30-slot array of views from the inflated root, indexes 0 through 29: 5 tagged
        // views plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothControllerEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one for each view model LiveData watched
        // in executeBindings.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[15]
            , (com.renvetro.twsheadphonecontroller.tool.EqualizerFollowControllerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags the binding used to find these views, leaving their tags free for other
        // code.
        this.equalizerSettingEqPresetRecyclerView.setTag(null);
        this.equalizerSettingEqPresetSettingTitleText.setTag(null);
        this.equalizerSettingEqPresetSettingValueText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills in every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x40 bit is enough because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change or invalidation is recorded but not yet applied.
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
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerEqualizerViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter) variable);
        }
        else {
            // Any variable id other than vm or adapter returns false, so a caller can tell the
            // layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerEqualizerViewModel Vm) {
        // The new view model's LiveData are not observed yet: executeBindings reads them and swaps
        // the observer registrations when it processes bit 0x10.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Sets only bit 0x20, so the next pass reattaches the adapter without rereading any
            // view model LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and a true return means a
        // dirty bit was set and a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInputModeList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmPresetText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelectedItemPos((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmDrawingCompleted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInputModeList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmInputModeList, int fieldId) {
        // Only a whole-object change counts; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPresetText(androidx.lifecycle.MutableLiveData<java.lang.String> VmPresetText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedItemPos(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedItemPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDrawingCompleted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDrawingCompleted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setVm alone the local copy is 0x10. Since 0x10 & 0x5f is nonzero and each
        // of 0x51, 0x52, 0x54 and 0x58 contains 0x10, all four LiveData are reread. Since 0x10 &
        // 0x60 is zero, the adapter is left alone.
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> vmInputModeListGetValue = null;
        int safeUnboxVmDrawingCompletedGetValueViewVISIBLEViewINVISIBLE = 0;
        // Copies the fields once so the whole pass uses the same view model and adapter even if a
        // setter runs meanwhile.
        com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerEqualizerViewModel vm = mVm;
        java.lang.String vmPresetTextGetValue = null;
        com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter adapter = mAdapter;
        java.lang.Integer vmSelectedItemPosGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmInputModeList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPresetText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedItemPos = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDrawingCompleted = null;
        java.lang.Boolean vmDrawingCompletedGetValue = null;
        boolean safeUnboxVmDrawingCompletedGetValue = false;

        // 0x5f covers bits 0 to 4 and bit 6, meaning any change that needs view model values; an
        // adapter-only change skips this whole block.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read Vm.inputModeList
                        vmInputModeList = vm.getInputModeList();
                    }
                    // Points slot 0's observer at the current LiveData; with a null vm, null is
                    // passed and the list value stays null.
                    updateLiveDataRegistration(0, vmInputModeList);


                    // read Vm.inputModeList.getValue()
                    vmInputModeListGetValue = vmInputModeList != null ? vmInputModeList.getValue() : null;
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read Vm.presetText
                        vmPresetText = vm.getPresetText();
                    }
                    updateLiveDataRegistration(1, vmPresetText);


                    // read Vm.presetText.getValue()
                    vmPresetTextGetValue = vmPresetText != null ? vmPresetText.getValue() : null;
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read Vm.selectedItemPos
                        vmSelectedItemPos = vm.getSelectedItemPos();
                    }
                    updateLiveDataRegistration(2, vmSelectedItemPos);


                    // read Vm.selectedItemPos.getValue()
                    vmSelectedItemPosGetValue = vmSelectedItemPos != null ? vmSelectedItemPos.getValue() : null;
            }
            // Example: a drawingCompleted value of null or false gives View.INVISIBLE, and true
            // gives View.VISIBLE. INVISIBLE keeps the views' layout space.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read Vm.drawingCompleted
                        vmDrawingCompleted = vm.getDrawingCompleted();
                    }
                    updateLiveDataRegistration(3, vmDrawingCompleted);


                // A null LiveData leaves the Boolean null, and safeUnbox then turns null into
                // false.
                if (vmDrawingCompleted != null) {
                    // read Vm.drawingCompleted.getValue()
                    vmDrawingCompletedGetValue = vmDrawingCompleted.getValue();
                }


                // read safeUnbox(Vm.drawingCompleted.getValue())
                safeUnboxVmDrawingCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDrawingCompletedGetValue);
            if((dirtyFlags & 0x58L) != 0) {
                if(safeUnboxVmDrawingCompletedGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read safeUnbox(Vm.drawingCompleted.getValue()) ? View.VISIBLE : View.INVISIBLE
                safeUnboxVmDrawingCompletedGetValueViewVISIBLEViewINVISIBLE = ((safeUnboxVmDrawingCompletedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // 0x60 is the adapter bit plus invalidate-all. This runs before the item and selection
        // bindings below, so when the adapter and the vm change in one pass, those calls see the
        // new adapter already set.
        if ((dirtyFlags & 0x60L) != 0) {

            this.equalizerSettingEqPresetRecyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Receives null when vm, its LiveData or the LiveData's value is null.
            com.renvetro.twsheadphonecontroller.adapter.InputSelectAdapter.bindItems(this.equalizerSettingEqPresetRecyclerView, vmInputModeListGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            com.renvetro.twsheadphonecontroller.adapter.BaseAdapter.bindSelectedItemPos(this.equalizerSettingEqPresetRecyclerView, vmSelectedItemPosGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The title text and the ConstraintLayout held in view share one visibility, so both
            // appear only once drawing has completed.
            this.equalizerSettingEqPresetSettingTitleText.setVisibility(safeUnboxVmDrawingCompletedGetValueViewVISIBLEViewINVISIBLE);
            this.view.setVisibility(safeUnboxVmDrawingCompletedGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Runs only for bits 0x2, 0x10 or 0x40, so a list or selection change leaves the
            // preset text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.equalizerSettingEqPresetSettingValueText, vmPresetTextGetValue);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): vm.inputModeList
//   flag 1 (0x2L): vm.presetText
//   flag 2 (0x4L): vm.selectedItemPos
//   flag 3 (0x8L): vm.drawingCompleted
//   flag 4 (0x10L): vm
//   flag 5 (0x20L): adapter
//   flag 6 (0x40L): invalidate all
//   flag 7 (0x80L): safeUnbox(vm.drawingCompleted.getValue()) is false
//   flag 8 (0x100L): safeUnbox(vm.drawingCompleted.getValue()) is true
