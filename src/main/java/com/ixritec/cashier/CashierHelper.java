/*
 * Carries one cashier request from the host app to the cashier package's remote service.
 * unifyHandleCall checks the params required for the action, confirms the package is installed and
 * adds details about the calling app. It then either dispatches at once or binds and dispatches
 * from onServiceConnected. The service answers through the IConsumeCallBack stub, which records
 * resultCode and passes the JSON text to notifyResult. That posts to the main thread, calls
 * PayCallBack, starts the caller activity named in params, and unbinds. All request state lives in
 * singleton fields, so a second call made before the first finishes overwrites the first's fields.
 */
package com.ixritec.cashier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;
import app.util.strings.GetStringUtil;

public class CashierHelper {

    public static CashierHelper instance;
    public IConsume consumeService;   // 远程服务
    public Context context;      // 发起远程调用的上下文对象
    public PayCallBack payCallBack;    // 远程消费调用的本地回调
    public IConsumeCallBack callBack;  // 远程消费调用的远程回调
    public HashMap<String, String> params;
    /**
     * Bound to the main Looper, so PayCallBack always runs on the UI thread, even though the
     * remote callback arrives on a binder thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper()); // 用于主线程回调
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance; that
     * thread must have a Looper or construction throws. onServiceConnected posts dispatch work
     * here.
     */
    public Handler handler = new Handler(); // 用于异步线程回调
    /**
     * Holds the action while bindService is in flight; 0 matches no dispatch case, so it also
     * means nothing is pending.
     */
    public int pendingAction = 0;      // 绑定远程服务的时候当前的动作任务
    public JSONObject errorInfo;       // 错误信息
    /**
     * In notifyResult, 0 selects success and -1 selects failed; it is read when the posted task
     * runs, not when it is posted.
     */
    public int resultCode;             // svc返回结果标识

    /**
     * 消费组件调用本地回调
     */
    public interface PayCallBack {

        /**
         * 成功回调
         *
         * @param result 回调的本地业务数据
         */
        void success(String result);

        /**
         * 失败回调
         *
         * @param result 回调的本地业务数据
         */
        void failed(String result);
    }

    /**
     * 消费组件单例获取
     *
     * @return 消费组件单例
     */
    public static CashierHelper getInstance() {
        // Checked again inside the lock so two threads that both pass the first check still create
        // only one instance.
        if (instance == null) {
            synchronized (CashierHelper.class) {
                if (instance == null) {
                    instance = new CashierHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 发起远程消费调用
     *
     * @param context  发起远程调用对象
     * @param action   发起远程调用动作类型
     * @param params   发起远程调用本地请求参数
     * @param callBack 发起远程调用的本地回调
     */
    public final void unifyHandleCall(Context context, int action, HashMap<String, String> params, PayCallBack callBack) {
        // Stored before validation because the error strings below, and every later callback, read
        // these fields.
        this.context = context;
        this.payCallBack = callBack;

        // 本地参数校验
        boolean invalidRequest = true;
        switch (action) {
            case 2: // 消费
                if (TextUtils.isEmpty(params.get("third_trans_no"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10001"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("pay_type"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10002"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("order_amount"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10003"));
                    invalidRequest = false;
                }
                break;
            case 16: // 撤销
                if (TextUtils.isEmpty(params.get("third_trans_no"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10001"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("bank"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10005"));
                    invalidRequest = false;
                }
                break;
            case 9: // 退款
                if (TextUtils.isEmpty(params.get("third_trans_no"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10001"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("refund_amount"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10004"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("bank"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10005"));
                    invalidRequest = false;
                }
                break;
            case 33: // 查询
                if (TextUtils.isEmpty(params.get("third_trans_no"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10001"));
                    invalidRequest = false;
                }
                break;
            case 32: // 打印
                if (TextUtils.isEmpty(params.get("third_trans_no"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10001"));
                    invalidRequest = false;
                }
                break;
            case 35: // 打印结算单
                if (TextUtils.isEmpty(params.get("settle_receipt_type"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10010"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("settle_start_date"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10008"));
                    invalidRequest = false;
                } else if (TextUtils.isEmpty(params.get("settle_end_date"))) {
                    makeErrorInfo(GetStringUtil.getString(this.context, "10009"));
                    invalidRequest = false;
                }
                break;
            // Codes 34 and 5, and any unlisted code, pass without checks; dispatchToService
            // handles 34 and 5 and ignores the others.
            default:
        }

        // Validation errors call failed directly on the caller's thread, with no delay, no unbind
        // and no return to the caller activity, unlike the notifyResult paths.
        if (!invalidRequest) {
            // 请求参数有错误返回
            this.payCallBack.failed(errorInfo.toString());
            return;
        }

        // 判断消费组件是否安装了
        PackageManager pm = context.getPackageManager();
        // Flags 0 is enough because only packageName is read from each entry.
        List<PackageInfo> pinfos = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                String packName = pinfos.get(i).packageName;
                pName.add(packName);
            }
        }

        // Requires an exact package-name match. When it is absent, the error goes through
        // notifyResult, whose final unbind runs although nothing was bound; unbindService catches
        // what that throws.
        if (!pName.contains("com.ixritec.cashier")) {
            resultCode = -1;
            makeErrorInfo(GetStringUtil.getString(context, "20002"));
            // 给调用者的回调
            notifyResult(errorInfo.toString());
            return;
        }

        // 获取调用APP参数
        try {
            // Looks up the calling app's own package; app_package stored here is what
            // returnToCaller later uses to build the component to start.
            ApplicationInfo app_info = pm.getApplicationInfo(context.getPackageName(), 0);
            params.put("app_name", String.valueOf(app_info.loadLabel(pm)));
            params.put("app_package", app_info.packageName);
            params.put("app_process", app_info.processName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Adds the calling thread's description and the epoch time in milliseconds; put overwrites
        // any caller-supplied value under these keys.
        params.put("app_thread", Thread.currentThread().toString());
        params.put("invoke_time", String.valueOf(System.currentTimeMillis()));
        params.put("sdk_version", "");

        // Kept so onServiceConnected can dispatch after the asynchronous bind and returnToCaller
        // can read activity_path and app_package.
        this.params = params;

        // 远程调用回调
        this.callBack = new IConsumeCallBack.Stub() {

            @Override
            public void failed(String result) throws RemoteException {
                resultCode = -1;
                notifyResult(result);
            }

            @Override
            public void success(String result) throws RemoteException {
                resultCode = 0;
                notifyResult(result);
            }
        };

        // Set only while an earlier connection is still live; resetState nulls it after each
        // finished call, so the usual path is the bind below.
        if (consumeService != null) {
            this.dispatchToService(action, params, this.callBack);
        } else {
            // 尝试bind服务
            this.pendingAction = action;
            Intent intent = new Intent();
            intent.setAction("com.ixritec.cashier.invoke.InvokeService.INVOKE");
            intent.setPackage("com.ixritec.cashier");
            intent.putExtra("origin", context.getPackageName());

            PackageManager packageManager = this.context.getPackageManager();
            List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 0);
            Intent explicitIntent = null;
            // Exactly one matching service gives an explicit component; with zero or several
            // matches, the package-scoped intent is used as is.
            if (resolveInfos != null && resolveInfos.size() == 1) {
                ResolveInfo resolveInfo = resolveInfos.get(0);
                String packageName = resolveInfo.serviceInfo.packageName;
                String className = resolveInfo.serviceInfo.name;
                ComponentName component = new ComponentName(packageName, className);
                explicitIntent = new Intent(intent);
                explicitIntent.setComponent(component);
            }

            Intent eintent = new Intent(explicitIntent != null ? explicitIntent : intent);
            // BIND_AUTO_CREATE creates the service if it is not running; the connection arrives
            // later on the main thread via serviceConnection.
            this.context.bindService(eintent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 远程服务连接状态回调
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.e("CashierHelper", "onServiceConnected");
            // 1. 获取远程服务代理
            try {
                // asInterface returns a Proxy when the binder lives in another process.
                consumeService = IConsume.Stub.asInterface(service);
                service.linkToDeath(deathRecipient, 0); // IBinder的linkToDeath
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Dispatch is posted rather than run inline. pendingAction is cleared first, so a
            // repeated connection sends 0, which matches no case.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int action = pendingAction;
                    pendingAction = 0;
                    dispatchToService(action, params, callBack);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("CashierHelper", "onServiceDisconnected");
            // handleDisconnect ends in resetState, which nulls context; the context is saved and
            // restored so unbindService still has one to unbind with.
            Context boundContext = context;
            handleDisconnect();
            context = boundContext;
            unbindService(CashierHelper.this);
        }
    };

    /**
     * 当远程连接被意外中止时会被回调
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {

        }
    };

    /**
     * 当远程连接断开回调的处理
     */
    public final void handleDisconnect() {
        // 通知客户端远程服务中止
        if (payCallBack != null) {
            // Builds the 20001 error before resetState clears context, since the string lookup
            // needs it. resetState never clears payCallBack, so once any call has been made this
            // branch always runs.
            Log.e("CashierHelper", "旺收银服务已断开连接!");
            resultCode = -1;
            makeErrorInfo(GetStringUtil.getString(context, "20001"));
            // 给调用者的回调
            notifyResult(errorInfo.toString());
        }

        // Runs immediately, while the notify task runs 500 ms later with params already null, so
        // returnToCaller then starts no activity.
        resetState();
    }

    /**
     * 注册错误信息
     *
     * @param msg 错误信息
     */
    public final void makeErrorInfo(String msg) {
        try {
            Log.e("CashierHelper", "makeErrInfo:" + msg);
            // Replaced on every call. Example: msg "x" gives {"code":-1,"msg":"x","data":"{}"},
            // where data is the string "{}", which suits returnToCaller's getString("data").
            errorInfo = new JSONObject();
            errorInfo.put("code", -1);
            errorInfo.put("msg", msg);
            errorInfo.put("data", "{}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调结果通知
     *
     * @param result 回调通知结果
     */
    public final void notifyResult(final String result) {
        // 主线程回调结果
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after posting; payCallBack and resultCode are read now, so a request
                // made in between changes what is reported.
                try {
                    if (null == payCallBack) {
                        return;
                    }
                    switch (resultCode) {
                        case 0:
                            payCallBack.success(result);
                            break;
                        case -1:
                            // result must be JSON text. It is parsed before failed, so a parse
                            // error lands in the catch and skips both failed and returnToCaller.
                            errorInfo = new JSONObject(result);
                            payCallBack.failed(result);
                            break;
                        default:
                            Log.e("CashierHelper", "未知的远程调用返回结果");
                    }

                    // 收银组件跳转回来处理
                    returnToCaller(CashierHelper.this, result);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome, so each finished call unbinds and resets, and the
                    // next request binds again.
                    unbindService(CashierHelper.this);
                }
            }
        }, 500);
    }

    /**
     * 收银组件跳转回来处理
     *
     * @param mThis  CahierHelper实例(单例)
     * @param result 收银组件回传给调用者结果
     */
    public static void returnToCaller(CashierHelper mThis, String result) {
        try {
            // Returns quietly unless params holds a non-empty activity_path (from the caller) and
            // a non-empty app_package (added by unifyHandleCall).
            if (mThis.params != null) {
                String activityPath = mThis.params.get("activity_path");  // 调用者Activity类名
                String appPackage = mThis.params.get("app_package");   // 调用者应用ID
                String[] invalidParams = {activityPath, appPackage};
                // 预处理
                boolean containsEmpty = false;
                for (String param : invalidParams) {
                    if (param == null || param.isEmpty()) {
                        containsEmpty = true;
                        break;
                    }
                }
                if (containsEmpty) {
                    return;
                }

                ComponentName componentName = new ComponentName(appPackage, activityPath);
                Intent intent = new Intent();
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("result", result);    // 收银组件返回结果

                // code must be an int, and msg and data must be present; otherwise the outer catch
                // absorbs the error and no activity starts.
                JSONObject jsonObject = new JSONObject(result);
                intent.putExtra("code", jsonObject.getInt("code"));
                intent.putExtra("msg", jsonObject.getString("msg"));
                intent.putExtra("data", jsonObject.getString("data"));

                intent.setComponent(componentName);
                try {
                    // 跳转回调页面（调用页面）
                    mThis.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mThis.context, "回调页面不合法！", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送动作到远程服务
     *
     * @param action   动作类型
     * @param params   动作参数
     * @param callBack 动作回调
     */
    public final void dispatchToService(int action, HashMap<String, String> params, IConsumeCallBack callBack) {
        // With no proxy it only logs, and an unlisted action does nothing; in both cases no result
        // reaches PayCallBack.
        if (consumeService != null) {
            try {
                switch (action) {
                    case 2: // 消费
                        consumeService.consume(params, callBack);
                        break;
                    case 16: // 撤销
                        consumeService.purchaseVoid(params, callBack);
                        break;
                    case 9: // 退款
                        consumeService.refund(params, callBack);
                        break;
                    case 33: // 查询
                        consumeService.query(params, callBack);
                        break;
                    case 34: // 结算
                        consumeService.settle(params, callBack);
                        break;
                    case 5: // 余额查询
                        consumeService.balanceInquiry(params, callBack);
                        break;
                    case 35: // 打印结算单
                        consumeService.printSettlementReceipt(params, callBack);
                        break;
                    case 32: // 打印
                        consumeService.print(params, callBack);
                        break;
                    default:
                }
            } catch (RemoteException e) {
                // A RemoteException, such as a dead binder, is reported as the 20001 disconnect
                // failure and clears the state.
                e.printStackTrace();
                // 处理远程服务异常情况
                handleDisconnect();
            }
        } else {
            Log.e("CashierHelper", "consume is null");
        }
    }

    /**
     * 取消绑定远程服务
     *
     * @param helper CashierHelper实例
     */
    public static void unbindService(CashierHelper helper) {
        try {
            // Unbinding a connection that is not bound throws; the catch absorbs this, and finally
            // still resets the state.
            if (helper.serviceConnection != null && helper.context != null) {
                helper.context.unbindService(helper.serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.resetState();
        }
    }

    /**
     * Clears per-request fields but keeps payCallBack, resultCode, the handlers and
     * serviceConnection. Nulling consumeService makes the next request bind again.
     */
    public final void resetState() {
        this.context = null;
        this.params = null;
        this.callBack = null;
        this.pendingAction = 0;
        this.errorInfo = null;
        this.consumeService = null;
    }
}
