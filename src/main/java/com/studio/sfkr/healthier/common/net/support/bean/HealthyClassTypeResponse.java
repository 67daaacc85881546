/*
 * Represents one course category as a bean that nests its own type, so a top category lists
 * children of the same shape through subItems. Accessors pass values through unchanged.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * A course category; the category reply holds the sub-categories in subItems. home marks the
 * categories shown on the home grid.
 */
public class HealthyClassTypeResponse extends BaseResponse {
    private int id;
    private String name;
    private String imgUrl;
    private boolean home;
    /**
     * Null until set; each child may hold its own subItems, so walking the tree needs a null check
     * at every level.
     */
    private List<HealthyClassTypeResponse> subItems;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public List<HealthyClassTypeResponse> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<HealthyClassTypeResponse> subItems) {
        this.subItems = subItems;
    }
}
