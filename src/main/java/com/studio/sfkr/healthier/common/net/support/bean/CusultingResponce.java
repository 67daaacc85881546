/*
 * Represents one conversation entry: the other user's avatar, nick and id, the latest message with
 * its send time, and an unread count. Several accessors use names that differ from their fields,
 * so code reading it sees the accessor names.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class CusultingResponce extends BaseResponse {

    private String avatar;
    private String nick;
    private String lastMessage;//最近消息
    private int withUserId;
    private int unreadCount;//未回复消息数量
    /**
     * Kept as the received String; no date parsing happens here.
     */
    private String lastMessageSendTime;//最近消息时间


    /**
     * getHeadImgUrl and setHeadImgUrl wrap avatar, UserName wraps nick, UserId wraps withUserId,
     * and NotReplyMessageQty wraps unreadCount.
     */
    public String getHeadImgUrl() {
        return avatar;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.avatar = headImgUrl;
    }

    public String getUserName() {
        return nick;
    }

    public void setUserName(String userName) {
        this.nick = userName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUserId() {
        return withUserId;
    }

    public void setUserId(int userId) {
        this.withUserId = userId;
    }

    public int getNotReplyMessageQty() {
        return unreadCount;
    }

    public void setNotReplyMessageQty(int notReplyMessageQty) {
        this.unreadCount = notReplyMessageQty;
    }

    public String getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public void setLastMessageSendTime(String lastMessageSendTime) {
        this.lastMessageSendTime = lastMessageSendTime;
    }
}
