/*
 * Maps the quiz module's seven layouts and their root-view tags to binding classes, and maps its
 * binding ids to property names. A static block fills two lookups from one layout array: resource
 * id to local code (1–7) and tag string to resource id. getDataBinder uses the code to check the
 * root's tag and choose the binding, getLayoutId reads the tag map, and convertBrIdToString
 * indexes BR_NAMES. The three arrays must stay in the same order.
 */
package com.garrilix.answer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogAnswerQySignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerResultBindingImpl;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;

import java.util.HashMap;

/**
 * Maps the quiz's layout resource ids and root-view tags to binding classes, and binding ids to
 * property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes start at 1 because SparseIntArray.get returns 0 for an unknown key.
   */
  private static final int LAYOUT_DIALOGANSWERQYSIGNIN = 1;
  private static final int LAYOUT_DIALOGANSWERRESULT = 2;
  private static final int LAYOUT_DIALOGGAMETASK = 3;
  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 4;
  private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 5;
  private static final int LAYOUT_DIALOGSETUP = 6;
  private static final int LAYOUT_FRAGMENTUSERWALLET = 7;

  /** Layout names in the order of the LAYOUT_ codes (code 1 is index 0). */
  private static final String[] LAYOUT_NAMES = {"dialog_answer_qy_sign_in", "dialog_answer_result", "dialog_game_task",
      "dialog_security_verification", "dialog_select_withdraw_way", "dialog_setup", "fragment_user_wallet"};

  /**
   * Index equals BR id: index 0 is "_all" and index 9 is "vm", matching BR's constants.
   */
  private static final String[] BR_NAMES = {"_all", "click", "clickHandler", "clickProxy", "isMusicOn", "response",
      "selectedWay", "type", "viewModel", "vm"};

  /**
   * Maps a resource id to its local code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  /**
   * Maps a tag such as "layout/dialog_setup_0" to R.layout.dialog_setup.
   */
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(7);

  static {
    // Index i here must name the same layout as LAYOUT_NAMES[i] and the code i + 1.
    int[] layouts = {R.layout.dialog_answer_qy_sign_in, R.layout.dialog_answer_result, R.layout.dialog_game_task,
        R.layout.dialog_security_verification, R.layout.dialog_select_withdraw_way, R.layout.dialog_setup,
        R.layout.fragment_user_wallet};
    for (int i = 0; i < layouts.length; i++) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(layouts[i], i + 1);
      // Worked example: at i = 0 the code is 1 and the tag "layout/dialog_answer_qy_sign_in_0"
      // maps to R.layout.dialog_answer_qy_sign_in.
      TAG_LOOKUP.put("layout/" + LAYOUT_NAMES[i] + "_0", layouts[i]);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id that is not in the map gives 0, so the layout belongs to some other module and null is
    // returned.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      // Thrown before the tag is checked, because a root without a tag cannot be matched.
      throw new RuntimeException("view must have a tag");
    }
    // Worked example: code 3 gives LAYOUT_NAMES[2], "dialog_game_task", so the root must carry
    // "layout/dialog_game_task_0".
    String name = LAYOUT_NAMES[localizedLayoutId - 1];
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // The tag has already been checked, so this switch only picks the class.
    switch (localizedLayoutId) {
      case LAYOUT_DIALOGANSWERQYSIGNIN: return new DialogAnswerQySignInBindingImpl(component, view);
      case LAYOUT_DIALOGANSWERRESULT: return new DialogAnswerResultBindingImpl(component, view);
      case LAYOUT_DIALOGGAMETASK: return new DialogGameTaskBindingImpl(component, view);
      case LAYOUT_DIALOGSECURITYVERIFICATION: return new DialogSecurityVerificationBindingImpl(component, view);
      case LAYOUT_DIALOGSELECTWITHDRAWWAY: return new DialogSelectWithdrawWayBindingImpl(component, view);
      case LAYOUT_DIALOGSETUP: return new DialogSetupBindingImpl(component, view);
      // Codes only run from 1 to 7, so the default branch handles code 7, fragment_user_wallet.
      default: return new FragmentUserWalletBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is made from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0.
    Integer tmpVal = tag == null ? null : TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Out-of-range ids give null: 9 gives "vm", while 10 and -1 give null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
