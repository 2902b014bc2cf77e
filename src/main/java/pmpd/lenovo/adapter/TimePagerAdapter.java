/*
 * Feeds a ViewPager from a list of ITimeDelegate objects, one page per delegate. Each delegate is
 * asked for its view when the page is created, and that view is removed when the pager destroys
 * the page.
 */
package pmpd.lenovo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pmpd.lenovo.ui.activity.device.time.ITimeDelegate;

/** Pages of the watch-hand calibration: each page is a delegate's view. */
public class TimePagerAdapter extends PagerAdapter {

    private final List<ITimeDelegate> mList;

    public TimePagerAdapter(List<ITimeDelegate> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The delegate's view is added as is; it must not already have a parent, or addView
        // throws.
        View view = mList.get(position).getView();
        container.addView(view);
        return view;
    }
}
