/*
 * Shows the image and name of the last device and offers three paths. The connect button passes
 * the last device address to the activity's requestConnect(). The underlined button opens the full
 * device list. The menu icon hands off to the activity's transitionAbout(). onResume may also fire
 * requestConnect without a tap, as decided by the view model. If the Bluetooth-setting LiveData
 * reports false, the user is sent to the base fragment.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectSelectViewModel

class BluetoothConnectSelectFragment : Fragment() {
    private val viewModel: BluetoothConnectSelectViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(BluetoothConnectSelectViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bluetooth_connect_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleColor = activity?.getColor(R.color.color_text)
        // ToolBar 表示
        val toolBar = view.findViewById<Toolbar>(R.id.connect_select_toolbar)
        toolBar.title = getString(R.string.SuportedDeviceList_Title)
        // Throws if the fragment has no activity, because titleColor is then null.
        toolBar.setTitleTextColor(titleColor!!)

        // ハンバーガーを表示してアプリ情報へ遷移できるようにする
        toolBar.setNavigationIcon(R.drawable.ic_menu)
        toolBar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    val listener = activity as BluetoothConnectFrgmentInterface
                    listener.transitionAbout()
                }
        })

        // Read once per view creation, so the image and name stay as they were until the view is
        // recreated.
        val lastType = viewModel.getLastDeviceType()
        // 機種イメージ表示
        val imageView = view.findViewById<ImageView>(R.id.connect_select_imageView)
        imageView.setImageResource(lastType.productImage)

        // 機種名表示
        val name = "${getString(R.string.SuportedDeviceList_ConnectDescription)}" +
                "\n${lastType.deviceName}"
        val textView = view.findViewById<TextView>(R.id.connect_select_description_text)
        textView.text = name

        //　接続ボタン
        val connectButton = view.findViewById<Button>(R.id.connect_button)
        connectButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    val listener = activity as BluetoothConnectFrgmentInterface
                    // The address is fetched when the button is clicked, not when the view is
                    // built.
                    listener.requestConnect(viewModel.getLastDeviceAddress())
                }
        })

        // 他機種接続ボタン
        val otherButton = view.findViewById<Button>(R.id.other_device_button)
        otherButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findNavController().navigate(R.id.action_bluetoothConnectSelectFragment_to_bluetoothConnectDeviceListFragment)
            }
        })
        // ORs the underline bit into the existing flags so that the other paint settings are kept.
        otherButton.paintFlags = otherButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Only a false value acts; it navigates to the base fragment, and a value already held
        // when observing starts is delivered too.
        viewModel.getBluetoothSettingObserver().observe(viewLifecycleOwner, Observer<Boolean> { isEnable ->
            if (!isEnable) {
                findNavController().navigate(R.id.action_bluetoothConnectSelectFragment_to_bluetoothConnectBaseFragment)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so whether the automatic connect repeats depends on what
        // isStartFirstConnectionRequest() returns on later calls.
        if (viewModel.isStartFirstConnectionRequest()) {
            val listener = activity as BluetoothConnectFrgmentInterface
            listener.requestConnect(viewModel.getLastDeviceAddress())
        }
    }

}
