/*
 * Immutable event carrying a single boolean that is fixed in the constructor and read back through
 * isExpanded.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class MExpandedEvent {
    private boolean expanded;

    public MExpandedEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
