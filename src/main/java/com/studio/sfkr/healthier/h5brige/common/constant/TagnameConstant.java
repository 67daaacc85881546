/*
 * Lists the string names that messages from a web page use to choose a native action. It also
 * holds the field keys that H5Util writes into its parsed output.
 */
package com.studio.sfkr.healthier.h5brige.common.constant;

public interface TagnameConstant {



    String SHAREWXMINPROGRAM = "shareWxMinProgram";//小程序分享
    String OPENFILE = "openFile";//打开文件
    String DOWNLOADIMAGE = "downloadImage";//根据图片url保存图片
    String UPDATETENAVBARSTATUS = "updatenavbarstatus";
    String SENDMESSAGE = "sendMessage";//发送消息
    String WX_AUTH_COMMAND = "wxAuthCommand";//微信授权
    String SHAREPOSTER = "sharePoster";

    /**
     * TAGNAME, CALLBACK and PARAM are the keys that H5Util.parseMessage writes. CALLBACK and PARAM
     * also form the query prefixes it strips, so renaming them changes that output format.
     */
    String TAGNAME = "tagname";
    String UPDATENATIVEDATE = "updatenativedata";
    String SHARE = "share";
    String GETUSERINFO = "getUserInfo";
    String HIDEHEADER = "hideheader";
    String LABEL = "label";
    String PARAM = "param";
    String CALLBACK = "callback";
    String UPDATEHEADERCENTER = "updateheadercenter";
    String UPDATEHEADERRIGHT = "updateheaderright";
    String FORWARD ="forward";
    String GETNATIVEDATA = "getnativedata";
    String UPDATEHEADERLEFT = "updateheaderleft";
    String BACK = "back";
    String UPDATEHEADEROPACITY = "updateheaderopacity";
    String SHOWHEADER = "showheader";

}
