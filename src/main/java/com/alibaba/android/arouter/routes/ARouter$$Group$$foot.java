/*
 * Fills the caller's map with the six activity routes of the foot group: food cook, detail,
 * ingredient, nutrient list, nutrient ranking and search screens. Five of the routes declare one
 * extra each, and the ranking route declares none. Extra names are reused with a consistent type
 * code: foodId on cook and detail, exchange on ingredient and search.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.assistant.FootCookActivity;
import com.studio.sfkr.healthier.view.assistant.FootDetailActivity;
import com.studio.sfkr.healthier.view.assistant.FootIngredientActivity;
import com.studio.sfkr.healthier.view.assistant.FootNutrientActivity;
import com.studio.sfkr.healthier.view.assistant.FootNutrientRankingActivity;
import com.studio.sfkr.healthier.view.assistant.FootSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$foot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Cook and detail both take foodId with the same type code, so one value can open either
    // screen.
    atlas.put("/foot/foot_cook", RouteMeta.build(RouteType.ACTIVITY, FootCookActivity.class, "/foot/foot_cook", "foot", new HashMap<String, Integer>() {{put("foodId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/foot/foot_detail", RouteMeta.build(RouteType.ACTIVITY, FootDetailActivity.class, "/foot/foot_detail", "foot", new HashMap<String, Integer>() {{put("foodId", 8); }}, -1, Integer.MIN_VALUE));
    // exchange uses a different type code from foodId and must be passed as a different kind of
    // value.
    atlas.put("/foot/foot_ingredient", RouteMeta.build(RouteType.ACTIVITY, FootIngredientActivity.class, "/foot/foot_ingredient", "foot", new HashMap<String, Integer>() {{put("exchange", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/foot/foot_nutrient_list", RouteMeta.build(RouteType.ACTIVITY, FootNutrientActivity.class, "/foot/foot_nutrient_list", "foot", new HashMap<String, Integer>() {{put("nutrientId", 8); }}, -1, Integer.MIN_VALUE));
    // The parameter map is null, so the router injects nothing into this screen.
    atlas.put("/foot/foot_nutrient_ranking", RouteMeta.build(RouteType.ACTIVITY, FootNutrientRankingActivity.class, "/foot/foot_nutrient_ranking", "foot", null, -1, Integer.MIN_VALUE));
    atlas.put("/foot/foot_search", RouteMeta.build(RouteType.ACTIVITY, FootSearchActivity.class, "/foot/foot_search", "foot", new HashMap<String, Integer>() {{put("exchange", 0); }}, -1, Integer.MIN_VALUE));
  }
}
