/*
 * Maps Android layout resource ids and root view tags to the generated binding classes for
 * seventeen app layouts. getDataBinder first turns a resource id into a local constant from 1 to
 * 17 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding. getLayoutId goes the other
 * way, from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * resolves binding ids through InnerBrLookup. collectDependencies adds the library's base adapter
 * mapper, and all lookup tables are filled once in static initializers and only read afterwards.
 */
package com.bratatix.denghi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratatix.denghi.databinding.ActivityChatWithDenghiBindingImpl;
import com.bratatix.denghi.databinding.ActivityDevIntroductionActivityBindingImpl;
import com.bratatix.denghi.databinding.ActivityDiaryBindingImpl;
import com.bratatix.denghi.databinding.ActivityMainBindingImpl;
import com.bratatix.denghi.databinding.ActivityPasswordBindingImpl;
import com.bratatix.denghi.databinding.ActivityPuppyCharacterBindingImpl;
import com.bratatix.denghi.databinding.ActivityPuppyInfoBindingImpl;
import com.bratatix.denghi.databinding.ActivitySettingBindingImpl;
import com.bratatix.denghi.databinding.CommonDatePickerYearMonthBindingImpl;
import com.bratatix.denghi.databinding.LayoutAddDiaryItemBindingImpl;
import com.bratatix.denghi.databinding.LayoutCommonPuppyInfoBindingImpl;
import com.bratatix.denghi.databinding.LayoutDiaryItemBindingImpl;
import com.bratatix.denghi.databinding.LayoutEmptyDiaryItemBindingImpl;
import com.bratatix.denghi.databinding.LayoutReleaseInfoBindingImpl;
import com.bratatix.denghi.databinding.PasswordButtonLayoutBindingImpl;
import com.bratatix.denghi.databinding.PuppyCharacterItemBindingImpl;
import com.bratatix.denghi.databinding.SettingTabLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. The localizedLayoutId > 0 checks below rely on 0 meaning "not one of this app's layouts".
   */
  private static final int LAYOUT_ACTIVITYCHATWITHDENGHI = 1;

  private static final int LAYOUT_ACTIVITYDEVINTRODUCTIONACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYDIARY = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYPUPPYCHARACTER = 6;

  private static final int LAYOUT_ACTIVITYPUPPYINFO = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_COMMONDATEPICKERYEARMONTH = 9;

  private static final int LAYOUT_LAYOUTADDDIARYITEM = 10;

  private static final int LAYOUT_LAYOUTCOMMONPUPPYINFO = 11;

  private static final int LAYOUT_LAYOUTDIARYITEM = 12;

  private static final int LAYOUT_LAYOUTEMPTYDIARYITEM = 13;

  private static final int LAYOUT_LAYOUTRELEASEINFO = 14;

  private static final int LAYOUT_PASSWORDBUTTONLAYOUT = 15;

  private static final int LAYOUT_PUPPYCHARACTERITEM = 16;

  private static final int LAYOUT_SETTINGTABLAYOUT = 17;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 17
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Adding a layout takes three matching edits: an entry here, a case in the switch of
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. The tag string must be identical in
    // the last two.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_with_denghi, LAYOUT_ACTIVITYCHATWITHDENGHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_introduction_activity, LAYOUT_ACTIVITYDEVINTRODUCTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary, LAYOUT_ACTIVITYDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puppy_character, LAYOUT_ACTIVITYPUPPYCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puppy_info, LAYOUT_ACTIVITYPUPPYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_date_picker_year_month, LAYOUT_COMMONDATEPICKERYEARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_diary_item, LAYOUT_LAYOUTADDDIARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_puppy_info, LAYOUT_LAYOUTCOMMONPUPPYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diary_item, LAYOUT_LAYOUTDIARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_diary_item, LAYOUT_LAYOUTEMPTYDIARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_release_info, LAYOUT_LAYOUTRELEASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_button_layout, LAYOUT_PASSWORDBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.puppy_character_item, LAYOUT_PUPPYCHARACTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_tab_layout, LAYOUT_SETTINGTABLAYOUT);
  }

  /**
   * Builds the binding for a single root view in three steps: look up the local constant, require
   * a tag, then check that the tag fits the layout. For example, R.layout.activity_main maps to 4,
   * and a view tagged "layout/activity_main_0" gets an ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table, such as a layout from another module, yields 0. The method then
    // skips all checks and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so any known layout whose root view has no tag fails
      // with a RuntimeException, whatever the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known id never falls through to the
      // null return. A wrong tag, such as "layout/activity_diary_0" passed with
      // R.layout.activity_main, throws an IllegalArgumentException that names activity_main and
      // echoes the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATWITHDENGHI: {
          if ("layout/activity_chat_with_denghi_0".equals(tag)) {
            return new ActivityChatWithDenghiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_with_denghi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVINTRODUCTIONACTIVITY: {
          if ("layout/activity_dev_introduction_activity_0".equals(tag)) {
            return new ActivityDevIntroductionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev_introduction_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIARY: {
          if ("layout/activity_diary_0".equals(tag)) {
            return new ActivityDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUPPYCHARACTER: {
          if ("layout/activity_puppy_character_0".equals(tag)) {
            return new ActivityPuppyCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puppy_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUPPYINFO: {
          if ("layout/activity_puppy_info_0".equals(tag)) {
            return new ActivityPuppyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puppy_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDATEPICKERYEARMONTH: {
          if ("layout/common_date_picker_year_month_0".equals(tag)) {
            return new CommonDatePickerYearMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_date_picker_year_month is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDDIARYITEM: {
          if ("layout/layout_add_diary_item_0".equals(tag)) {
            return new LayoutAddDiaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_diary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONPUPPYINFO: {
          if ("layout/layout_common_puppy_info_0".equals(tag)) {
            return new LayoutCommonPuppyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_puppy_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIARYITEM: {
          if ("layout/layout_diary_item_0".equals(tag)) {
            return new LayoutDiaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_diary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYDIARYITEM: {
          if ("layout/layout_empty_diary_item_0".equals(tag)) {
            return new LayoutEmptyDiaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_diary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRELEASEINFO: {
          if ("layout/layout_release_info_0".equals(tag)) {
            return new LayoutReleaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_release_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDBUTTONLAYOUT: {
          if ("layout/password_button_layout_0".equals(tag)) {
            return new PasswordButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PUPPYCHARACTERITEM: {
          if ("layout/puppy_character_item_0".equals(tag)) {
            return new PuppyCharacterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for puppy_character_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGTABLAYOUT: {
          if ("layout/setting_tab_layout_0".equals(tag)) {
            return new SettingTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because all 17 local
    // constants have a case above.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null. For a known layout id, only views[0]
   * is examined, and a missing tag there throws. When the tag is present, the method still returns
   * null, since no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout resource id; a null tag or an unknown tag returns
   * 0. For example, "layout/activity_main_0" gives R.layout.activity_main, while "activity_main"
   * without the prefix and suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching sKeys here is what first loads InnerLayoutIdLookup and runs its static block, so
    // the map is built on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and the null test stops that null from being
    // unboxed into an int, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * InnerBrLookup has one entry, so id 0 returns "_all" and every other id returns null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh single-element list on every call, holding a new mapper from the data binding
   * library's baseAdapters package. The caller receives the dependency mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the binding id names. Java initializes a nested class on first use, so this
   * table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId, filled lazily on first access like InnerBrLookup.
   * Each key must equal, character for character, the tag string tested in the matching case of
   * getDataBinder, or the two directions of lookup disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_chat_with_denghi_0", com.bratatix.denghi.R.layout.activity_chat_with_denghi);
      sKeys.put("layout/activity_dev_introduction_activity_0", com.bratatix.denghi.R.layout.activity_dev_introduction_activity);
      sKeys.put("layout/activity_diary_0", com.bratatix.denghi.R.layout.activity_diary);
      sKeys.put("layout/activity_main_0", com.bratatix.denghi.R.layout.activity_main);
      sKeys.put("layout/activity_password_0", com.bratatix.denghi.R.layout.activity_password);
      sKeys.put("layout/activity_puppy_character_0", com.bratatix.denghi.R.layout.activity_puppy_character);
      sKeys.put("layout/activity_puppy_info_0", com.bratatix.denghi.R.layout.activity_puppy_info);
      sKeys.put("layout/activity_setting_0", com.bratatix.denghi.R.layout.activity_setting);
      sKeys.put("layout/common_date_picker_year_month_0", com.bratatix.denghi.R.layout.common_date_picker_year_month);
      sKeys.put("layout/layout_add_diary_item_0", com.bratatix.denghi.R.layout.layout_add_diary_item);
      sKeys.put("layout/layout_common_puppy_info_0", com.bratatix.denghi.R.layout.layout_common_puppy_info);
      sKeys.put("layout/layout_diary_item_0", com.bratatix.denghi.R.layout.layout_diary_item);
      sKeys.put("layout/layout_empty_diary_item_0", com.bratatix.denghi.R.layout.layout_empty_diary_item);
      sKeys.put("layout/layout_release_info_0", com.bratatix.denghi.R.layout.layout_release_info);
      sKeys.put("layout/password_button_layout_0", com.bratatix.denghi.R.layout.password_button_layout);
      sKeys.put("layout/puppy_character_item_0", com.bratatix.denghi.R.layout.puppy_character_item);
      sKeys.put("layout/setting_tab_layout_0", com.bratatix.denghi.R.layout.setting_tab_layout);
    }
  }
}
