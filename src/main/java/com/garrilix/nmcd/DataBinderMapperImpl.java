/*
 * Turns layout resource ids and view tags into the matching binding class for seventeen layouts,
 * and turns binding variable ids into names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 17. On a hit, the root view's tag must
 * equal "layout/<name>_0" before that layout's BindingImpl is built. getLayoutId runs the other
 * way, from tag string back to resource id through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. collectDependencies returns the mappers of seven other modules and
 * libraries.
 */
package com.garrilix.nmcd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.nmcd.databinding.ChargeMapViewBindingImpl;
import com.garrilix.nmcd.databinding.FragmentLogOutBindingImpl;
import com.garrilix.nmcd.databinding.FragmentToolChargeAnimBindingImpl;
import com.garrilix.nmcd.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.nmcd.databinding.ToolFargmentSearchSoundResultBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentChargeMapBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentEditUserInfoBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentEditUserNameBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentMainBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentMusicBannerDetailBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentMusicClassifyDetailBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentMusicPlayBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentMusicRankDetailBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentMusicUserDetailBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentSearchSoundBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentSettingBindingImpl;
import com.garrilix.nmcd.databinding.ToolFragmentUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not a layout of this class". New constants must stay positive and distinct.
   */
  private static final int LAYOUT_CHARGEMAPVIEW = 1;

  private static final int LAYOUT_FRAGMENTLOGOUT = 2;

  private static final int LAYOUT_FRAGMENTTOOLCHARGEANIM = 3;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 4;

  private static final int LAYOUT_TOOLFARGMENTSEARCHSOUNDRESULT = 5;

  private static final int LAYOUT_TOOLFRAGMENTCHARGEMAP = 6;

  private static final int LAYOUT_TOOLFRAGMENTEDITUSERINFO = 7;

  private static final int LAYOUT_TOOLFRAGMENTEDITUSERNAME = 8;

  private static final int LAYOUT_TOOLFRAGMENTMAIN = 9;

  private static final int LAYOUT_TOOLFRAGMENTMUSICBANNERDETAIL = 10;

  private static final int LAYOUT_TOOLFRAGMENTMUSICCLASSIFYDETAIL = 11;

  private static final int LAYOUT_TOOLFRAGMENTMUSICPLAY = 12;

  private static final int LAYOUT_TOOLFRAGMENTMUSICRANKDETAIL = 13;

  private static final int LAYOUT_TOOLFRAGMENTMUSICUSERDETAIL = 14;

  private static final int LAYOUT_TOOLFRAGMENTSEARCHSOUND = 15;

  private static final int LAYOUT_TOOLFRAGMENTSETTING = 16;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 17;

  /**
   * Maps each R.layout id to its local constant; the initial capacity of 17 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each entry here needs a matching case in the single-view getDataBinder and a tag key in
    // InnerLayoutIdLookup. A mapped layout without a case passes the hit check, falls out of the
    // switch and yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_map_view, LAYOUT_CHARGEMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_charge_anim, LAYOUT_FRAGMENTTOOLCHARGEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fargment_search_sound_result, LAYOUT_TOOLFARGMENTSEARCHSOUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_charge_map, LAYOUT_TOOLFRAGMENTCHARGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_edit_user_info, LAYOUT_TOOLFRAGMENTEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_edit_user_name, LAYOUT_TOOLFRAGMENTEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main, LAYOUT_TOOLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_banner_detail, LAYOUT_TOOLFRAGMENTMUSICBANNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_classify_detail, LAYOUT_TOOLFRAGMENTMUSICCLASSIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_play, LAYOUT_TOOLFRAGMENTMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_rank_detail, LAYOUT_TOOLFRAGMENTMUSICRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_music_user_detail, LAYOUT_TOOLFRAGMENTMUSICUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_search_sound, LAYOUT_TOOLFRAGMENTSEARCHSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
  }

  /**
   * Builds a new list on each call with one mapper per dependency; the capacity of 7 matches the
   * seven add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.tool_fragment_user maps to 17,
   * so the view's tag must be exactly "layout/tool_fragment_user_0", and a
   * ToolFragmentUserBindingImpl over component and view is returned. A tag such as
   * "layout/tool_fragment_user_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not in the table come back as 0, the SparseIntArray default, so they skip the whole
    // block and return null without the view being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so an untagged view of another
      // layout never throws in this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHARGEMAPVIEW: {
          // The tag is compared with String.equals, so a tag that is not this exact String falls
          // through to the throw. Every case below repeats this pattern.
          if ("layout/charge_map_view_0".equals(tag)) {
            return new ChargeMapViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_map_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLCHARGEANIM: {
          if ("layout/fragment_tool_charge_anim_0".equals(tag)) {
            return new FragmentToolChargeAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_charge_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFARGMENTSEARCHSOUNDRESULT: {
          if ("layout/tool_fargment_search_sound_result_0".equals(tag)) {
            return new ToolFargmentSearchSoundResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fargment_search_sound_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTCHARGEMAP: {
          if ("layout/tool_fragment_charge_map_0".equals(tag)) {
            return new ToolFragmentChargeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_charge_map is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEDITUSERINFO: {
          if ("layout/tool_fragment_edit_user_info_0".equals(tag)) {
            return new ToolFragmentEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTEDITUSERNAME: {
          if ("layout/tool_fragment_edit_user_name_0".equals(tag)) {
            return new ToolFragmentEditUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_edit_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAIN: {
          if ("layout/tool_fragment_main_0".equals(tag)) {
            return new ToolFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICBANNERDETAIL: {
          if ("layout/tool_fragment_music_banner_detail_0".equals(tag)) {
            return new ToolFragmentMusicBannerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_banner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICCLASSIFYDETAIL: {
          if ("layout/tool_fragment_music_classify_detail_0".equals(tag)) {
            return new ToolFragmentMusicClassifyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_classify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICPLAY: {
          if ("layout/tool_fragment_music_play_0".equals(tag)) {
            return new ToolFragmentMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICRANKDETAIL: {
          if ("layout/tool_fragment_music_rank_detail_0".equals(tag)) {
            return new ToolFragmentMusicRankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_rank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICUSERDETAIL: {
          if ("layout/tool_fragment_music_user_detail_0".equals(tag)) {
            return new ToolFragmentMusicUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSEARCHSOUND: {
          if ("layout/tool_fragment_search_sound_0".equals(tag)) {
            return new ToolFragmentSearchSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_search_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            return new ToolFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, or mapped ids with no case,
    // because each matched case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup, and only views[0]
   * supplies the tag.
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
      // The switch holds no cases, so a known layout with a tagged first view still ends in null.
      // The tag check above can still throw when views[0] has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a tag string back to its R.layout id. For
   * example, "layout/tool_fragment_main_0" gives R.layout.tool_fragment_main, while null and
   * unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a missing key, which would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for a binding variable id in InnerBrLookup. For example, 12
   * yields "vm" and 14 yields "listener", matching the BR constants of the same names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry yields null, for example any value above 15.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested class, its static initializer runs on first access to sKeys rather than when the
   * outer class loads. The ids it holds run contiguously from 0 to 15.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 16 equals the sixteen puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0, "_all", equals BR._all. Several names here, such as "callback" or "errorDes", have
      // no constant in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "isOpen");
      sKeys.put(8, "item");
      sKeys.put(9, "resource");
      sKeys.put(10, "type");
      sKeys.put(11, "userRankBean");
      sKeys.put(12, "vm");
      sKeys.put(13, "withdrawWay");
      sKeys.put(14, "listener");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId and is likewise filled on first use. Its keys
   * must be the exact strings tested in getDataBinder, or a tag would resolve here but be rejected
   * there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each tag has the form "layout/<layout name>_0". Putting a duplicate key would replace the
      // earlier value, because HashMap.put overwrites.
      sKeys.put("layout/charge_map_view_0", R.layout.charge_map_view);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_charge_anim_0", R.layout.fragment_tool_charge_anim);
      sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      sKeys.put("layout/tool_fargment_search_sound_result_0", R.layout.tool_fargment_search_sound_result);
      sKeys.put("layout/tool_fragment_charge_map_0", R.layout.tool_fragment_charge_map);
      sKeys.put("layout/tool_fragment_edit_user_info_0", R.layout.tool_fragment_edit_user_info);
      sKeys.put("layout/tool_fragment_edit_user_name_0", R.layout.tool_fragment_edit_user_name);
      sKeys.put("layout/tool_fragment_main_0", R.layout.tool_fragment_main);
      sKeys.put("layout/tool_fragment_music_banner_detail_0", R.layout.tool_fragment_music_banner_detail);
      sKeys.put("layout/tool_fragment_music_classify_detail_0", R.layout.tool_fragment_music_classify_detail);
      sKeys.put("layout/tool_fragment_music_play_0", R.layout.tool_fragment_music_play);
      sKeys.put("layout/tool_fragment_music_rank_detail_0", R.layout.tool_fragment_music_rank_detail);
      sKeys.put("layout/tool_fragment_music_user_detail_0", R.layout.tool_fragment_music_user_detail);
      sKeys.put("layout/tool_fragment_search_sound_0", R.layout.tool_fragment_search_sound);
      sKeys.put("layout/tool_fragment_setting_0", R.layout.tool_fragment_setting);
      sKeys.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
    }
  }
}
