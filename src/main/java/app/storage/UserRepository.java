/*
 * Keeps the locally stored User row in step with the server's member data. loadUser fetches member
 * info alone. refreshUser zips member info with account info on the io scheduler. Both pass the
 * responses to updateUserWithAccountInfo, which writes the row and several UserPrefs keys,
 * refreshes MainApplication's user, and then both re-read the row from the DAO. Errors thrown
 * inside the mapping functions reach subscribers as Observable errors.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galviza.palmpay.core.bean.MemberInfo;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.db.UserDatabase;
import com.galviza.palmpay.core.db.dao.UserDao;
import com.galviza.palmpay.core.db.entity.User;

import app.base2.MainApplication;
import app.error.CodedException;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import com.galviza.palmpay.util.PhoneUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UserRepository {

    public UserDao userDao;

    public UserRepository(Context context) {
        UserDatabase db = UserDatabase.getInstance(context);
        userDao = db.getUserDao();
    }

    /**
     * Returns false for a null user, a missing DAO or a negative update count. Any other count,
     * including 0, returns true and refreshes the application's user.
     */
    public boolean updateUser(User user) {
        if (user==null||userDao==null) {
            return false;
        }
        if (userDao.update(user) < 0) {
            return false;
        } else {
            MainApplication.getInstance().refreshUser(true);
            return true;
        }
    }

    /**
     * Never returns null: with no stored row it returns a blank User carrying only the member id
     * saved in UserPrefs, and nothing is written.
     */
    public User getLocalUser() {
        User user = userDao.getUser();
        if (user == null) {
            user = new User();
            user.setMemberId(UserPrefs.getInstance().getMemberId());
        }
        return user;
    }

    public Observable<User> loadUser() {
        return ApiClient.getInstance().apiService.queryCurMemberInfo()
                .map(new Function<MemberInfo, User>() {
                    @Override
                    public User apply(MemberInfo memberInfo) throws Exception {
                        if (memberInfo == null) {
                            throw new NullPointerException();
                        }
                        // Data is checked before success, so a response with null data yields an
                        // empty User even when it is not successful. A non-successful response
                        // with data becomes a CodedException.
                        if (memberInfo.getData() == null) {
                            return new User();
                        } else if (!memberInfo.isSuccess()) {
                            throw new CodedException(memberInfo.getRespCode(), memberInfo.getRespMsg());
                        }
                        updateUserWithAccountInfo(UserRepository.this, memberInfo, null);
                        return userDao.getUser();
                    }
                });
    }

    /**
     * zip waits for both calls, and either call failing fails the whole refresh. Member info is
     * validated first, so its error code is the one reported when both responses fail.
     */
    public Observable<User> refreshUser() {
        return Observable.zip(ApiClient.getInstance().apiService.queryCurMemberInfo(),
                ApiClient.getInstance().apiService.queryPromoterAccountInfo(), new BiFunction<MemberInfo, AllAccountInfoResp, User>() {
                    @Override
                    public User apply(MemberInfo memberInfo, AllAccountInfoResp allAccountInfoResp) throws Exception {
                        if (memberInfo == null || allAccountInfoResp == null) {
                            throw new NullPointerException();
                        } else {
                            if (!memberInfo.isSuccess()) {
                                throw new CodedException(memberInfo.getRespCode(), memberInfo.getRespMsg());
                            }
                            if (!allAccountInfoResp.isSuccess()) {
                                throw new CodedException(allAccountInfoResp.getRespCode(), allAccountInfoResp.getRespMsg());
                            }
                            updateUserWithAccountInfo(UserRepository.this, memberInfo, allAccountInfoResp);
                            return userDao.getUser();
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Decides between insert and update by comparing the stored member id with the response's. The
     * same id updates the stored row in place. A different id deletes every row and then inserts.
     * allAccountInfoResp may be null, as loadUser passes it, and then the balance account id is
     * left as it was.
     */
    public static void updateUserWithAccountInfo(UserRepository repository, MemberInfo memberInfo, AllAccountInfoResp allAccountInfoResp) {
        User user = repository.userDao.getUser();
        boolean insert = true;
        String currentMemberId = memberInfo.getData().memberId;
        // An empty member id throws before anything is read from the data fields or written.
        if (TextUtils.isEmpty(currentMemberId)) {
            throw new NullPointerException();
        }
        if (user == null) {
            user = new User();
            insert = true;
        } else {
            if (user.getMemberId().equals(currentMemberId)) {
                insert = false;
            } else {
                insert = true;
                repository.userDao.deleteAll();
            }
        }
        if (memberInfo.getData() != null) {
            MemberInfo.DataBean dataBean = memberInfo.getData();
            // Fields guarded by isEmpty keep their stored value when the server sends an empty
            // one. The fields set unguarded below (gender, email, birthday, SVA status, BVN and
            // the agent and agreement fields) are overwritten even with null.
            if (!TextUtils.isEmpty(dataBean.firstName)) {
                user.setFirstName(dataBean.firstName);
            }
            if (!TextUtils.isEmpty(dataBean.lastName)) {
                user.setLastName(dataBean.lastName);
            }
            if (!TextUtils.isEmpty(dataBean.memberId)) {
                user.setMemberId(dataBean.memberId);
                // Both prefs writes use apply(), so they are committed asynchronously and happen
                // before the row itself is saved.
                UserPrefs.getInstance().editor.putString("member_id", dataBean.memberId).apply();
                // The signed-in session's device id (the one logins send), which the airtime loan sends.
                UserPrefs.getInstance().editor.putString("key_tudc_deviceid", PhoneUtils.getUniqueId()).apply();
            }
            if (!TextUtils.isEmpty(dataBean.middleName)) {
                user.setMiddleName(dataBean.middleName);
            }
            if (!TextUtils.isEmpty(dataBean.nickName)) {
                user.setNickName(dataBean.nickName);
            }
            if (!TextUtils.isEmpty(dataBean.fullName)) {
                user.setFullName(dataBean.fullName);
            }
            if (!TextUtils.isEmpty(dataBean.phone)) {
                user.setPhoneNumber(dataBean.phone);
                // The first four characters become the country code: a phone starting "+234" gives
                // "+234". A non-empty phone shorter than four characters throws
                // StringIndexOutOfBoundsException.
                user.setCountryCode(dataBean.phone.substring(0, 4));
                if (!dataBean.phone.equals(UserPrefs.getInstance().getLastPhoneNumber())) {
                    UserPrefs.getInstance().setLastPhoneNumber(dataBean.phone);
                }
            }
            if (!TextUtils.isEmpty(dataBean.countryCode)) {
                user.setCountryLocale(dataBean.countryCode);
                MainApplication.updateCountryConfig(dataBean.countryCode);
            }
            user.setGender(dataBean.gender);
            user.setEmail(dataBean.userEmail);
            user.setBirthday(dataBean.birthday);
            user.setSvaStatus(dataBean.svaStatus);
            if (!TextUtils.isEmpty(dataBean.loanCard)) {
                user.setLoan(dataBean.loanCard);
            }
            if (!TextUtils.isEmpty(dataBean.invitationEntrance)) {
                user.setInvitation(dataBean.invitationEntrance);
            }
            if (!TextUtils.isEmpty(dataBean.mobileMoneyAccountTier)) {
                user.setMobileMoneyAccountTier(dataBean.mobileMoneyAccountTier);
            }
            if (!TextUtils.isEmpty(dataBean.mobileSupportEntrance)) {
                user.setMobileSupporterEntrance(dataBean.mobileSupportEntrance);
            }
            user.setIsAgentStaff(dataBean.agentStaff ? 1 : 0);
            user.setIsMerchant(dataBean.merchant ? 1 : 0);
            UserPrefs.getInstance().editor.putBoolean("key_customer_agree_agreement", dataBean.isCustomerAgree).apply();
            UserPrefs.getInstance().editor.putBoolean("key_agent_agree_agreement", dataBean.isAgentAgree).apply();
            UserPrefs.getInstance().editor.putBoolean("key_is_partner", dataBean.isPalmpromoter).apply();
            // True only when luckyMoney is exactly "1"; empty, null or any other value stores
            // false.
            UserPrefs.getInstance().editor.putBoolean("key_have_lucky_money_entrance", !TextUtils.isEmpty(dataBean.luckyMoney) && "1".equalsIgnoreCase(dataBean.luckyMoney)).apply();
            if (!TextUtils.isEmpty(dataBean.headPortrait)) {
                if (dataBean.headPortrait.startsWith("http://")) {
                    user.setAvatar(dataBean.headPortrait.replace("http://", "https://"));
                } else {
                    user.setAvatar(dataBean.headPortrait);
                }
            } else {
                user.setAvatar(dataBean.headPortrait);
            }
            user.setBvnCode(dataBean.bvn);
            user.setUpdateNameFlag(dataBean.isUpdate);
            user.setAgentLevel(dataBean.agentlevel);
            user.setAgentAgreement(dataBean.agentProtocol);
            user.setMerchantAgreement(dataBean.merchantProtocol);
        }
        // The balance account is chosen by role: agent first, then merchant, otherwise the general
        // account. Null data stores "". Any exception from the nested lookups is logged and leaves
        // the previous id in place.
        if (allAccountInfoResp != null) {
            if (allAccountInfoResp.getData() == null) {
                user.setBalanceAccountId("");
            } else {
                try {
                    if (user.isAgent()) {
                        user.setBalanceAccountId(allAccountInfoResp.getData().getBalanceAccInfoPromoter().getAccountId());
                    } else if (user.isMerchant()) {
                        user.setBalanceAccountId(allAccountInfoResp.getData().getBalanceAccInfoMerchant().getAccountId());
                    } else {
                        user.setBalanceAccountId(allAccountInfoResp.getData().getBalanceAccInfo().getAccountId());
                    }
                } catch (Exception e) {
                    Log.e("d", "updateUserWithAccountInfo: ", e);
                }
            }
        }
        // These checks run after the possible deleteAll and after the prefs writes. On a member
        // switch a failure here throws before the insert, leaving the table empty.
        if (TextUtils.isEmpty(user.getMemberId())) {
            throw new NullPointerException();
        }
        if (TextUtils.isEmpty(user.getPhoneNumber())) {
            throw new NullPointerException();
        }
        // insert is true for a new row or a member switch; otherwise the existing row is updated.
        if (insert) {
            repository.userDao.insert(user);
        } else {
            repository.userDao.update(user);
        }
        if (!TextUtils.isEmpty(user.getCountryLocale())) {
            MainApplication.updateCountryConfig(user.getCountryLocale());
        }
        // Runs only after a successful write, so MainApplication reloads the user that was just
        // stored.
        MainApplication.getInstance().refreshUser(true);
    }
}
