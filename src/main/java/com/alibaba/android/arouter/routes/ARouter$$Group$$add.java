/*
 * Adds the three activity routes of the add group to the caller's route map, linking each path to
 * its destination screen. Only the tabs route declares an extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.common.ui.OccupationTabActivity;
import com.studio.sfkr.healthier.view.column.AddProductActivity;
import com.studio.sfkr.healthier.view.column.AddTabsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * loadInto only calls put on atlas, so calling it twice replaces the entries with equal ones
 * instead of duplicating them.
 */
public class ARouter$$Group$$add implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/add/occupation_tab", RouteMeta.build(RouteType.ACTIVITY, OccupationTabActivity.class, "/add/occupation_tab", "add", null, -1, Integer.MIN_VALUE));
    atlas.put("/add/product", RouteMeta.build(RouteType.ACTIVITY, AddProductActivity.class, "/add/product", "add", null, -1, Integer.MIN_VALUE));
    // The one declared extra, type, is paired with a type code, so callers must pass a value of
    // the matching kind.
    atlas.put("/add/tabs", RouteMeta.build(RouteType.ACTIVITY, AddTabsActivity.class, "/add/tabs", "add", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
