package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * Request body that names a message category by its code.
 */
public class CategoryEntity {
    private String categoryCode;

    public CategoryEntity(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
