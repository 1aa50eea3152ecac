/*
 * Row models for SetupViewAdapter, one subclass per view type; titles are string resource ids, and
 * valueStringId can be reassigned in place.
 */
package com.renvetro.twsheadphonecontroller.adapter

import androidx.annotation.StringRes

sealed class ListItem {
    class HeaderItem(@StringRes val titleId: Int) : ListItem()
    class DetailItem(@StringRes val titleId: Int) : ListItem()
    class VersionItem(val version: String) : ListItem()
    class TitleAndTextItem(@StringRes val titleId: Int, val text: String) : ListItem()
    class SelectItem(@StringRes val titleId:Int, @StringRes var valueStringId: Int): ListItem()
}
