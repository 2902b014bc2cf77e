// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): draws under the titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(List<View> titleViews, int position, float positionOffset);
}
