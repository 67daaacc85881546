/*
 * Registers the six sharing routes of the "share" group into the router's atlas, each keyed by its
 * full path. Every parameter these routes declare carries the same type code, so the maps differ
 * only in which names they list. Each map is its own object, so a name added to one route is not
 * seen by the others.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.common.util.InviteShareActivity;
import com.studio.sfkr.healthier.common.util.MaterialShareActivity;
import com.studio.sfkr.healthier.common.util.VideoShareActivity;
import com.studio.sfkr.healthier.view.ShareActivity;
import com.studio.sfkr.healthier.view.SharePicActivity;
import com.studio.sfkr.healthier.view.WebShareActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // activity-inviter is the only route here that declares isHBT. It has no pv, pageName or
    // actionName, which the three path-based share routes carry.
    atlas.put("/share/activity-inviter", RouteMeta.build(RouteType.ACTIVITY, InviteShareActivity.class, "/share/activity-inviter", "share", new HashMap<String, Integer>() {{put("img", 8); put("imgPath", 8); put("name", 8); put("title", 8); put("type", 8); put("isHBT", 8); put("url", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    // activity-material declares the fewest parameters, just imgPath, title, url and desc.
    atlas.put("/share/activity-material", RouteMeta.build(RouteType.ACTIVITY, MaterialShareActivity.class, "/share/activity-material", "share", new HashMap<String, Integer>() {{put("imgPath", 8); put("title", 8); put("url", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    // activity-path, activity-pic-path and activity-web-path declare the same ten parameter names.
    // Adding or renaming a parameter on one of them leaves the other two unchanged.
    atlas.put("/share/activity-path", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/share/activity-path", "share", new HashMap<String, Integer>() {{put("img", 8); put("pv", 8); put("imgPath", 8); put("name", 8); put("title", 8); put("type", 8); put("pageName", 8); put("url", 8); put("desc", 8); put("actionName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/share/activity-pic-path", RouteMeta.build(RouteType.ACTIVITY, SharePicActivity.class, "/share/activity-pic-path", "share", new HashMap<String, Integer>() {{put("img", 8); put("pv", 8); put("imgPath", 8); put("name", 8); put("title", 8); put("type", 8); put("pageName", 8); put("url", 8); put("desc", 8); put("actionName", 8); }}, -1, Integer.MIN_VALUE));
    // activity-video is the only share route that declares videoId, and it declares no type
    // parameter.
    atlas.put("/share/activity-video", RouteMeta.build(RouteType.ACTIVITY, VideoShareActivity.class, "/share/activity-video", "share", new HashMap<String, Integer>() {{put("img", 8); put("imgPath", 8); put("name", 8); put("videoId", 8); put("title", 8); put("url", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/share/activity-web-path", RouteMeta.build(RouteType.ACTIVITY, WebShareActivity.class, "/share/activity-web-path", "share", new HashMap<String, Integer>() {{put("img", 8); put("pv", 8); put("imgPath", 8); put("name", 8); put("title", 8); put("type", 8); put("pageName", 8); put("url", 8); put("desc", 8); put("actionName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
