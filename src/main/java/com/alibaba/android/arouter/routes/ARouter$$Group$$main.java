/*
 * Registers the two activity routes of the main group, the home screen at /main/home and the start
 * screen at /main/start, neither of which declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.main.AppStartActivity;
import com.studio.sfkr.healthier.view.main.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two keys are distinct, so the order of these puts does not affect the resulting map.
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/start", RouteMeta.build(RouteType.ACTIVITY, AppStartActivity.class, "/main/start", "main", null, -1, Integer.MIN_VALUE));
  }
}
