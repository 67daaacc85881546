/*
 * Holds one message from a web page: its type, tag name, callback name, mini program fields and a
 * parameter map.
 */
package com.studio.sfkr.healthier.h5brige.common.bean;

import java.util.Map;

public class JSMessage {

    /**
     * param : {"1":"2","3":"4"}
     */

    public String type;
    public String tagname;
    public String callback;
    public String wxAppOriginalId;
    public int wxVersionsType;
    public Map<String,Object> param;
}
