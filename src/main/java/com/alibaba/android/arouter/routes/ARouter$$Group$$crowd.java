/*
 * Adds one activity route that maps /crowd/crowd_nutrient to the crowd nutrition screen, with no
 * declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.assistant.CrowdNutritionActivity;

import java.util.Map;

public class ARouter$$Group$$crowd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The priority -1 and extra Integer.MIN_VALUE arguments match those on every route in these
    // groups.
    atlas.put("/crowd/crowd_nutrient", RouteMeta.build(RouteType.ACTIVITY, CrowdNutritionActivity.class, "/crowd/crowd_nutrient", "crowd", null, -1, Integer.MIN_VALUE));
  }
}
