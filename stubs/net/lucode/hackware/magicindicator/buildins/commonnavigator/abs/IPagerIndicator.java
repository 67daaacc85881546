// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served by Maven
// Central): the mark a CommonNavigator draws under its titles. Implementations are Views laid over the
// title row; CommonNavigator hands them the title views to measure, then the pager's moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in order, whose positions the indicator follows. */
    void onTitleViewsProvide(List<View> titleViews);
}
