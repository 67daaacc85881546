/*
 * Wraps an array of ListMessage given to the constructor; ListMessage declares no members.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class ToCustomerResponse {
    private ListMessage[] listMessage;

    public ToCustomerResponse(ListMessage[] listMessage) {
        this.listMessage = listMessage;
    }

    public static class ListMessage {
    }
}
