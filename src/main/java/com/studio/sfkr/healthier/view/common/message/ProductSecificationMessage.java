/*
 * Message object carrying a single id string.
 */
package com.studio.sfkr.healthier.view.common.message;

public class ProductSecificationMessage {
    public String id;
    public ProductSecificationMessage(String id) {
        this.id = id;
    }
}
