/*
 * For index 23, fades each page and scales it down according to its distance from the centre.
 */
package shared;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer: 23 fades and shrinks a page as it slides away.
 */
public class PageEffect implements ViewPager2.PageTransformer {

    public int i;

    public PageEffect(int i) {
        this.i = i;
    }

    @Override
    public void transformPage(View page, float position) {
        if (i == 23) {
            // Example: position 0 gives 1, full opacity and full size; 0.5 gives alpha 0.5 and
            // scale 0.925; 1 or more gives alpha 0 and scale 0.85.
            float shown = Math.max(0f, 1f - Math.abs(position));
            page.setAlpha(shown);
            page.setScaleX(0.85f + 0.15f * shown);
            page.setScaleY(0.85f + 0.15f * shown);
        }
    }
}
