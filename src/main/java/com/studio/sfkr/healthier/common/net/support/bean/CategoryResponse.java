package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * A course's details (GetCoursesDetail); no caller reads more than the envelope.
 */
public class CategoryResponse extends BaseResponse {
}
