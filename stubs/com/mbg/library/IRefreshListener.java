// Stand-in for the mbg RefreshLayout library's IRefreshListener (com.mbg.library, not served by Maven
// Central): told when a RefreshRelativeLayout starts a pull-down (positive) or pull-up (negative) refresh.
package com.mbg.library;

public interface IRefreshListener {

    void onPositiveRefresh();

    void onNegativeRefresh();
}
