/*
 * Draws a centred row of dots, one per adapter item; setupWithViewPager2 links a pager and
 * registers a page callback that invalidates the view, so the highlight moves on each page change.
 */
package prisario.screens.sliderIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * One dot per page of a ViewPager2, the current page's dot in white.
 */
public class SliderIndicator extends View {

    public ViewPager2 pager;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager2(ViewPager2 pager) {
        this.pager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager.getAdapter().getItemCount();
        // Spacing derives from the height: with height 20, width 200 and three pages, radius is 5,
        // step is 20 and x is (200 - 40) / 2 = 80, so the dots sit at 80, 100 and 120.
        float radius = getHeight() / 4f, step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
