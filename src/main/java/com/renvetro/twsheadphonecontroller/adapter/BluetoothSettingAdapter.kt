/*
 * Binds a settings list to RecyclerView rows: header, detail, title-and-text and select rows, each
 * filled through the binding type that matches the item's subtype. Select rows for the accessory
 * LED, find-me and audio-quality sections open single-choice dialogs whose labels come from arrays
 * built once at construction. Each array is index-aligned with its value list, so a dialog's
 * checked index maps straight back to a value. A confirmed choice is written into
 * item.valueStringId, the row is rebound, and the same listener that detail rows use receives the
 * clicked view and item.
 */
package com.renvetro.twsheadphonecontroller.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.databinding.ItemDetailBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemHeaderBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemSelectBinding
import com.renvetro.twsheadphonecontroller.databinding.ItemTitleAndTextBinding
import com.renvetro.twsheadphonecontroller.usecase.FindmeUseCaseInterface
import com.renvetro.twsheadphonecontroller.usecase.SettingUseCaseInterface

/**
 * The context is cast to AppCompatActivity whenever a select dialog opens, so a context that is
 * not an AppCompatActivity throws ClassCastException on the first click.
 */
class BluetoothSettingAdapter(initialItem: List<ListItem>, val context: Context): SetupViewAdapter(initialItem) {

    /**
     * The order sets the dialog indices: 0 is Led and 1 is Beep.
     */
    internal val findmeSettingList =
        mutableListOf(FindmeUseCaseInterface.FindmySettingValue.Led, FindmeUseCaseInterface.FindmySettingValue.Beep).toList()
    /**
     * Each label is resolved from the value's stringID, so position n here is the text for
     * findmeSettingList[n].
     */
    internal val findmeSettingArray = mutableListOf<String>().also { array ->
        findmeSettingList.forEach {
            array.add(context.getString(it.stringID))
        }
    }.toTypedArray()

    /**
     * Off is index 0 and On is index 1 in the LED dialog.
     */
    internal val ledSettingList = mutableListOf(SettingUseCaseInterface.LedSettingValue.Off, SettingUseCaseInterface.LedSettingValue.On).toList()
    /**
     * Labels are index-aligned with ledSettingList, for example ledSettingArray[1] is the text of
     * On.
     */
    internal val ledSettingArray = mutableListOf<String>().also { array ->
        ledSettingList.forEach {
            array.add(context.getString(it.stringID))
        }
    }.toTypedArray()

    /**
     * SBC is index 0 and APTX is index 1 in the quality dialog.
     */
    internal val audioCodecSettingList = mutableListOf(SettingUseCaseInterface.AudioCodecSettingValue.SBC, SettingUseCaseInterface.AudioCodecSettingValue.APTX).toList()
    /**
     * Labels are index-aligned with audioCodecSettingList.
     */
    internal val audioCodecSettingArray = mutableListOf<String>().also { array ->
        audioCodecSettingList.forEach {
            array.add(context.getString(it.stringID))
        }
    }.toTypedArray()

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the view itself. The listener
     * registration and the parent field are refreshed each time a holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            getLayoutRes(viewType), parent, false
        )
        setOnItemClickListener(listener)
        this.parent = parent
        return BindingViewHolder(view)
    }

    /**
     * Each binding cast relies on the layout inflated for the item's view type matching its
     * subtype; a mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = contents[position]

        if (item is ListItem.HeaderItem) {
            (holder.binding as ItemHeaderBinding).setContent(item)
        }
        else if (item is ListItem.DetailItem) {
            (holder.binding as ItemDetailBinding).setContent(item)
            (holder.binding as ItemDetailBinding).itemDetailLayout.setOnClickListener {
                // Forwards the tapped layout view together with its item.
                listener.onClick(it, item)
            }
        }
        else if (item is ListItem.TitleAndTextItem) {
            (holder.binding as ItemTitleAndTextBinding).setContent(item)
        }
        else if (item is ListItem.SelectItem) {
            (holder.binding as ItemSelectBinding).setContent(item)

            // Only these three title IDs get a click handler; any other SelectItem is bound but
            // does nothing when tapped.
            when (item.titleId) {
                R.string.DeviceSettingViewController_Section_AccessoryLED -> {
                    (holder.binding as ItemSelectBinding).root.setOnClickListener {
                        // Pre-checks the current value, for example a valueStringId equal to On's
                        // stringID gives index 1. selectItem is captured by the dialog callbacks,
                        // so the OK handler reads the last row the user tapped.
                        var selectItem = ledSettingList.indexOf(SettingUseCaseInterface.LedSettingValue.fromString(item.valueStringId))
                        // A new dialog is built on every tap, so no dialog state survives between
                        // taps.
                        AlertDialog.Builder(context as AppCompatActivity, R.style.baseDialogStyle)
                            .setTitle(context.getString(item.titleId))
                            .setSingleChoiceItems(ledSettingArray, selectItem) { _, which ->
                                selectItem = which
                            }
                            .setPositiveButton(context.getString(R.string.OK)) { _, _, ->
                                item.valueStringId = ledSettingList[selectItem].stringID
                                (holder.binding as ItemSelectBinding).setContent(item)
                                // Called only after the item and the row already show the new
                                // value. Cancel leaves both unchanged.
                                listener.onClick(it, item)
                            }
                            .setNegativeButton(context.getString(R.string.Cancel)) { _, _, -> }
                            .show()
                    }
                }
                R.string.DeviceSettingViewController_Section_Findme -> {
                    (holder.binding as ItemSelectBinding).root.setOnClickListener {
                        // Unlike the other sections, the check always starts on Led (index 0),
                        // whatever the item currently holds.
                        var selectItem = findmeSettingList.indexOf(FindmeUseCaseInterface.FindmySettingValue.Led)
                        AlertDialog.Builder(context as AppCompatActivity, R.style.baseDialogStyle)
                            .setTitle(context.getString(item.titleId))
                            .setSingleChoiceItems(findmeSettingArray, selectItem) { _, which ->
                                selectItem = which
                            }
                            .setPositiveButton(context.getString(R.string.OK)) { _, _, ->

                                if (findmeSettingList[selectItem].stringID == FindmeUseCaseInterface.FindmySettingValue.Beep.stringID) {
                                    // Choosing Beep needs a second confirmation. Only the start
                                    // button commits it, and abort leaves the item as it was.
                                    AlertDialog.Builder(context, R.style.baseDialogStyle)
                                        .setMessage(context.getString(R.string.DeviceSettingViewController_AlertCaution_Title) + "\n" + context.getString(R.string.DeviceSettingViewController_AlertCaution_Message))
                                        .setPositiveButton(context.getText(R.string.DeviceSettingViewController_AlertCaution_StartButton)) { _: DialogInterface, _: Int ->
                                            item.valueStringId = findmeSettingList[selectItem].stringID
                                            (holder.binding as ItemSelectBinding).setContent(item)
                                            // it is still the row view from the original tap,
                                            // captured through both nested dialogs.
                                            listener.onClick(it, item)
                                        }
                                        .setNegativeButton(context.getString(R.string.DeviceSettingViewController_AlertCaution_AbortButton)) { _, _, -> }
                                        .show()
                                }
                                else {
                                    // Led is committed at once, without a caution dialog.
                                    item.valueStringId = findmeSettingList[selectItem].stringID
                                    (holder.binding as ItemSelectBinding).setContent(item)
                                    listener.onClick(it, item)
                                }
                            }
                            .setNegativeButton(context.getString(R.string.Cancel)) { _, _, -> }
                            .show()
                    }
                }
                R.string.DeviceSettingViewController_Section_PriorityOfQuality -> {
                    (holder.binding as ItemSelectBinding).root.setOnClickListener {
                        // Pre-checks the current codec, for example APTX gives index 1.
                        var selectItem = audioCodecSettingList.indexOf(SettingUseCaseInterface.AudioCodecSettingValue.fromString(item.valueStringId))
                        AlertDialog.Builder(context as AppCompatActivity, R.style.baseDialogStyle)
                            .setTitle(context.getString(item.titleId))
                            .setSingleChoiceItems(audioCodecSettingArray, selectItem) { _, which ->
                                selectItem = which
                            }
                            .setPositiveButton(context.getString(R.string.OK)) { _, _, ->
                                if (item.valueStringId != audioCodecSettingList[selectItem].stringID) {
                                    // The caution dialog only appears when the choice differs from
                                    // the current value. Confirming SBC while SBC is stored closes
                                    // silently, with no rebind and no listener call.
                                    AlertDialog.Builder(context, R.style.baseDialogStyle)
                                        .setTitle(context.getString(item.titleId))
                                        .setMessage(context.getString(R.string.DeviceSettingViewController_Cell_Caution_Message))
                                        .setPositiveButton(context.getText(R.string.OK)) { _: DialogInterface, _: Int ->
                                            item.valueStringId = audioCodecSettingList[selectItem].stringID
                                            (holder.binding as ItemSelectBinding).setContent(item)
                                            // The listener fires only after the caution dialog is
                                            // confirmed. Cancel at either step leaves the item
                                            // unchanged.
                                            listener.onClick(it, item)
                                        }
                                        .setNegativeButton(context.getString(R.string.Cancel)) { _, _, -> }
                                        .show()
                                }
                            }
                            .setNegativeButton(context.getString(R.string.Cancel)) { _, _, -> }
                            .show()
                    }
                }
            }
        }
    }
}
