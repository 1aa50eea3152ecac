/*
 * Shows a ListItem.TitleAndTextItem in the item_title_and_text views: the item's plain text goes
 * into one view and its title string resource id into the other. setContent sets dirty flag 0x1
 * and invalidateAll sets 0x2, and both then request a rebind. executeBindings runs later, takes
 * and clears the flags under the object lock, and updates both views when either flag was set. The
 * constructor maps the three tagged views, clears their tags, attaches the binding to the root and
 * calls invalidateAll, so the first pass always writes both texts.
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

public class ItemTitleAndTextBindingImpl extends ItemTitleAndTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view used here carries a binding tag, so none is looked up by id, and mapBindings
    // fills slots 0 to 2 to match the count of 3.
    sViewsWithIds = null;
  }

  public ItemTitleAndTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTitleAndTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root layout, slot 1 the title and slot 2 the text. The base constructor takes
    // the text before the title, so the indices run 0, 2, 1 in this call.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.itemTitleAndTextLayout.setTag(null);
    this.itemTitleAndTextText.setTag(null);
    this.itemTitleAndTextTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 on its own forces a full refresh, because executeBindings checks the mask 0x3.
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
    // Other ids are ignored and reported with false, so a caller setting variables by id knows
    // this binding has no such variable.
    if (BR.content == variableId) {
      setContent((ListItem.TitleAndTextItem) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setContent(@Nullable ListItem.TitleAndTextItem Content) {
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
      dirtyFlags = mDirtyFlags;
      // The flags are snapshot and zeroed in one locked step, so a setContent that comes in during
      // the view updates marks a new pass instead of being dropped.
      mDirtyFlags = 0;
    }
    ListItem.TitleAndTextItem content = mContent;
    java.lang.String contentText = null;
    int contentTitleId = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With null content, contentText stays null and contentTitleId stays 0, and these defaults
        // are what reach the views below.
        if (content != null) {
            // read content.text
            contentText = content.getText();
            // read content.titleId
            contentTitleId = content.getTitleId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The text goes through TextViewBindingAdapter, which returns early when the new text
        // equals the one already shown. The title is a resource id and is set on the view
        // directly.
        TextViewBindingAdapter.setText(this.itemTitleAndTextText, contentText);
        this.itemTitleAndTextTitle.setText(contentTitleId);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
    flag mapping end*/
}
