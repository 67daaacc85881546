/*
 * Holds one tree node with its id, name and children, nested to any depth through the same type.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * One node of the province/city/district tree; a district has no children.
 */
public class CityResult {
    /**
     * An int, so a missing id reads as 0.
     */
    private int id;
    private String name;
    /**
     * Null or empty marks a leaf; a walk down the tree must stop at either.
     */
    private List<CityResult> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityResult> getChildren() {
        return children;
    }

    public void setChildren(List<CityResult> children) {
        this.children = children;
    }
}
