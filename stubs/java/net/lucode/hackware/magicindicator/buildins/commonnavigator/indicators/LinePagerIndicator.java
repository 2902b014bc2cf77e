// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a line at the bottom under the
// current title, sliding toward the next one as the pager scrolls; mode 1 fits the line to the title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode;
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Only the first colour is used; the library blends between colours as the line moves across
     * pages.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageScrolled(List<View> titleViews, int position, float positionOffset) {
        titles = titleViews;
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float[] span(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        // Any mode but 1 spans the whole title; the library's mode 2 draws a set line width
        // instead.
        if (mode == 1 && title instanceof TextView) {
            float text = ((TextView) title).getPaint().measureText(((TextView) title).getText().toString());
            float center = (left + right) / 2;
            left = center - text / 2;
            right = center + text / 2;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position >= titles.size()) {
            return;
        }
        float[] from = span(titles.get(position));
        float[] to = position + 1 < titles.size() ? span(titles.get(position + 1)) : from;
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
