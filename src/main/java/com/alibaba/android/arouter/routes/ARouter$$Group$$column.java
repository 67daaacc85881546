/*
 * Registers the two activity routes of the column group: the user's column screen, which declares
 * one isVideo extra, and the draft screen, which declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.column.MyColumnActivity;
import com.studio.sfkr.healthier.view.column.MyDraftActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$column implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path uses hyphens, so lookups must spell my-column exactly. my_column would not match.
    atlas.put("/column/my-column", RouteMeta.build(RouteType.ACTIVITY, MyColumnActivity.class, "/column/my-column", "column", new HashMap<String, Integer>() {{put("isVideo", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/column/my-draft", RouteMeta.build(RouteType.ACTIVITY, MyDraftActivity.class, "/column/my-draft", "column", null, -1, Integer.MIN_VALUE));
  }
}
