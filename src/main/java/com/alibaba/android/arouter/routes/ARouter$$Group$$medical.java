/*
 * Adds the two activity routes of the medical group: one for adding a record, which takes
 * customerId and id, and one for medical history, which takes only customerId.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.medical.AddMedicalActivity;
import com.studio.sfkr.healthier.view.medical.MedicalActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$medical implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // customerId has the same type code in both routes, so a value held by the history screen can
    // be passed on unchanged to add-medical.
    atlas.put("/medical/add-medical", RouteMeta.build(RouteType.ACTIVITY, AddMedicalActivity.class, "/medical/add-medical", "medical", new HashMap<String, Integer>() {{put("customerId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/medical/medical-history", RouteMeta.build(RouteType.ACTIVITY, MedicalActivity.class, "/medical/medical-history", "medical", new HashMap<String, Integer>() {{put("customerId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
