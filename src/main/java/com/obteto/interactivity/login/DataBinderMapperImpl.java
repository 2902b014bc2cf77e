/*
 * Turns an inflated root view into its binding object in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP translates the framework layout id into a small local number. Then
 * that number picks a switch case, which checks the root's tag before constructing the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string back to the framework id, and
 * convertBrIdToString turns property ids into names. The lookup table, the switch and
 * InnerLayoutIdLookup must all list the same thirteen layouts, or one direction will miss a layout
 * the other knows.
 */
package com.obteto.interactivity.login;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obteto.interactivity.login.databinding.FragmentBindEmailBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentBindPhoneBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentCheckCodeBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentChooseCountryBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentFindAccountEmailBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentFindAccountPhoneBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentLoginBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentLoginBackupBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentRegisterEmailBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentRegisterPhoneBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentResetPasswordBindingImpl;
import com.obteto.interactivity.login.databinding.FragmentSetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the login module's layout ids to binding classes. Layouts from other modules are resolved by
 * the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTBINDEMAIL = 1;
  private static final int LAYOUT_FRAGMENTBINDPHONE = 2;
  private static final int LAYOUT_FRAGMENTCHECKCODE = 3;
  private static final int LAYOUT_FRAGMENTCHECKTHIRDCODE = 4;
  private static final int LAYOUT_FRAGMENTCHOOSECOUNTRY = 5;
  private static final int LAYOUT_FRAGMENTFINDACCOUNTEMAIL = 6;
  private static final int LAYOUT_FRAGMENTFINDACCOUNTPHONE = 7;
  private static final int LAYOUT_FRAGMENTLOGIN = 8;
  private static final int LAYOUT_FRAGMENTLOGINBACKUP = 9;
  private static final int LAYOUT_FRAGMENTREGISTEREMAIL = 10;
  private static final int LAYOUT_FRAGMENTREGISTERPHONE = 11;
  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 12;
  private static final int LAYOUT_FRAGMENTSETPASSWORD = 13;

  /**
   * Sized for the thirteen layouts. Keys are framework layout ids and values are the local numbers
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Adding a layout takes four edits: a new local number, an entry here, a case in the switch,
    // and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_email, LAYOUT_FRAGMENTBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_code, LAYOUT_FRAGMENTCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_third_code, LAYOUT_FRAGMENTCHECKTHIRDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_country, LAYOUT_FRAGMENTCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_account_email, LAYOUT_FRAGMENTFINDACCOUNTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_account_phone, LAYOUT_FRAGMENTFINDACCOUNTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_backup, LAYOUT_FRAGMENTLOGINBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_email, LAYOUT_FRAGMENTREGISTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_phone, LAYOUT_FRAGMENTREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every listed layout's root carries a tag of the form "layout/<name>_0", which the cases
      // below compare against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag cannot be matched, so this fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so a listed layout never reaches the null
      // return at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBINDEMAIL: {
          // Only the "_0" tag is accepted; any other tag throws IllegalArgumentException naming
          // both the layout and the tag received.
          if("layout/fragment_bind_email_0".equals(tag)) {
            return new FragmentBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKCODE: {
          if("layout/fragment_check_code_0".equals(tag)) {
            return new FragmentCheckCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKTHIRDCODE: {
          if("layout/fragment_check_third_code_0".equals(tag)) {
            return new FragmentCheckThirdCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_third_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECOUNTRY: {
          if("layout/fragment_choose_country_0".equals(tag)) {
            return new FragmentChooseCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDACCOUNTEMAIL: {
          if("layout/fragment_find_account_email_0".equals(tag)) {
            return new FragmentFindAccountEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_account_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDACCOUNTPHONE: {
          if("layout/fragment_find_account_phone_0".equals(tag)) {
            return new FragmentFindAccountPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_account_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINBACKUP: {
          if("layout/fragment_login_backup_0".equals(tag)) {
            return new FragmentLoginBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTEREMAIL: {
          if("layout/fragment_register_email_0".equals(tag)) {
            return new FragmentRegisterEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPHONE: {
          if("layout/fragment_register_phone_0".equals(tag)) {
            return new FragmentRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if("layout/fragment_set_password_0".equals(tag)) {
            return new FragmentSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant; a null or empty array yields null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here has a multi-root case, so a tagged
      // view still gets null, while an untagged first view of a listed layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The HashMap gives null for an unlisted tag, and that null is turned into 0 rather than
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not registered below, such as BR.visitor (25), since only six of
    // BR's ids are listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with room for the two dependency mappers is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first mapper comes from the data binding library's baseAdapters package; the second is
    // the basicres module's own mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obteto.basicres.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Being a nested holder, this table is built on the first call to convertBrIdToString rather
     * than when the mapper class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Written as the literal 0, which equals BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.countryCode, "countryCode");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.enable, "enable");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.phone, "phone");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same root tags checked in getDataBinder, and values are framework layout ids,
     * the reverse of INTERNAL_LAYOUT_ID_LOOKUP's direction.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_bind_email_0", R.layout.fragment_bind_email);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_check_code_0", R.layout.fragment_check_code);
      sKeys.put("layout/fragment_check_third_code_0", R.layout.fragment_check_third_code);
      sKeys.put("layout/fragment_choose_country_0", R.layout.fragment_choose_country);
      sKeys.put("layout/fragment_find_account_email_0", R.layout.fragment_find_account_email);
      sKeys.put("layout/fragment_find_account_phone_0", R.layout.fragment_find_account_phone);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_backup_0", R.layout.fragment_login_backup);
      sKeys.put("layout/fragment_register_email_0", R.layout.fragment_register_email);
      sKeys.put("layout/fragment_register_phone_0", R.layout.fragment_register_phone);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
    }
  }
}
