/*
 * Fills the caller's map with seven activity routes in the class group: course list, purchase,
 * detail, home, personal course, points rule and search screens. Each key equals the path stored
 * in its RouteMeta, and the group string matches the path's first segment, so a path lookup finds
 * its entry once this group is loaded. Routes with a null parameter map declare no injectable
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.classroom.AllCourseActivity;
import com.studio.sfkr.healthier.view.classroom.BuyCourseActivity;
import com.studio.sfkr.healthier.view.classroom.CourseDetailsActivity;
import com.studio.sfkr.healthier.view.classroom.CourseSearchActivity;
import com.studio.sfkr.healthier.view.classroom.HealthyClassHomeActivity;
import com.studio.sfkr.healthier.view.classroom.MyCourseActivity;
import com.studio.sfkr.healthier.view.my.PointRuleActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$class implements IRouteGroup {
  /**
   * Entries are added with Map.put, so a later entry with the same key would replace an earlier
   * one without warning. All seven keys here are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // courseId and courseName carry different type codes, so each must be passed as its own kind
    // of value.
    atlas.put("/class/all_course", RouteMeta.build(RouteType.ACTIVITY, AllCourseActivity.class, "/class/all_course", "class", new HashMap<String, Integer>() {{put("courseName", 8); put("courseId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/class/buy_course", RouteMeta.build(RouteType.ACTIVITY, BuyCourseActivity.class, "/class/buy_course", "class", null, -1, Integer.MIN_VALUE));
    // Here courseId shares the type code of lessonsId, unlike in all_course, so a courseId value
    // built for one of these routes does not fit the other.
    atlas.put("/class/course_detail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailsActivity.class, "/class/course_detail", "class", new HashMap<String, Integer>() {{put("lessonsId", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/class/health_classroom", RouteMeta.build(RouteType.ACTIVITY, HealthyClassHomeActivity.class, "/class/health_classroom", "class", null, -1, Integer.MIN_VALUE));
    atlas.put("/class/my_course", RouteMeta.build(RouteType.ACTIVITY, MyCourseActivity.class, "/class/my_course", "class", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    // PointRuleActivity sits in the my package but is reached through this group's path.
    atlas.put("/class/points_rule", RouteMeta.build(RouteType.ACTIVITY, PointRuleActivity.class, "/class/points_rule", "class", null, -1, Integer.MIN_VALUE));
    atlas.put("/class/search_course", RouteMeta.build(RouteType.ACTIVITY, CourseSearchActivity.class, "/class/search_course", "class", null, -1, Integer.MIN_VALUE));
  }
}
