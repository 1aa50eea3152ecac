/*
 * Shows a mixed settings list by giving each ListItem subclass its own view type, layout and
 * binding. A tap on a DetailItem row is passed to listener. listener must be assigned before the
 * first view holder is created. Because the when over the sealed class must cover every case, a
 * new subclass needs a new constant, layout and binding branch.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.ItemDetailBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemHeaderBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemSelectBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemTitleAndTextBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemVersionBinding

open class SetupViewAdapter(initialItem: List<ListItem>) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * The initial list is copied, so later edits here leave the caller's list untouched. Anyone
     * who edits it must notify the adapter.
     */
    var contents: MutableList<ListItem> = ArrayList<ListItem>(initialItem)
    interface OnItemClickListener {
        fun onClick(view: View, data: ListItem)
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener
    /**
     * Holds the parent from the most recent onCreateViewHolder call and stays unset until that
     * first call.
     */
    lateinit var parent: ViewGroup

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (contents[position]) {
            is ListItem.HeaderItem -> VIEW_TYPE_HEADER
            is ListItem.DetailItem -> VIEW_TYPE_DETAIL
            is ListItem.VersionItem -> VIEW_TYPE_VERSION
            is ListItem.TitleAndTextItem -> VIEW_TYPE_TITLE_AND_TEXT
            is ListItem.SelectItem ->VIEW_TYPE_SELECT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false);
        // Assigns listener to itself, so the only effect is an exception if listener was never
        // set.
        setOnItemClickListener(listener)
        this.parent = parent
        return BindingViewHolder(v)
    }

    fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_HEADER -> R.layout.item_header
            VIEW_TYPE_DETAIL -> R.layout.item_detail
            VIEW_TYPE_VERSION -> R.layout.item_version
            VIEW_TYPE_TITLE_AND_TEXT -> R.layout.item_title_and_text
            VIEW_TYPE_SELECT -> R.layout.item_select
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val data = contents[position]
        // Each cast relies on the two mappings above lining up, so a HeaderItem gives type 1,
        // item_header, and then ItemHeaderBinding.
        when (data ) {
            is ListItem.HeaderItem ->{
                (holder.binding as ItemHeaderBinding).content = data
            }
            is ListItem.DetailItem -> {
                (holder.binding as ItemDetailBinding).content = data
                (holder.binding as ItemDetailBinding).itemDetailLayout.setOnClickListener{
                    // listener is read when the tap happens, so a listener replaced after binding
                    // still receives it.
                    listener.onClick(it, data)
                }
            }
            is ListItem.VersionItem -> {
                (holder.binding as ItemVersionBinding).content = data
            }
            is ListItem.TitleAndTextItem -> {
                (holder.binding as ItemTitleAndTextBinding).content = data
            }
            is ListItem.SelectItem ->{
                (holder.binding as ItemSelectBinding).content = data
            }
        }
        // Applies the new content at once, so a recycled row never shows the previous row's
        // values.
        holder.binding.executePendingBindings()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
    companion object {
        /**
         * The values only need to be distinct.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_DETAIL = 2
        private const val VIEW_TYPE_VERSION =3
        private const val VIEW_TYPE_TITLE_AND_TEXT = 4
        private const val VIEW_TYPE_SELECT = 5
    }
}
