/*
 * Registers the four routes of the "visit" group into the atlas the router hands to loadInto,
 * keyed by full path, with "visit" as the group on each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.visit.AddVisitActivity;
import com.studio.sfkr.healthier.view.visit.VisitCustomerActivity;
import com.studio.sfkr.healthier.view.visit.VisitDetailActivity;
import com.studio.sfkr.healthier.view.visit.VisitRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$visit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths in this group mix hyphens and underscores, as in visit_detail below, so a caller must
    // copy each path exactly. add-visit and visit_detail declare the same pair, customerId and id,
    // under one shared code.
    atlas.put("/visit/add-visit", RouteMeta.build(RouteType.ACTIVITY, AddVisitActivity.class, "/visit/add-visit", "visit", new HashMap<String, Integer>() {{put("customerId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/visit/visit-customer", RouteMeta.build(RouteType.ACTIVITY, VisitCustomerActivity.class, "/visit/visit-customer", "visit", new HashMap<String, Integer>() {{put("customerId", 8); }}, -1, Integer.MIN_VALUE));
    // visit-record is the only route in this group with no declared parameters, so it passes null
    // for the map.
    atlas.put("/visit/visit-record", RouteMeta.build(RouteType.ACTIVITY, VisitRecordActivity.class, "/visit/visit-record", "visit", null, -1, Integer.MIN_VALUE));
    atlas.put("/visit/visit_detail", RouteMeta.build(RouteType.ACTIVITY, VisitDetailActivity.class, "/visit/visit_detail", "visit", new HashMap<String, Integer>() {{put("customerId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
