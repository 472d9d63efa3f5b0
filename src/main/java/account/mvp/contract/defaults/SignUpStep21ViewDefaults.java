package account.mvp.contract.defaults;

import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep21Contract;
import com.galviza.palmpay.core.bean.QueryBankListRsp;

/**
 * No-op bodies of the default methods of {@link SignUpStep21Contract.View}.
 */
public final class SignUpStep21ViewDefaults {

    public static void $default$handleBankList(SignUpStep21Contract.View view, QueryBankListRsp rsp) {
    }
}
