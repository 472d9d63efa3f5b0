/*
 * Uploads locally stored POS trade results to the server in batches on a repeating timer. onCreate
 * builds the repository, the Timer and a single TimerTask. onStartCommand schedules that task, and
 * onDestroy cancels the Timer. Each run reads the pending PosResultBean rows and turns each one
 * into a request carrying its order number and result. It sends them all in one batch call and
 * hands the response to PosResultUploadSubscriber along with the same bean list. When nothing is
 * pending, the service stops itself.
 */
package com.galviza.palmpay.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galviza.palmpay.core.bean.BatchPosResultReq;
import com.galviza.palmpay.core.bean.req.PayForPosCollectReq;
import com.galviza.palmpay.core.db.entity.PosResultBean;

import app.merchant.api.ApiClient;
import app.core.task.PosResultUploadSubscriber;
import app.storage.PosResultRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PosResultUploadService extends Service {

    public PosResultRepository repository;
    public Timer timer;
    public TimerTask timerTask;
    private boolean scheduled;

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new PosResultRepository(this);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, so the database query and request
                // building stay off the main thread.
                List<PosResultBean> posResultBeanList = repository.posResultDao.queryPosResultBeanList();
                if (posResultBeanList == null || posResultBeanList.isEmpty()) {
                    stopSelf();
                } else {
                    List<PayForPosCollectReq> payForPosCollectReqList = new ArrayList<>();
                    for (PosResultBean bean : posResultBeanList) {
                        PayForPosCollectReq req = new PayForPosCollectReq();
                        req.setOrderNo(bean.getOrderNo());
                        req.setPosTradeResult(bean.getPosResult());
                        payForPosCollectReqList.add(req);
                    }
                    BatchPosResultReq batchPosResultReq = new BatchPosResultReq();
                    batchPosResultReq.setPosOrderResultList(payForPosCollectReqList);
                    ApiClient.Holder.INSTANCE.apiService.batchPayResultForPos(batchPosResultReq).subscribe(new PosResultUploadSubscriber(PosResultUploadService.this, posResultBeanList));
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Schedules at most once per service instance. A TimerTask can be scheduled only a single
        // time, and a second schedule call throws IllegalStateException, yet onStartCommand runs
        // on every start request. The first run is immediate, and Timer repeats with fixed delay,
        // so a late run pushes the later ones back.
        if (timer != null && timerTask != null && !scheduled) {
            // upload pending results every 10 minutes
            timer.schedule(timerTask, 0, 600000L);
            scheduled = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
