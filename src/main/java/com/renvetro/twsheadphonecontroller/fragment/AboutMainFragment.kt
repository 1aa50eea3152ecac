/*
 * Shows the About screen: a toolbar that closes the hosting activity and a RecyclerView of menu
 * entries taken from AboutViewModel. Tapping a detail entry navigates to WebFragment for the terms
 * of service, opens the privacy policy URL in an external app, or launches the open-source
 * licenses screen. The view model is bound into the layout through data binding in onCreateView
 * before onViewCreated wires the toolbar and the list.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.adapter.AboutAdapter
import com.renvetro.twsheadphonecontroller.adapter.ListItem
import com.renvetro.twsheadphonecontroller.adapter.SetupViewAdapter
import com.renvetro.twsheadphonecontroller.databinding.FragmentAboutMainBinding
import com.renvetro.twsheadphonecontroller.viewmodel.AboutViewModel

class AboutMainFragment : Fragment() {

    /**
     * NewInstanceFactory creates AboutViewModel through its no-argument constructor; the instance
     * is scoped to this fragment and created on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AboutViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentAboutMainBinding>(
            inflater,
            R.layout.fragment_about_main,
            container,
            false
        )

        binding.vm = viewModel
        // Using the view lifecycle lets LiveData in the layout stop updating once the view is
        // destroyed, even while the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val color = activity?.getColor(R.color.color_text)

        val toolBar = view.findViewById<Toolbar>(R.id.about_list_toolbar)
        toolBar.title = getString(R.string.AboutViewController_Title)
        // The !! throws if the fragment is not attached to an activity, since color is then null.
        toolBar.setTitleTextColor(color!!)

        toolBar.setNavigationIcon(R.drawable.ic_return)

        // Back navigation finishes the whole activity instead of popping the navigation back
        // stack.
        toolBar.setNavigationOnClickListener {
            activity?.finish()
        }

        // 画面表示
        val recyclerView = view.findViewById<RecyclerView>(R.id.about_list_recycler)
        val adapter = AboutAdapter(viewModel.menuItem)
        adapter.setOnItemClickListener(object :
            SetupViewAdapter.OnItemClickListener {
            override fun onClick(view: View, data: ListItem) {
                // Only DetailItem entries react; other ListItem kinds and unmatched title IDs do
                // nothing.
                if (data is ListItem.DetailItem) {
                    when (data.titleId) {
                        R.string.AboutViewController_agreementTitleLabel -> {
                            // The key displayType matches the argument key
                            // AboutMainFragmentDirections writes for the same action.
                            val bundle = bundleOf("displayType" to WebFragment.DisplayType.TermsOfService)
                            findNavController().navigate(R.id.action_aboutMainFragment_to_webFragment, bundle)
                        }
                        R.string.AboutViewController_privacyTitleLabel -> {
                            val privacyUrl = viewModel.getPrivacyPolicyUrl()
                            // ACTION_VIEW hands the URL to whatever app handles it, such as a
                            // browser.
                            val actionView = Intent(Intent.ACTION_VIEW).apply { this.data = Uri.parse(privacyUrl) }
                            startActivity(actionView)
                        }
                        R.string.OpenSourceLicense_Title -> {
                            val intent = Intent(recyclerView.context, OssLicensesMenuActivity::class.java).apply {
                                putExtra("title", getString(R.string.OpenSourceLicense_Title))
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        })

        recyclerView.adapter = adapter

    }
}
