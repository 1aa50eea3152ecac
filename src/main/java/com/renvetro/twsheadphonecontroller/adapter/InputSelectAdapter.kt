/*
 * Shows a list of strings as selectable rows and highlights the row at the inherited
 * selectedItemPos. A tap on any other row is reported through the inherited eventSelectedItem.
 * Lists reach the adapter through the inputSelectItems binding attribute, which passes them to
 * BaseAdapter.bindItems.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.ListItemSelectableContentBinding
import kotlin.jvm.JvmStatic

class InputSelectAdapter :
    BaseAdapter<String, ListItemSelectableContentBinding>(R.layout.list_item_selectable_content, object : DiffUtil.ItemCallback<String>() {
        /**
         * Strings are compared by value for both checks, so two equal titles count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = (oldItem == newItem)
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = (oldItem == newItem)
    }) {

    companion object {
        @BindingAdapter("inputSelectItems")
        @JvmStatic
        fun bindItems(view: RecyclerView, items: List<String>?) {
            BaseAdapter.bindItems<String, ListItemSelectableContentBinding>(view, items)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<ListItemSelectableContentBinding>, position: Int) {
        getItem(position).let { title ->
            with(holder.binding) {
                this.title = title
                clickable = true
                // Selection follows position, not title, so a duplicate title elsewhere stays
                // unhighlighted.
                selected = (selectedItemPos == position)
                listener = View.OnClickListener {
                    // The position is read at click time, not captured at bind time, so a row that
                    // has moved since binding reports where it is now.
                    val clickedPos = holder.layoutPosition
                    // Tapping the row that is already selected does nothing.
                    if (clickedPos != selectedItemPos) {
                        eventSelectedItem(clickedPos)
                    }
                }
            }
        }

    }

    fun updateSelectItem(position: Int) {
        updateSelectedItem(position)
    }

}
