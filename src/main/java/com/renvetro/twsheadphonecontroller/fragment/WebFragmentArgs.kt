/*
 * Carries WebFragment's display type as a navigation argument and converts it to and from a Bundle
 * under the key "displayType". toBundle stores the value as Parcelable or Serializable, depending
 * on which of the two the enum type implements. fromBundle reads it back and falls back to
 * TermsOfService when the key is absent.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class WebFragmentArgs(
        val displayType: WebFragment.DisplayType = WebFragment.DisplayType.TermsOfService
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Kotlin enums extend java.lang.Enum, which implements Serializable. So unless DisplayType
        // also implements Parcelable, this check fails and the Serializable branch stores the
        // value.
        if (Parcelable::class.java.isAssignableFrom(WebFragment.DisplayType::class.java)) {
            result.putParcelable("displayType", this.displayType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebFragment.DisplayType::class.java)) {
            result.putSerializable("displayType", this.displayType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Lets the bundle resolve the app's own classes when it unmarshals the stored value.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __displayType : WebFragment.DisplayType?
            if (bundle.containsKey("displayType")) {
                if (Parcelable::class.java.isAssignableFrom(WebFragment.DisplayType::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebFragment.DisplayType::class.java)) {
                    __displayType = bundle.get("displayType") as WebFragment.DisplayType?
                    if (__displayType == null) {
                        // A key that is present with a null value is rejected rather than replaced
                        // by the default.
                        throw IllegalArgumentException("""Argument "displayType" is marked as non-null but was passed a null value.""")
                    }
                } else {
                    throw UnsupportedOperationException(WebFragment.DisplayType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives the same default as the constructor parameter.
                __displayType = WebFragment.DisplayType.TermsOfService
            }
            return WebFragmentArgs(__displayType)
        }
    }
}
