/*
 * Page transformer that shrinks pages as they move away from the center, down to 82.5% size,
 * pivoting on the edge nearest the centered page.
 */
package viewpager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

	@Override
    public void transformPage(View page, float position) {
		float MIN_SCALE = 0.825f;
		float MAX_SCALE = 1;
		page.setPivotY(page.getHeight() / 2);

        // Pages more than one page away sit at the minimum scale.
        if (position < -1) {
			page.setPivotX(page.getWidth());
			page.setScaleX(MIN_SCALE);
			page.setScaleY(MIN_SCALE);
		} else if (position <= 0) {
			// The scale is 1 minus the distance: at position -0.1 it is 0.9, and from distance
			// 0.175 on it stays at 0.825.
			float scaleFactor = Math.max(MIN_SCALE, MAX_SCALE - Math.abs(position));
			page.setPivotX(page.getWidth());
			page.setTranslationX(position);
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);
		} else if (position <= 1) {
			float scaleFactor = Math.max(MIN_SCALE, MAX_SCALE - Math.abs(position));
			page.setPivotX(0.0f);
			page.setTranslationX(position);
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);
		} else {
			page.setPivotX(0.0f);
			page.setScaleX(MIN_SCALE);
			page.setScaleY(MIN_SCALE);
		}
	}

}
