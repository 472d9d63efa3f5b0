/*
 * When inject runs, it reads the "center" LatLng and the "extra_data" string from the launching
 * Intent into SearchPlaceActivity, and it stores an ARouter SerializationService.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.google.android.gms.maps.model.LatLng;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPlaceActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchPlaceActivity activity = (SearchPlaceActivity) target;
        // centerLocation is null if the "center" extra is missing, and setupView then chooses a
        // fallback center.
        activity.centerLocation = (LatLng) activity.getIntent().getParcelableExtra("center");
        activity.extraData = activity.getIntent().getStringExtra("extra_data");
    }
}
