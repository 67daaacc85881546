/*
 * Fills the caller's map with the seven activity routes of the login group: studio application,
 * material circle, mobile binding, mobile login, profile completion, studio state and WX login
 * screens. Some destinations sit in the main and my packages, but they are registered here, so
 * they resolve through the login group regardless of package. Three routes declare the same
 * isFromRecruit extra with one type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.login.BindMobileActivity;
import com.studio.sfkr.healthier.view.login.MobileLoginRegisterActivity;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;
import com.studio.sfkr.healthier.view.main.ApplyStudioActivity;
import com.studio.sfkr.healthier.view.main.PerfectDataActivity;
import com.studio.sfkr.healthier.view.main.StudioStateActivity;
import com.studio.sfkr.healthier.view.my.MaterialCircleActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isFromRecruit appears on apply-studio, perfect_data and studiostate with one type code, so a
    // caller can forward a single value unchanged between these screens.
    atlas.put("/login/apply-studio", RouteMeta.build(RouteType.ACTIVITY, ApplyStudioActivity.class, "/login/apply-studio", "login", new HashMap<String, Integer>() {{put("isFromRecruit", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/material_circle", RouteMeta.build(RouteType.ACTIVITY, MaterialCircleActivity.class, "/login/material_circle", "login", null, -1, Integer.MIN_VALUE));
    // Callers must match the path spelling mobilebing exactly.
    atlas.put("/login/mobilebing", RouteMeta.build(RouteType.ACTIVITY, BindMobileActivity.class, "/login/mobilebing", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/mobilelogin", RouteMeta.build(RouteType.ACTIVITY, MobileLoginRegisterActivity.class, "/login/mobilelogin", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/perfect_data", RouteMeta.build(RouteType.ACTIVITY, PerfectDataActivity.class, "/login/perfect_data", "login", new HashMap<String, Integer>() {{put("isFromRecruit", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/studiostate", RouteMeta.build(RouteType.ACTIVITY, StudioStateActivity.class, "/login/studiostate", "login", new HashMap<String, Integer>() {{put("isFromRecruit", 0); }}, -1, Integer.MIN_VALUE));
    // This route declares no extras.
    atlas.put("/login/wx_login", RouteMeta.build(RouteType.ACTIVITY, WXLoginActivity.class, "/login/wx_login", "login", null, -1, Integer.MIN_VALUE));
  }
}
