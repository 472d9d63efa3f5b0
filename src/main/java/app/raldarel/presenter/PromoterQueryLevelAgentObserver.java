/*
 * Passes the level-agent list reply for PromoterRecruitPresenter.queryLevelAgentList to that
 * presenter's view on success, with no isSuccess check. On failure it logs the message as an error
 * and hands it to showError. Both view calls are skipped when the presenter's view is null.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;
import com.blankj.utilcode.util.LogUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class PromoterQueryLevelAgentObserver extends BaseObserver {
    private final PromoterRecruitPresenter presenter;

    public PromoterQueryLevelAgentObserver(PromoterRecruitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        QueryLevelAgentListResp resp = (QueryLevelAgentListResp) t;
        if (presenter.view != null) {
            presenter.view.showQueryLevelAgentListResp(resp);
        }
    }

    @Override
    public void onFailure(String msg) {
        LogUtils.e(msg);
        if (presenter.view != null) {
            presenter.view.showError(msg);
        }
    }
}
