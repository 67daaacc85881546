// Stand-in for Google flexbox-layout's JustifyContent (com.google.android.flexbox; the support-library
// version is not served by Maven Central): how a FlexboxLayoutManager places items along a line. Only
// FLEX_START (packed at the start) is used.
package com.google.android.flexbox;

public interface JustifyContent {

    int FLEX_START = 0;
}
