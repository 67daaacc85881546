// Stand-in for the backend (see BackendStandIn): the calls of the clients: list, search, records, actions, health data and clock-ins.
// Also the adviser's message centre and the clients' leave-message board (comments on the adviser).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class ClienteleRoutes implements BackendStandIn.Routes {

    private static final String STARRED = "星标客户";
    /**
     * The customers, shared with VisitRoutes (which serves GET Customer and CustomerByPhoneNumber from
     * it): id, adviserId (the adviser's user id), userId (the customer's app user), names, phones...
     * The fields only these screens read (service, star, tags...) come from customerProfiles.
     */
    private static final String CUSTOMERS = "visitCustomers";
    /** The health studio's notifications (shared with HomeRoutes): id, userId, categoryCode, title, detail, isRead... */
    private static final String NOTIFICATIONS = "studioNotifications";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The clock-in project types and the score fields of the day statistic, in the same order. */
    private static final String[] SCORE_FIELDS = {"foodScore", "nourishmentScore", "drinkWaterScore", "sportsScore", "habitScore"};

    @Override
    public void register(final BackendStandIn b) {
        // The fields of the customer record that only these screens read join the shared customers.
        for (JsonElement e : b.list("customerProfiles")) {
            JsonObject customer = b.find(CUSTOMERS, "id", str(e.getAsJsonObject(), "id"));
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (customer != null) {
                    customer.add(field.getKey(), field.getValue());
                }
            }
        }

        // The customer screens' navigation buttons (22: one customer's tools, 31: customer management)
        // join the ones HomeRoutes serves by navigationType.
        b.list("appNavigations").addAll(b.list("customerNavigations"));
        // The message centre's notifications are the studio's (HomeRoutes counts their unread ones).
        b.list(NOTIFICATIONS).addAll(b.store.remove("messageCentreNotifications").getAsJsonArray());

        // ---- customers

        b.on("GET", "/api/Healthy/Customers", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            return b.raw(groups(b, call.userId, call.param("filter")));
        });

        b.on("POST", "/api/Healthy/Customers", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String phone = call.param("phoneNumber");
            if (phone != null && !phone.isEmpty()) {
                if (!phone.matches("1\\d{10}")) {
                    return b.error(400, "InvalidPhoneNumber", "请输入正确的客户电话");
                }
                for (JsonObject c : mine(b, call.userId)) {
                    if (phone.equals(str(c, "phoneNumber"))) {
                        return b.error(400, "DuplicateCustomer", "TA已是您的客户~");
                    }
                }
            }
            String fullName = call.param("fullName");
            if (fullName == null || fullName.isEmpty()) {
                return b.error(400, "FullNameRequired", "请输入真实姓名");
            }
            JsonObject customer = new JsonObject();
            customer.addProperty("id", nextId(b));
            customer.addProperty("adviserId", call.userId);
            customer.addProperty("name", fullName);
            customer.addProperty("fullName", fullName);
            customer.addProperty("headImgUrl", "");
            customer.addProperty("phoneNumber", phone);
            customer.addProperty("linkPhoneNumber", phone);
            customer.addProperty("addRelationWay", "手动添加");
            customer.addProperty("haveStarMark", false);
            customer.addProperty("canRecord", false);
            edit(customer, call);
            b.list(CUSTOMERS).add(customer);
            return b.ok(customer.get("id"));
        });

        b.on("POST", "/api/Healthy/UpdateCustomer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject customer = customer(b, call.userId, call.param("customerId"));
            if (customer == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            String phone = call.param("linkPhoneNumber");
            if (phone != null && !phone.isEmpty() && !phone.matches("1\\d{10}")) {
                return b.error(400, "InvalidPhoneNumber", "请输入正确的客户电话");
            }
            if (call.param("fullName") != null && !call.param("fullName").isEmpty()) {
                customer.addProperty("fullName", call.param("fullName"));
            }
            customer.addProperty("linkPhoneNumber", phone);
            customer.addProperty("haveStarMark", Boolean.parseBoolean(call.param("haveStarMark")));
            if (call.param("headImgUrl") != null && !call.param("headImgUrl").isEmpty()) {
                customer.addProperty("headImgUrl", call.param("headImgUrl"));
            }
            edit(customer, call);
            return b.ok(null);
        });

        // ---- the customer's news (actions)

        b.on("GET", "/api/Healthy/MyCustomerNewsByCustomerId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call.userId, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            return b.raw(where(b.list("customerNews"), "customerId", call.param("customerId")));
        });

        // Answers 204 without a body, as the real server does; the screen reloads on it.
        b.on("POST", "/api/Healthy/SetCustomerNewsAllRead", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call.userId, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            for (JsonElement news : where(b.list("customerNews"), "customerId", call.param("customerId"))) {
                news.getAsJsonObject().addProperty("showRedDto", false);
            }
            return new BackendStandIn.Reply(204, null);
        });

        // ---- health data: topics with their latest values, indicators and their records

        b.on("GET", "/api/Healthy/CustomerHealthIndicators/GetTopicDataByCustomerId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call.userId, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : where(b.list("customerHealthTopics"), "customerId", call.param("customerId"))) {
                JsonObject topic = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("healthTopic", topic.get("healthTopic"));
                item.add("lastUpdatedTime", topic.get("lastUpdatedTime"));
                JsonArray values = new JsonArray();
                for (JsonElement indicator : where(b.list("healthIndicators"), "healthTopicId", str(topic.getAsJsonObject("healthTopic"), "id"))) {
                    JsonArray records = records(b, call.param("customerId"), str(indicator.getAsJsonObject(), "id"));
                    if (records.size() > 0) {
                        values.add(records.get(0));
                    }
                }
                item.add("indicatorAndValues", values);
                data.add(item);
            }
            return b.raw(data);
        });

        b.on("GET", "/api/Healthy/CustomerHealthIndicators/GetTopicDetailDataByCustomerId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call.userId, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            return b.raw(where(b.list("customerHealthTopics"), "customerId", call.param("customerId")));
        });

        b.on("GET", "/api/Healthy/CustomerHealthIndicators/GetByHealthTopicId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call.userId, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            JsonArray charts = new JsonArray();
            for (JsonElement e : where(b.list("healthIndicators"), "healthTopicId", call.param("healthTopicId"))) {
                JsonObject chart = new JsonObject();
                chart.add("healthIndicator", e);
                JsonArray points = new JsonArray();
                for (JsonElement r : records(b, call.param("customerId"), str(e.getAsJsonObject(), "id"))) {
                    JsonObject point = new JsonObject();
                    point.add("value", r.getAsJsonObject().get("value"));
                    point.add("testTime", r.getAsJsonObject().get("testTime"));
                    points.add(point);
                }
                chart.add("indicatorRecords", points);
                charts.add(chart);
            }
            return b.raw(charts);
        });

        b.on("GET", "/api/Healthy/CustomerHealthIndicators/GetByIndicatorId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call.userId, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            return b.raw(records(b, call.param("customerId"), call.param("indicatorId")));
        });

        // ---- clock-ins (day records of the customer's app user)

        b.on("GET", "/api/Healthy/DayRecord/ProjectTypes", call ->
                call.userId == null ? b.unauthorized() : b.raw(b.list("clockInProjectTypes")));

        b.on("GET", "/api/Healthy/DayRecord/RecordDatesAndScoreByUserId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (!served(b, call.userId, call.param("userId"))) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            String type = call.param("recordProjectType");
            JsonArray items = new JsonArray();
            Float last = null;
            for (JsonElement e : where(b.list("dayRecords"), "userId", call.param("userId"))) {
                JsonObject record = e.getAsJsonObject();
                boolean all = type == null || type.isEmpty();
                if (!all && project(record, type) == null) {
                    continue;
                }
                float score = all ? record.get("score").getAsFloat() : projectScore(record, type);
                JsonObject item = new JsonObject();
                item.add("date", record.get("date"));
                item.addProperty("score", score);
                // "1" down, "0" up, as the screens read it; none for the first day or an equal score.
                item.addProperty("upOrDown", last == null || last == score ? null : score < last ? "1" : "0");
                items.add(item);
                last = score;
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            result.addProperty("success", true);
            return b.raw(result);
        });

        b.on("GET", "/api/Healthy/DayRecord/ProjectsWithRecordDaysByUserId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (!served(b, call.userId, call.param("userId"))) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            JsonArray days = new JsonArray();
            for (JsonElement t : b.list("clockInProjectTypes")) {
                JsonObject type = t.getAsJsonObject();
                int count = 0;
                for (JsonElement e : where(b.list("dayRecords"), "userId", call.param("userId"))) {
                    if (project(e.getAsJsonObject(), str(type, "type")) != null) {
                        count++;
                    }
                }
                JsonObject day = new JsonObject();
                day.add("projectName", type.get("name"));
                day.add("projectImgUrl", type.get("imgUrl"));
                day.addProperty("recordDays", count);
                day.add("showColor", type.get("color"));
                days.add(day);
            }
            return b.raw(days);
        });

        b.on("GET", "/api/Healthy/DayRecord/StatisticByDateByUserId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (!served(b, call.userId, call.param("userId"))) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            JsonArray records = where(b.list("dayRecords"), "userId", call.param("userId"));
            JsonObject statistic = new JsonObject();
            statistic.addProperty("isRecord", false);
            statistic.addProperty("recordDays", records.size());
            Float last = null;
            for (JsonElement e : records) {
                JsonObject record = e.getAsJsonObject();
                float score = record.get("score").getAsFloat();
                if (str(record, "date").equals(call.param("date"))) {
                    statistic.addProperty("isRecord", true);
                    statistic.addProperty("score", score);
                    statistic.addProperty("upOrDown", last == null || last == score ? null : score < last ? "1" : "0");
                    for (int i = 0; i < SCORE_FIELDS.length; i++) {
                        statistic.addProperty(SCORE_FIELDS[i], projectScore(record, String.valueOf(i + 1)));
                    }
                }
                last = score;
            }
            statistic.addProperty("success", true);
            return b.raw(statistic);
        });

        b.on("GET", "/api/Healthy/DayRecord/RecordProjectsByUserId", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (!served(b, call.userId, call.param("userId"))) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            JsonArray projects = new JsonArray();
            for (JsonElement e : where(b.list("dayRecords"), "userId", call.param("userId"))) {
                if (!str(e.getAsJsonObject(), "date").equals(call.param("date"))) {
                    continue;
                }
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("projects")) {
                    JsonObject type = b.find("clockInProjectTypes", "type", str(p.getAsJsonObject(), "type"));
                    JsonObject project = new JsonObject();
                    project.add("type", type.get("type"));
                    project.add("typeName", type.get("name"));
                    project.add("typeImgUrl", type.get("imgUrl"));
                    project.add("color", type.get("color"));
                    project.add("score", p.getAsJsonObject().get("score"));
                    project.add("userDayRecordProjectItems", p.getAsJsonObject().get("items"));
                    projects.add(project);
                }
            }
            return b.raw(projects);
        });

        // ---- the message centre (notifications of the health studio)

        b.on("GET", "/api/My/NotificationHistory/GetAllCategories/HealthStudio", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray categories = new JsonArray();
            for (JsonElement c : b.list("notificationCategories")) {
                JsonObject category = c.getAsJsonObject();
                JsonArray notes = notifications(b, call.userId, str(category, "code"));
                if (notes.size() == 0) {
                    continue;
                }
                int unread = 0;
                for (JsonElement n : notes) {
                    unread += n.getAsJsonObject().get("isRead").getAsBoolean() ? 0 : 1;
                }
                JsonObject newest = new JsonObject();
                newest.add("content", notes.get(0).getAsJsonObject().get("notificationTitle"));
                newest.add("dateTime", notes.get(0).getAsJsonObject().get("creationTime"));
                JsonObject item = category.deepCopy();
                item.addProperty("notReadQty", unread);
                item.add("newestNotification", newest);
                categories.add(item);
            }
            return b.ok(categories);
        });

        b.on("GET", "/api/My/NotificationHistory/GetAll", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            return b.ok(b.page(notifications(b, call.userId, call.param("categoryCode")), call));
        });

        b.on("POST", "/api/My/NotificationHistory/MarkAsReadAll/HealthStudio", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            for (JsonElement n : notifications(b, call.userId, null)) {
                n.getAsJsonObject().addProperty("isRead", true);
            }
            return b.ok(null);
        });

        b.on("POST", "/api/My/NotificationHistory/MarkAsReadByCategoryCode", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (call.param("categoryCode") == null) {
                return b.error(400, "CategoryCodeRequired", "缺少消息类别");
            }
            for (JsonElement n : notifications(b, call.userId, call.param("categoryCode"))) {
                n.getAsJsonObject().addProperty("isRead", true);
            }
            return b.ok(null);
        });

        b.on("POST", "/api/My/NotificationHistory/DeleteById", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject note = b.find(NOTIFICATIONS, "id", call.param("id"));
            if (note == null || !call.userId.equals(str(note, "userId"))) {
                return b.error(400, "NotificationNotFound", "消息不存在");
            }
            b.list(NOTIFICATIONS).remove(note);
            return b.ok(null);
        });

        b.on("POST", "/api/My/NotificationHistory/DeleteByCategoryCode", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            for (JsonElement n : notifications(b, call.userId, call.param("categoryCode"))) {
                b.list(NOTIFICATIONS).remove(n);
            }
            return b.ok(null);
        });

        // ---- the leave-message board: comments of topic type 4 on a health manager, and replies

        b.on("GET", "/api/UserComments/Common", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray comments = new JsonArray();
            for (JsonElement e : where(b.list("userComments"), "topicId", call.param("topicId"))) {
                if (str(e.getAsJsonObject(), "commentTopicType").equals(call.param("commentTopicType"))) {
                    comments.add(view(e.getAsJsonObject(), call.userId));
                }
            }
            int skip = call.intParam("skipCount", 0);
            int max = call.intParam("maxResult", comments.size());
            JsonArray items = new JsonArray();
            for (int i = skip; i < comments.size() && i < skip + max; i++) {
                items.add(comments.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", comments.size());
            page.add("items", items);
            return b.ok(page);
        });

        b.on("POST", "/api/UserComment/Reply", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String content = call.param("content");
            if (content == null || content.trim().isEmpty() || content.length() > 200) {
                return b.error(400, "InvalidContent", "回复内容需为1-200字");
            }
            JsonObject[] target = comment(b, call.param("userCommentId"));
            if (target == null || target[1].get("deleted").getAsBoolean()) {
                return b.error(400, "CommentNotFound", "评论不存在");
            }
            JsonObject user = b.find("users", "userId", call.userId);
            JsonObject author = new JsonObject();
            author.add("userId", user.get("userId"));
            author.add("name", user.get("name"));
            author.addProperty("headImgUrl", str(user, "headImgURL"));
            JsonObject reply = new JsonObject();
            int n = countComments(b) + 1;
            while (comment(b, "uc" + n) != null) {
                n++;
            }
            reply.addProperty("id", "uc" + n);
            reply.add("author", author);
            reply.add("replyToAuthor", target[1].get("author"));
            reply.addProperty("content", content);
            reply.addProperty("creationTime", LocalDateTime.now().withNano(0).format(TIME));
            reply.addProperty("deleted", false);
            target[0].getAsJsonArray("comments").add(reply);
            return b.ok(null);
        });

        b.on("POST", "/api/UserComment/Delete/{id}", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject[] target = comment(b, BackendStandIn.segment(call, 3));
            if (target == null) {
                return b.error(400, "CommentNotFound", "评论不存在");
            }
            if (!call.userId.equals(str(target[1].getAsJsonObject("author"), "userId"))) {
                return b.error(400, "NotAllowed", "只能删除自己的评论");
            }
            target[1].addProperty("deleted", true);
            return b.ok(null);
        });

        // ---- the image uploader (head images): answers the new image's address; the image is not kept

        b.on("POST", "/Uploader/UploadImage", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject image = new JsonObject();
            image.addProperty("imgUrl", "https://img.sample-host.example/upload/" + UUID.randomUUID() + ".png");
            return b.ok(image);
        });
    }

    // ---- customers

    private static List<JsonObject> mine(BackendStandIn b, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.list(CUSTOMERS)) {
            if (userId.equals(str(e.getAsJsonObject(), "adviserId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static JsonObject customer(BackendStandIn b, String userId, String customerId) {
        JsonObject customer = customerId == null ? null : b.find(CUSTOMERS, "id", customerId);
        return customer != null && userId.equals(str(customer, "adviserId")) ? customer : null;
    }

    /** A new customer id: "c" and one more than the highest number in use. */
    private static String nextId(BackendStandIn b) {
        int highest = 100;
        for (JsonElement e : b.list(CUSTOMERS)) {
            String id = str(e.getAsJsonObject(), "id");
            if (id.matches("c\\d+")) {
                highest = Math.max(highest, Integer.parseInt(id.substring(1)));
            }
        }
        return "c" + (highest + 1);
    }

    /** True when an app user is one of the adviser's customers. */
    private static boolean served(BackendStandIn b, String userId, String customerUserId) {
        for (JsonObject c : mine(b, userId)) {
            if (str(c, "userId").equals(customerUserId)) {
                return true;
            }
        }
        return false;
    }

    /** The customer list as the screens show it: the starred group first, then one group a letter. */
    private static JsonArray groups(BackendStandIn b, String userId, String filter) {
        String f = filter == null ? "" : filter.trim().toLowerCase();
        JsonArray starred = new JsonArray();
        TreeMap<String, JsonArray> letters = new TreeMap<>((x, y) -> x.equals("#") ? (y.equals("#") ? 0 : 1) : y.equals("#") ? -1 : x.compareTo(y));
        for (JsonObject c : mine(b, userId)) {
            String shown = shownName(c);
            String phone = str(c, "linkPhoneNumber").isEmpty() ? str(c, "phoneNumber") : str(c, "linkPhoneNumber");
            if (!f.isEmpty() && !(shown + " " + str(c, "fullName") + " " + phone).toLowerCase().contains(f)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("customerId", c.get("id"));
            row.addProperty("name", shown);
            row.add("headImgUrl", c.get("headImgUrl"));
            row.add("gender", c.get("gender"));
            row.addProperty("age", age(str(c, "birthday")));
            row.addProperty("phoneNumber", phone);
            if (c.has("haveStarMark") && c.get("haveStarMark").getAsBoolean()) {
                starred.add(row);
            }
            letters.computeIfAbsent(initial(str(c, "name")), k -> new JsonArray()).add(row);
        }
        JsonArray groups = new JsonArray();
        if (starred.size() > 0) {
            groups.add(group(STARRED, starred));
        }
        letters.forEach((letter, rows) -> groups.add(group(letter, rows)));
        return groups;
    }

    /** The name the lists show for a customer: the remark, else the full name, else the account name. */
    static String shownName(JsonObject c) {
        return !str(c, "remarkName").isEmpty() ? str(c, "remarkName")
                : !str(c, "fullName").isEmpty() ? str(c, "fullName") : str(c, "name");
    }

    private static JsonObject group(String name, JsonArray rows) {
        JsonObject group = new JsonObject();
        group.addProperty("groupName", name);
        group.add("customerList", rows);
        return group;
    }

    /** The letter a customer is filed under: the first letter of the (pinyin) user name, else "#". */
    private static String initial(String name) {
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static int age(String birthday) {
        if (birthday.length() < 10) {
            return 0;
        }
        LocalDate born = LocalDate.parse(birthday.substring(0, 10));
        return java.time.Period.between(born, LocalDate.now()).getYears();
    }

    /** Applies the fields the add and update forms share. */
    private static void edit(JsonObject customer, BackendStandIn.Call call) {
        String nickName = call.param("nickName");
        customer.addProperty("remarkName", nickName == null ? "" : nickName);
        if (call.param("gender") != null && !"2".equals(call.param("gender"))) {
            customer.addProperty("gender", call.param("gender"));
        }
        String birthday = call.param("birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] ymd = birthday.split("-");
            customer.addProperty("birthday", LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]),
                    Integer.parseInt(ymd[2])).atStartOfDay().format(TIME));
        }
        customer.addProperty("emailAddress", call.param("emailAddress"));
        if (call.param("addressDistrictId") != null && !"0".equals(call.param("addressDistrictId"))) {
            customer.addProperty("addressDistrictId", Integer.parseInt(call.param("addressDistrictId")));
        }
        customer.addProperty("addressDetail", call.param("addressDetailed"));
    }

    // ---- health data and clock-ins

    /** One customer's records of one indicator, newest first, as IndicatorAndValues. */
    private static JsonArray records(BackendStandIn b, String customerId, String indicatorId) {
        JsonObject indicator = b.find("healthIndicators", "id", indicatorId);
        JsonArray records = new JsonArray();
        for (JsonElement e : where(b.list("indicatorRecords"), "customerId", customerId)) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "indicatorId").equals(indicatorId)) {
                continue;
            }
            double value = r.get("value").getAsDouble();
            double min = indicator.get("standardValueMin").getAsDouble();
            double max = indicator.get("standardValueMax").getAsDouble();
            JsonObject record = new JsonObject();
            record.add("healthIndicator", indicator);
            record.addProperty("value", value);
            record.add("testTime", r.get("testTime"));
            record.addProperty("testDate", str(r, "testTime").substring(0, 10));
            // "1" above the standard range, "-1" below it, "0" within it (or no range).
            record.addProperty("valueHighOrLow", min == 0 && max == 0 ? "0" : value > max ? "1" : value < min ? "-1" : "0");
            records.add(record);
        }
        return records;
    }

    private static JsonObject project(JsonObject record, String type) {
        for (JsonElement p : record.getAsJsonArray("projects")) {
            if (str(p.getAsJsonObject(), "type").equals(type)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static float projectScore(JsonObject record, String type) {
        JsonObject project = project(record, type);
        return project == null ? 0 : project.get("score").getAsFloat();
    }

    // ---- messages and comments

    /** A user's notifications, newest first, of one category (or all when null). */
    private static JsonArray notifications(BackendStandIn b, String userId, String category) {
        JsonArray notes = new JsonArray();
        for (JsonElement e : where(b.list(NOTIFICATIONS), "userId", userId)) {
            if (category == null || category.equals(str(e.getAsJsonObject(), "categoryCode"))) {
                notes.add(e);
            }
        }
        return notes;
    }

    /** A comment as its reader sees it: allowDelete marks what the reader wrote. */
    private static JsonObject view(JsonObject comment, String userId) {
        JsonObject copy = comment.deepCopy();
        copy.addProperty("allowDelete", userId.equals(str(copy.getAsJsonObject("author"), "userId")));
        for (JsonElement reply : copy.getAsJsonArray("comments")) {
            JsonObject r = reply.getAsJsonObject();
            r.addProperty("allowDelete", userId.equals(str(r.getAsJsonObject("author"), "userId")));
        }
        return copy;
    }

    /** The top comment holding an id and the comment or reply with that id, or null. */
    private static JsonObject[] comment(BackendStandIn b, String id) {
        for (JsonElement e : b.list("userComments")) {
            JsonObject top = e.getAsJsonObject();
            if (str(top, "id").equals(id)) {
                return new JsonObject[]{top, top};
            }
            for (JsonElement reply : top.getAsJsonArray("comments")) {
                if (str(reply.getAsJsonObject(), "id").equals(id)) {
                    return new JsonObject[]{top, reply.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static int countComments(BackendStandIn b) {
        int n = 0;
        for (JsonElement e : b.list("userComments")) {
            n += 1 + e.getAsJsonObject().getAsJsonArray("comments").size();
        }
        return n;
    }

    // ---- plumbing

    private static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                found.add(e);
            }
        }
        return found;
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
