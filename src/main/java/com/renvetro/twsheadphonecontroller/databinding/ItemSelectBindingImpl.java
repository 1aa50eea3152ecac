/*
 * Shows a ListItem.SelectItem in the item_select views by writing its title and value string
 * resource ids into the two TextViews. setContent sets dirty flag 0x1 and invalidateAll sets flag
 * 0x2, and each then requests a rebind. When executeBindings later runs, it takes and clears the
 * flags under the object lock; if either flag was set, it reads both ids from the content and
 * applies them. The constructor maps the inflated views into an array, clears their binding tags
 * and calls invalidateAll, so the first pass always writes the texts.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.adapter.ListItem;

public class ItemSelectBindingImpl extends ItemSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The guideline carries no binding expression, so it is found by its id and put in slot 3,
    // after the tagged views in slots 0 to 2. The count of 4 given to mapBindings must cover this
    // slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.listItemSelectTitle.setTag(null);
    this.listItemSelectValue.setTag(null);
    // The root ConstraintLayout has no public field in the base class, so it is kept here only so
    // that its tag can be cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding can later find it from
    // that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 alone is enough to refresh both views, because executeBindings tests the
        // combined mask 0x3.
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
    // Any other id leaves the binding untouched and returns false, so a caller that sets variables
    // by id can tell that this layout does not use it.
    if (BR.content == variableId) {
      setContent((ListItem.SelectItem) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setContent(@Nullable ListItem.SelectItem Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.content);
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
      // Reading and zeroing the flags in one locked step means that a setContent arriving while
      // the views are being updated sets a fresh flag for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListItem.SelectItem content = mContent;
    int contentTitleId = 0;
    int contentValueStringId = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (content != null) {
            // read content.valueStringId
            contentValueStringId = content.getValueStringId();
            // read content.titleId
            contentTitleId = content.getTitleId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both ids are applied together whenever either flag is set. For example, after setContent
        // alone, dirtyFlags is 0x1, 0x1 & 0x3 is non-zero, and so both views are updated.
        this.listItemSelectTitle.setText(contentTitleId);
        this.listItemSelectValue.setText(contentValueStringId);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
    flag mapping end*/
}
