/*
 * Builds the main controller screen from a data-bound layout and wires the toolbar, equalizer and
 * settings buttons to navigation. Once the view exists it asks the view model to load initial
 * settings. It then either jumps straight to the Alexa setting screen, or marks the first
 * connection and may show two dialogs. The first is an update prompt gated by a flag kept on the
 * hosting BluetoothControllerActivity. The second is a Find-my dialog whose dismissal requests the
 * Off setting.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.activity.AboutActivity
import com.renvetro.twsheadphonecontroller.activity.BluetoothControllerActivity
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerMainBinding
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCaseInterface
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerMainViewModel

class BluetoothControllerMainFragment : Fragment() {

    /** fragment view model */
    private val viewModel: BluetoothControllerMainViewModel by lazy {
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps one instance in this fragment's ViewModelStore, so it survives
        // configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BluetoothControllerMainViewModel::class.java)
    }

    /**
     * Set by displayfindmyDialog and null until that dialog has been shown.
     */
    var findmyDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentBluetoothControllerMainBinding>(inflater, R.layout.fragment_bluetooth_controller_main, container, false)
        binding.vm = viewModel
        // Using the view lifecycle rather than the fragment's means bound LiveData stops updating
        // the layout once onDestroyView has run.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textcolor = activity?.getColor(R.color.color_text)

        // toolbar Title set(device variant)
        view.findViewById<Toolbar>(R.id.bluetooth_controller_toolbar_layout).apply {
            title = viewModel.getDeviceVariant()
            // color set
            setTitleTextColor(
                    textcolor!!
            )
            // Setting ナビゲーション
            setNavigationIcon(R.drawable.ic_menu)
            setNavigationOnClickListener {
                val intent = Intent(activity, AboutActivity::class.java)
                startActivity(intent)
            }
        }

        // 環境音lottie vector drawable Fix
        view.findViewById<LottieAnimationView>(R.id.bluetooth_controller_ambient_sound_lottie_view).enableMergePathsForKitKatAndAbove(true)

        // Equalizer ImageButton
        view.findViewById<ImageButton>(R.id.bluetooth_controller_eq_button).setOnClickListener {
            findNavController().navigate(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerEqualizerFragment)
        }

        // Setting ImageButton
        view.findViewById<ImageButton>(R.id.bluetooth_controller_menu_button).setOnClickListener {
            findNavController().navigate(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerSettingFrgment)
        }

        // Called before the Alexa, update and Find-my checks below.
        viewModel.initialSettingInformation(this)

        // A forced Alexa transition navigates away at once, skipping setFirstConnect and both
        // dialogs.
        if (viewModel.isAlexaSettingForcedTransition()) {
            findNavController().navigate(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerAlexaSettingFragment)
        } else {
            viewModel.setFirstConnect()
            // The activity flag is checked first, so isUpdate is not called once the prompt has
            // been shown; the cast throws if the host is not a BluetoothControllerActivity.
            if (!(activity as BluetoothControllerActivity).isPromptedUpdate && viewModel.isUpdate()) showPromptUpdatesDialog()
            // This check is independent of the update prompt, so both dialogs can be open
            // together.
            if (viewModel.isFindmyAction()) displayfindmyDialog(viewModel.getFindmyActionString())
        }
    }

    private fun showPromptUpdatesDialog() {
        // Throwing here when the fragment is detached guarantees the context!! below succeeds.
        if (context == null) throw NullPointerException()
        // Not cancelable, so the user must pick a button, and both buttons record the prompt
        // through setUpdateDisplay.
        AlertDialog.Builder(context!!, R.style.baseDialogStyle)
                .setMessage(getString(R.string.UpdateViewController_State_UpdateReady))
                .setPositiveButton(getString(R.string.OK), DialogInterface.OnClickListener { dialogInterface, _ ->
                    viewModel.setUpdateDisplay()
                    dialogInterface.dismiss()
                    // The dialog is dismissed before navigating so it does not stay attached to
                    // the screen being left.
                    findNavController().navigate(R.id.action_bluetoothControllerMainFragment_to_bluetoothControllerUpdateFragment)
                }).setNegativeButton(getString(R.string.Cancel), DialogInterface.OnClickListener { dialogInterface, _ ->
                    viewModel.setUpdateDisplay()
                    dialogInterface.dismiss()
                }).setCancelable(false)
                .show()
        (activity as BluetoothControllerActivity).isPromptedUpdate = true
    }

    /**
     * Find-my実行中ダイアログ表示
     * @param message Find-myダイアログ文言
     */
    private fun displayfindmyDialog(message: String) {
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.baseDialogStyle)
            .setMessage(message)

        // Because setCancelable(false) stops back from cancelling the dialog, the key listener
        // handles back itself, sending the same Off request as the OK button.
        findmyDialog = dialogBuilder.setPositiveButton(context!!.getText(R.string.OK)) { _, _ ->
            viewModel.requestFindmySetting(FindmeUseCaseInterface.FindmySettingValue.Off.stringID)
        }.setOnKeyListener { dialog, keyCode, event ->
            // releasing the back key closes the dialog and turns Find-my off
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                viewModel.requestFindmySetting(FindmeUseCaseInterface.FindmySettingValue.Off.stringID)
                // Consuming only the back key's release; the press event and every other key
                // return false and get default handling, which cannot close this non-cancelable
                // dialog.
                true
            } else {
                false
            }
        }.setCancelable(false).show()
    }

}
