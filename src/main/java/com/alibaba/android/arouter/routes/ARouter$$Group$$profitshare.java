/*
 * Adds the single route of the "profitshare" group, which maps /profitshare/mse to SpreadActivity
 * with no declared parameters, into the atlas the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.my.SpreadActivity;

import java.util.Map;

public class ARouter$$Group$$profitshare implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/profitshare/mse", RouteMeta.build(RouteType.ACTIVITY, SpreadActivity.class, "/profitshare/mse", "profitshare", null, -1, Integer.MIN_VALUE));
  }
}
