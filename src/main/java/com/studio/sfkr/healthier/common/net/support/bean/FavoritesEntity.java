/*
 * Pairs a related code with an integer favorite type. Both values are set in the only constructor
 * and can be changed later through the setters.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class FavoritesEntity {
    private String relatedCode;
    private int userFavoriteType;

    /**
     * This is the only constructor, so both values must be supplied and no no-argument constructor
     * exists. Null or any int is accepted as is.
     */
    public FavoritesEntity(String code, int fType) {
        this.relatedCode = code;
        this.userFavoriteType = fType;
    }

    public String getRelatedCode() {
        return relatedCode;
    }

    public void setRelatedCode(String relatedCode) {
        this.relatedCode = relatedCode;
    }

    public int getUserFavoriteType() {
        return userFavoriteType;
    }

    public void setUserFavoriteType(int userFavoriteType) {
        this.userFavoriteType = userFavoriteType;
    }
}
