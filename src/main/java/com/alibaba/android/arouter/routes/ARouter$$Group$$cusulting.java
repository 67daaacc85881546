/*
 * Registers the consulting message screen under /cusulting/details with three declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.cusulting.CusultingMessageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$cusulting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // withUserName and customerId share one type code, while withUserId has another, so withUserId
    // must be supplied as a different kind of value than the other two.
    atlas.put("/cusulting/details", RouteMeta.build(RouteType.ACTIVITY, CusultingMessageActivity.class, "/cusulting/details", "cusulting", new HashMap<String, Integer>() {{put("withUserName", 8); put("customerId", 8); put("withUserId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
