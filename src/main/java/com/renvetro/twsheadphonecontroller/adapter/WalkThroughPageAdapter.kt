/*
 * Builds one walkthrough page fragment for each image path, so the page count equals the list
 * size. Only the page on screen is resumed.
 */
package com.renvetro.twsheadphonecontroller.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renvetro.twsheadphonecontroller.fragment.WalkThroughPageFragment

class WalkThroughPageAdapter(fragmentManager:FragmentManager,
                             private val pageImageDestinationList: ArrayList<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return pageImageDestinationList.size
    }

    override fun getItem(position: Int): Fragment {
        val imagePath = pageImageDestinationList[position]
        return WalkThroughPageFragment.newInstance(imagePath)
    }
}
