// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served by Maven
// Central): one tab title of a CommonNavigator, told when its page gets or loses the selection and while
// a page scroll enters or leaves it. Implementations are Views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 to 1 as the pager scrolls away from this title's page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 to 1 as the pager scrolls onto this title's page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
