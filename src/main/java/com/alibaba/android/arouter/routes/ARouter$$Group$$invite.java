/*
 * Adds the three activity routes of the invite group: add invitation, invite customer and
 * invitation records. The first two declare two extras each, and the record screen declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.invite.AddInviteActivity;
import com.studio.sfkr.healthier.view.invite.InviteCustomerActivity;
import com.studio.sfkr.healthier.view.invite.InviteRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$invite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is lowercase customerid, while invite-customer uses customerId. Extra names are
    // matched as exact strings, so callers must use each route's own spelling.
    atlas.put("/invite/add-invite", RouteMeta.build(RouteType.ACTIVITY, AddInviteActivity.class, "/invite/add-invite", "invite", new HashMap<String, Integer>() {{put("customerid", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/invite/invite-customer", RouteMeta.build(RouteType.ACTIVITY, InviteCustomerActivity.class, "/invite/invite-customer", "invite", new HashMap<String, Integer>() {{put("customerId", 8); put("time", 8); }}, -1, Integer.MIN_VALUE));
    // The parameter map is null, so this screen receives nothing through router injection.
    atlas.put("/invite/invite-record", RouteMeta.build(RouteType.ACTIVITY, InviteRecordActivity.class, "/invite/invite-record", "invite", null, -1, Integer.MIN_VALUE));
  }
}
