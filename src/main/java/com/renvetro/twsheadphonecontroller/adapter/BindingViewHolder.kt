/*
 * Holds a row view with its data binding; the view must come from a data-binding layout, otherwise
 * !! throws.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    v: View
) : RecyclerView.ViewHolder(v) {
    val binding: ViewDataBinding = DataBindingUtil.bind(v)!!
}
