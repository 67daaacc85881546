/*
 * Adds the single route of the "video" group, which sends /video/details to VideoDetailsActivity
 * and declares VideoType and id. The key VideoType is capitalised and has to be used exactly as
 * written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.column.VideoDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/details", RouteMeta.build(RouteType.ACTIVITY, VideoDetailsActivity.class, "/video/details", "video", new HashMap<String, Integer>() {{put("VideoType", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
