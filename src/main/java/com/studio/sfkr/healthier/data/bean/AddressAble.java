/*
 * Read-only contract for an address entry: id, name, phone, detailed address.
 */
package com.studio.sfkr.healthier.data.bean;

public interface AddressAble {
    int getID();
    String getName();
    String getPhone();
    String getDetailAddress();
}
