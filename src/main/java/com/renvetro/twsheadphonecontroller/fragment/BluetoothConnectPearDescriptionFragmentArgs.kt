/*
 * Carries this screen's single navigation argument, the device type, with WS_A1_G as its default,
 * and converts it to and from a Bundle under the key "type". toBundle stores the value as
 * Parcelable or as Serializable, depending on which interface Device implements. fromBundle reads
 * it back and throws if the key holds null or if Device supports neither form.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renvetro.twsheadphonecontroller.data.ProductData.Device
import java.io.Serializable

data class BluetoothConnectPearDescriptionFragmentArgs(val type: Device = Device.WS_A1_G) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; if Device implements neither interface, nothing is stored
        // and fromBundle later falls back to the default.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BluetoothConnectPearDescriptionFragmentArgs {
            // Setting the class loader lets the bundle resolve the app's Device class when it
            // unpacks the value.
            bundle.classLoader = BluetoothConnectPearDescriptionFragmentArgs::class.java.classLoader
            val resultType: Device?

            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(Device::class.java) && !Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    throw UnsupportedOperationException(Device::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                resultType = bundle["type"] as Device?
                if (resultType == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key gives the same default as the constructor.
                resultType = Device.WS_A1_G
            }

            return BluetoothConnectPearDescriptionFragmentArgs(resultType)
        }
    }
}
