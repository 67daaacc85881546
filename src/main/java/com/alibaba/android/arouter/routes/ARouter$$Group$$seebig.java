/*
 * Registers the three photo-viewer routes of the "seebig" group, each mapping a path to the
 * activity that shows it, into the atlas the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.main.SeeBigphoto2Activity;
import com.studio.sfkr.healthier.view.main.SeeBigphotoActivity;
import com.studio.sfkr.healthier.view.main.SeeOneBigphotoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$seebig implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three routes declare curPos and bundleImgs with the same two codes. Only /seebig/photos
    // adds isDownload and isLoadImg, which share a third code, so a caller passing those names to
    // the other two paths supplies keys those routes do not declare.
    atlas.put("/seebig/photos", RouteMeta.build(RouteType.ACTIVITY, SeeBigphotoActivity.class, "/seebig/photos", "seebig", new HashMap<String, Integer>() {{put("isDownload", 0); put("curPos", 3); put("isLoadImg", 0); put("bundleImgs", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seebig/photos_2", RouteMeta.build(RouteType.ACTIVITY, SeeBigphoto2Activity.class, "/seebig/photos_2", "seebig", new HashMap<String, Integer>() {{put("curPos", 3); put("bundleImgs", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/seebig/photos_one", RouteMeta.build(RouteType.ACTIVITY, SeeOneBigphotoActivity.class, "/seebig/photos_one", "seebig", new HashMap<String, Integer>() {{put("curPos", 3); put("bundleImgs", 9); }}, -1, Integer.MIN_VALUE));
  }
}
