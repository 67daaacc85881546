/*
 * Registers one activity route in the map passed to loadInto, so the router can resolve it to the
 * consulting qa list screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.cusulting.CusultingQaListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$QA implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single declared extra, withUserName, is paired with an integer type code that the router
    // reads when injecting the value.
    atlas.put("/QA/qa_list/", RouteMeta.build(RouteType.ACTIVITY, CusultingQaListActivity.class, "/qa/qa_list/", "qa", new HashMap<String, Integer>() {{put("withUserName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
