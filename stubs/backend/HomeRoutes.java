// Stand-in for the backend (see BackendStandIn): the calls of the main tabs (home, study, service, assistant, mall, my studio) and the assistant screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class HomeRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
        // The advert call is served by another area from its list ("classroomAds" or "advertising"); the tabs' adverts join both.
        b.list("classroomAds").addAll(b.list("homeAds"));
        b.list("advertising").addAll(b.list("homeAds"));

        // ---- main screen: unread studio notifications (the update check is MyRoutes's)
        b.on("GET", "/api/My/NotificationHistory/GetHasNotReadNum/HealthStudio", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            int unread = 0;
            for (JsonObject notification : mine(b, "studioNotifications", "userId", call.userId)) {
                if (!notification.get("isRead").getAsBoolean()) {
                    unread++;
                }
            }
            return b.ok(String.valueOf(unread));
        });

        // ---- home tab (points ways, my info, news and questionnaires are served by MyRoutes and ColumnRoutes)
        // The questions (ColumnRoutes's data) as the tabs list them, newest first: all of them, or those the
        // signed-in dietitian has not answered yet.
        b.on("GET", "/api/Healthy/WenDa/ListFoDietitian", call ->
                call.userId == null ? b.unauthorized() : b.raw(page(questions(b, call.userId, false), call)));
        b.on("GET", "/api/Healthy/WenDa/AnsweredAndWaitingAnswer", call ->
                call.userId == null ? b.unauthorized() : b.raw(page(questions(b, call.userId, true), call)));

        // ---- navigation buttons (21: my tab, 23: service tab, 25: my tab's centre); a read notice loses its corner mark
        b.on("GET", "/api/Health/Navigations/App", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String type = call.param("navigationType");
            JsonArray buttons = new JsonArray();
            for (JsonElement element : b.list("appNavigations")) {
                JsonObject button = element.getAsJsonObject();
                if (button.get("navigationType").getAsString().equals(type)) {
                    JsonObject copy = button.deepCopy();
                    if (noticeRead(b, call.userId, button.get("code").getAsString())) {
                        copy.addProperty("cornerType", "");
                    }
                    buttons.add(copy);
                }
            }
            return b.ok(buttons);
        });

        b.on("POST", "/api/Health/Navigation/NoticeAlreadyRead", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String code = call.param("code");
            if (b.find("appNavigations", "code", code) == null) {
                return b.error(400, "NavigationNotFound", "栏目不存在");
            }
            if (!noticeRead(b, call.userId, code)) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", call.userId);
                read.addProperty("code", code);
                b.list("navigationNoticeReads").add(read);
            }
            return b.ok(null);
        });

        // ---- my tab: the fee-splitting account's figures
        b.on("GET", "/api/feeSplitting/account/getNavigation", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject account = b.find("feeAccounts", "userId", call.userId);
            JsonObject navigation = new JsonObject();
            navigation.add("lager", account == null ? new JsonArray() : account.get("lager"));
            navigation.add("small", account == null ? new JsonArray() : account.get("small"));
            return b.raw(navigation);
        });

        // ---- service tab
        b.on("GET", "/api/Healthy/Dietitians/StatisticalData", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject stats = b.find("studioStatistics", "userId", call.userId);
            return stats == null ? b.error(400, "NotDietitian", "未开通工作室") : b.raw(stats);
        });
        // The service directions (MyRoutes's data) with the signed-in adviser's request state.
        b.on("GET", "/api/Healthy/HealthTopic/AllList", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray topics = new JsonArray();
            for (JsonElement element : b.list("healthTopics")) {
                JsonObject topic = element.getAsJsonObject().deepCopy();
                for (JsonObject request : mine(b, "healthTopicRequests", "userId", call.userId)) {
                    if (request.get("healthTopicType").equals(topic.get("healthTopicType"))) {
                        topic.add("requestStatus", request.get("requestStatus"));
                    }
                }
                topics.add(topic);
            }
            return b.raw(topics);
        });
        b.on("GET", "/api/Healthy/HealthTopic/CustomizedAIList", call ->
                call.userId == null ? b.unauthorized() : b.raw(b.list("customizedAIs")));
        // The adviser's customers (VisitRoutes's data) with news (ClienteleRoutes's data): the latest news of each,
        // marked while any of it is unread.
        b.on("GET", "/api/Healthy/MyCustomerNews", call ->
                call.userId == null ? b.unauthorized() : b.raw(customerNews(b, call.userId)));
        b.on("GET", "/api/Healthy/MyCustomerNewsRedDot", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            boolean any = false;
            for (JsonElement news : customerNews(b, call.userId)) {
                any |= news.getAsJsonObject().get("showRedDto").getAsBoolean();
            }
            JsonObject dot = new JsonObject();
            dot.addProperty("showRedDto", any);
            return b.raw(dot);
        });

        // ---- study tab (lessons and knowledge are the classroom's data)
        b.on("GET", "/api/Healthy/Courses/LearnHomeLessons", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : b.list("courseLessons")) {
                if (lesson.getAsJsonObject().get("home").getAsBoolean()) {
                    lessons.add(lesson);
                }
            }
            return b.raw(lessons);
        });
        b.on("GET", "/api/Healthy/knowledge/selfCare/recommend", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            return b.raw(b.page(b.list("knowledgeItems"), call));
        });

        // ---- assistant: foods, nutrients and crowds
        b.on("GET", "/api/NutritionTags", call -> b.ok(b.list("nutritionTags")));

        b.on("GET", "/api/CrowdHealthTags", call -> b.ok(b.list("crowdHealthTags")));

        b.on("GET", "/api/NutritionTags/ByCrowdHealthTagId", call -> {
            JsonObject crowd = b.find("crowdHealthTags", "id", call.param("CrowdHealthTagId"));
            if (crowd == null) {
                return b.error(400, "CrowdNotFound", "人群不存在");
            }
            JsonObject result = new JsonObject();
            result.add("recommendNutritionTags", tags(b, crowd.getAsJsonArray("recommendNutritionTagIds")));
            result.add("vigilantNutritionTags", tags(b, crowd.getAsJsonArray("vigilantNutritionTagIds")));
            return b.ok(result);
        });

        // Categories: all, or those holding a food rich in the given nutrient.
        b.on("GET", "/api/tz/Foods/Categories", call -> {
            String tagId = call.param("nutritionTagId");
            JsonArray categories = new JsonArray();
            for (JsonElement category : b.list("foodCategories")) {
                String id = category.getAsJsonObject().get("id").getAsString();
                if (tagId == null || !foods(b, id, tagId, null).isEmpty()) {
                    categories.add(category);
                }
            }
            return b.ok(categories);
        });

        // Foods of a category, or matching a name filter; with a nutrient, richest first and with that nutrient's value.
        b.on("GET", "/api/tz/Foods/Query", call -> {
            String tagId = call.param("nutritionTagId");
            JsonObject tag = tagId == null ? null : b.find("nutritionTags", "id", tagId);
            JsonArray found = new JsonArray();
            for (JsonObject food : foods(b, call.param("categoryId"), tagId, call.param("filter"))) {
                JsonObject item = summary(food);
                if (tag != null) {
                    item.add("nutritionName", tag.get("name"));
                    item.addProperty("nutritionValueOf100g", food.getAsJsonObject("nutrients").get(tagId).getAsBigDecimal().toPlainString());
                    item.add("nutritionUnit", tag.get("nutritionUnit"));
                }
                found.add(item);
            }
            int skip = call.intParam("skipCount", 0);
            int max = call.intParam("maxResult", found.size());
            JsonArray pageItems = new JsonArray();
            for (int i = skip; i < found.size() && i < skip + max; i++) {
                pageItems.add(found.get(i));
            }
            return b.ok(pageItems);
        });

        b.on("GET", "/api/tz/Foods/Details", call -> {
            JsonObject food = b.find("foods", "id", call.param("foodId"));
            if (food == null) {
                return b.error(400, "FoodNotFound", "食物不存在");
            }
            JsonObject detail = details(b, food);
            detail.add("weightFor90Kcal", food.get("weightFor90Kcal"));
            detail.add("weightFor90KcalDescribe", food.get("weightFor90KcalDescribe"));
            JsonArray nutritionTags = new JsonArray();
            for (JsonElement tag : b.list("nutritionTags")) {
                if (food.getAsJsonObject("nutrients").get(tag.getAsJsonObject().get("id").getAsString()).getAsDouble() > 0) {
                    JsonObject item = new JsonObject();
                    item.add("id", tag.getAsJsonObject().get("id"));
                    item.add("name", tag.getAsJsonObject().get("name"));
                    nutritionTags.add(item);
                }
            }
            detail.add("nutritionTags", nutritionTags);
            return b.ok(detail);
        });

        b.on("GET", "/api/tz/Foods/FoodMenuDetail", call -> {
            JsonObject food = b.find("foods", "id", call.param("foodId"));
            if (food == null) {
                return b.error(400, "FoodNotFound", "食物不存在");
            }
            JsonObject detail = details(b, food);
            detail.add("subitems", food.get("subitems"));
            return b.ok(detail);
        });

        b.on("GET", "/api/tz/FoodNutrientValues", call -> {
            JsonObject food = b.find("foods", "id", call.param("foodId"));
            if (food == null) {
                return b.error(400, "FoodNotFound", "食物不存在");
            }
            JsonArray values = new JsonArray();
            for (JsonElement element : b.list("nutritionTags")) {
                JsonObject tag = element.getAsJsonObject();
                JsonObject value = new JsonObject();
                value.add("nutrientName", tag.get("name"));
                value.add("nutrientUnitName", tag.get("nutritionUnit"));
                value.addProperty("value", food.getAsJsonObject("nutrients").get(tag.get("id").getAsString()).getAsBigDecimal().toPlainString());
                values.add(value);
            }
            return b.ok(values);
        });
    }

    private static JsonArray questions(BackendStandIn b, String userId, boolean unansweredOnly) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement element : b.list("wendaQuestions")) {
            questions.add(element.getAsJsonObject());
        }
        questions.sort((x, y) -> y.get("publishDateTime").getAsString().compareTo(x.get("publishDateTime").getAsString()));
        JsonArray listed = new JsonArray();
        for (JsonObject question : questions) {
            String id = question.get("id").getAsString();
            int answers = 0;
            boolean mine = false;
            for (JsonObject answer : mine(b, "wendaAnswers", "questionId", id)) {
                answers++;
                mine |= answer.get("userId").getAsString().equals(userId);
            }
            if (unansweredOnly && mine) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("questionId", id);
            item.add("questionTitle", question.get("title"));
            item.add("questionPV", question.get("pv"));
            item.add("postQuestionTime", question.get("publishDateTime"));
            item.addProperty("answerQty", answers);
            item.addProperty("anyAnswer", answers > 0);
            item.addProperty("anyCurrentUserAnswer", mine);
            JsonArray topics = new JsonArray();
            for (JsonElement topic : question.getAsJsonArray("topicList")) {
                topics.add(topic.getAsJsonObject().get("name"));
            }
            item.add("topicNames", topics);
            listed.add(item);
        }
        return listed;
    }

    private static JsonArray customerNews(BackendStandIn b, String userId) {
        JsonArray listed = new JsonArray();
        for (JsonObject customer : mine(b, "visitCustomers", "adviserId", userId)) {
            JsonObject latest = null;
            boolean unread = false;
            for (JsonObject news : mine(b, "customerNews", "customerId", customer.get("id").getAsString())) {
                if (latest == null || news.get("creationTime").getAsString().compareTo(latest.get("creationTime").getAsString()) > 0) {
                    latest = news;
                }
                unread |= news.get("showRedDto").getAsBoolean();
            }
            if (latest != null) {
                String remark = customer.get("remarkName").getAsString();
                JsonObject item = new JsonObject();
                item.add("customerId", customer.get("id"));
                item.addProperty("customerName", remark.isEmpty() ? customer.get("fullName").getAsString() : remark);
                item.add("headImgUrl", customer.get("headImgUrl"));
                item.add("title", latest.get("title"));
                item.add("creationTime", latest.get("creationTime"));
                item.addProperty("showRedDto", unread);
                listed.add(item);
            }
        }
        return listed;
    }

    /** Foods of a category (any when null) holding the nutrient (any when null), richest first, whose name contains the filter. */
    private static List<JsonObject> foods(BackendStandIn b, String categoryId, String tagId, String filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : b.list("foods")) {
            JsonObject food = element.getAsJsonObject();
            if ((categoryId == null || food.get("categoryId").getAsString().equals(categoryId))
                    && (tagId == null || food.getAsJsonObject("nutrients").has(tagId)
                        && food.getAsJsonObject("nutrients").get(tagId).getAsDouble() > 0)
                    && (filter == null || food.get("name").getAsString().contains(filter))) {
                found.add(food);
            }
        }
        if (tagId != null) {
            found.sort((x, y) -> Double.compare(y.getAsJsonObject("nutrients").get(tagId).getAsDouble(),
                    x.getAsJsonObject("nutrients").get(tagId).getAsDouble()));
        }
        return found;
    }

    private static JsonObject summary(JsonObject food) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "name", "imgUrl", "volumeOrWeightUnitShow", "weightForShow"}) {
            item.add(field, food.get(field));
        }
        item.addProperty("energyValueOf100g", food.get("energyValueOf100g").getAsBigDecimal().toPlainString());
        return item;
    }

    private static JsonObject details(BackendStandIn b, JsonObject food) {
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"name", "imgUrl", "volumeOrWeightUnitShow", "energyValueOf100g", "fatValueOf100g",
                "proteinValueOf100g", "carbohydrateValueOf100g", "cookingWayList", "recommendCrowdHealthTagNames",
                "vigilantCrowdHealthTagNames"}) {
            detail.add(field, food.get(field));
        }
        JsonArray recommend = new JsonArray();
        for (JsonElement id : food.getAsJsonArray("recommendFoodIds")) {
            JsonObject other = b.find("foods", "id", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("id", new JsonPrimitive(Integer.parseInt(other.get("id").getAsString())));
            item.add("name", other.get("name"));
            item.add("imgUrl", other.get("imgUrl"));
            recommend.add(item);
        }
        detail.add("recommendFoods", recommend);
        return detail;
    }

    private static JsonArray tags(BackendStandIn b, JsonArray ids) {
        JsonArray tags = new JsonArray();
        for (JsonElement id : ids) {
            tags.add(b.find("nutritionTags", "id", id.getAsString()));
        }
        return tags;
    }

    private static List<JsonObject> mine(BackendStandIn b, String listName, String field, String userId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : b.list(listName)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(userId)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    private static boolean noticeRead(BackendStandIn b, String userId, String code) {
        for (JsonObject read : mine(b, "navigationNoticeReads", "userId", userId)) {
            if (read.get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The items of a list's page (skipCount, maxResultCount), as the plain array these calls answer with. */
    private static JsonArray page(JsonArray items, BackendStandIn.Call call) {
        int skip = call.intParam("skipCount", 0);
        int max = call.intParam("maxResultCount", items.size());
        JsonArray pageItems = new JsonArray();
        for (int i = skip; i < items.size() && i < skip + max; i++) {
            pageItems.add(items.get(i));
        }
        return pageItems;
    }
}
