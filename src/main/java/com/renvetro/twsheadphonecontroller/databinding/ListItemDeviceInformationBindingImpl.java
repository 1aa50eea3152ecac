/*
 * Shows a BluetoothConnectUseCaseInterface.DeviceInformationList by writing its device name into
 * the title view of list_item_device_information. setViewModel sets dirty flag 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. executeBindings later snapshots and
 * clears the flags under the object lock; if either flag was set, it reads the name and passes it
 * to TextViewBindingAdapter. The constructor maps the views, clears the tags of the three tagged
 * ones, stores the binding on the root and calls invalidateAll, so the first pass always writes
 * the title. The other views are exposed but receive no values.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface;

public class ListItemDeviceInformationBindingImpl extends ListItemDeviceInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ImageView has no binding tag, so it is located by its id and stored in slot 3, after the
    // tagged views in slots 0 to 2. The count of 4 given to mapBindings must leave room for this
    // slot.
    sViewsWithIds.put(R.id.imageView, 3);
  }

  public ListItemDeviceInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemDeviceInformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root layout, exposed as itemSummaryLayout; slot 1 is constraintLayout3 and
    // slot 2 the title, so the indices do not follow the parameter order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // The ImageView is missing from these tag resets because it was found by id and never carried
    // a binding tag.
    this.constraintLayout3.setTag(null);
    this.itemSummaryLayout.setTag(null);
    this.listItemSelectTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 alone causes a full refresh, because executeBindings checks the mask 0x3.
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
    // Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((BluetoothConnectUseCaseInterface.DeviceInformationList) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable BluetoothConnectUseCaseInterface.DeviceInformationList ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      // Taking and zeroing the flags under one lock means a setViewModel arriving during the
      // update sets a fresh flag for another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BluetoothConnectUseCaseInterface.DeviceInformationList viewModel = mViewModel;
    java.lang.String viewModelDeviceName = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model, viewModelDeviceName stays null and null is what the adapter
            // receives.
            if (viewModel != null) {
                // read viewModel.deviceName
                viewModelDeviceName = viewModel.getDeviceName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // TextViewBindingAdapter returns without touching the view when the name equals the text
        // already shown.
        TextViewBindingAdapter.setText(this.listItemSelectTitle, viewModelDeviceName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
