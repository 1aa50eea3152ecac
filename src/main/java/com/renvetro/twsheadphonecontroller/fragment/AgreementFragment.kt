/*
 * Shows the agreement screen, binds its layout to AgreementViewModel and receives the ViewModel's
 * callbacks through AgreementViewModelInterface. On each resume where isGetFirebaseStoragePath
 * returns false, a non-cancelable progress dialog covers the screen and a login request is sent.
 * resultRequestLogInStatus closes that dialog and, on failure, opens a network error dialog whose
 * reload button asks for login again. onTransition turns the destination chosen by the ViewModel
 * into one of three moves: in-app navigation to the web screen, an external ACTION_VIEW intent, or
 * a switch to MainActivity.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.activity.MainActivity
import com.renvetro.twsheadphonecontroller.databinding.FragmentAgreementBinding
import com.renvetro.twsheadphonecontroller.viewmodel.AgreementViewModel

/**
 * 商品同意画面
 */
class AgreementFragment : Fragment() ,AgreementViewModel.AgreementViewModelInterface {


    /**
     * Built on first access, so the same ViewModel instance receives this fragment as both
     * lifecycle and displayInterface, the receiver for the resultRequestLogInStatus and
     * onTransition callbacks below.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java).apply {
            lifecycle = this@AgreementFragment
            displayInterface = this@AgreementFragment
        }
    }

    /**
     * Both dialogs are kept so they can be dismissed later; null means none is open, which
     * showNetworkErrorDialog relies on so it does not stack a second error dialog.
     */
    private var networkErrorDialog : AlertDialog? = null
    private var screenLockDialog : AlertDialog? = null

    override fun onCreateView(  inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle? ): View {
        val binding = DataBindingUtil.inflate<FragmentAgreementBinding>(inflater,R.layout.fragment_agreement, container,false)
        binding.vm = viewModel
        // Using viewLifecycleOwner ties binding observers to the view rather than the fragment, so
        // they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //利用規約の下線設定
        view.findViewById<MaterialButton>(R.id.agreement_terms_of_service_button).also {
            // OR-ing the flag keeps the button's existing paint flags and only adds underlining;
            // the privacy policy button below is handled the same way.
            it.paintFlags =  it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        //プライバシーポリシーの下線設定
        view.findViewById<MaterialButton>(R.id.agreement_privacy_policy_button).also {
            it.paintFlags =  it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }


    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen retries login while the path is
        // still missing, and the lock dialog is shown before the request so the user cannot act
        // until the response arrives.
        if(!viewModel.isGetFirebaseStoragePath()){
            //ログイン処理を行う
            showScreenLockDialog()
            viewModel.requestLogIn()
        }
    }

    /**
     * ログイン処理のレスポンス
     * @param result ログイン成功可否
     */
    override fun resultRequestLogInStatus(result: Boolean) {
        // The lock dialog closes on both outcomes; only a false result opens the error dialog.
        closeScreenLockDialog()
        if(!result) showNetworkErrorDialog()
    }

    /**
     * ViewModelからの画面遷移指示
     * @param type 飛び先指定
     */
    override fun onTransition(type: AgreementViewModel.TransitionDestinationType) {
        when (type) {
            AgreementViewModel.TransitionDestinationType.TERMS_OF_SERVICE -> {
                // Stays inside the app and passes the display type under "displayType", the same
                // key and action id that AgreementFragmentDirections uses.
                findNavController().navigate(
                        R.id.action_agreementFragment_to_webFragment2,
                        bundleOf("displayType" to WebFragment.DisplayType.TermsOfService)
                )
            }
            AgreementViewModel.TransitionDestinationType.PRIVACY_POLICY -> {
                // The privacy policy opens outside the app through an ACTION_VIEW intent on the
                // URL supplied by the ViewModel.
                val url = viewModel.getPrivacyPolicyUrl()
                Intent(Intent.ACTION_VIEW).let {
                    it.data = Uri.parse(url)
                    startActivity(it)
                }
            }
            AgreementViewModel.TransitionDestinationType.CONFIRM -> {
                startActivity(Intent(activity!!, MainActivity::class.java))
                // Finishing the hosting activity after starting MainActivity takes the agreement
                // screen off the back stack, so Back does not return here.
                activity!!.finish()
            }
        }
    }


    private fun showScreenLockDialog(){

        // Inflated with a null parent because the dialog supplies its own container.
        val v: View = LayoutInflater.from(activity!!).inflate(
                R.layout.dialog_fragment_progress_bar,
                null
        )

        val alertDialogBuilder = AlertDialog.Builder(activity!!, R.style.LoadingDialogTheme)
        alertDialogBuilder.setView(v)
        // Not cancelable, so Back and outside taps do not close it; it stays until
        // closeScreenLockDialog runs or the next show replaces it.
        alertDialogBuilder.setCancelable(false)
        // A resume while a login is pending shows the dialog again: close the old one.
        screenLockDialog?.dismiss()
        screenLockDialog = alertDialogBuilder.create()
        screenLockDialog?.show()
    }

    private fun closeScreenLockDialog(){
        screenLockDialog?.dismiss()
        screenLockDialog = null
    }


    /**
     * ネットワークエラーダイアログの表示
     */
    private fun showNetworkErrorDialog(){
        // Skips creation while an error dialog is open; both exit paths reset the field to null so
        // a later failure can show it again.
        if(networkErrorDialog == null) {

            networkErrorDialog = AlertDialog.Builder(activity!!, R.style.baseDialogStyle)
                    .setTitle(getString(R.string.UserAgreementViewController_Alert_Title))
                    .setMessage(getString(R.string.UserAgreementViewController_Alert_Message))
                    .setPositiveButton(getString(R.string.UserAgreementViewController_Alert_Reload)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // Clearing the field before retrying lets a repeated failure open a fresh
                        // dialog.
                        networkErrorDialog = null
                        viewModel.requestLogIn()    //再ログイン
                    }
                    .setOnKeyListener { dialog, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) { // 戻るボタンが押された時の処理
                            // Back closes the dialog without retrying; only ACTION_UP is handled
                            // so one press acts once, and returning true consumes the key.
                            dialog.dismiss()
                            networkErrorDialog = null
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
