/*
 * Holds layout resource ids for account activities and fragments, each copied from the R.layout
 * field of the same name when the class is first used. A layout missing from the resources stops
 * this class from compiling. An activity layout id suits setContentView, while a fragment layout
 * id suits inflation during the fragment's view creation.
 */
package app.resources3;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class AccountLayoutRes {
    /**
     * Test-screen layouts are packaged like any other, so this id exists in every build that
     * compiles this class.
     */
    public static final int ac_activity_api_test = R.layout.ac_activity_api_test;
    public static final int ac_activity_apply_balance = R.layout.ac_activity_apply_balance;
    public static final int ac_activity_apply_balance_result = R.layout.ac_activity_apply_balance_result;
    public static final int ac_activity_authentication = R.layout.ac_activity_authentication;
    public static final int ac_activity_change_mobile = R.layout.ac_activity_change_mobile;
    public static final int ac_activity_country_list = R.layout.ac_activity_country_list;
    /**
     * ac_activity_palm_pay_level_up_ghana, ac_activity_palmpay_level_gh and
     * ac_activity_palmpay_level_up are three distinct layouts. Near-identical names do not make
     * their ids related.
     */
    public static final int ac_activity_palm_pay_level_up_ghana = R.layout.ac_activity_palm_pay_level_up_ghana;
    public static final int ac_activity_palmpay_level_gh = R.layout.ac_activity_palmpay_level_gh;
    public static final int ac_activity_palmpay_level_up = R.layout.ac_activity_palmpay_level_up;
    public static final int ac_activity_register = R.layout.ac_activity_register;
    public static final int ac_activity_register_success = R.layout.ac_activity_register_success;
    public static final int ac_activity_reset_pin = R.layout.ac_activity_reset_pin;
    public static final int ac_activity_security_question = R.layout.ac_activity_security_question;
    public static final int ac_activity_set_new_pin = R.layout.ac_activity_set_new_pin;
    public static final int ac_activity_set_touch_id = R.layout.ac_activity_set_touch_id;
    public static final int ac_activity_set_user_photo = R.layout.ac_activity_set_user_photo;
    public static final int ac_activity_upgrade_account = R.layout.ac_activity_upgrade_account;
    public static final int ac_activity_verify_bvn = R.layout.ac_activity_verify_bvn;
    public static final int ac_activity_verify_pin = R.layout.ac_activity_verify_pin;
    /**
     * The _gh_2 and _ng_v2 suffixes name separate files. Each id inflates only its own XML, so
     * changing one layout leaves the other untouched.
     */
    public static final int ac_fragment_apply_balance_gh_2 = R.layout.ac_fragment_apply_balance_gh_2;
    public static final int ac_fragment_apply_balance_ng_v2 = R.layout.ac_fragment_apply_balance_ng_v2;
    public static final int ac_fragment_ask_apply_balance = R.layout.ac_fragment_ask_apply_balance;
    public static final int ac_fragment_auth_pin = R.layout.ac_fragment_auth_pin;
    public static final int ac_fragment_auth_touch_id = R.layout.ac_fragment_auth_touch_id;
    /**
     * Step layouts are separate resources. The order in which a flow shows step1 and then step2
     * lives in the calling code, not in these ids.
     */
    public static final int ac_fragment_change_mobile_step1 = R.layout.ac_fragment_change_mobile_step1;
    public static final int ac_fragment_change_mobile_step2 = R.layout.ac_fragment_change_mobile_step2;
    public static final int ac_fragment_common_result = R.layout.ac_fragment_common_result;
    public static final int ac_fragment_login_confirm_pin = R.layout.ac_fragment_login_confirm_pin;
    public static final int ac_fragment_login_input_mobile = R.layout.ac_fragment_login_input_mobile;
    public static final int ac_fragment_login_set_pin = R.layout.ac_fragment_login_set_pin;
    public static final int ac_fragment_login_with_pin = R.layout.ac_fragment_login_with_pin;
    public static final int ac_fragment_login_with_sms = R.layout.ac_fragment_login_with_sms;
    public static final int ac_fragment_set_bvn = R.layout.ac_fragment_set_bvn;
    public static final int ac_fragment_set_security_question = R.layout.ac_fragment_set_security_question;
    public static final int ac_fragment_signup_confirm_pin = R.layout.ac_fragment_signup_confirm_pin;
    public static final int ac_fragment_signup_set_pin = R.layout.ac_fragment_signup_set_pin;
    public static final int ac_fragment_signup_step1 = R.layout.ac_fragment_signup_step1;
    /**
     * The _ng variant of the first sign-up step is its own layout, and both ids must stay defined
     * for this class to compile.
     */
    public static final int ac_fragment_signup_step1_ng = R.layout.ac_fragment_signup_step1_ng;
    public static final int ac_fragment_signup_step22_v2 = R.layout.ac_fragment_signup_step22_v2;
    public static final int ac_fragment_signup_step4 = R.layout.ac_fragment_signup_step4;
    public static final int ac_fragment_upgrade_account = R.layout.ac_fragment_upgrade_account;
    public static final int ac_fragment_verify_security_question = R.layout.ac_fragment_verify_security_question;
    public static final int ac_layout_country_list_item = R.layout.ac_layout_country_list_item;
    public static final int ac_set_pattern_pin_activity = R.layout.ac_set_pattern_pin_activity;
    /**
     * Field names repeat the resource names verbatim, so they can only be changed together with
     * the XML file name.
     */
    public static final int ac_vertifcation_partten_pin_activity = R.layout.ac_vertifcation_partten_pin_activity;
    /**
     * The trailing 1 marks a separate layout from the line above, with its own id.
     */
    public static final int ac_vertifcation_partten_pin_activity1 = R.layout.ac_vertifcation_partten_pin_activity1;
}
