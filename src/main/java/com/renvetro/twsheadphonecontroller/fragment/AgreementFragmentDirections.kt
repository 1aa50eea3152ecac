/*
 * Builds the navigation action from the agreement screen to the web screen, carrying a WebFragment
 * display type. The companion factory wraps the type in a private NavDirections whose arguments
 * bundle stores it under "displayType", defaulting to TermsOfService.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.fragment.WebFragment.DisplayType

import java.io.Serializable

class AgreementFragmentDirections private constructor() {
  private data class ActionAgreementFragmentToWebFragment2(
    val displayType: DisplayType = DisplayType.TermsOfService
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_agreementFragment_to_webFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The value is stored as Parcelable if DisplayType implements it, otherwise as Serializable;
      // if it implements neither, the bundle is returned empty.
      if (Parcelable::class.java.isAssignableFrom(DisplayType::class.java)) {
        result.putParcelable("displayType", this.displayType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DisplayType::class.java)) {
        result.putSerializable("displayType", this.displayType as Serializable)
      }
      return result
    }
  }

  companion object {
    fun actionAgreementFragmentToWebFragment2(displayType: DisplayType = DisplayType.TermsOfService):
        NavDirections = ActionAgreementFragmentToWebFragment2(displayType)
  }
}
