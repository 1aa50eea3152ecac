/*
 * Binds SetupViewAdapter's list items into rows whose layout comes from getLayoutRes for each view
 * type. Detail rows show their item and forward taps on itemDetailLayout to listener together with
 * that item. Version rows only display their content.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvetro.twsheadphonecontroller.databinding.ItemDetailBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemVersionBinding

/**
 * TWSHeadphoneControllerについてadapter
 */
class AboutAdapter(initialItem: List<ListItem>) : SetupViewAdapter(initialItem) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false)
        this.setOnItemClickListener(listener)
        this.parent = parent
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = contents[position]
        if(item is ListItem.DetailItem) {
            // This cast relies on getLayoutRes giving detail items the item_detail layout; any
            // other binding throws ClassCastException.
            val binding = holder.binding as ItemDetailBinding
            binding.content = item
            binding.itemDetailLayout.setOnClickListener { view ->
                listener.onClick(view, item)
            }
        }else if(item is ListItem.VersionItem) {
            val binding = holder.binding as ItemVersionBinding
            binding.content = item
        }
    }
}
