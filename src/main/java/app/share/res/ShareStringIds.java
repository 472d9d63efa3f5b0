/*
 * Mirrors thirty R.string ids as static fields named after their R entries. They cover
 * per-bill-type share texts; invitation, request-money and send-money info, description and
 * comment strings; channel names; Messenger download, launch and login messages; and the status
 * bar overflow text. Every value is read from R.string once, when the class initializes.
 */
package app.share.res;

import com.galviza.palmpartner.R;

public final class ShareStringIds {
    /**
     * Like the other id holders, these are blank finals set in the static block. They are not
     * compile-time constants, so they cannot be switch case labels.
     */
    public static final int share_airtime_bill_info;
    public static final int share_betting_bill_info;
    public static final int share_bundle_bill_info;
    public static final int share_dialog_cancel_text;
    public static final int share_dialog_title;
    public static final int share_download_facebook_messenger;
    public static final int share_electricity_bill_info;
    /**
     * An ordinary string resource id like the rest; the app id text itself is held in the string
     * resources, not in this class.
     */
    public static final int share_facebook_app_id;
    public static final int share_facebook_app_name;
    public static final int share_internet_bill_info;
    public static final int share_invitation_comment;
    public static final int share_invitation_desc;
    public static final int share_invitation_info;
    public static final int share_invitation_title;
    public static final int share_launch_facebook_messenger;
    public static final int share_login_facebook_messenger;
    public static final int share_messenger_name;
    public static final int share_partner_recruit_msg;
    public static final int share_request_money_comment;
    public static final int share_request_money_desc;
    public static final int share_request_money_info;
    public static final int share_send_money_comment;
    public static final int share_send_money_desc;
    public static final int share_send_money_info;
    public static final int share_sms_name;
    public static final int share_third_party_service_bill_info;
    public static final int share_tv_bill_info;
    public static final int share_water_bill_info;
    public static final int share_whatsapp_name;
    /**
     * The only field here without the share_ prefix.
     */
    public static final int status_bar_notification_info_overflow;

    static {
        // Assignments follow a different order from the declarations. Each line reads an
        // independent R field, so the order has no effect. The compiler rejects the class if a
        // declared field is left without an assignment here.
        share_airtime_bill_info = R.string.share_airtime_bill_info;
        share_betting_bill_info = R.string.share_betting_bill_info;
        share_bundle_bill_info = R.string.share_bundle_bill_info;
        share_dialog_cancel_text = R.string.share_dialog_cancel_text;
        share_dialog_title = R.string.share_dialog_title;
        share_electricity_bill_info = R.string.share_electricity_bill_info;
        share_internet_bill_info = R.string.share_internet_bill_info;
        share_invitation_info = R.string.share_invitation_info;
        share_partner_recruit_msg = R.string.share_partner_recruit_msg;
        share_send_money_info = R.string.share_send_money_info;
        share_third_party_service_bill_info = R.string.share_third_party_service_bill_info;
        share_tv_bill_info = R.string.share_tv_bill_info;
        share_water_bill_info = R.string.share_water_bill_info;
        share_invitation_title = R.string.share_invitation_title;
        share_invitation_desc = R.string.share_invitation_desc;
        share_invitation_comment = R.string.share_invitation_comment;
        share_request_money_info = R.string.share_request_money_info;
        share_request_money_desc = R.string.share_request_money_desc;
        share_request_money_comment = R.string.share_request_money_comment;
        share_send_money_desc = R.string.share_send_money_desc;
        share_send_money_comment = R.string.share_send_money_comment;
        // Channel display names, kept next to the Facebook app id and name entries.
        share_whatsapp_name = R.string.share_whatsapp_name;
        share_facebook_app_id = R.string.share_facebook_app_id;
        share_facebook_app_name = R.string.share_facebook_app_name;
        share_sms_name = R.string.share_sms_name;
        share_messenger_name = R.string.share_messenger_name;
        status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
        // The three Messenger messages are assigned last; moving them changes nothing, since no
        // assignment depends on another.
        share_download_facebook_messenger = R.string.share_download_facebook_messenger;
        share_launch_facebook_messenger = R.string.share_launch_facebook_messenger;
        share_login_facebook_messenger = R.string.share_login_facebook_messenger;
    }
}
