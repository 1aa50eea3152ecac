/*
 * Shows device-information rows, binding each DeviceInformationList item to
 * ListItemDeviceInformationBinding and passing row taps to the listener given through setListener.
 * setData only swaps the list reference and triggers no notify call, so rows redraw only after the
 * caller notifies the adapter.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.twsheadphonecontroller.databinding.ListItemDeviceInformationBinding
import com.renvetro.twsheadphonecontroller.usecase.BluetoothConnectUseCaseInterface

class BluetoothDeviceListDataAdapter(
    mValues: List<BluetoothConnectUseCaseInterface.DeviceInformationList>
) : RecyclerView.Adapter<BluetoothDeviceListDataAdapter.ViewHolder>() {

    private var mValues: List<BluetoothConnectUseCaseInterface.DeviceInformationList> = mValues

/**
 * setListener must be called before any row is tapped, or reading this lateinit throws
 * UninitializedPropertyAccessException.
 */
private lateinit var  listener: OnItemClickListener
fun setListener(listener: OnItemClickListener) { this.listener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemDeviceInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.binding.apply {
            viewModel = item
        }
       // The click handler is set again on every bind so that a recycled holder reports the item
       // it currently shows.
       holder.binding.itemSummaryLayout.setOnClickListener { view ->
           listener.onClick(view, item)
       }
    }

    /**
     * The count always follows the latest list passed to setData.
     */
    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val binding: ListItemDeviceInformationBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(items: List<BluetoothConnectUseCaseInterface.DeviceInformationList>) {
        mValues = items
    }

    interface OnItemClickListener{
        fun onClick (view: View, data:  BluetoothConnectUseCaseInterface.DeviceInformationList)
    }
}
