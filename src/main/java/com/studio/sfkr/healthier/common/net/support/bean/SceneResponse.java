/*
 * Outgoing value object with five strings named id, icd, page, cc and sc, set once in the
 * constructor and never read back by this class.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class SceneResponse {
    private String id;
    private String icd;
    private String page;
    private String cc;
    private String sc;

    public SceneResponse(String id, String icd, String page, String cc, String sc) {
        this.id = id;
        this.icd = icd;
        this.page = page;
        this.cc = cc;
        this.sc = sc;
    }
}
