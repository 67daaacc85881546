/*
 * Builds the router's top-level index from group name to the class that loads that group's routes.
 * loadInto stores only Class objects, so no group is instantiated here, and a group's own loadInto
 * runs only after the router creates that class. Each key must equal the group string that class
 * passes to RouteMeta.build, as "my" does for ARouter$$Group$$my.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A put with a key that is already present replaces the earlier class, so each group name
    // appears exactly once in this list.
    routes.put("QA", ARouter$$Group$$QA.class);
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("class", ARouter$$Group$$class.class);
    routes.put("column", ARouter$$Group$$column.class);
    routes.put("crowd", ARouter$$Group$$crowd.class);
    routes.put("cusulting", ARouter$$Group$$cusulting.class);
    routes.put("foot", ARouter$$Group$$foot.class);
    routes.put("h5", ARouter$$Group$$h5.class);
    routes.put("invite", ARouter$$Group$$invite.class);
    routes.put("issue", ARouter$$Group$$issue.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("medical", ARouter$$Group$$medical.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("profitshare", ARouter$$Group$$profitshare.class);
    routes.put("publis", ARouter$$Group$$publis.class);
    routes.put("record", ARouter$$Group$$record.class);
    routes.put("seebig", ARouter$$Group$$seebig.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("uitl", ARouter$$Group$$uitl.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("visit", ARouter$$Group$$visit.class);
  }
}
