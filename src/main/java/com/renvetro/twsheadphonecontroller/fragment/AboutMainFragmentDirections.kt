/*
 * Provides typed navigation directions for the action from AboutMainFragment to WebFragment,
 * carrying one displayType argument that defaults to TermsOfService. Callers obtain it through the
 * companion factory, since the outer class cannot be instantiated.
 */
package com.renvetro.twsheadphonecontroller.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvetro.twsheadphonecontroller.R
import java.io.Serializable

class AboutMainFragmentDirections private constructor() {
  private data class ActionAboutMainFragmentToWebFragment(
    val displayType: WebFragment.DisplayType = WebFragment.DisplayType.TermsOfService
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_aboutMainFragment_to_webFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The enum is stored as Parcelable if it implements that, otherwise as Serializable; if it
      // implements neither, the bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(WebFragment.DisplayType::class.java)) {
        result.putParcelable("displayType", this.displayType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebFragment.DisplayType::class.java)) {
        result.putSerializable("displayType", this.displayType as Serializable)
      }
      return result
    }
  }

  companion object {
    fun actionAboutMainFragmentToWebFragment(displayType: WebFragment.DisplayType =
        WebFragment.DisplayType.TermsOfService): NavDirections =
        ActionAboutMainFragmentToWebFragment(displayType)
  }
}
