package com.renvetro.twsheadphonecontroller.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel

import java.io.File

class WebFragment : Fragment() {

    /**
     * 表示種別
     */
    enum class DisplayType {

        /** 利用規約 */
        TermsOfService,

        /** プライバシーポリシー */
        PrivacyPolicy
    }

    // ViewModel
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java) }

    // 引数
    private val args: WebFragmentArgs by navArgs()

    // 表示種別
    private var displayType: DisplayType = DisplayType.TermsOfService // 利用規約表示のデフォルト
    /**
     * Only onPageFinished sets this to true, and only after a load with no main-frame error.
     * onResume and onPause read it to decide whether to start or stop a load.
     */
    private var isWebViewLoadComplete: Boolean = false // WebViewの読み込み完了フラグ
    /**
     * The overlay and its bar are always shown or hidden together through
     * setProgressbarVisibility.
     */
    private lateinit var mWebViewProgressbarBase: ConstraintLayout
    private lateinit var mWebViewProgressbar: ProgressBar

    // WebView
    private lateinit var webView: WebView
    /**
     * Non-null while an error dialog exists, which keeps showNetworkErrorDialog from stacking a
     * second one; the reload button and the back key set it back to null.
     */
    private var networkErrorDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    /**
     * The JavaScript setting at the end of this method would otherwise raise a lint warning.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 引数から表示種別を取得
        displayType = args.displayType

        // テーマの規定カラー
        val color = activity?.getColor(R.color.color_text)

        // ツールバーの設定
        view.findViewById<Toolbar>(R.id.web_view_toolbar).apply {
            title = this@WebFragment.getTitle()
            // The `!!` throws if the fragment has no activity when the view is created.
            setTitleTextColor(color!!)
            setNavigationIcon(R.drawable.ic_return)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        webView = view.findViewById(R.id.web_view)
        mWebViewProgressbarBase = view.findViewById(R.id.web_view_progressbar_base)
        mWebViewProgressbar = view.findViewById(R.id.web_view_progressbar)

        // Tracks one load at a time: isErrPage records whether the current main-frame load has
        // failed, so later callbacks for that same load know it.
        val webViewClient = object : WebViewClient() {

            private var isErrPage = false

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Each new page start clears the error mark, so this load can report its own
                // failure.
                isErrPage = false
                setProgressbarVisibility(View.VISIBLE)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Failed sub-resources such as images are ignored. The isErrPage check limits each
                // failed load to one flag reset and one dialog, even if several main-frame errors
                // arrive.
                if (request.isForMainFrame && !isErrPage) {
                    isErrPage = true
                    isWebViewLoadComplete = false // ロード失敗時には戻り完了フラグをOFFにする
                    setProgressbarVisibility(View.GONE)
                    showNetworkErrorDialog()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // WebView still calls onPageFinished after an error. Skipping it leaves the flag
                // false and the WebView's visibility unchanged, so the failed page never counts as
                // complete.
                if (!isErrPage) {
                    setProgressbarVisibility(View.GONE)
                    isErrPage = false
                    isWebViewLoadComplete = true // ロード完了時には戻り完了フラグをONにする
                    webView.visibility = View.VISIBLE
                }
            }
        }

        // Reset on every view creation so that a recreated view loads the page again in onResume.
        isWebViewLoadComplete = false
        webView.webViewClient = webViewClient
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
    }

    /**
     * Until a load has succeeded, every resume shows the progress bar and starts loading again;
     * after success, coming back keeps the page already shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isWebViewLoadComplete) {
            setProgressbarVisibility(View.VISIBLE)
            viewTerms()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isWebViewLoadComplete) {
            // Halts an unfinished load while the screen is paused; the flag stays false, so the
            // next onResume restarts it.
            webView.stopLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open error dialog so it does not outlive the fragment.
        networkErrorDialog?.dismiss()
    }

    // region: private methods

    /**
     * 画面タイトル取得
     *
     * @return `String` 画面タイトル
     */
    private fun getTitle(): String = when (displayType) {
        DisplayType.TermsOfService -> getString(R.string.UserAgreement_AgreementPageTitle)
        DisplayType.PrivacyPolicy -> getString(R.string.UserAgreement_PrivacyPageTitle)
    }

    /**
     * プログレスバーの表示状態更新
     *
     * @param visibility 表示状態
     */
    private fun setProgressbarVisibility(visibility: Int) {
        mWebViewProgressbarBase.visibility = visibility
        mWebViewProgressbar.visibility = visibility
    }

    /**
     * 利用規約、プライバシーポリシーの表示
     */
    private fun viewTerms() {
        // Chooses the view model's File source from the display type read in onViewCreated.
        val storageLocation = when (displayType) {
            DisplayType.TermsOfService -> viewModel.getTermsOfServiceStorageLocation()
            DisplayType.PrivacyPolicy -> viewModel.getPrivacyPolicyStorageLocation()
        }
        storageLocation.observe(this, object : Observer<File?> {
            override fun onChanged(file: File?) {
                if (file == null) {
                    showNetworkErrorDialog()
                } else {
                    webView.loadUrl("file://$file")
                }
            }
        })
    }

    /**
     * ネットワークエラーのダイアログを表示
     */
    private fun showNetworkErrorDialog() {
        // Builds and shows a dialog only when none is held, so repeated errors show one dialog.
        if (networkErrorDialog == null) {
            // setCancelable(false) turns off the default back-key cancel, so the key listener
            // below handles back instead. Reload clears the reference and runs viewTerms again.
            networkErrorDialog = AlertDialog.Builder(context!!, R.style.baseDialogStyle)
                .setTitle(getString(R.string.UserAgreementViewController_Alert_Title))
                .setMessage(getString(R.string.UserAgreementViewController_Alert_Message))
                .setPositiveButton(getString(R.string.UserAgreementViewController_Alert_Reload)) { dialog, _ ->
                    dialog.dismiss()
                    networkErrorDialog = null

                    // Webの表示を行う
                    viewTerms()
                }
                .setNegativeButton(getString(R.string.UserAgreementViewController_Alert_Later)) { dialog, _ ->
                    dialog.dismiss()

                    // キャンセル時、前の画面へ戻る
                    findNavController().popBackStack()
                }
                // ダイアログ表示中にバックキーを押された場合の処理を行う
                .setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // Reacting only to ACTION_UP handles one back press once rather than on
                        // both down and up. Returning true consumes the event, and it also clears
                        // the reference before leaving the screen.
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
    // endregion
}
