/*
 * Callback that receives the new page number when the page changes.
 */
package com.studio.sfkr.healthier.common.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page );
}
