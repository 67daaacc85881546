// Stand-in for the mbg RefreshLayout library's ISingleRefreshListener (com.mbg.library, not served by Maven
// Central): told when one direction of a RefreshRelativeLayout starts refreshing.
package com.mbg.library;

public interface ISingleRefreshListener {

    void onRefresh();
}
