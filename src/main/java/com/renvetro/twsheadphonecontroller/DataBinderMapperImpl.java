/*
 * Maps Android layout resource ids and root view tags to the generated binding classes for the
 * app's twenty-one data-bound layouts. getDataBinder first turns a layout id into a small local
 * code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one
 * string expected for that code and builds the matching binding implementation. getLayoutId runs
 * the other way, from tag string back to layout id, and convertBrIdToString turns a BR field
 * number back into its name. The two nested holder classes keep those reverse tables and load on
 * first use, and collectDependencies hands over the base adapters mapper from the data binding
 * library.
 */
package com.renvetro.twsheadphonecontroller;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvetro.twsheadphonecontroller.databinding.ActivityWalkThroughBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.BluetoothDeviceListItemBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentAboutMainBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentAgreementBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothConnectDeviceListBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothConnectPearDescriptionBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothConnectPearDeviceListBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerAlexaSettingBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerEqualizerBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerMainBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerSettingBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerShortcutBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerUpdateBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.FragmentBluetoothControllerUpdateProcessingBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ItemDetailBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ItemHeaderBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ItemSelectBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ItemTitleAndTextBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ItemVersionBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ListItemDeviceInformationBindingImpl;
import com.renvetro.twsheadphonecontroller.databinding.ListItemSelectableContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table and switch in this class must list the same layouts. Adding a layout means a new
 * LAYOUT_ code, a put in the static block below, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 21 and must stay above zero, because SparseIntArray.get returns 0
   * for an unmapped key and getDataBinder treats 0 as a layout that is not handled here.
   */
  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 1;

  private static final int LAYOUT_BLUETOOTHDEVICELISTITEM = 2;

  private static final int LAYOUT_FRAGMENTABOUTMAIN = 3;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 4;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONNECTDEVICELIST = 5;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONNECTPEARDESCRIPTION = 6;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONNECTPEARDEVICELIST = 7;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLERALEXASETTING = 8;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLEREQUALIZER = 9;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLERMAIN = 10;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLERSETTING = 11;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLERSHORTCUT = 12;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLERUPDATE = 13;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONTROLLERUPDATEPROCESSING = 14;

  private static final int LAYOUT_ITEMDETAIL = 15;

  private static final int LAYOUT_ITEMHEADER = 16;

  private static final int LAYOUT_ITEMSELECT = 17;

  private static final int LAYOUT_ITEMTITLEANDTEXT = 18;

  private static final int LAYOUT_ITEMVERSION = 19;

  private static final int LAYOUT_LISTITEMDEVICEINFORMATION = 20;

  private static final int LAYOUT_LISTITEMSELECTABLECONTENT = 21;

  /**
   * Translates R.layout ids, which are large resource numbers, into the local codes 1 to 21 so the
   * switch can use compact constants; the capacity 21 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one layout resource with its local code; a layout left out here makes
    // getDataBinder return null for it even though the switch has a case for its code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walk_through, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_device_list_item, LAYOUT_BLUETOOTHDEVICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_main, LAYOUT_FRAGMENTABOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_connect_device_list, LAYOUT_FRAGMENTBLUETOOTHCONNECTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_connect_pear_description, LAYOUT_FRAGMENTBLUETOOTHCONNECTPEARDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_connect_pear_device_list, LAYOUT_FRAGMENTBLUETOOTHCONNECTPEARDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_alexa_setting, LAYOUT_FRAGMENTBLUETOOTHCONTROLLERALEXASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_equalizer, LAYOUT_FRAGMENTBLUETOOTHCONTROLLEREQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_main, LAYOUT_FRAGMENTBLUETOOTHCONTROLLERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_setting, LAYOUT_FRAGMENTBLUETOOTHCONTROLLERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_shortcut, LAYOUT_FRAGMENTBLUETOOTHCONTROLLERSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_update, LAYOUT_FRAGMENTBLUETOOTHCONTROLLERUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_controller_update_processing, LAYOUT_FRAGMENTBLUETOOTHCONTROLLERUPDATEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail, LAYOUT_ITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_and_text, LAYOUT_ITEMTITLEANDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_version, LAYOUT_ITEMVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device_information, LAYOUT_LISTITEMDEVICEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selectable_content, LAYOUT_LISTITEMSELECTABLECONTENT);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: layoutId
   * R.layout.item_header maps to 16, the switch reaches LAYOUT_ITEMHEADER, the tag must equal
   * "layout/item_header_0", and a new ItemHeaderBindingImpl wrapping that view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which skips the whole block and leads to the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a tagless view with an unknown layout id still
      // returns null rather than throwing.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked against the expected string, so
      // this stops with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover every code the lookup table can produce, so a known layout always either
      // returns a binding or throws inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWALKTHROUGH: {
          // Each case accepts exactly one tag string, compared with equals, so a tag that is not a
          // String also fails; a mismatch, such as the tag of another layout, throws
          // IllegalArgumentException carrying the received tag.
          if ("layout/activity_walk_through_0".equals(tag)) {
            return new ActivityWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_walk_through is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUETOOTHDEVICELISTITEM: {
          if ("layout/bluetooth_device_list_item_0".equals(tag)) {
            return new BluetoothDeviceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bluetooth_device_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTMAIN: {
          if ("layout/fragment_about_main_0".equals(tag)) {
            return new FragmentAboutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENT: {
          if ("layout/fragment_agreement_0".equals(tag)) {
            return new FragmentAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONNECTDEVICELIST: {
          if ("layout/fragment_bluetooth_connect_device_list_0".equals(tag)) {
            return new FragmentBluetoothConnectDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_connect_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONNECTPEARDESCRIPTION: {
          if ("layout/fragment_bluetooth_connect_pear_description_0".equals(tag)) {
            return new FragmentBluetoothConnectPearDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_connect_pear_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONNECTPEARDEVICELIST: {
          if ("layout/fragment_bluetooth_connect_pear_device_list_0".equals(tag)) {
            return new FragmentBluetoothConnectPearDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_connect_pear_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLERALEXASETTING: {
          if ("layout/fragment_bluetooth_controller_alexa_setting_0".equals(tag)) {
            return new FragmentBluetoothControllerAlexaSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_alexa_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLEREQUALIZER: {
          if ("layout/fragment_bluetooth_controller_equalizer_0".equals(tag)) {
            return new FragmentBluetoothControllerEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLERMAIN: {
          if ("layout/fragment_bluetooth_controller_main_0".equals(tag)) {
            return new FragmentBluetoothControllerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLERSETTING: {
          if ("layout/fragment_bluetooth_controller_setting_0".equals(tag)) {
            return new FragmentBluetoothControllerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLERSHORTCUT: {
          if ("layout/fragment_bluetooth_controller_shortcut_0".equals(tag)) {
            return new FragmentBluetoothControllerShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLERUPDATE: {
          if ("layout/fragment_bluetooth_controller_update_0".equals(tag)) {
            return new FragmentBluetoothControllerUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHCONTROLLERUPDATEPROCESSING: {
          if ("layout/fragment_bluetooth_controller_update_processing_0".equals(tag)) {
            return new FragmentBluetoothControllerUpdateProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_controller_update_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAIL: {
          if ("layout/item_detail_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECT: {
          if ("layout/item_select_0".equals(tag)) {
            return new ItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEANDTEXT: {
          if ("layout/item_title_and_text_0".equals(tag)) {
            return new ItemTitleAndTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_and_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSION: {
          if ("layout/item_version_0".equals(tag)) {
            return new ItemVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_version is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICEINFORMATION: {
          if ("layout/list_item_device_information_0".equals(tag)) {
            return new ListItemDeviceInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTABLECONTENT: {
          if ("layout/list_item_selectable_content_0".equals(tag)) {
            return new ListItemSelectableContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selectable_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles the form where a binding spans several root views passed as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form; 0 means an unknown layout and leads straight to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout whose first view has no tag
      // throws just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout has a multi-view branch here, so apart from that exception the result is always
    // null.
    return null;
  }

  /**
   * Reverses a root view tag to its R.layout id; a null tag or an unlisted string gives 0.
   * Example: "layout/item_version_0" returns R.layout.item_version.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first loads its HashMap, so that table is built only when a
    // tag lookup is needed; checking the boxed Integer for null avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field number into its name; a number without an entry gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 3 gives "vm" and 9 gives "selected", matching the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the androidx data binding
   * library, so its bindings are reachable alongside this module's layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id-to-name table and loads on first use by convertBrIdToString. Keys 0 to 9 and
   * their names must stay identical to the constants declared in BR.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 11 is only an initial size hint; ten entries are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "listData");
      sKeys.put(3, "vm");
      sKeys.put(4, "clickable");
      sKeys.put(5, "listener");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "title");
      sKeys.put(8, "content");
      sKeys.put(9, "selected");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Each key is the same string getDataBinder
   * expects for that layout, so a tag changed in one place must change in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 21 layouts; putting a duplicate key would silently replace the earlier entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_walk_through_0", R.layout.activity_walk_through);
      sKeys.put("layout/bluetooth_device_list_item_0", R.layout.bluetooth_device_list_item);
      sKeys.put("layout/fragment_about_main_0", R.layout.fragment_about_main);
      sKeys.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      sKeys.put("layout/fragment_bluetooth_connect_device_list_0", R.layout.fragment_bluetooth_connect_device_list);
      sKeys.put("layout/fragment_bluetooth_connect_pear_description_0", R.layout.fragment_bluetooth_connect_pear_description);
      sKeys.put("layout/fragment_bluetooth_connect_pear_device_list_0", R.layout.fragment_bluetooth_connect_pear_device_list);
      sKeys.put("layout/fragment_bluetooth_controller_alexa_setting_0", R.layout.fragment_bluetooth_controller_alexa_setting);
      sKeys.put("layout/fragment_bluetooth_controller_equalizer_0", R.layout.fragment_bluetooth_controller_equalizer);
      sKeys.put("layout/fragment_bluetooth_controller_main_0", R.layout.fragment_bluetooth_controller_main);
      sKeys.put("layout/fragment_bluetooth_controller_setting_0", R.layout.fragment_bluetooth_controller_setting);
      sKeys.put("layout/fragment_bluetooth_controller_shortcut_0", R.layout.fragment_bluetooth_controller_shortcut);
      sKeys.put("layout/fragment_bluetooth_controller_update_0", R.layout.fragment_bluetooth_controller_update);
      sKeys.put("layout/fragment_bluetooth_controller_update_processing_0", R.layout.fragment_bluetooth_controller_update_processing);
      sKeys.put("layout/item_detail_0", R.layout.item_detail);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_select_0", R.layout.item_select);
      sKeys.put("layout/item_title_and_text_0", R.layout.item_title_and_text);
      sKeys.put("layout/item_version_0", R.layout.item_version);
      sKeys.put("layout/list_item_device_information_0", R.layout.list_item_device_information);
      sKeys.put("layout/list_item_selectable_content_0", R.layout.list_item_selectable_content);
    }
  }
}
