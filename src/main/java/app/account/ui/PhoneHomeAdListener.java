/*
 * Handles ad clicks on the phone home screen by passing the clicked ad to AdJumpHelper. The
 * fragment passed to the constructor is ignored.
 */
package app.account.ui;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.CommonAdListener;
import com.galviza.palmpay.ui.fragment.PhoneHomeFragment;

import d.h.d.f.jump.AdJumpHelper;

public class PhoneHomeAdListener extends CommonAdListener {

    public PhoneHomeAdListener(PhoneHomeFragment phoneHomeFragment) {
    }

    @Override
    public void onClick(AdEntity ad) {
        AdJumpHelper.dispatchAdJump(ad);
    }
}
