// Stand-in for Google flexbox-layout's FlexDirection (com.google.android.flexbox; the support-library
// version is not served by Maven Central): the main axis of a FlexboxLayoutManager. Only ROW is used.
package com.google.android.flexbox;

public interface FlexDirection {

    /** Items run left to right, lines top to bottom. */
    int ROW = 0;
}
