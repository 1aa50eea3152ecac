/*
 * Provides a ListAdapter base that inflates the single data-binding layout resId for every row and
 * diffs submitted lists with the given callback. It also tracks one selected position.
 * clearSelectedState redraws the affected rows and notifies itemSelectedListener.
 * updateSelectedItem redraws without notifying, and eventSelectedItem notifies without changing
 * state. The two binding adapters let a layout push the list ("menuItems") or the selected
 * position ("selectedItemPos") into a RecyclerView whose adapter is a BaseAdapter.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

/**
 * データバインディング対応の共通ListAdapter
 */
abstract class BaseAdapter<T, DB : ViewDataBinding> (
    private val resId: Int,
    callback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseAdapter.ViewHolder<DB>>(callback) {

    /**
     * onCreateViewHolder - viewHolder作成
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<DB> {
        val binding = DataBindingUtil.inflate<DB>(
            LayoutInflater.from(parent.context),
            resId,
            parent,
            false
        )

        // viewType is ignored, so every row uses the same layout.
        return ViewHolder(binding)
    }

    /**
     * ViewHolder
     */
    class ViewHolder<T : ViewDataBinding>(binding: T) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: T = binding
    }

    /**
     * 選択しているitem位置
     */
    var selectedItemPos = -1

    /**
     * clearSelectedState
     */
    fun clearSelectedState() {
        setSelectedState(RecyclerView.NO_POSITION)
    }

    /**
     * set selectedItem state
     */
    private fun setSelectedState(point: Int) {
        // Returning early on the same position avoids redundant redraws and repeated listener
        // callbacks.
        if (selectedItemPos == point) {
            return
        }

        val oldSelectedItemPos = selectedItemPos
        selectedItemPos = point
        notifyItemChanged(oldSelectedItemPos)

        // For example, going from selection 3 to NO_POSITION (-1) redraws row 3 and calls
        // onClearItemSelected(-1).
        if (selectedItemPos >= 0) {
            notifyItemChanged(selectedItemPos)
            itemSelectedListener?.onItemSelected(
                selectedItemPos,
                getItem(selectedItemPos)
            )
        } else {
            itemSelectedListener?.onClearItemSelected(selectedItemPos)
        }

    }


    /**
     * 選択項目が発生したことを通知
     */
    fun eventSelectedItem(position: Int) {
        // A non-negative position must lie inside the current list, because getItem is called with
        // it.
        if (position >= 0) {
            itemSelectedListener?.onItemSelected(
                position,
                getItem(position)
            )
        } else {
            itemSelectedListener?.onClearItemSelected(position)
        }
    }

    /**
     * 選択位置を更新するが、itemSelectedListenerのCallbackは呼ばない。
     */
    fun updateSelectedItem(position: Int) {
        // Unlike setSelectedState, this never invokes itemSelectedListener; it only redraws the
        // previous and new rows.
        if (selectedItemPos == position) {
            return
        }

        val old = selectedItemPos
        selectedItemPos = position

        notifyItemChanged(old)
        if (selectedItemPos >= 0) {
            notifyItemChanged(selectedItemPos)
        }
    }

    /**
     * 選択になっているデータを取得する
     */
    fun getSelectedItem(): T {
        // Only valid while selectedItemPos points into the current list; with -1, getItem throws.
        return getItem(selectedItemPos)
    }

    /**
     * onClearItemSelected receives the negative position that cleared the selection.
     */
    interface OnItemSelectedListener<T> {
        fun onItemSelected(index: Int, data: T)
        fun onClearItemSelected(index: Int)
    }

    /**
     * 選択項目が変更された時のリスナー
     */
    var itemSelectedListener: OnItemSelectedListener<T>? = null

    companion object {

        /**
         * バインディングアダプター - リスト設定
         */
        @JvmStatic
        @BindingAdapter("menuItems")
        fun <T, DB : ViewDataBinding> bindItems(view: RecyclerView, items: List<T>?) {
            (view.adapter as? BaseAdapter<T, DB>)?.let { adapter ->
                items?.let {
                    // A null list is ignored. submitList diffs against the previous list and
                    // applies the changes asynchronously.
                    adapter.submitList(it)
                }
            }
        }

        /**
         * バインディングアダプター　-　セレクト位置設定
         */
        @JvmStatic
        @BindingAdapter("selectedItemPos")
        fun <T, DB : ViewDataBinding> bindSelectedItemPos(view: RecyclerView, pos: Int?) {
            // Only the field is written: no rows are redrawn and no listener is called.
            pos?.let {
                (view.adapter as? BaseAdapter<T, DB>)?.selectedItemPos = it
            }
        }
    }
}
