/*
 * Registers the two activity routes of the issue group: an answer detail screen taking answerid
 * and id, and an answer screen with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.studio.sfkr.healthier.view.issue.AnswerDetailsActivity;
import com.studio.sfkr.healthier.view.issue.IssueAnswerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$issue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras use the same type code. Keys are case-sensitive, so answerid must stay lowercase
    // when callers set it.
    atlas.put("/issue/answer_detail", RouteMeta.build(RouteType.ACTIVITY, AnswerDetailsActivity.class, "/issue/answer_detail", "issue", new HashMap<String, Integer>() {{put("answerid", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/issue/issue-answer", RouteMeta.build(RouteType.ACTIVITY, IssueAnswerActivity.class, "/issue/issue-answer", "issue", null, -1, Integer.MIN_VALUE));
  }
}
