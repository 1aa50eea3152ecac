/*
 * Ties the agreement screen's views to an AgreementViewModel. Three buttons get click listeners
 * that pass clicks on to the view model. The privacy-policy and terms-of-service buttons are
 * enabled from the Boolean in the view model's isLogStatus LiveData. Changes are kept as bits in
 * mDirtyFlags: 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for a full invalidate.
 * executeBindings takes and clears those bits under the object's lock and redoes only the work
 * each bit needs. The LiveData is watched through local field slot 0, which is registered again on
 * each rebind.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;

public class FragmentAgreementBindingImpl extends FragmentAgreementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two title and description text views have no bound values, so they are found by id
        // and given binding slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement_title_text, 4);
        sViewsWithIds.put(R.id.agreement_description_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnTermsOfServiceClickAndroidViewViewOnClickListener;
    /**
     * This field and the one above it are each created only once, the first time a non-null view
     * model is bound, and are reused after that. Each rebind only swaps the view model they
     * forward to.
     */
    private OnClickListenerImpl1 mVmOnPrivacyPolicyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnConfirmClickAndroidViewViewOnClickListener;

    public FragmentAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root ConstraintLayout, slots 1 to 3 are the tagged buttons, and
        // slots 4 and 5 are the text views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which executeBindings uses to observe the
        // isLogStatus LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.agreementConfirmButton.setTag(null);
        this.agreementPrivacyPolicyButton.setTag(null);
        this.agreementTermsOfServiceButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind. With no view model set yet, that bind leaves the buttons without listeners and
        // disables the two link buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x7 and 0x6 masks, so a full invalidate reruns
                // every step of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the view model, the LiveData or a full invalidate, counts
            // as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only id this binding accepts. Any other id returns false so the caller
        // knows the variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the view-model bit. The next executeBindings then rebuilds the listeners
            // and re-reads the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Changes in any other slot report false and
                // schedule nothing.
                return onChangeVmIsLogStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLogStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLogStatus, int fieldId) {
        // Only the BR._all id marks the view as dirty. Any other fieldId leaves the flags as they
        // are and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask. A LiveData change therefore refreshes only the
                    // buttons' enabled state and leaves their listeners alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel vm = mVm;
        boolean vmIsLogStatusGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLogStatus = null;
        OnClickListenerImpl vmOnTermsOfServiceClickListener = null;
        OnClickListenerImpl1 vmOnPrivacyPolicyClickListener = null;
        OnClickListenerImpl2 vmOnConfirmClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.isLogStatus()
                    vmIsLogStatus = vm.isLogStatus();
                }
                // Runs even when vmIsLogStatus is null. Slot 0 then stops following the LiveData
                // of an earlier view model.
                updateLiveDataRegistration(0, vmIsLogStatus);

                // read vm.isLogStatus().getValue(), false when null
                vmIsLogStatusGetValue = ViewDataBinding.safeUnbox(vmIsLogStatus != null ? vmIsLogStatus.getValue() : null);

            // Example: after setVm the flags are 0x2, and 0x2 & 0x6 is non-zero, so the listeners
            // are pointed at the new view model. After a LiveData change the flags are 0x1, and
            // 0x1 & 0x6 is zero, so this block is skipped.
            if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                if (mVmOnTermsOfServiceClickAndroidViewViewOnClickListener == null) {
                    mVmOnTermsOfServiceClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                vmOnTermsOfServiceClickListener = mVmOnTermsOfServiceClickAndroidViewViewOnClickListener.setValue(vm);
                if (mVmOnPrivacyPolicyClickAndroidViewViewOnClickListener == null) {
                    mVmOnPrivacyPolicyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                vmOnPrivacyPolicyClickListener = mVmOnPrivacyPolicyClickAndroidViewViewOnClickListener.setValue(vm);
                if (mVmOnConfirmClickAndroidViewViewOnClickListener == null) {
                    mVmOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                vmOnConfirmClickListener = mVmOnConfirmClickAndroidViewViewOnClickListener.setValue(vm);
            }
        }
        // If the view model is null, the three listeners here are still null, so each button ends
        // up with no click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.agreementConfirmButton.setOnClickListener(vmOnConfirmClickListener);
            this.agreementPrivacyPolicyButton.setOnClickListener(vmOnPrivacyPolicyClickListener);
            this.agreementTermsOfServiceButton.setOnClickListener(vmOnTermsOfServiceClickListener);
        }
        // Example: with no view model, or a LiveData value of null, vmIsLogStatusGetValue is false
        // and both buttons are disabled. A value of true enables them. The confirm button's
        // enabled state is never changed here.
        if ((dirtyFlags & 0x7L) != 0) {
            this.agreementPrivacyPolicyButton.setEnabled(vmIsLogStatusGetValue);
            this.agreementTermsOfServiceButton.setEnabled(vmIsLogStatusGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel value;
        /**
         * Returns null for a null view model, so a button never receives a listener whose onClick
         * would call through a null value.
         */
        public OnClickListenerImpl setValue(com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTermsOfServiceClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel value;
        /**
         * Same pattern as OnClickListenerImpl, but it forwards the click to onPrivacyPolicyClick.
         */
        public OnClickListenerImpl1 setValue(com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPrivacyPolicyClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel value;
        /**
         * Same pattern again, forwarding the click to onConfirmClick.
         */
        public OnClickListenerImpl2 setValue(com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onConfirmClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLogStatus()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
