// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served by Maven Central):
// told when the user taps a tab, onTabReselect when it is the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
