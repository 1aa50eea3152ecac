/*
 * Shows pairing instructions for the device type passed in the navigation arguments, and watches
 * for that device to appear after the user visits the system Bluetooth settings. The instructions
 * are a local asset page loaded into a WebView that stays hidden until the page finishes loading.
 * The settings button first records whether the view model's isPearTargetDevice reports a target.
 * If it reported false, onResume checks again and asks the host activity to connect to the view
 * model's target address once it turns true. A view model observer leaves for the base connection
 * screen whenever the Bluetooth setting reports disabled.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.data.ProductData.Device
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothConnectPearDescriptionViewModel

class BluetoothConnectPearDescriptionFragment : Fragment() {

    /**
     * View Model
     */
    private val viewModel: BluetoothConnectPearDescriptionViewModel by lazy {
        // NewInstanceFactory builds the view model through its no-argument constructor, scoped to
        // this fragment; lazy delays that until the first access in onViewCreated.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BluetoothConnectPearDescriptionViewModel::class.java)
    }

    /**
     * Navigation arguments
     */
    private val args: BluetoothConnectPearDescriptionFragmentArgs by navArgs()

    /**
     * WebView
     */
    private lateinit var webView: WebView

    /**
     * Type of device
     * Set value from navigation arguments
     */
    private var deviceType: Device = Device.WS_A1_G

    /**
     * Is it registered device
     */
    private var isRegisteredDevice = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_bluetooth_connect_pear_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the bundle has no "type" key, BluetoothConnectPearDescriptionFragmentArgs supplies
        // WS_A1_G.
        deviceType = args.type
        val textColor = activity?.getColor(R.color.color_text)

        // Toolbar
        val toolbar = view.findViewById<Toolbar>(R.id.pear_description_toolbar)
        toolbar.title = deviceType.deviceName
        toolbar.setTitleTextColor(textColor!!)
        // The navigation icon depends on the view model: a menu icon that opens the about screen,
        // or a return icon that pops this fragment off the back stack.
        if (!viewModel.isTargetDevices()) {
            // Menu icon
            toolbar.setNavigationIcon(R.drawable.ic_menu)

            // The host activity must implement BluetoothConnectFrgmentInterface, or this cast
            // throws ClassCastException on click.
            toolbar.setNavigationOnClickListener {
                (activity as BluetoothConnectFrgmentInterface).transitionAbout()
            }
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_return)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

        }

        // WebView
        webView = view.findViewById(R.id.pear_setting_transition_ewb_view)

        // Hide WebView
        webView.visibility = View.INVISIBLE

        // Set WebViewSettings
        val webSettings = webView.settings
        // Together these lay the page out at its own viewport width and then zoom out so it fits
        // the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // Set Url.
        webView.loadUrl("file:///android_asset/" + deviceType.pairingManualUrl)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

            // The WebView was made invisible before loading, so the user only sees the page once
            // it is fully rendered.
            override fun onPageFinished(view: WebView, url: String) {
                // Display WebView
                webView.visibility = View.VISIBLE
            }
        }
        // A transparent background lets the layout behind the WebView show through around the
        // page.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webSettings.javaScriptEnabled = true

        // Bluetooth setting launch button
        val bluetoothButton = view.findViewById<Button>(R.id.pear_setting_transition_button)
        bluetoothButton.setOnClickListener {
            // Recorded before leaving for settings; a false value arms the check in onResume when
            // the user returns.
            isRegisteredDevice = viewModel.isPearTargetDevice()
            // Open bluetooth setting
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            startActivity(intent)
        }

        // Set bluetooth setting and state observer
        viewModel.getBluetoothSettingObserver().observe(this, object : Observer<Boolean> {
            override fun onChanged(isEnable: Boolean) {
                // Only a false value navigates away; true values are ignored.
                if (!isEnable) {
                    // Bluetooth is disabled
                    findNavController().navigate(R.id.action_bluetoothConnectPearDescriptionFragment_to_bluetoothConnectBaseFragment)
                }
            }
        })
    }

    /**
     * Example: the button sets isRegisteredDevice to false, the user pairs in settings and
     * returns, and isPearTargetDevice now returns true.
     */
    override fun onResume() {
        super.onResume()
        // Target device confirm and request connect if not registered
        if (!isRegisteredDevice) {
            if (viewModel.isPearTargetDevice()) {
                // The flag is reset before the request, so later resumes do not ask for the
                // connection again.
                isRegisteredDevice = true
                (activity as BluetoothConnectFrgmentInterface).requestConnect(viewModel.getTargetDeviceAddress())
            }
        }
    }
}
