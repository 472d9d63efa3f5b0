/*
 * ButterKnife binding for the detail screen that wires the Complete view to check the edited
 * nickname and send the rename request. The click reads nameInput and nameLayout from the
 * activity, so those must already be assigned by setupView. unbind removes the listener and throws
 * if called a second time.
 */
package com.galviza.palmpay.device.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.device.bean.ChangeDeviceNameReq;

import app.resources.strings.ViewIds;

import device.api.DeviceApiClient;
import device.ui.action.DeviceUnbindObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
    public DeviceDetailActivity target;

    public View viewComplete;

    public DeviceDetailActivity_ViewBinding(DeviceDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity activity, View source) {
        this.target = activity;

        View view;
        view = Utils.findRequiredView(source, ViewIds.textViewComplete, "method 'onViewCompleteClicked'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The text is used untrimmed, so "abc " counts as different from "abc", and a name
                // of spaces passes the empty check.
                String name = activity.nameInput.getEditableText().toString();
                if (TextUtils.isEmpty(name)) {
                    activity.nameLayout.setErrorEnabled(true);
                    activity.nameLayout.setError("Nick name can't be null");
                    return;
                }
                // Stops the request when nothing changed. If deviceName is null, equals returns
                // false and any non-empty text is sent.
                if (name.equals(activity.deviceName)) {
                    activity.nameLayout.setErrorEnabled(true);
                    activity.nameLayout.setError("Nothing changed");
                    return;
                }
                ChangeDeviceNameReq req = new ChangeDeviceNameReq();
                req.deviceName = name;
                req.imei = activity.imei;
                // The loading dialog opens before the call; DeviceUnbindObserver receives the
                // result.
                activity.showLoadingDialog(true);
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread through observeOn.
                DeviceApiClient.SingletonHolder.instance.deviceService
                        .changeDeviceNickName(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceUnbindObserver(activity));

            }
        });
    }

    @Override
    public void unbind() {
        DeviceDetailActivity target = this.target;
        // Target is nulled below, so a second unbind hits this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        viewComplete.setOnClickListener(null);
        viewComplete = null;

    }
}
