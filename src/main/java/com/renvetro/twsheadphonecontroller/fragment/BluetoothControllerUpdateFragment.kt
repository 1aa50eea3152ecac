/*
 * Shows a release-note page in a WebView before an update and asks the user to confirm starting
 * it. onViewCreated sets up the toolbar and observes the view model's notifications. When the view
 * model reports an update, it also installs a WebViewClient that tracks load success and
 * main-frame errors; otherwise the WebView is hidden and marked as loaded. While
 * isWebViewLoadComplete is false, onResume calls viewTerms to load the release-note file by file
 * URL, and onPause stops the load. A failed load and a null file both go through
 * showNetworkErrorDialog, which keeps at most one dialog in networkErrorDialog.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerUpdateBinding
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerUpdateViewModel

import java.io.File

/**
 * アップデート画面
 */
class BluetoothControllerUpdateFragment : Fragment() {

    private lateinit var webView: WebView
    /**
     * Null means no error dialog is open. Each dialog button and the back key set it back to null,
     * so a later failure can show a new dialog.
     */
    private var networkErrorDialog: AlertDialog? = null
    private lateinit var mWebViewProgressbarBase: ConstraintLayout
    /**
     * False means the release note still has to be loaded. While it is false, onResume retries
     * viewTerms and onPause stops an unfinished load.
     */
    private var isWebViewLoadComplete: Boolean = false

    /**
     * Created on first use and scoped to this fragment through NewInstanceFactory, so the view
     * model class needs a no-argument constructor.
     */
    private val viewModel: BluetoothControllerUpdateViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BluetoothControllerUpdateViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentBluetoothControllerUpdateBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bluetooth_controller_update,
            container,
            false
        )
        binding.vm = viewModel
        // Bound LiveData follows the view's lifecycle, so bound values stop updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val color = activity?.getColor(R.color.color_text)

        val toolbar = view.findViewById<Toolbar>(R.id.bluetooth_controller_update_toolbar)
        toolbar.title = getString(R.string.UpdateViewController_Title)
        // color is null when the fragment has no activity, and the !! then throws.
        toolbar.setTitleTextColor(color!!)
        toolbar.setNavigationIcon(R.drawable.ic_return)
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // 通知を監視
        viewModel.notification.removeObservers(this@BluetoothControllerUpdateFragment)
        // Earlier observers tied to this fragment are removed first. observe uses the fragment's
        // lifecycle, not the view's, so each new view would otherwise add another observer.
        viewModel.notification.observe(this,
            Observer<BluetoothControllerUpdateViewModel.UpdateEvent> { event ->
                if (event == null) return@Observer
                // Only UPDATE_CONFIRMATION triggers anything; every other event is ignored.
                when (event) {
                    BluetoothControllerUpdateViewModel.UpdateEvent.UPDATE_CONFIRMATION -> {
                        showUpdateStartConfirmationDialog()
                    }
                    // なにもしない
                    else -> {}
                }
            })

        mWebViewProgressbarBase = view.findViewById(R.id.bluetooth_controller_update_web_view_progressbar_base)

        webView = view.findViewById(R.id.bluetooth_controller_update_release_note_web)

        if (viewModel.isUpdate()) {

            val webViewClient = object : WebViewClient() {
                // Set when the current load hits a main-frame error. onPageFinished still fires
                // for a failed page, and this flag keeps it from showing the WebView or marking it
                // loaded.
                var isErrPage = false
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    isErrPage = false
                    setProgressbarVisibility(View.VISIBLE)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    if (!isErrPage) {
                        isErrPage = false

                        // Marks the load complete, so later onResume calls do not reload the page.
                        isWebViewLoadComplete = true
                        setProgressbarVisibility(View.GONE)

                        webView.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // Failed subresources are ignored; only a failure of the page itself counts.
                    // The isErrPage check shows the dialog once per failed load.
                    if (request.isForMainFrame) {
                        if (!isErrPage) {
                            isErrPage = true
                            // Left false so that returning to the screen retries the load through
                            // onResume.
                            isWebViewLoadComplete = false
                            setProgressbarVisibility(View.GONE)

                            // ネットワークエラーダイアログ表示
                            showNetworkErrorDialog()
                        }
                    }
                }
            }

            // Makes the first onResume call viewTerms.
            isWebViewLoadComplete = false
            webView.webViewClient = webViewClient

            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true


        } else {
            // No update: the WebView stays hidden and the screen counts as loaded, so onResume
            // never calls viewTerms.
            webView.visibility = View.INVISIBLE
            isWebViewLoadComplete = true
            setProgressbarVisibility(View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()

        // True on the first resume when there is an update, and after any failed load.
        if (!isWebViewLoadComplete) {
            setProgressbarVisibility(View.VISIBLE)
            viewTerms()
        }
    }

    override fun onPause() {
        super.onPause()

        if (!isWebViewLoadComplete) {
            // The flag stays false, so the next onResume starts the load again.
            webView.stopLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes any network error dialog that is still open when the fragment is destroyed.
        networkErrorDialog?.dismiss()
    }

    private fun setProgressbarVisibility(visibility: Int) {
        mWebViewProgressbarBase.visibility = visibility
    }

    private fun viewTerms() {
        viewModel.getReleaseNoteFileMetaInformation().observe(
            this,
            Observer<File?> { it ->
                if (it == null) {
                    showNetworkErrorDialog()
                } else {
                    webView.loadUrl("file://" + it)
                }
            }
        )
    }


    private fun showUpdateStartConfirmationDialog() {
        // The dialog cannot be cancelled, so the user must pick OK, which goes to the processing
        // screen, or Cancel. context!! throws if the fragment is detached.
        AlertDialog.Builder(context!!,R.style.baseDialogStyle)
            .setMessage(getString(R.string.UpdateProgresViewController_UpdateStartVerification))
            .setPositiveButton(
                getString(R.string.OK)
            ) { dialog, _ ->
                dialog.dismiss()
                // アップデート画面に移動
                findNavController().navigate(R.id.action_bluetoothControllerUpdateFragment_to_bluetoothControllerUpdateProcessingFragment)
            }
            .setNegativeButton(
                getString(R.string.Cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }.setCancelable(false)
            .show()

        // Runs right after show, before the user picks a button.
        viewModel.clearStatus()
    }

    /**
     * ネットワークエラーダイアログ
     */
    private fun showNetworkErrorDialog() {
        // While a dialog is open, further errors from the WebView or viewTerms show nothing new.
        if (networkErrorDialog == null) {
            networkErrorDialog = AlertDialog.Builder(context!!, R.style.baseDialogStyle)
                .setTitle(getString(R.string.UserAgreementViewController_Alert_Title))
                .setMessage(getString(R.string.UserAgreementViewController_Alert_Message))
                .setPositiveButton(
                    getString(R.string.UserAgreementViewController_Alert_Reload)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Cleared before viewTerms, so a failed retry can open a new dialog.
                    networkErrorDialog = null
                    viewTerms()
                }.setNegativeButton(
                    getString(R.string.UserAgreementViewController_Alert_Later)
                ) { dialog, _ ->
                    dialog.dismiss()
                    networkErrorDialog = null
                }.setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // The dialog cannot be cancelled, so the back key is handled here on key
                        // up: it closes the dialog and leaves the screen.
                        dialog.dismiss()
                        networkErrorDialog = null
                        findNavController().popBackStack()
                        true
                    } else {
                        false
                    }
                }
                .setCancelable(false)
                .show()
        }
    }
}
