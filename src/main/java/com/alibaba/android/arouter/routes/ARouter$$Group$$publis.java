/*
 * Adds the single route of the "publis" group, sending /publis/video to AddVideoActivity with
 * three declared parameters. draftId and id share one type code, while editBean is recorded with a
 * different one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.column.AddVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$publis implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publis/video", RouteMeta.build(RouteType.ACTIVITY, AddVideoActivity.class, "/publis/video", "publis", new HashMap<String, Integer>() {{put("draftId", 8); put("id", 8); put("editBean", 9); }}, -1, Integer.MIN_VALUE));
  }
}
