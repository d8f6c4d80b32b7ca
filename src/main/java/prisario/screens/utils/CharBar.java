/*
 * Draws the 26 letters in equal-height slots and maps a touch's y to the slot under it. Every
 * touch event reports a letter, so dragging a finger along the bar reports letters repeatedly.
 */
package prisario.screens.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z letter bar; touching a letter tells the callback.
 */
public class CharBar extends View {

    /** Told the letter under the touch. */
    public interface OnStrSelectCallBack {
        void onStrSelect(String letter);
    }

    public OnStrSelectCallBack callBack;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CharBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(OnStrSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / 26f;
        for (int i = 0; i < 26; i++) {
            // The baseline sits three quarters of the way down each slot, which roughly centres
            // the text in it.
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, h * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 and y 130 give 130 * 26 / 520 = 6, which is letter G; touches above
        // or below the bar are clamped to A or Z.
        int i = Math.max(0, Math.min(25, (int) (event.getY() * 26 / getHeight())));
        callBack.onStrSelect(String.valueOf((char) ('A' + i)));
        return true;
    }
}
