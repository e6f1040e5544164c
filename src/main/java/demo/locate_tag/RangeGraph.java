/*
 * Draws a single bar that rises from the bottom of the view. Its height comes from setValue, which
 * clamps the value to 0-100 and asks for a redraw.
 */
package demo.locate_tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Proximity bar of the locate-tag screen: fills in proportion to the tag's relative distance (0-100). */
public class RangeGraph extends View {

    private final Paint barPaint = new Paint();
    private int value;

    public RangeGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void setValue(int value) {
        // Out-of-range input is clamped: -5 draws nothing and 150 fills the view.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 200 px tall view and value 30, top is 200*70/100 = 140, so the bar covers the
        // lowest 60 px.
        float top = getHeight() * (100 - value) / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), barPaint);
    }
}
