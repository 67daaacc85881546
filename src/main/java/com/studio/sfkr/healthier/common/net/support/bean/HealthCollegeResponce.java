package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * The recommended courses of the health college; no caller reads more than the envelope.
 */
public class HealthCollegeResponce extends BaseResponse {
}
