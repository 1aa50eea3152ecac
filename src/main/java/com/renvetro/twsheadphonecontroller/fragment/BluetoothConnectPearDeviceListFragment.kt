/*
 * Shows the view model's device list in a RecyclerView and, when a row is tapped, opens the
 * description screen with the device type the view model maps from that row's name. The toolbar's
 * navigation button depends on viewModel.isPearTargetDevice(): it is either a back arrow to the
 * base fragment or a menu icon that hands off to the activity's transitionAbout(). A
 * Bluetooth-setting LiveData, observed for the view's lifetime, sends the user back to the base
 * fragment whenever it reports false. The host activity must implement
 * BluetoothConnectFrgmentInterface, because the menu click casts to it.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.BluetoothDeviceListDataAdapter
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothConnectPearDeviceListBinding
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectPearDeviceListViewModel

class BluetoothConnectPearDeviceListFragment : Fragment() {
    /**
     * Scoped to this fragment and built through NewInstanceFactory, so the view model needs a
     * no-argument constructor and is kept across configuration changes.
     */
    private val viewModel: BluetoothConnectPearDeviceListViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(BluetoothConnectPearDeviceListViewModel::class.java)
    }

    /**
     * Assigned only in onViewCreated, so reading it earlier throws because it is lateinit.
     */
    private lateinit var deviceListDataAdapter: BluetoothDeviceListDataAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: FragmentBluetoothConnectPearDeviceListBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bluetooth_connect_pear_device_list,
                container,
                false
            )
        // Uses the view's lifecycle rather than the fragment's, so layout bindings stop updating
        // once the view is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleColor = activity?.getColor(R.color.color_text)
        val toolBar = view.findViewById<Toolbar>(R.id.pear_device_list_toolbar)
        toolBar.title = getString(R.string.SuportedDeviceList_PearDeviceSelect)
        toolBar.setTitleTextColor(titleColor!!)
        // The same screen serves two entry points, and only the navigation icon and its target
        // differ between them.
        if (viewModel.isPearTargetDevice()) {
            // Back ボタンを表示
            toolBar.setNavigationIcon(R.drawable.ic_return)
            toolBar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findNavController().navigate(R.id.action_bluetoothConnectPearDeviceListFragment_to_bluetoothConnectBaseFragment)
                }
            })
        } else {
            // ハンバーガーを表示してアプリ情報へ遷移できるようにする
            toolBar.setNavigationIcon(R.drawable.ic_menu)
            toolBar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Throws ClassCastException if the host activity does not implement the
                    // interface.
                    val listener = activity as BluetoothConnectFrgmentInterface
                    listener.transitionAbout()
                }
            })
        }

        // The list is read when the view is created, and the adapter receives it in its
        // constructor.
        val adapter = BluetoothDeviceListDataAdapter(viewModel.getPearDeviceList())
        adapter.setListener(object : BluetoothDeviceListDataAdapter.OnItemClickListener {
            override fun onClick(v: View, dataList: BluetoothConnectUseCaseInterface.DeviceInformationList) {
                // The tapped row's deviceName is turned into a ProductData.Device, which travels
                // as the "type" argument of the action.
                findNavController().navigate(
                    BluetoothConnectPearDeviceListFragmentDirections.actionBluetoothConnectPearDeviceListFragmentToBluetoothConnectPearDescriptionFragment(
                        viewModel.getPearDeviceType(dataList.deviceName)
                    )
                )
            }
        })
        deviceListDataAdapter = adapter
        viewManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.pear_device_list_machine).apply {
            // Tells RecyclerView that adapter changes never resize it, so it can skip a full
            // layout pass.
            setHasFixedSize(true)
            this.adapter = this@BluetoothConnectPearDeviceListFragment.deviceListDataAdapter
            layoutManager = this@BluetoothConnectPearDeviceListFragment.viewManager
        }
        // A true value does nothing, and a false value, including one already held when observing
        // starts, navigates back to the base fragment.
        viewModel.getBluetoothSettingObserver().observe(viewLifecycleOwner, Observer<Boolean> { isEnable ->
            if (!isEnable) {
                findNavController().navigate(R.id.action_bluetoothConnectPearDeviceListFragment_to_bluetoothConnectBaseFragment)
            }
        })
    }
}
