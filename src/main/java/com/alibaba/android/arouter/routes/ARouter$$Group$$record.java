/*
 * Registers the nine activity routes of the "record" group into the router's atlas when the router
 * loads this group. Each put keys the map by the full path. It stores a RouteMeta naming the
 * activity to start and, where the route takes input, a map from parameter names to integer type
 * codes. The group string "record" in every entry must match both the path prefix and the "record"
 * key in the root table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.clientele.AddRecordActivitys;
import com.studio.sfkr.healthier.view.clientele.ClienteleRecordActivity;
import com.studio.sfkr.healthier.view.clientele.ClienteleSearchActivity;
import com.studio.sfkr.healthier.view.clientele.ClockInDetailActivity;
import com.studio.sfkr.healthier.view.clientele.CustomerActionActivity;
import com.studio.sfkr.healthier.view.clientele.CustomerActivity;
import com.studio.sfkr.healthier.view.clientele.HealthyClockInActivity;
import com.studio.sfkr.healthier.view.clientele.HealthyDataActivity;
import com.studio.sfkr.healthier.view.clientele.UpdateRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$record implements IRouteGroup {
  /**
   * All nine path keys are distinct, so none of these puts overwrites another within this call.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths and activity class names do not have to match: add-record opens AddRecordActivitys and
    // cliente-record opens CustomerActivity. Find the target by the class argument, not by the
    // path text.
    atlas.put("/record/add-record", RouteMeta.build(RouteType.ACTIVITY, AddRecordActivitys.class, "/record/add-record", "record", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/record/cliente-record", RouteMeta.build(RouteType.ACTIVITY, CustomerActivity.class, "/record/cliente-record", "record", new HashMap<String, Integer>() {{put("customerId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/record/clientele-record", RouteMeta.build(RouteType.ACTIVITY, ClienteleRecordActivity.class, "/record/clientele-record", "record", null, -1, Integer.MIN_VALUE));
    atlas.put("/record/clientele-search", RouteMeta.build(RouteType.ACTIVITY, ClienteleSearchActivity.class, "/record/clientele-search", "record", null, -1, Integer.MIN_VALUE));
    atlas.put("/record/clock_in", RouteMeta.build(RouteType.ACTIVITY, HealthyClockInActivity.class, "/record/clock_in", "record", new HashMap<String, Integer>() {{put("customerId", 8); }}, -1, Integer.MIN_VALUE));
    // clock_in_detail is the only route here that keys its customer by customerUserId, paired with
    // date. The other customer routes in this group use customerId, and a caller must use the
    // exact key declared for each route.
    atlas.put("/record/clock_in_detail", RouteMeta.build(RouteType.ACTIVITY, ClockInDetailActivity.class, "/record/clock_in_detail", "record", new HashMap<String, Integer>() {{put("date", 8); put("customerUserId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/record/customer_action", RouteMeta.build(RouteType.ACTIVITY, CustomerActionActivity.class, "/record/customer_action", "record", new HashMap<String, Integer>() {{put("customerId", 8); }}, -1, Integer.MIN_VALUE));
    // healthy-data declares three parameters, indicatorId, customerId and healthId, all recorded
    // with the same type code.
    atlas.put("/record/healthy-data", RouteMeta.build(RouteType.ACTIVITY, HealthyDataActivity.class, "/record/healthy-data", "record", new HashMap<String, Integer>() {{put("indicatorId", 8); put("customerId", 8); put("healthId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/record/update-record", RouteMeta.build(RouteType.ACTIVITY, UpdateRecordActivity.class, "/record/update-record", "record", new HashMap<String, Integer>() {{put("customerId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
