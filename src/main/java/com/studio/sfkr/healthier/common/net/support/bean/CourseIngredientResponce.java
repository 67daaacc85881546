package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * One page of lessons (search results, or the user's courses).
 */
public class CourseIngredientResponce extends BaseResponse {
    private List<HealthyClassResponce> items;

    public List<HealthyClassResponce> getItems() {
        return items;
    }

    public void setItems(List<HealthyClassResponce> items) {
        this.items = items;
    }
}
