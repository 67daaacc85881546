/*
 * Read-only getters for a member's name, phone, QR code, InvalidCode and InvalidUrl.
 */
package com.studio.sfkr.healthier.data.bean;

public interface MemberInfoAble {

    String getInvalidCode();
    String getInvalidUrl();
    String getQRCode();
    String getName();
    String getPhone();
}
