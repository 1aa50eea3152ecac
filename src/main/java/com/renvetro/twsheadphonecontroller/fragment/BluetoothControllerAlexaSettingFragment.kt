/*
 * Shows an Alexa setting screen whose layout is bound to a view model, and turns that view model's
 * transition requests into actions. Each request either opens an external page through an
 * ACTION_VIEW intent or pops the navigation back stack. The view model is created lazily and
 * attached to the binding in onCreateView. The toolbar and callback are set up in onViewCreated,
 * and onResume calls the view model again each time the screen returns to the foreground.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerAlexaSettingBinding
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerAlexaSettingViewModel

class BluetoothControllerAlexaSettingFragment : Fragment() {

    /**
     * Lazy, so the provider is first asked when the binding or a callback needs it;
     * NewInstanceFactory requires the view model to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                BluetoothControllerAlexaSettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentBluetoothControllerAlexaSettingBinding>(
            inflater, R.layout.fragment_bluetooth_controller_alexa_setting, container, false
        )
        binding.vm = viewModel
        // Without a lifecycle owner, LiveData values bound in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar
        val mainTextColor = activity?.getColor(R.color.color_text)
        val toolbar = view.findViewById<Toolbar>(R.id.alexa_setting_toolbar)
        toolbar.title = "Amazon Alexa"
        // Requires an attached activity, since a null color makes the !! throw.
        toolbar.setTitleTextColor(mainTextColor!!)
        // Only when the view model says this is not the first connection does the toolbar get a
        // back arrow that pops this screen.
        if(!viewModel.isAlexaProductFirstConnect()) {
            toolbar.setNavigationIcon(R.drawable.ic_return)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // callback
        viewModel.setCallback(object : BluetoothControllerAlexaSettingViewModel.TransitionCallback {
            override fun requestAlexaInstallTransition() {
                // 外部遷移（Alexaストア）
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app")))
                // After the external page is launched, a forced transition also removes this
                // screen, so returning from the store lands on the previous destination; the two
                // handlers below do the same.
                if(viewModel.isAlexaSettingForcedTransition()) { // 強制遷移の場合は戻る
                    findNavController().popBackStack()
                }
            }
            override fun requestAlexaLinkTransition() {
                // 外部遷移（Alexa連携画面）
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://alexa.amazon.com/?fragment=v2/accessory-settings/gateway?deviceid=serialnum/needs_setup=true")))
                if(viewModel.isAlexaSettingForcedTransition()) { // 強制遷移の場合は戻る
                    findNavController().popBackStack()
                }
            }
            override fun requestAlexaSettingTransition() {
                // 外部遷移（Alexa設定画面）
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://alexa.amazon.com/?fragment=v2/accessory-settings/gateway?deviceid=serialnum/needs_setup=false")))
                if(viewModel.isAlexaSettingForcedTransition()) { // 強制遷移の場合は戻る
                    findNavController().popBackStack()
                }
            }
            // Pops this screen without launching anything.
            override fun requestResult() {
                // 戻る
                findNavController().popBackStack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from a page opened by the
        // callbacks.
        viewModel.updateAlexaLink(this)
    }

}
