/*
 * Carries three strings: uid, encryptedData and iv. The class implements Serializable, so an
 * instance can be written with Java serialization, and nothing here decrypts or checks the data.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.io.Serializable;

public class OpenAuthResponse extends BaseResponse implements Serializable {
    private String uid;
    private String encryptedData;
    private String iv;

    public String getUid() {
        return uid;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public String getIv() {
        return iv;
    }
}
