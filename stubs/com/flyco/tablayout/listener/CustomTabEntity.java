// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served by Maven Central): one tab
// of a CommonTabLayout. An icon id of 0 means no icon.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
