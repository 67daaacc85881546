/*
 * Outgoing request holding a materials string and a code string, both fixed in the constructor
 * with no getters.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class PosterRequest {
    private String materials;
    private String code;

    public PosterRequest(String materials, String code) {
        this.materials = materials;
        this.code = code;
    }
}
