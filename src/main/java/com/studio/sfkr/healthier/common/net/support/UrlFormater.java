/*
 * Builds JSON request bodies. Each static method packs its arguments into a bean object and
 * serializes it with the application's shared Gson instance, returning the string. No state is
 * kept between calls.
 */
package com.studio.sfkr.healthier.common.net.support;

import com.google.gson.Gson;
import com.studio.sfkr.healthier.common.net.support.bean.ApplyStudioInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ManagerInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ManagerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MyDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.RecordResponse;
import com.studio.sfkr.healthier.common.net.support.bean.SceneResponse;
import com.studio.sfkr.healthier.common.net.support.bean.SendMessageListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.SendMessageResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ToCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.ClienteltResponse;
import com.studio.sfkr.healthier.data.JKApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * json生成器
 *
 */

public class UrlFormater {

    /**
     * Serializes the user info and its health manager together as one UserResponse object.
     */
    public static String forPersonal(UserResponse.UserInfo userInfo, UserResponse.HealthManager healthManager) {

        UserResponse userResponse = new UserResponse(userInfo, healthManager);
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(userResponse);
    }

    /**
     * Arguments pass straight to the ApplyStudioInfoResponse constructor in declared order, so
     * adding a field means changing both signatures together.
     */
    public static String forApplyStudioInfo(String idCard, String realName, String imgC, String imgS, String phoneNumber, String code
            , String nickName, String type, String talent, String imgP, String content, String role, List<String> chart, List<String> situation, String remark
            , String birthDay, String honor) {
        ApplyStudioInfoResponse applyStudioInfoResponse = new ApplyStudioInfoResponse(idCard, realName, imgC, imgS, phoneNumber, code
                , nickName, type, talent, imgP, content, role, chart, situation, remark, birthDay, honor);
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(applyStudioInfoResponse);
    }

    public static String forMyDataInfo(String name, String hMH, String eM, String iDCard, String hMPH, String hMSH
            , String hMS, String studioName, String entryScene, List<String> skills, List<String> user, String iMP) {
        // Thirteen values reach the MyDataResponse constructor from twelve parameters; name fills
        // both the first and the third position.
        MyDataResponse myDataResponse = new MyDataResponse(name, hMH, name, eM, iDCard, hMPH, hMSH
                , hMS, studioName, entryScene, skills, user, iMP);
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(myDataResponse);
    }

    /**
     * The start time, end time and time type are grouped into a nested ServiceTime object before
     * the whole body is serialized.
     */
    public static String forManagerInfo(String contractWay, String serviceDescription, String serviceIntroduction, String serviceContent, String serviceStartTime, String serviceEndTime, String serviceTimeType, List<String> directPushTags) {
        Gson gson = JKApplication.getApp().getGson();
        ManagerResponce.ServiceTime serviceTime = new ManagerResponce.ServiceTime();
        //TODO;类型为字符时转int错误
        serviceTime.setServiceEndTime(serviceEndTime);
        serviceTime.setServiceStartTime(serviceStartTime);
        // serviceTimeType must hold a decimal integer: "2" becomes 2, while null or "a" throws
        // NumberFormatException and no JSON is returned.
        serviceTime.setServiceTimeType(Integer.parseInt(serviceTimeType));
        ManagerInfoResponse managerInfoResponse = new ManagerInfoResponse(contractWay, serviceDescription, serviceIntroduction, serviceContent, serviceTime, directPushTags);
        return gson.toJson(managerInfoResponse);
    }

    public static String forRecordResponse(String oldCluetID, String mSGID, String tOPERSNAME, String bODYINFO, String[] oTHERSFLAG, String oTHERSRESULT, String pLACEDDATE
            , String holiday, String oTHERPLACEDATA) {

        // Concatenating with "" turns a null tOPERSNAME or holiday into the text "null", so those
        // two fields are never null in the JSON; the other arguments pass through as given.
        RecordResponse recordResponse = new RecordResponse(oldCluetID, mSGID, "" + tOPERSNAME, bODYINFO, oTHERSFLAG, oTHERSRESULT, pLACEDDATE
                , "" + holiday, oTHERPLACEDATA);
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(recordResponse);
    }

    public static String ToCustomerResponse(ToCustomerResponse.ListMessage[] listMessage) {
        Gson gson = JKApplication.getApp().getGson();
        // Wraps the whole message array in one ToCustomerResponse object.
        ToCustomerResponse customerResponse = new ToCustomerResponse(listMessage);
        return gson.toJson(customerResponse);
    }

    //发送组消息
    public static String ToSendMessageList(ArrayList<SendMessageListResponse.MessageBody> messageBody, String setMessageGUID, String setMessagePic) {
        // Group variant: takes a list of message bodies, while ToSendMessage below takes a single
        // body with the same GUID and picture arguments.
        Gson gson = JKApplication.getApp().getGson();
        SendMessageListResponse messageListResponse = new SendMessageListResponse(messageBody, setMessageGUID, setMessagePic);
        return gson.toJson(messageListResponse);
    }

    //发送消息
    public static String ToSendMessage(SendMessageResponse.MessageBody messageBody, String setMessageGUID, String setMessagePic) {
        Gson gson = JKApplication.getApp().getGson();
        SendMessageResponse sendMessageResponse = new SendMessageResponse(messageBody, setMessageGUID, setMessagePic);
        return gson.toJson(sendMessageResponse);
    }


    public static String forClienteltResponse(String cluetName, boolean cluetSex, String cluetAge, String serialNo, String cluetTag, String isFirst,
                                              String[] cluetAlias, String picPath, String cardNo, String iDSerialNo, String iDCTAlias, String headImgUrl) {
        // As in forRecordResponse, a null cluetTag or iDSerialNo is serialized as the string
        // "null"; cluetSex stays a boolean.
        ClienteltResponse clienteltResponse = new ClienteltResponse(cluetName, cluetSex, cluetAge, serialNo, "" + cluetTag, isFirst, cluetAlias, picPath, cardNo, "" + iDSerialNo
                , iDCTAlias, headImgUrl);
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(clienteltResponse);
    }

    public static String forSceneResponse(String sceneURL, String MSGID, String zljMSGID, String isBDMA, String nA) {
        // Arguments reach SceneResponse in the order received.
        SceneResponse sceneResponse = new SceneResponse(sceneURL, MSGID, zljMSGID, isBDMA, nA);
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(sceneResponse);
    }

}
