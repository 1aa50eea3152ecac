/*
 * Shows the settings screen for the connected earphones and turns taps on its list into navigation
 * or setting requests. onCreateView binds the layout to a ViewModel scoped to this fragment.
 * onViewCreated sets up the toolbar, fills the RecyclerView from the ViewModel's menu items, and
 * observes the settings LiveData to refresh the list. Detail rows open other screens. Select rows
 * send Find Me, LED or audio codec requests. Two dialogs are kept in fields so later callbacks can
 * close them: the Find Me dialog is closed by list updates, and the screen lock is closed by the
 * codec answer or by onDestroy.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.BluetoothSettingAdapter
import com.renvetro.twsheadphonecontroller.adapter.ListItem
import com.renvetro.twsheadphonecontroller.adapter.SetupViewAdapter
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerSettingBinding
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCaseInterface
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerSettingViewModel

class BluetoothControllerSettingFragment : Fragment() {

    // Viewmodel
    private val viewModel: BluetoothControllerSettingViewModel by lazy {
        // Scoped to this fragment, so the ViewModel is not shared with other screens.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BluetoothControllerSettingViewModel::class.java)
    }

    /**
     * Holds the list view set up in onViewCreated; the observer itself uses the local reference it
     * captured.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Set by displayfindmyDialog and cleared by the settings observer; null means no Find Me
     * dialog is tracked.
     */
    var findmyDialog: AlertDialog? = null
    /**
     * Non-null only while the progress dialog shown during a codec change is open.
     */
    private var screenLockDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentBluetoothControllerSettingBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_bluetooth_controller_setting, container, false)

        binding.vm = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null if the fragment has no activity, in which case the !! on the title colour throws.
        val textColor = activity?.getColor(R.color.color_text)

        val toolbar: Toolbar = view.findViewById(R.id.bluetooth_controller_setting_toolbar)
        toolbar.title = getString(R.string.DeviceSettingViewController_Title)
        toolbar.setTitleTextColor(textColor!!)
        toolbar.setNavigationIcon(R.drawable.ic_return)
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.bluetooth_controller_setting_list_recycler).apply {
            val menuItems = viewModel.getMenuItems()
            // Inside apply this resolves to the RecyclerView's own context, not the fragment's
            // nullable one.
            val context = context
            val settingAdapter = BluetoothSettingAdapter(menuItems, context)
            settingAdapter.setOnItemClickListener(object : SetupViewAdapter.OnItemClickListener {
                override fun onClick(view: View, data: ListItem) {
                    // Detail rows are told apart by their title string id, and each known id maps
                    // to one navigation action; unknown ids do nothing.
                    if (data is ListItem.DetailItem) {
                        when (data.titleId) {
                            R.string.DeviceSettingViewController_Cell_FirmwareUpdate -> {
                                // Transition to the firmware update screen
                                findNavController().navigate(R.id.action_bluetoothControllerSettingFrgment_to_bluetoothControllerUpdateFragment)
                            }
                            R.string.DeviceSettingViewController_Cell_Alexa -> {
                                // Transition to the Alexa setting screen
                                findNavController().navigate(R.id.action_bluetoothControllerSettingFrgment_to_bluetoothControllerAlexaSettingFragment)
                            }
                            R.string.KeyConfigrationViewController_Title -> {
                                // Transition to the key configuration screen
                                findNavController().navigate(R.id.action_bluetoothControllerSettingFrgment_to_bluetoothControllerShortcutFragment)
                            }
                        }
                    } else if (data is ListItem.SelectItem) {
                        // For select rows, valueStringId carries the chosen option, which is
                        // passed straight to the matching ViewModel request.
                        val selectItem = data

                        when (selectItem.titleId) {
                            R.string.DeviceSettingViewController_Section_Findme -> {
                                // The request is sent first, and the dialog then shows the message
                                // that goes with the same chosen value.
                                viewModel.requestFindmySetting(selectItem.valueStringId)
                                val message: String = viewModel.getFindmyMessage(selectItem.valueStringId)
                                displayfindmyDialog(message)
                            }
                            R.string.DeviceSettingViewController_Section_AccessoryLED -> {
                                // Request LED setting
                                viewModel.requestLedSetting(selectItem.valueStringId)
                            }
                            R.string.DeviceSettingViewController_Section_PriorityOfQuality -> {
                                // Request audio codec setting; the lock closes on the answer
                                // (the earphones restart after a change, which leaves this screen).
                                viewModel.requestAudioCodecSetting(selectItem.valueStringId)
                                    .observe(viewLifecycleOwner) { closeScreenLockDialog() }

                                // Display ScreenLockDialog
                                showScreenLockDialog()
                            }
                        }
                    }
                }
            })
            adapter = settingAdapter
        }

        this.recyclerView = recyclerView

        val data = viewModel.getSettingListLiveData();

        // remove observer, just in case...
        data.removeObservers(this)

        // add observer
        data.observe(this, object : Observer<List<ListItem>> {

            override fun onChanged(list: List<ListItem>) {
                val adapter = recyclerView.adapter

                if (adapter is BluetoothSettingAdapter) {
                    // The adapter gets its own copy, so later changes to the emitted list do not
                    // reach it.
                    val settings = ArrayList(list)
                    adapter.contents = settings
                }

                // The whole list is redrawn, since there is no record of which rows changed.
                recyclerView.adapter?.notifyDataSetChanged()

                // User is currently setting Findme (after tapping a entry in the menu list) -> don't dismiss
                if (viewModel.isFindmyAction()) return

                // With no dialog open there is nothing to dismiss, so the update only refreshes
                // the list.
                if (findmyDialog == null) return

                findmyDialog?.dismiss()
                findmyDialog = null
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a screen lock that is still open when the fragment is destroyed, so the dialog
        // does not outlive it.
        closeScreenLockDialog()
    }

    /**
     * The dialog is not cancelable, so it closes only by OK or by Back. Both paths ask the
     * ViewModel to set Find Me to Off. Back is handled on key release and returns true to consume
     * the event, while other keys return false and pass through.
     */
    private fun displayfindmyDialog(message: String) {
        findmyDialog = AlertDialog.Builder(context!!, R.style.baseDialogStyle)
            .setMessage(message)
            .setPositiveButton(context!!.getText(R.string.OK), object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    viewModel.requestFindmySetting(FindmeUseCaseInterface.FindmySettingValue.Off.stringID)
                }
            })
            .setOnKeyListener { dialog, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    viewModel.requestFindmySetting(FindmeUseCaseInterface.FindmySettingValue.Off.stringID)
                    true
                } else {
                    false
                }
            }
            .setCancelable(false)
        .show()
    }

    /**
     * Shows a progress layout in a dialog that cannot be cancelled, which blocks input until
     * closeScreenLockDialog runs; activity!! throws if the fragment is detached.
     */
    private fun showScreenLockDialog() {
        val customDialogView = LayoutInflater.from(activity!!).inflate(R.layout.dialog_fragment_progress_bar, null)

        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity!!, R.style.LoadingDialogTheme)
            .apply {
                setView(customDialogView)
                setCancelable(false)
            }

        screenLockDialog = dialogBuilder.create()
        screenLockDialog?.show()
    }

    /**
     * Does nothing when no lock dialog is open, so both the codec answer and onDestroy can call
     * it.
     */
    private fun closeScreenLockDialog() {
        screenLockDialog?.dismiss()
        screenLockDialog = null
    }
}
