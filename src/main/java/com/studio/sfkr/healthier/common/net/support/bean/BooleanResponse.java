package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * A reply whose callers need only its envelope.
 */
public class BooleanResponse extends BaseResponse {
}
