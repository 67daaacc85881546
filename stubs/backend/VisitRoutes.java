// Stand-in for the backend (see BackendStandIn): the calls of visits, invitations and medical records.
// An adviser sees the customers assigned to them (visitCustomers.adviserId) and the follow-up
// records, invitations and disease records of those customers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers handlers with BackendStandIn that answer customer lookup, follow-up record, invitation
 * and disease record calls from the in-memory lists "visitCustomers", "followUpRecords",
 * "invitations", "diseaseRecords" and "users", editing those lists in place. Each handler replies
 * unauthorized when the call has no userId. A customer or record is reached only through a
 * customer whose adviserId equals that userId; the one exception is the phone lookup, which falls
 * back to the users list. An add-or-update call with an empty id appends a new record with a
 * random UUID, while one with an id edits the matching owned record. Lists are ordered newest
 * first by comparing the time field as text. Paged lists pass "input.skipCount" and
 * "input.maxResultCount" on to BackendStandIn.page. Times given in the calls are rewritten as
 * yyyy-MM-dd'T'HH:mm:ss.
 */
class VisitRoutes implements BackendStandIn.Routes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(final BackendStandIn b) {
        // ---- customers (the header card of each screen, and the lookup by phone of the add forms)
        b.on("GET", "/api/Healthy/Customer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject customer = customer(b, call, call.param("customerId"));
            if (customer == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            JsonObject card = customer.deepCopy();
            card.addProperty("showName", ClienteleRoutes.shownName(customer));
            return b.raw(card);
        });

        b.on("GET", "/api/Healthy/CustomerByPhoneNumber/{phoneNumber}", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String phone = BackendStandIn.segment(call, 3);
            for (JsonElement element : b.list("visitCustomers")) {
                JsonObject c = element.getAsJsonObject();
                if (call.userId.equals(str(c, "adviserId"))
                        && (phone.equals(str(c, "phoneNumber")) || phone.equals(str(c, "linkPhoneNumber")))) {
                    JsonObject found = new JsonObject();
                    found.add("customerId", c.get("id"));
                    found.add("fullName", c.get("fullName"));
                    found.add("gender", c.get("gender"));
                    found.addProperty("age", String.valueOf(age(c)));
                    found.add("birthday", c.get("birthday"));
                    found.add("emailAddress", c.get("emailAddress"));
                    found.addProperty("customerOfCurrentUser", true);
                    found.addProperty("ecomUser", !isEmpty(str(c, "userId")));
                    return b.raw(found);
                }
            }
            // Not a customer yet, but a user of the app: what the account tells.
            JsonObject user = b.find("users", "phoneNumber", phone);
            if (user != null) {
                JsonObject found = new JsonObject();
                found.add("fullName", user.get("name"));
                found.addProperty("customerOfCurrentUser", false);
                found.addProperty("ecomUser", true);
                return b.raw(found);
            }
            // Neither: the reply has no content.
            return new BackendStandIn.Reply(204, null);
        });

        // ---- follow-up records
        b.on("GET", "/api/Health/FollowUpRecords/Customers", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            // One row per customer, with the date of the latest follow-up; newest first.
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject record : sorted(b.list("followUpRecords"), "followUpDateTime")) {
                String customerId = str(record, "customerId");
                JsonObject c = customer(b, call, customerId);
                if (c == null || rows.containsKey(customerId) || !matches(c, call.param("input.filter"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("customerId", customerId);
                row.add("userName", c.get("fullName"));
                row.add("headImgUrl", c.get("headImgUrl"));
                row.addProperty("gender", String.valueOf(gender(c)));
                row.add("userPhoneNumber", c.get("phoneNumber"));
                row.add("followUpDateTime", record.get("followUpDateTime"));
                rows.put(customerId, row);
            }
            return b.ok(page(b, toArray(new ArrayList<>(rows.values())), call));
        });

        b.on("GET", "/api/Health/FollowUpRecords/ByCustomer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            return b.ok(toArray(sorted(ofCustomer(b, "followUpRecords", call.param("customerId")), "followUpDateTime")));
        });

        b.on("GET", "/api/Health/FollowUpRecord", call -> record(b, call, "followUpRecords"));

        b.on("POST", "/api/Health/FollowUpRecord/AddOrUpdate", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String time = normalTime(call.param("followUpDateTime"));
            if (customer(b, call, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            if (isEmpty(call.param("content")) || time == null) {
                return b.error(400, "InvalidFollowUpRecord", "请填写随访内容和随访时间");
            }
            JsonObject record = save(b, call, "followUpRecords");
            if (record == null) {
                return b.error(400, "RecordNotFound", "记录不存在");
            }
            record.addProperty("followUpDateTime", time);
            record.addProperty("content", call.param("content"));
            return b.ok(null);
        });

        b.on("POST", "/api/Health/FollowUpRecord/Remove", call -> remove(b, call, "followUpRecords"));

        // ---- invitations
        b.on("GET", "/api/Health/Invitations", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String status = call.param("input.invitationStatus");
            JsonArray rows = new JsonArray();
            for (JsonObject invitation : sorted(b.list("invitations"), "invitationTime")) {
                JsonObject c = customer(b, call, str(invitation, "customerId"));
                if (c == null || !matches(c, call.param("input.filter"))
                        || (status != null && !status.equals(String.valueOf(status(invitation))))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("customerId", invitation.get("customerId"));
                row.add("userName", c.get("fullName"));
                row.add("headImgUrl", c.get("headImgUrl"));
                row.addProperty("gender", gender(c));
                row.add("invationWay", invitation.get("invationWay"));
                row.add("invitationObjective", invitation.get("invitationObjective"));
                row.add("invitationTime", invitation.get("invitationTime"));
                rows.add(row);
            }
            return b.ok(page(b, rows, call));
        });

        b.on("GET", "/api/Health/Invitations/ByCustomer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String day = normalTime(call.param("invitationDate"));
            if (customer(b, call, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            if (day == null) {
                return b.error(400, "InvalidDate", "日期格式不正确");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject invitation : sorted(ofCustomer(b, "invitations", call.param("customerId")), "invitationTime")) {
                if (str(invitation, "invitationTime").startsWith(day.substring(0, 10))) {
                    rows.add(invitationView(invitation));
                }
            }
            return b.ok(rows);
        });

        b.on("GET", "/api/Health/InvitationDate/ByCustomer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String start = normalTime(call.param("startDateTime"));
            String end = normalTime(call.param("enDateTime"));
            if (customer(b, call, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            if (start == null || end == null) {
                return b.error(400, "InvalidDate", "日期格式不正确");
            }
            // Whole days: the end day counts up to its last minute.
            JsonArray dates = new JsonArray();
            for (JsonObject invitation : ofCustomer(b, "invitations", call.param("customerId"))) {
                String day = str(invitation, "invitationTime").substring(0, 10);
                if (day.compareTo(start.substring(0, 10)) >= 0 && day.compareTo(end.substring(0, 10)) <= 0) {
                    dates.add(day + "T00:00:00");
                }
            }
            return b.ok(dates);
        });

        b.on("GET", "/api/Health/Invitation", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject invitation = owned(b, call, "invitations", call.param("id"));
            return invitation == null ? b.error(400, "RecordNotFound", "记录不存在") : b.ok(invitationView(invitation));
        });

        b.on("POST", "/api/Health/Invitation/AddOrUpdate", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String time = normalTime(call.param("invitationTime"));
            if (customer(b, call, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            if (isEmpty(call.param("invitationObjective")) || isEmpty(call.param("invationWay")) || time == null) {
                return b.error(400, "InvalidInvitation", "请填写邀约目的、邀约方式和邀约时间");
            }
            boolean isNew = isEmpty(call.param("id"));
            JsonObject invitation = save(b, call, "invitations");
            if (invitation == null) {
                return b.error(400, "RecordNotFound", "记录不存在");
            }
            if (isNew) {
                invitation.addProperty("completed", false);
            }
            invitation.addProperty("invitationTime", time);
            invitation.addProperty("invitationObjective", call.param("invitationObjective"));
            invitation.addProperty("invationWay", call.param("invationWay"));
            return b.ok(null);
        });

        b.on("POST", "/api/Health/Invitation/Complete", call -> complete(b, call, true));
        b.on("POST", "/api/Health/Invitation/NotComplete", call -> complete(b, call, false));

        // ---- disease records (medical history)
        b.on("GET", "/api/Health/DiseaseRecords", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            if (customer(b, call, call.param("input.customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            return b.ok(page(b, toArray(sorted(ofCustomer(b, "diseaseRecords", call.param("input.customerId")), "recordDate")), call));
        });

        b.on("GET", "/api/Health/DiseaseRecord", call -> record(b, call, "diseaseRecords"));

        b.on("POST", "/api/Health/DiseaseRecord/AddOrUpdate", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String date = normalTime(call.param("recordDate"));
            if (customer(b, call, call.param("customerId")) == null) {
                return b.error(400, "CustomerNotFound", "客户不存在");
            }
            if (isEmpty(call.param("record")) || date == null) {
                return b.error(400, "InvalidDiseaseRecord", "请填写病史记录和记录时间");
            }
            JsonObject record = save(b, call, "diseaseRecords");
            if (record == null) {
                return b.error(400, "RecordNotFound", "记录不存在");
            }
            record.addProperty("recordDate", date);
            record.addProperty("record", call.param("record"));
            record.addProperty("medication", call.param("medication") == null ? "" : call.param("medication"));
            return b.ok(null);
        });

        b.on("POST", "/api/Health/DiseaseRecord/Remove", call -> remove(b, call, "diseaseRecords"));
    }

    // ---- helpers

    /** A customer of the signed-in adviser, or null. */
    private static JsonObject customer(BackendStandIn b, BackendStandIn.Call call, String customerId) {
        JsonObject c = customerId == null ? null : b.find("visitCustomers", "id", customerId);
        return c != null && call.userId.equals(str(c, "adviserId")) ? c : null;
    }

    /** A record of a list whose customer belongs to the signed-in adviser, or null. */
    private static JsonObject owned(BackendStandIn b, BackendStandIn.Call call, String list, String id) {
        JsonObject item = id == null ? null : b.find(list, "id", id);
        return item != null && customer(b, call, str(item, "customerId")) != null ? item : null;
    }

    private static BackendStandIn.Reply record(BackendStandIn b, BackendStandIn.Call call, String list) {
        if (call.userId == null) {
            return b.unauthorized();
        }
        JsonObject item = owned(b, call, list, call.param("id"));
        return item == null ? b.error(400, "RecordNotFound", "记录不存在") : b.ok(item);
    }

    private static BackendStandIn.Reply remove(BackendStandIn b, BackendStandIn.Call call, String list) {
        if (call.userId == null) {
            return b.unauthorized();
        }
        JsonObject item = owned(b, call, list, call.param("id"));
        if (item == null) {
            return b.error(400, "RecordNotFound", "记录不存在");
        }
        b.list(list).remove(item);
        return b.ok(null);
    }

    /** The record named by the call's id (checked), or a new one for its customer; null for an unknown id. */
    private static JsonObject save(BackendStandIn b, BackendStandIn.Call call, String list) {
        String id = call.param("id");
        if (!isEmpty(id)) {
            JsonObject item = owned(b, call, list, id);
            if (item != null) {
                item.addProperty("customerId", call.param("customerId"));
            }
            return item;
        }
        JsonObject user = b.find("users", "userId", call.userId);
        JsonObject item = new JsonObject();
        item.addProperty("id", UUID.randomUUID().toString());
        item.addProperty("customerId", call.param("customerId"));
        item.add("creatorUserName", user.get("name"));
        item.addProperty("creationTime", LocalDateTime.now().format(TIME));
        b.list(list).add(item);
        return item;
    }

    private static BackendStandIn.Reply complete(BackendStandIn b, BackendStandIn.Call call, boolean completed) {
        if (call.userId == null) {
            return b.unauthorized();
        }
        JsonObject invitation = owned(b, call, "invitations", call.param("id"));
        if (invitation == null) {
            return b.error(400, "RecordNotFound", "记录不存在");
        }
        invitation.addProperty("completed", completed);
        return b.ok(null);
    }

    /** 0 not started, 1 completed, 2 expired (time passed without being completed). */
    private static int status(JsonObject invitation) {
        if (invitation.get("completed").getAsBoolean()) {
            return 1;
        }
        return LocalDateTime.parse(str(invitation, "invitationTime")).isBefore(LocalDateTime.now()) ? 2 : 0;
    }

    private static JsonObject invitationView(JsonObject invitation) {
        JsonObject view = invitation.deepCopy();
        view.remove("completed");
        view.addProperty("invitationStatus", status(invitation));
        return view;
    }

    private static List<JsonObject> ofCustomer(BackendStandIn b, String list, String customerId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : b.list(list)) {
            if (element.getAsJsonObject().get("customerId").getAsString().equals(customerId)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    /** Newest first by a time field. */
    private static List<JsonObject> sorted(Iterable<?> items, String timeField) {
        List<JsonObject> list = new ArrayList<>();
        for (Object item : items) {
            list.add(((JsonElement) item).getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, timeField)).reversed());
        return list;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** Pages with the "input." query names these calls use. */
    private static JsonObject page(BackendStandIn b, JsonArray items, BackendStandIn.Call call) {
        Map<String, String> query = new HashMap<>();
        query.put("skipCount", String.valueOf(call.intParam("input.skipCount", 0)));
        query.put("maxResultCount", String.valueOf(call.intParam("input.maxResultCount", items.size())));
        return b.page(items, new BackendStandIn.Call(call.method, call.path, query, null, call.userId));
    }

    /** A search text matches a customer's names or phone numbers; no text matches all. */
    private static boolean matches(JsonObject customer, String filter) {
        if (isEmpty(filter)) {
            return true;
        }
        for (String field : new String[]{"fullName", "remarkName", "name", "phoneNumber", "linkPhoneNumber"}) {
            if (str(customer, field).contains(filter)) {
                return true;
            }
        }
        return false;
    }

    /** "2027-1-5", "2027-01-05 9:30" or "2027-01-05T09:30:00" as "2027-01-05T09:30:00"; null if unreadable. */
    private static String normalTime(String text) {
        if (isEmpty(text)) {
            return null;
        }
        try {
            String[] parts = text.trim().split("[ T]");
            String[] ymd = parts[0].split("-");
            String[] hm = parts.length > 1 ? parts[1].split(":") : new String[]{"0", "0"};
            return LocalDateTime.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]),
                    Integer.parseInt(hm[0]), Integer.parseInt(hm[1])).format(TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 0 female, 1 male, 2 not given. */
    private static int gender(JsonObject customer) {
        return isEmpty(str(customer, "gender")) ? 2 : Integer.parseInt(str(customer, "gender"));
    }

    /** The stored age, else the years since the birthday, else 0 (customers added without either). */
    private static int age(JsonObject customer) {
        if (customer.has("age") && !customer.get("age").isJsonNull()) {
            return customer.get("age").getAsInt();
        }
        String birthday = normalTime(str(customer, "birthday"));
        return birthday == null ? 0 : Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
