/*
 * Declares the typed binding for the item_header layout. It holds the bindable HeaderItem content
 * and offers static inflate and bind helpers tied to R.layout.item_header. No views are exposed as
 * public fields; a subclass keeps its own references and implements setContent. The non-deprecated
 * helpers pass DataBindingUtil's default component to the deprecated ones.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.adapter.ListItem;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setContent and returned by getContent.
     */
    @Bindable protected ListItem.HeaderItem mContent;

    /**
     * Takes no view arguments, because this binding publishes no views.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public com.renvetro.twsheadphonecontroller.adapter.ListItem.HeaderItem getContent() {
        return mContent;
    }

    public abstract void setContent(@Nullable com.renvetro.twsheadphonecontroller.adapter.ListItem.HeaderItem Content);

    @Deprecated
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller must add the view itself.
        return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, null, false, component);
    }


    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding obtained for a view that is already inflated.
        return (ItemHeaderBinding)bind(component, view, R.layout.item_header);
    }
    public static ItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
