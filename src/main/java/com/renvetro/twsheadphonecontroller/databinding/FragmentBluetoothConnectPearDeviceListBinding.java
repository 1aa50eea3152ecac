/*
 * Declares the typed binding for the pear device list layout. It holds a RecyclerView and a
 * toolbar as public final fields, plus a bindable view model. Each static inflate and bind
 * overload passes the same layout id to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions that accept one.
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
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectPearDeviceListViewModel;

public abstract class FragmentBluetoothConnectPearDeviceListBinding extends ViewDataBinding {

    /**
     * Both view fields are set once in the constructor and stay fixed for the life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pearDeviceListMachine;

    @NonNull
    public final androidx.appcompat.widget.Toolbar pearDeviceListToolbar;

    /**
     * Changed only by a subclass's setViewModel. getViewModel returns it as stored, possibly null.
     */
    @Bindable
    protected BluetoothConnectPearDeviceListViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots a subclass
     * may use.
     */
    protected FragmentBluetoothConnectPearDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView pearDeviceListMachine, androidx.appcompat.widget.Toolbar pearDeviceListToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pearDeviceListMachine = pearDeviceListMachine;
        this.pearDeviceListToolbar = pearDeviceListToolbar;
    }

    public abstract void setViewModel(@Nullable BluetoothConnectPearDeviceListViewModel ViewModel);

    @Nullable
    public BluetoothConnectPearDeviceListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBluetoothConnectPearDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothConnectPearDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBluetoothConnectPearDeviceListBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect_pear_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothConnectPearDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBluetoothConnectPearDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBluetoothConnectPearDeviceListBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connect_pear_device_list, null, false, component);
    }

    /**
     * Binds a view that is already inflated rather than inflating the layout again.
     */
    public static FragmentBluetoothConnectPearDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothConnectPearDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view came from this same layout.
        return (FragmentBluetoothConnectPearDeviceListBinding)bind(component, view, R.layout.fragment_bluetooth_connect_pear_device_list);
    }
}
