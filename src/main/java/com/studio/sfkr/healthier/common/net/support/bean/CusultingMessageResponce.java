package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * Reply to a sent message; callers need only its envelope.
 */
public class CusultingMessageResponce extends BaseResponse {
}
