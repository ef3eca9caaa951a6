// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout): title and icons of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
