package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

/**
 * Whether an item is in the user's favourites; callers need only the envelope.
 */
public class IsFavoritedResponce extends BaseResponse {
}
