/*
 * Shows a ListItem.VersionItem by writing its version string into the single text view of
 * item_version. setContent sets dirty flag 0x1 and invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings later takes and zeroes the flags under the object lock, reads the
 * version when either flag is set, and hands it to TextViewBindingAdapter. The constructor maps
 * both tagged views, clears their tags, stores the binding on the root and calls invalidateAll, so
 * the first pass always writes the text.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvetro.twsheadphonecontroller.BR;
import com.renvetro.twsheadphonecontroller.adapter.ListItem;

public class ItemVersionBindingImpl extends ItemVersionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both views carry binding tags and none is needed by id, so mapBindings fills slot 0 with the
    // root layout and slot 1 with the text view, matching the count of 2.
    sViewsWithIds = null;
  }

  public ItemVersionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemVersionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    this.itemVersionLayout.setTag(null);
    this.listVersionText.setTag(null);
    // Lets DataBindingUtil.getBinding recover this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only flag 0x2 is enough, because executeBindings reacts to either bit of 0x3.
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
    // Returns false for any id other than BR.content and leaves the binding unchanged.
    if (BR.content == variableId) {
      setContent((ListItem.VersionItem) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setContent(@Nullable ListItem.VersionItem Content) {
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
      // The snapshot and reset happen together under the lock, so a setContent made during the
      // update sets a new flag for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListItem.VersionItem content = mContent;
    java.lang.String contentVersion = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (content != null) {
            // read content.version
            contentVersion = content.getVersion();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The adapter skips the update when the text already equals what the view shows, which
        // avoids needless text resets on repeated binds.
        TextViewBindingAdapter.setText(this.listVersionText, contentVersion);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
    flag mapping end*/
}
