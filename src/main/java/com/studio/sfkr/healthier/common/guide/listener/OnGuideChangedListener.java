/*
 * Listener called with the Controller when a guide is shown and when it is removed, and with a
 * boolean flag.
 */
package com.studio.sfkr.healthier.common.guide.listener;

import com.studio.sfkr.healthier.common.guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);

    void onIsShow(boolean flag);
}
