/*
 * Shows the key configuration screen. onCreateView inflates the data-bound layout and binds it to
 * a ViewModel scoped to this fragment, with the fragment as lifecycle owner. onViewCreated then
 * gives the toolbar its title, colour and back arrow, which pops this screen off the back stack,
 * and finally hands the fragment to the ViewModel's initialize.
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

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerShortcutBinding
import com.renvetro.twsheadphonecontroller.viewmodel.BluetoothControllerShortcutViewModel

class BluetoothControllerShortcutFragment : Fragment() {

    // Viewmodel
    private val viewModel: BluetoothControllerShortcutViewModel by lazy {
        // Scoped to this fragment, so the ViewModel lives as long as this fragment.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BluetoothControllerShortcutViewModel::class.java)
    }

    /**
     * The binding's vm variable and lifecycle owner must be set before the root view is returned,
     * so the layout expressions read the ViewModel and follow its LiveData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentBluetoothControllerShortcutBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_bluetooth_controller_shortcut, container, false)

        binding.vm = viewModel

        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textColor = activity?.getColor(R.color.color_text)

        val toolbar: Toolbar = view.findViewById(R.id.bluetooth_controller_shortcut_toolbar)
        toolbar.title = getString(R.string.KeyConfigrationViewController_Title)
        // textColor is null when no activity is attached, and the !! here then throws.
        toolbar.setTitleTextColor(textColor!!)
        toolbar.setNavigationIcon(R.drawable.ic_return)
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Called last, once the view and toolbar exist, with this fragment passed as the argument.
        viewModel.initialize(this)
    }
}
