/*
 * Wires two click handlers onto a SupporterSetLocationActivity's views. Tapping the search text
 * opens the place-search route centred on the activity's selectedLocation and expects a result
 * back. Tapping the confirm text sends that location's coordinates to the trade-location API, and
 * the reply reaches SetTradeLocationCallback on the main thread. unbind detaches both listeners
 * and drops the target, and it may run only once per binding.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpay.raldarel.bean.req.SetTradeLocationReq;

import com.alibaba.android.arouter.launcher.ARouter;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.p2p.order.callbacks.SetTradeLocationCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupporterSetLocationActivity_ViewBinding implements Unbinder {
  public SupporterSetLocationActivity target;

  /**
   * Kept so that unbind can clear the search view's listener.
   */
  public View view10ed;

  /**
   * Kept so that unbind can clear the confirm view's listener.
   */
  public View view10d0;

  /**
   * Binds against the activity's decor view, so the ids are looked up across the whole window.
   */
  public SupporterSetLocationActivity_ViewBinding(SupporterSetLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupporterSetLocationActivity_ViewBinding(final SupporterSetLocationActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text only names the
    // handler in that error.
    view = Utils.findRequiredView(source, ViewIds.textViewSearch, "method 'onTextViewSearchClicked'");
    view10ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The center may be null if no location has been picked yet; it is passed on as is.
        LatLng center = target.selectedLocation;
        // Request code 114 identifies the place search result
        ARouter.getInstance().build("/p2p/search_place").withParcelable("center", center).navigation(target, 114);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewConfirm, "method 'onTextViewConfirmClicked'");
    view10d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Without a selected location the tap does nothing, so no loading dialog is shown and no
        // request is sent.
        if (target.selectedLocation != null) {
          target.showLoadingDialog(true);
          SetTradeLocationReq req = new SetTradeLocationReq();
          LatLng location = target.selectedLocation;
          req.latitude = location.latitude;
          req.longitude = location.longitude;
          // The network call runs on the io scheduler and the callback runs on the main thread;
          // the callback holds the target activity.
          RaldaRelApiProvider.ProviderHolder.INSTANCE.p2pApi.setTradeLocation(req).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(new SetTradeLocationCallback(target));
        }
      }
    });
  }

  @Override
  public void unbind() {
    SupporterSetLocationActivity target = this.target;
    // A second unbind finds target null and throws, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view10ed.setOnClickListener(null);
    view10ed = null;
    view10d0.setOnClickListener(null);
    view10d0 = null;
  }
}
