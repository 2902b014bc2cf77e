// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator): a title told when its page is (de)selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
