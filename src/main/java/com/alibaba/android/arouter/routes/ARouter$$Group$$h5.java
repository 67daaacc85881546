/*
 * Registers the single route of the h5 group, which opens the web view screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.h5brige.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two extras, titleName and url, share one type code, so both are passed as the same kind
    // of value.
    atlas.put("/h5/webactivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/h5/webactivity", "h5", new HashMap<String, Integer>() {{put("titleName", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
