/*
 * Shows the device list from the view model in a RecyclerView, under a toolbar whose navigation
 * icon and action depend on whether a last device exists. Row taps and the about action go to the
 * host activity, which must implement BluetoothConnectFrgmentInterface, or the casts throw
 * ClassCastException. The floating button goes either to the pairing device list or to the pairing
 * description. A false value from the Bluetooth setting observer sends the user to the base
 * fragment. onResume reloads the list, so onViewCreated must have built the adapter first.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.BluetoothDeviceListDataAdapter
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothConnectDeviceListBinding
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectDeviceListViewModel

/**
 * Bluetooth接続機器のリスト表示用フラグメント
 */
class BluetoothConnectDeviceListFragment : Fragment() {
    private lateinit var deviceListDataAdapter: BluetoothDeviceListDataAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Created lazily on first access, which happens in onCreateView. It is scoped to this
     * fragment, so it survives configuration changes but is not shared with other fragments.
     */
    private val viewModel: BluetoothConnectDeviceListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BluetoothConnectDeviceListViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentBluetoothConnectDeviceListBinding>(
            inflater,
            R.layout.fragment_bluetooth_connect_device_list,
            container,
            false
        )
        // The view lifecycle owner stops layout LiveData bindings when the view is destroyed, even
        // if the fragment itself stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the fragment is not attached to an activity, and the !! below then
        // throws.
        val color_text = activity?.getColor(R.color.color_text)

        val toolbar: Toolbar = view.findViewById(R.id.connect_device_list_toolbar)
        toolbar.title = getString(R.string.SuportedDeviceList_Title)
        toolbar.setTitleTextColor(color_text!!)

        // With a remembered last device, the arrow returns to the previous screen. With none, this
        // list is the start point, so the menu icon opens the about screen instead.
        if (viewModel.hasLastDevice()) {
            toolbar.setNavigationIcon(R.drawable.ic_return)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_menu)
            toolbar.setNavigationOnClickListener {
                (activity as BluetoothConnectFrgmentInterface).transitionAbout()
            }
        }


        // The adapter starts with the current list. A tap passes only the device address on to the
        // activity.
        deviceListDataAdapter = BluetoothDeviceListDataAdapter(viewModel.getDeviceList()).apply {
            setListener(object : BluetoothDeviceListDataAdapter.OnItemClickListener {
                override fun onClick(
                    view: View,
                    data: BluetoothConnectUseCaseInterface.DeviceInformationList
                ) {
                    (activity as BluetoothConnectFrgmentInterface).requestConnect(data.deviceAddress)
                }
            })
        }
        viewManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.bluetooth_connect_device_list_recycler).apply {
            // Fixed size lets RecyclerView skip layout passes when items change.
            setHasFixedSize(true)

            adapter = deviceListDataAdapter

            layoutManager = viewManager
        }

        view.findViewById<FloatingActionButton>(R.id.bluetooth_connect_device_list_new_addition_button)!!
            .setOnClickListener {
                // The view model decides the target: the pairing device list, or the pairing
                // instructions if the check is false.
                if (viewModel.isTargetDevices()) {
                    findNavController().navigate(R.id.action_bluetoothConnectDeviceListFragment_to_bluetoothConnectPearDeviceListFragment)
                } else {
                    findNavController().navigate(R.id.action_bluetoothConnectDeviceListFragment_to_bluetoothConnectPearDescriptionFragment)
                }
            }

        // Each false emission navigates away while the view is alive, so turning Bluetooth
        // settings off leaves this screen.
        viewModel.getBluetoothSettingObserver().observe(viewLifecycleOwner, {
            if (!it) {
                findNavController().navigate(R.id.action_bluetoothConnectDeviceListFragment_to_bluetoothConnectBaseFragment)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list is refreshed on every resume, so it shows changes made on the pairing screens.
        // notifyDataSetChanged rebinds all rows.
        deviceListDataAdapter.setData(viewModel.getDeviceList())
        deviceListDataAdapter.notifyDataSetChanged()
    }
}
