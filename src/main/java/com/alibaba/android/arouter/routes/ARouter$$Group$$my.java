/*
 * Registers the activity routes of the "my" group. When the router loads this group, loadInto adds
 * one RouteMeta per path into the atlas map supplied by the caller, keyed by the full path string.
 * Each entry pairs a path with the activity class to start, repeats that path and the group name
 * "my", and may carry a map from parameter names to integer type codes. The class is reached
 * through the "my" key in ARouter$$Root$$app, so the group name here and that key have to agree.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.clientele.LeaveMessageActivity;
import com.studio.sfkr.healthier.view.clientele.MessageCenterActivity;
import com.studio.sfkr.healthier.view.clientele.MessageListActivity;
import com.studio.sfkr.healthier.view.clientele.MessageReplyActivity;
import com.studio.sfkr.healthier.view.cusulting.CusultingActivity;
import com.studio.sfkr.healthier.view.knowledge.KnowledgeArticlesActivity;
import com.studio.sfkr.healthier.view.knowledge.KnowledgeHomeActivity;
import com.studio.sfkr.healthier.view.knowledge.KnowledgeVideoActivity;
import com.studio.sfkr.healthier.view.my.DynamicActivity;
import com.studio.sfkr.healthier.view.my.EquitiesRuleActivity;
import com.studio.sfkr.healthier.view.my.MemberEquitiesActivity;
import com.studio.sfkr.healthier.view.my.MyAccumulativeActivity;
import com.studio.sfkr.healthier.view.my.MyDataActivity;
import com.studio.sfkr.healthier.view.my.MyEquitiesActivity;
import com.studio.sfkr.healthier.view.my.MyExperienceActivity;
import com.studio.sfkr.healthier.view.my.MyMemberActivity;
import com.studio.sfkr.healthier.view.my.MySettingActivity;
import com.studio.sfkr.healthier.view.my.MyStudioActivity;
import com.studio.sfkr.healthier.view.my.ServerManagerActivity;
import com.studio.sfkr.healthier.view.my.ServerTimeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Called with the router's atlas. The method only adds entries and never reads or clears the
   * map, so a later put with the same path replaces the earlier RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path is written twice, once as the map key and once as the RouteMeta path, and both
    // copies must change together. A null parameter map means the route declares no typed
    // parameters. Every route here passes -1 and Integer.MIN_VALUE as its last two arguments.
    atlas.put("/my/cusulting_home", RouteMeta.build(RouteType.ACTIVITY, CusultingActivity.class, "/my/cusulting_home", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/dynamic-industry", RouteMeta.build(RouteType.ACTIVITY, DynamicActivity.class, "/my/dynamic-industry", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/equities_rule", RouteMeta.build(RouteType.ACTIVITY, EquitiesRuleActivity.class, "/my/equities_rule", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/knowledge_articles", RouteMeta.build(RouteType.ACTIVITY, KnowledgeArticlesActivity.class, "/my/knowledge_articles", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/knowledge_home", RouteMeta.build(RouteType.ACTIVITY, KnowledgeHomeActivity.class, "/my/knowledge_home", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/knowledge_video", RouteMeta.build(RouteType.ACTIVITY, KnowledgeVideoActivity.class, "/my/knowledge_video", "my", null, -1, Integer.MIN_VALUE));
    // Double-brace initialisation builds each parameter map as an anonymous HashMap subclass. Its
    // instance initialiser runs the puts, so the map is filled before RouteMeta.build receives it.
    atlas.put("/my/leave-message", RouteMeta.build(RouteType.ACTIVITY, LeaveMessageActivity.class, "/my/leave-message", "my", new HashMap<String, Integer>() {{put("topicId", 8); }}, -1, Integer.MIN_VALUE));
    // The integer beside each parameter name is a type code, not a default value. Here level and
    // position share one code, while topicId on the line above carries another.
    atlas.put("/my/member_equities", RouteMeta.build(RouteType.ACTIVITY, MemberEquitiesActivity.class, "/my/member_equities", "my", new HashMap<String, Integer>() {{put("level", 3); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/message-center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/my/message-center", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/message-list", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/my/message-list", "my", new HashMap<String, Integer>() {{put("code", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/message-reply", RouteMeta.build(RouteType.ACTIVITY, MessageReplyActivity.class, "/my/message-reply", "my", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/my-data", RouteMeta.build(RouteType.ACTIVITY, MyDataActivity.class, "/my/my-data", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/my-member", RouteMeta.build(RouteType.ACTIVITY, MyMemberActivity.class, "/my/my-member", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/my-setting", RouteMeta.build(RouteType.ACTIVITY, MySettingActivity.class, "/my/my-setting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/my-studio", RouteMeta.build(RouteType.ACTIVITY, MyStudioActivity.class, "/my/my-studio", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/my_accumulative", RouteMeta.build(RouteType.ACTIVITY, MyAccumulativeActivity.class, "/my/my_accumulative", "my", new HashMap<String, Integer>() {{put("level", 8); }}, -1, Integer.MIN_VALUE));
    // Parameter codes differ per route even where the names match. next has a code of its own, and
    // level is recorded with one code under my_accumulative and my_experience but a different one
    // under member_equities.
    atlas.put("/my/my_equities", RouteMeta.build(RouteType.ACTIVITY, MyEquitiesActivity.class, "/my/my_equities", "my", new HashMap<String, Integer>() {{put("next", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/my_experience", RouteMeta.build(RouteType.ACTIVITY, MyExperienceActivity.class, "/my/my_experience", "my", new HashMap<String, Integer>() {{put("level", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/server-manager", RouteMeta.build(RouteType.ACTIVITY, ServerManagerActivity.class, "/my/server-manager", "my", null, -1, Integer.MIN_VALUE));
    // server-time declares three parameters, endtime, starttime and type, all with the same code.
    // Because it is a HashMap, iterating the map will not follow the order of these puts.
    atlas.put("/my/server-time", RouteMeta.build(RouteType.ACTIVITY, ServerTimeActivity.class, "/my/server-time", "my", new HashMap<String, Integer>() {{put("endtime", 8); put("starttime", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
