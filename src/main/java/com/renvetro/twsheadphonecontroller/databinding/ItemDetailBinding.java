/*
 * Declares the typed binding for the item_detail layout. It exposes the layout's LinearLayout and
 * AppCompatTextView, holds the bindable DetailItem content, and offers static inflate and bind
 * helpers. Every helper goes through ViewDataBinding with the R.layout.item_detail id. The
 * non-deprecated forms pass DataBindingUtil's default component to the deprecated ones. A subclass
 * must implement setContent, storing the item in mContent and scheduling a rebind.
 */
package com.renvetro.twsheadphonecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.R;
import com.renvetro.twsheadphonecontroller.adapter.ListItem;

public abstract class ItemDetailBinding extends ViewDataBinding {

    /**
     * getContent returns this field; only the subclass's setContent writes it.
     */
    @Bindable protected ListItem.DetailItem mContent;
    @NonNull
    public final LinearLayout itemDetailLayout;
    @NonNull
    public final AppCompatTextView listDetailText;

    /**
     * The views arrive already cast, and these final fields keep them for the life of the binding.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemDetailLayout, AppCompatTextView listDetailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDetailLayout = itemDetailLayout;
        this.listDetailText = listDetailText;
    }
    public com.renvetro.twsheadphonecontroller.adapter.ListItem.DetailItem getContent() {
        return mContent;
    }

    public abstract void setContent(@Nullable com.renvetro.twsheadphonecontroller.adapter.ListItem.DetailItem Content);

    @Deprecated
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, null, false, component);
    }


    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated and casts the resulting binding to this type.
        return (ItemDetailBinding)bind(component, view, R.layout.item_detail);
    }
    public static ItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
