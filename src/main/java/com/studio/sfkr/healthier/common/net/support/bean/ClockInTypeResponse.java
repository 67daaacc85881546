package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * A clock-in type, shown as a tab; an empty type means all types.
 */
public class ClockInTypeResponse {
    private String name;
    private String type;

    public ClockInTypeResponse(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
