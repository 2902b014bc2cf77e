/*
 * Maps this module's layout resource ids and view tags to generated ViewDataBinding classes and
 * back, and maps numeric binding ids to property names. A layout id is first reduced through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 21. getDataBinder then switches on that
 * number, checks the root view's tag against the one string expected for that layout, and
 * constructs the matching binding class. getLayoutId goes the other way, from tag string to layout
 * id, through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. All three tables
 * are static, filled once in static initializers and only read afterwards, and collectDependencies
 * names two further mappers.
 */
package com.obteto.interactivity.mine;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.mine.databinding.FragmentAboutUsBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentAccountBindBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentBindEmailLayoutBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentBindPhoneLayoutBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentChangePwdBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentCropImageBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentFeedbackBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentHealthGoalsBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentImproveBodyInfoBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentImproveInfoBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentJobBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentMineBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentMyInfoBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingAvatarBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingHeightBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingSleepGoalBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingStepsGoalBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingUnitSettingBindingImpl;
import com.obteto.interactivity.mine.databinding.FragmentSettingWeightBindingImpl;
import com.obteto.interactivity.mine.databinding.ItemPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three places must stay in step: a layout added to INTERNAL_LAYOUT_ID_LOOKUP also needs a case in
 * getDataBinder with the same tag string, and that tag string needs an entry in
 * InnerLayoutIdLookup, or binding and reverse lookup will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not a layout of this module"; each of the 21 constants is distinct and has
   * its own switch case.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTBIND = 2;

  private static final int LAYOUT_FRAGMENTBINDEMAILLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTBINDPHONELAYOUT = 4;

  private static final int LAYOUT_FRAGMENTCHANGEPWD = 5;

  private static final int LAYOUT_FRAGMENTCROPIMAGE = 6;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 7;

  private static final int LAYOUT_FRAGMENTHEALTHGOALS = 8;

  private static final int LAYOUT_FRAGMENTIMPROVEBODYINFO = 9;

  private static final int LAYOUT_FRAGMENTIMPROVEINFO = 10;

  private static final int LAYOUT_FRAGMENTJOB = 11;

  private static final int LAYOUT_FRAGMENTMINE = 12;

  private static final int LAYOUT_FRAGMENTMYINFO = 13;

  private static final int LAYOUT_FRAGMENTSETTING = 14;

  private static final int LAYOUT_FRAGMENTSETTINGAVATAR = 15;

  private static final int LAYOUT_FRAGMENTSETTINGHEIGHT = 16;

  private static final int LAYOUT_FRAGMENTSETTINGSLEEPGOAL = 17;

  private static final int LAYOUT_FRAGMENTSETTINGSTEPSGOAL = 18;

  private static final int LAYOUT_FRAGMENTSETTINGUNITSETTING = 19;

  private static final int LAYOUT_FRAGMENTSETTINGWEIGHT = 20;

  private static final int LAYOUT_ITEMPIC = 21;

  /**
   * The initial capacity of 21 equals the number of puts in the static block, so filling it needs
   * no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are the build-time resource ids from R.layout and values are the local numbers above,
    // so the switch can use small constant cases instead of resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_bind, LAYOUT_FRAGMENTACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_email_layout, LAYOUT_FRAGMENTBINDEMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone_layout, LAYOUT_FRAGMENTBINDPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pwd, LAYOUT_FRAGMENTCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_goals, LAYOUT_FRAGMENTHEALTHGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_improve_body_info, LAYOUT_FRAGMENTIMPROVEBODYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_improve_info, LAYOUT_FRAGMENTIMPROVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job, LAYOUT_FRAGMENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_avatar, LAYOUT_FRAGMENTSETTINGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_height, LAYOUT_FRAGMENTSETTINGHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_sleep_goal, LAYOUT_FRAGMENTSETTINGSLEEPGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_steps_goal, LAYOUT_FRAGMENTSETTINGSTEPSGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_unit_setting, LAYOUT_FRAGMENTSETTINGUNITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_weight, LAYOUT_FRAGMENTSETTINGWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips every check below and falls through to the
    // final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so untagged views of other
      // layouts never trigger the exception below.
      final Object tag = view.getTag();
      // For a layout of this module a missing tag is an error, and the method throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTUS: {
          // The call is made on the literal, so a tag that is not a String, or a String for
          // another layout, is simply unequal rather than failing with a cast or null error.
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          // A tagged view whose tag does not match the layout asked for is rejected, and the
          // message includes the received tag to show which layout the view actually came from.
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTBIND: {
          if ("layout/fragment_account_bind_0".equals(tag)) {
            return new FragmentAccountBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDEMAILLAYOUT: {
          if ("layout/fragment_bind_email_layout_0".equals(tag)) {
            return new FragmentBindEmailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONELAYOUT: {
          if ("layout/fragment_bind_phone_layout_0".equals(tag)) {
            return new FragmentBindPhoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPWD: {
          if ("layout/fragment_change_pwd_0".equals(tag)) {
            return new FragmentChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPIMAGE: {
          if ("layout/fragment_crop_image_0".equals(tag)) {
            return new FragmentCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHGOALS: {
          if ("layout/fragment_health_goals_0".equals(tag)) {
            return new FragmentHealthGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPROVEBODYINFO: {
          if ("layout/fragment_improve_body_info_0".equals(tag)) {
            return new FragmentImproveBodyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_improve_body_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPROVEINFO: {
          if ("layout/fragment_improve_info_0".equals(tag)) {
            return new FragmentImproveInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_improve_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOB: {
          if ("layout/fragment_job_0".equals(tag)) {
            return new FragmentJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFO: {
          if ("layout/fragment_my_info_0".equals(tag)) {
            return new FragmentMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAVATAR: {
          if ("layout/fragment_setting_avatar_0".equals(tag)) {
            return new FragmentSettingAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGHEIGHT: {
          if ("layout/fragment_setting_height_0".equals(tag)) {
            return new FragmentSettingHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_height is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSLEEPGOAL: {
          if ("layout/fragment_setting_sleep_goal_0".equals(tag)) {
            return new FragmentSettingSleepGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_sleep_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSTEPSGOAL: {
          if ("layout/fragment_setting_steps_goal_0".equals(tag)) {
            return new FragmentSettingStepsGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_steps_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGUNITSETTING: {
          if ("layout/fragment_setting_unit_setting_0".equals(tag)) {
            return new FragmentSettingUnitSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_unit_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGWEIGHT: {
          if ("layout/fragment_setting_weight_0".equals(tag)) {
            return new FragmentSettingWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every local number from 1 to 21 has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout-id reduction as the single-view method, with 0 again meaning the layout is not
    // listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a layout of this module throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is one of this
    // module's.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the null check returns 0 directly and keeps the answer
    // the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, so a missing key comes back as null and must be turned into 0
    // here instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id never put, so ids 3, 4, 5 and anything above 13 come
    // back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the id-to-name table; it is initialised only on the first call to
   * convertBrIdToString, which is the only reader.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 is a sizing hint; 11 ids, the values of BR, are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all", the name used when every bindable property is meant at once. The named ids
      // are those of BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "model");
      // Ids jump from 2 to 6, so 3, 4 and 5 have no entry and resolve to null in
      // convertBrIdToString.
      sKeys.put(6, "weboOpenId");
      sKeys.put(7, "wechatOpenId");
      sKeys.put(8, "phone");
      sKeys.put(9, "twitterOpenId");
      sKeys.put(10, "qqOpenId");
      sKeys.put(11, "faceBookOpenId");
      sKeys.put(12, "bindViewModel");
      sKeys.put(13, "email");
    }
  }

  /**
   * Nested holder for the tag-to-layout table; it is initialised only on the first call to
   * getLayoutId, which is the only reader.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap asked for 21 slots rounds its table up to 32 with a resize threshold of 24 at the
     * default load factor of 0.75, so the 21 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must be exactly the tag literal tested in the matching getDataBinder case, since
      // the two lookups are meant to be inverse to each other.
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_bind_0", R.layout.fragment_account_bind);
      sKeys.put("layout/fragment_bind_email_layout_0", R.layout.fragment_bind_email_layout);
      sKeys.put("layout/fragment_bind_phone_layout_0", R.layout.fragment_bind_phone_layout);
      sKeys.put("layout/fragment_change_pwd_0", R.layout.fragment_change_pwd);
      sKeys.put("layout/fragment_crop_image_0", R.layout.fragment_crop_image);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_health_goals_0", R.layout.fragment_health_goals);
      sKeys.put("layout/fragment_improve_body_info_0", R.layout.fragment_improve_body_info);
      sKeys.put("layout/fragment_improve_info_0", R.layout.fragment_improve_info);
      sKeys.put("layout/fragment_job_0", R.layout.fragment_job);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_avatar_0", R.layout.fragment_setting_avatar);
      sKeys.put("layout/fragment_setting_height_0", R.layout.fragment_setting_height);
      sKeys.put("layout/fragment_setting_sleep_goal_0", R.layout.fragment_setting_sleep_goal);
      sKeys.put("layout/fragment_setting_steps_goal_0", R.layout.fragment_setting_steps_goal);
      sKeys.put("layout/fragment_setting_unit_setting_0", R.layout.fragment_setting_unit_setting);
      sKeys.put("layout/fragment_setting_weight_0", R.layout.fragment_setting_weight);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
    }
  }
}
