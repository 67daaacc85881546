/*
 * Callback that receives an inflated view together with the Controller, so the caller can wire up
 * that view.
 */
package com.studio.sfkr.healthier.common.guide.listener;

import android.view.View;

import com.studio.sfkr.healthier.common.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
