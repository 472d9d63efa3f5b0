/*
 * Handles the POS application state response and hides loading first in every outcome. A
 * successful response routes to the POS device list when processStatus is 4 and to the POS
 * application home page otherwise. An unsuccessful response or a request failure shows a long
 * toast.
 */
package app.account.ui;

import app.util.StringBuilderUtils;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/** Callback for POS apply state check. */
public class PosApplyStateCallback extends BaseObserver {

  public final MeFragment.ShopModule presenter;

  public PosApplyStateCallback(MeFragment.ShopModule bindPresenter) {
    this.presenter = bindPresenter;
  }

  @Override
  public void onSuccess(Object data) {
    PosApplyStateRsp posApplyStateRsp = (PosApplyStateRsp) data;
    presenter.fragment.showLoading2(false);
    if (posApplyStateRsp.isSuccess()) {
      // Null data is treated like any status other than 4 and leads to the application home page.
      if (posApplyStateRsp.data != null
          && posApplyStateRsp.data.processStatus == 4) {
        StringBuilderUtils.navigate(
                "/p2p/pos_device_list_page"
        );
      } else {
        StringBuilderUtils.navigate(
                "/p2p/apply_pos_home_page"
        );
      }
    } else {
      ToastUtils.showLong(posApplyStateRsp.getRespMsg());
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.fragment.addDisposable(d);
  }

  @Override
  public void onFailure(String msg) {
    presenter.fragment.showLoading2(false);
    ToastUtils.showLong(msg);
  }
}
