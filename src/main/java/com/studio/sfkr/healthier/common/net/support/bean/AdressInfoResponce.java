package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * One of the user's addresses; no caller reads more than the envelope.
 */
public class AdressInfoResponce extends BaseResponse {
}
