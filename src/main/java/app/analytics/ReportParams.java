/*
 * Assembles string maps of report fields for an apply event and a pay event. Each call builds a
 * fresh map holding a random UUID as the event number, the user's member id, phone number and BVN,
 * and the current time as text. formatTime renders every time as yyyy-MM-dd HH:mm:ss in the
 * device's default time zone.
 */
package app.analytics;

import com.galviza.palmpay.core.db.entity.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ReportParams {
    /**
     * These are the map keys; each constant's value is its own name.
     */
    public static final String PARAM_APPLY_NUM = "PARAM_APPLY_NUM";
    public static final String PARAM_PAY_NUMBER = "PARAM_PAY_NUMBER";
    public static final String PARAM_USER_ID = "PARAM_USER_ID";
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_USER_NAME = "PARAM_USER_NAME";
    public static final String PARAM_BVN = "PARAM_BVN";
    public static final String PARAM_INFORMATION_ACQUISITION_TIME = "PARAM_INFORMATION_ACQUISITION_TIME" ;
    public static final String PARAM_EDIT_PW_DURATION = "PARAM_EDIT_PW_DURATION";
    //修改密码时间
    public static final String PARAM_EDIT_PW_TIME = "PARAM_EDIT_PW_TIME";



    /**
     * Also records the full name; the two edit-password entries are added only when editPwDuration
     * is above zero.
     */
    public void buildApplyParams(User user,long editPwDuration) {
        HashMap<String,String> params = new HashMap<>();
        //申请件数，唯一标识码
        params.put(PARAM_APPLY_NUM, UUID.randomUUID().toString());
        params.put(PARAM_USER_ID, user.getMemberId());
        params.put(PARAM_PHONE_NUMBER, user.getPhoneNumber());
        params.put(PARAM_USER_NAME, user.getFullName());
        params.put(PARAM_BVN, user.getBvnCode());
        String informationAcquisitionTime = formatTime(System.currentTimeMillis());
        params.put(PARAM_INFORMATION_ACQUISITION_TIME, informationAcquisitionTime);

        if (editPwDuration > 0) {
            String duration = formatTime(editPwDuration);
            params.put(PARAM_EDIT_PW_DURATION,duration);
            params.put(PARAM_EDIT_PW_TIME,formatTime(System.currentTimeMillis()));
        }

        params.toString();
    }

    /**
     * paramMap is added last, so its entries replace any built-in entry with the same key, e.g. a
     * caller's PARAM_USER_ID wins.
     */
    public void buildPayParams(User user, Map<String,String> paramMap) {
        HashMap<String,String> params = new HashMap<>();
        params.put(PARAM_PAY_NUMBER, UUID.randomUUID().toString());
        params.put(PARAM_USER_ID, user.getMemberId());
        params.put(PARAM_PHONE_NUMBER, user.getPhoneNumber());
        params.put(PARAM_BVN, user.getBvnCode());
        String informationAcquisitionTime = formatTime(System.currentTimeMillis());
        params.put(PARAM_INFORMATION_ACQUISITION_TIME, informationAcquisitionTime);
        params.putAll(paramMap);
        params.toString();
    }


    public final String formatTime(long acquisitionTime) {
        // SimpleDateFormat keeps mutable state, so one is made per call rather than shared.
        // Example: 0 in a UTC zone gives 1970-01-01 00:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(acquisitionTime));
    }


    public static class ReportParamsHolder {
        public static ReportParams instance = new ReportParams();
    }

    /**
     * The same shared instance, in the Holder.INSTANCE form most callers use.
     */
    public static class Holder {
        public static final ReportParams INSTANCE = ReportParamsHolder.instance;
    }
}
