package account.mvp.contract.defaults;

import com.galviza.palmpay.account.ui.mvp.contract.ApplyBalanceNGContract;
import com.galviza.palmpay.core.bean.QueryBankListRsp;

/**
 * No-op bodies of the default methods of {@link ApplyBalanceNGContract.View}.
 */
public final class ApplyBalanceNGViewDefaults {

    public static void $default$handleBankList(ApplyBalanceNGContract.View view, QueryBankListRsp rsp) {
    }
}
