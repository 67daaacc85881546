/*
 * Declares no fields, carrying only what BaseResponse holds.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class LessonsListResponse extends BaseResponse {
}
