/*
 * Adds the single route of the "uitl" group, which sends /uitl/all_classify to AllClassifyActivity
 * and declares exchange and id under two different type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.assistant.AllClassifyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$uitl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/uitl/all_classify", RouteMeta.build(RouteType.ACTIVITY, AllClassifyActivity.class, "/uitl/all_classify", "uitl", new HashMap<String, Integer>() {{put("exchange", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
