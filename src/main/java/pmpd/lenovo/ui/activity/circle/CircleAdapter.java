/*
 * Serves a fixed list of fragments as pager pages and builds a custom tab view for each page.
 * Titles come from a parallel list matched by index. The tab view marks position 0 with a
 * different indicator color from every other tab.
 */
package pmpd.lenovo.ui.activity.circle;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;

/** Pages of titled fragments; each tab shows its title over an indicator bar. */
public class CircleAdapter extends FragmentPagerAdapter {

    /**
     * Both lists are held as passed in; titles needs at least as many entries as fragments, or
     * title lookups past its end throw.
     */
    private final Context context;
    private final List<String> titles;
    private final List<Fragment> fragments;

    public CircleAdapter(FragmentManager fm, Context context, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Returns the fragment stored at that index.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The page count comes from the fragments list alone, so a shorter titles list is not caught
     * here.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Inflates a fresh view on every call, with its text set to the page's title.
     */
    public View getTabView(int position) {
        // Inflating with a null parent drops the layout_* attributes on the root of
        // circle_tab_item.
        View view = LayoutInflater.from(context).inflate(R.layout.circle_tab_item, null);
        ((TextView) view.findViewById(R.id.tv)).setText(titles.get(position));
        // Position 0 gets color_84b1ff and every other position gets color_ffffff; this method
        // sets the color once and does not change it when the selected page changes.
        view.findViewById(R.id.vIndicator).setBackgroundColor(context.getResources()
                .getColor(position == 0 ? R.color.color_84b1ff : R.color.color_ffffff));
        return view;
    }
}
