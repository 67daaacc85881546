// Stand-in for the backend (see BackendStandIn): the calls of the classroom and knowledge: courses, lessons, teachers, buying a course.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ClassroomRoutes implements BackendStandIn.Routes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(final BackendStandIn b) {
        // ---- classroom home, categories, lecturers, lessons
        b.on("GET", "/api/Healthy/CourseCategories/Home", call -> {
            JsonArray home = new JsonArray();
            for (JsonElement category : b.list("courseCategories")) {
                if (category.getAsJsonObject().get("home").getAsBoolean()) {
                    // Served without the flag: the study tab reads a category's "home" as its own "all courses" entry.
                    JsonObject served = category.getAsJsonObject().deepCopy();
                    served.remove("home");
                    home.add(served);
                }
            }
            return b.raw(home);
        });

        b.on("GET", "/api/Healthy/CourseCategories/ById", call -> {
            JsonObject category = category(b.list("courseCategories"), call.intParam("id", -1));
            return category == null ? b.error(404, "CategoryNotFound", "课程分类不存在") : b.raw(category);
        });

        b.on("GET", "/api/Healthy/Lecturers", call -> {
            JsonArray lecturers = b.list("courseLecturers");
            int max = call.intParam("maxResultCount", lecturers.size());
            JsonArray first = new JsonArray();
            for (int i = 0; i < lecturers.size() && i < max; i++) {
                first.add(lecturers.get(i));
            }
            return b.raw(first);
        });

        b.on("GET", "/api/Healthy/Courses/HomeLessons", call -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : b.list("courseLessons")) {
                if (lesson.getAsJsonObject().get("home").getAsBoolean()) {
                    lessons.add(lessonFor(b, lesson.getAsJsonObject(), call.userId));
                }
            }
            return b.raw(lessons);
        });

        b.on("GET", "/api/Healthy/Courses/CourseAndLessonsList", call -> {
            int categoryId = call.intParam("CourseCategoryId", -1);
            JsonArray groups = new JsonArray();
            for (JsonElement element : b.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (course.get("categoryId").getAsInt() != categoryId) {
                    continue;
                }
                JsonArray lessons = lessonsOf(b, course.get("courseId").getAsString(), call.userId);
                JsonObject group = new JsonObject();
                group.add("courseId", course.get("courseId"));
                group.add("title", course.get("title"));
                group.addProperty("lessonCount", lessons.size());
                group.add("courseLessons", lessons);
                groups.add(group);
            }
            return b.raw(groups);
        });

        b.on("GET", "/api/Healthy/Courses/SearchLessons", call -> {
            String filter = call.param("filter") == null ? "" : call.param("filter").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement lesson : b.list("courseLessons")) {
                if (lesson.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(filter)) {
                    found.add(lessonFor(b, lesson.getAsJsonObject(), call.userId));
                }
            }
            return b.raw(page(found, call.intParam("SkipCount", 0), call.intParam("MaxResultCount", found.size())));
        });

        b.on("GET", "/api/Healthy/Courses/Detail", call -> {
            JsonObject course = b.find("courses", "courseId", call.param("courseId"));
            if (course == null) {
                return b.error(404, "CourseNotFound", "课程不存在");
            }
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"title", "multilevelCategoryName", "briefIntroduction", "introduction"}) {
                detail.add(name, course.get(name));
            }
            JsonArray lecturers = new JsonArray();
            for (JsonElement id : course.getAsJsonArray("lecturerIds")) {
                JsonObject lecturer = b.find("courseLecturers", "lecturerId", id.getAsString());
                if (lecturer != null) {
                    lecturers.add(lecturer);
                }
            }
            detail.add("lecturers", lecturers);
            return b.raw(detail);
        });

        b.on("GET", "/api/Healthy/CourseLessons/ByCourseId", call -> {
            if (b.find("courses", "courseId", call.param("courseId")) == null) {
                return b.error(404, "CourseNotFound", "课程不存在");
            }
            return b.raw(lessonsOf(b, call.param("courseId"), call.userId));
        });

        b.on("POST", "/api/Healthy/CourseLessons/RecordPlayFrequency", call -> {
            JsonObject lesson = b.find("courseLessons", "id", call.param("courseLessonId"));
            if (lesson == null) {
                return b.error(404, "LessonNotFound", "课程不存在");
            }
            lesson.addProperty("playFrequency", lesson.get("playFrequency").getAsInt() + 1);
            return noContent();
        });

        b.on("POST", "/api/Healthy/CourseLessons/RecordLearnDuration", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String lessonId = call.param("courseLessonId");
            if (b.find("courseLessons", "id", lessonId) == null) {
                return b.error(404, "LessonNotFound", "课程不存在");
            }
            JsonObject record = learnRecord(b, call.userId, lessonId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("userId", call.userId);
                record.addProperty("lessonId", lessonId);
                record.addProperty("isFinished", false);
                b.list("courseLearnRecords").add(record);
            }
            record.addProperty("lastPlayTime", LocalDateTime.now().format(TIME));
            record.addProperty("learnDuration", (int) Double.parseDouble(call.param("learnDuration")));
            if ("true".equals(call.param("isFinished"))) {
                record.addProperty("isFinished", true);
            }
            return noContent();
        });

        // ---- my courses
        b.on("GET", "/api/Healthy/CourseLessons/Learning", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : b.list("courseLearnRecords")) {
                if (call.userId.equals(element.getAsJsonObject().get("userId").getAsString())) {
                    records.add(element.getAsJsonObject());
                }
            }
            records.sort((x, y) -> y.get("lastPlayTime").getAsString().compareTo(x.get("lastPlayTime").getAsString()));
            JsonArray lessons = new JsonArray();
            for (JsonObject record : records) {
                lessons.add(lessonFor(b, b.find("courseLessons", "id", record.get("lessonId").getAsString()), call.userId));
            }
            return b.raw(page(lessons, call.intParam("SkipCount", 0), call.intParam("MaxResultCount", lessons.size())));
        });

        b.on("GET", "/api/Healthy/CourseLessons/Purchased", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray lessons = new JsonArray();
            for (JsonElement element : b.list("coursePurchases")) {
                JsonObject purchase = element.getAsJsonObject();
                if (call.userId.equals(purchase.get("userId").getAsString())) {
                    lessons.add(lessonFor(b, b.find("courseLessons", "id", purchase.get("lessonId").getAsString()), call.userId));
                }
            }
            return b.raw(page(lessons, call.intParam("SkipCount", 0), call.intParam("MaxResultCount", lessons.size())));
        });

        // A deleted record leaves the "recently learned" list; the server answers 204 without a body.
        b.on("POST", "/api/Healthy/CourseLessons/DeleteLearnRecord", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject record = learnRecord(b, call.userId, call.param("lessonId"));
            if (record == null) {
                return b.error(404, "RecordNotFound", "学习记录不存在");
            }
            b.list("courseLearnRecords").remove(record);
            return noContent();
        });

        // ---- buying lessons: preview, order, pay channels, pay parameters
        b.on("POST", "/api/Healthy/CourseLessons/OrderPreview", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject quote = quote(b, call);
            if (quote.has("error")) {
                return b.error(400, quote.get("code").getAsString(), quote.get("error").getAsString());
            }
            quote.remove("lessonIds");
            return b.raw(quote);
        });

        // A fully covered order (points and balance) is paid at once: the lessons become the user's.
        // An order with money left to pay waits, unpaid, for the payment provider.
        b.on("POST", "/api/Healthy/CourseLessons/OrderCreate", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject quote = quote(b, call);
            if (quote.has("error")) {
                return b.error(400, quote.get("code").getAsString(), quote.get("error").getAsString());
            }
            JsonObject wallet = wallet(b, call.userId);
            int needPoints = quote.get("needPoints").getAsInt();
            if (needPoints > wallet.get("points").getAsInt()) {
                return b.error(400, "InsufficientPoints", "积分不足");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNumber", "CO" + (System.currentTimeMillis() % 100000000L) + b.list("courseOrders").size());
            order.addProperty("userId", call.userId);
            order.add("lessonIds", quote.get("lessonIds"));
            order.addProperty("points", needPoints);
            order.add("valueAmountInYuan", quote.get("useValueAmountInYuan"));
            order.add("payAmountInYuan", quote.get("needPayAmountInYuan"));
            order.addProperty("createdTime", LocalDateTime.now().format(TIME));
            if (quote.get("needPayAmountInYuan").getAsDouble() > 0) {
                order.addProperty("status", "unpaid");
            } else {
                order.addProperty("status", "paid");
                wallet.addProperty("points", wallet.get("points").getAsInt() - needPoints);
                wallet.addProperty("valueAmountInYuan", round(wallet.get("valueAmountInYuan").getAsDouble()
                        - quote.get("useValueAmountInYuan").getAsDouble()));
                for (JsonElement lessonId : quote.getAsJsonArray("lessonIds")) {
                    JsonObject purchase = new JsonObject();
                    purchase.addProperty("userId", call.userId);
                    purchase.addProperty("lessonId", lessonId.getAsString());
                    purchase.addProperty("purchasedTime", order.get("createdTime").getAsString());
                    b.list("coursePurchases").add(purchase);
                }
            }
            b.list("courseOrders").add(order);
            JsonObject created = new JsonObject();
            created.add("orderNumber", order.get("orderNumber"));
            return b.raw(created);
        });

        b.on("GET", "/api/Payment/PayChannels", call -> b.ok(b.list("payChannels")));

        // The parameters the chosen provider's SDK needs to pay an unpaid order of the user's.
        b.on("GET", "/api/Payment/Pay", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject order = b.find("courseOrders", "orderNumber", call.param("orderNumber"));
            if (order == null || !call.userId.equals(order.get("userId").getAsString())) {
                return b.error(400, "OrderNotFound", "订单不存在");
            }
            if (!"unpaid".equals(order.get("status").getAsString())) {
                return b.error(400, "OrderPaid", "订单已支付");
            }
            String channel = call.param("clientUniqueName");
            String amount = String.format(Locale.ROOT, "%.2f", order.get("payAmountInYuan").getAsDouble());
            String orderNumber = order.get("orderNumber").getAsString();
            if ("WeChatPay.App".equals(channel)) {
                JsonObject req = new JsonObject();
                req.addProperty("appid", "wx0000000000000000");
                req.addProperty("partnerid", "1900000109");
                req.addProperty("prepayid", "wx" + orderNumber);
                req.addProperty("package", "Sign=WXPay");
                req.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.addProperty("sign", "stand-in");
                return b.ok(b.gson.toJson(req));
            }
            if ("Alipay.App".equals(channel)) {
                return b.ok("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + orderNumber
                        + "&total_amount=" + amount + "&sign=stand-in");
            }
            return b.error(400, "UnknownPayChannel", "不支持的支付方式");
        });

        // Advertising slots by code, for every area: the other areas put their slots in "advertising"
        // (and in "classroomAds"); the classroom's banner joins them once.
        JsonArray advertising = b.list("advertising");
        for (JsonElement ad : b.list("classroomAds")) {
            if (!advertising.contains(ad)) {
                advertising.add(ad);
            }
        }
        b.on("GET", "/api/Advertising", call -> {
            JsonArray items = new JsonArray();
            for (JsonElement ad : b.list("advertising")) {
                if (ad.getAsJsonObject().get("code").getAsString().equals(call.param("input.code"))) {
                    items.add(ad);
                }
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            return b.ok(result);
        });

        // ---- knowledge: topics, dietitians, articles (kind 4) and videos (kind 8)
        b.on("GET", "/api/Healthy/HealthTopic/List", call -> b.raw(b.list("knowledgeTopics")));

        b.on("GET", "/api/Healthy/Dietitians/Query", call -> b.raw(b.list("knowledgeDietitians")));

        b.on("GET", "/api/Healthy/knowledge/selfCare/KindTabs", call -> {
            String kind = call.param("Query.Kind");
            String topic = call.param("Query.TagId");
            JsonArray items = new JsonArray();
            for (JsonElement element : b.list("knowledgeItems")) {
                JsonObject item = element.getAsJsonObject();
                if (!item.get("kind").getAsString().equals(kind)) {
                    continue;
                }
                if (topic != null && !topic.isEmpty() && !item.getAsJsonArray("topicIds").toString().contains("\"" + topic + "\"")) {
                    continue;
                }
                items.add(item);
            }
            return b.raw(b.page(items, call));
        });
    }

    private static BackendStandIn.Reply noContent() {
        return new BackendStandIn.Reply(204, null);
    }

    private static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    private static JsonObject page(JsonArray items, int skip, int max) {
        JsonArray pageItems = new JsonArray();
        for (int i = skip; i < items.size() && i < skip + max; i++) {
            pageItems.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", items.size());
        page.add("items", pageItems);
        return page;
    }

    private static JsonObject category(JsonArray categories, int id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() == id) {
                return category;
            }
            JsonObject sub = category(category.getAsJsonArray("subItems"), id);
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    private static JsonArray lessonsOf(BackendStandIn b, String courseId, String userId) {
        JsonArray lessons = new JsonArray();
        for (JsonElement lesson : b.list("courseLessons")) {
            if (lesson.getAsJsonObject().get("courseId").getAsString().equals(courseId)) {
                lessons.add(lessonFor(b, lesson.getAsJsonObject(), userId));
            }
        }
        return lessons;
    }

    private static JsonObject purchase(BackendStandIn b, String userId, String lessonId) {
        for (JsonElement element : b.list("coursePurchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (purchase.get("userId").getAsString().equals(userId) && purchase.get("lessonId").getAsString().equals(lessonId)) {
                return purchase;
            }
        }
        return null;
    }

    private static JsonObject learnRecord(BackendStandIn b, String userId, String lessonId) {
        for (JsonElement element : b.list("courseLearnRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsString().equals(userId) && record.get("lessonId").getAsString().equals(lessonId)) {
                return record;
            }
        }
        return null;
    }

    /** A lesson as a user sees it: the lesson plus whether the user bought it and how far they got. */
    private static JsonObject lessonFor(BackendStandIn b, JsonObject lesson, String userId) {
        JsonObject seen = lesson.deepCopy();
        seen.remove("home");
        JsonObject purchase = userId == null ? null : purchase(b, userId, lesson.get("id").getAsString());
        JsonObject record = userId == null ? null : learnRecord(b, userId, lesson.get("id").getAsString());
        seen.addProperty("isPurchased", purchase != null);
        if (purchase != null) {
            seen.add("purchasedTime", purchase.get("purchasedTime"));
        }
        seen.addProperty("isLearnFinished", record != null && record.get("isFinished").getAsBoolean());
        if (record != null) {
            seen.add("lastPlayTime", record.get("lastPlayTime"));
            seen.add("lessonLearnDuration", record.get("learnDuration"));
        }
        return seen;
    }

    private static JsonObject wallet(BackendStandIn b, String userId) {
        JsonObject wallet = b.find("courseWallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", userId);
            wallet.addProperty("points", 0);
            wallet.addProperty("valueAmountInYuan", 0.0);
            b.list("courseWallets").add(wallet);
        }
        return wallet;
    }

    /**
     * What buying the lessons in the call's courseLessonIds costs the user: the points and money of
     * the lessons, paid first from the user's balance; the rest is to pay. Unknown, free or already
     * bought lessons are refused ({"error","code"}).
     */
    private static JsonObject quote(BackendStandIn b, BackendStandIn.Call call) {
        JsonObject quote = new JsonObject();
        JsonElement ids = call.body != null && call.body.isJsonObject() ? call.body.getAsJsonObject().get("courseLessonIds") : null;
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            quote.addProperty("code", "NoLessons");
            quote.addProperty("error", "请选择课程");
            return quote;
        }
        int points = 0;
        double yuan = 0;
        JsonObject first = null;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject lesson = b.find("courseLessons", "id", id.getAsString());
            if (lesson == null || lesson.get("costType").getAsInt() == 0) {
                quote.addProperty("code", "LessonNotForSale");
                quote.addProperty("error", "课程无需购买");
                return quote;
            }
            if (purchase(b, call.userId, id.getAsString()) != null) {
                quote.addProperty("code", "LessonPurchased");
                quote.addProperty("error", "课程已购买");
                return quote;
            }
            first = first == null ? lesson : first;
            points += lesson.get("points").getAsInt();
            yuan += lesson.get("priceInYuan").getAsDouble();
        }
        yuan = round(yuan);
        JsonObject wallet = wallet(b, call.userId);
        double balance = wallet.get("valueAmountInYuan").getAsDouble();
        double useBalance = Math.min(balance, yuan);
        JsonObject course = new JsonObject();
        course.add("title", first.get("title"));
        course.add("imgUrl", first.getAsJsonObject("video").get("coverUrl"));
        course.addProperty("qty", ids.getAsJsonArray().size());
        course.addProperty("points", points);
        course.addProperty("priceInYuan", yuan);
        quote.add("course", course);
        quote.add("totalPoints", wallet.get("points"));
        quote.addProperty("totalValueAmountInYuan", balance);
        quote.addProperty("needPoints", points);
        quote.addProperty("needAmount", yuan);
        quote.addProperty("useValueAmountInYuan", useBalance);
        quote.addProperty("needPayAmountInYuan", round(yuan - useBalance));
        quote.add("lessonIds", ids);
        return quote;
    }
}
