// Stand-in for Google flexbox-layout's FlexWrap (com.google.android.flexbox; the support-library version is
// not served by Maven Central): whether a FlexboxLayoutManager starts a new line when a row is full.
package com.google.android.flexbox;

public interface FlexWrap {

    int NOWRAP = 0;

    int WRAP = 1;
}
