// Stand-in for the backend (see BackendStandIn): the calls of the adviser's own pages: data, studio, level and equities, messages, settings.
// The adviser's records (dietitians, dietitianAccounts, studios, records and requests) are keyed by userId.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MyRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
        // The adviser's profile; an account that never applied has none (the app reads the empty answer as "204").
        BackendStandIn.Handler myInfo = call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject info = b.find("dietitians", "userId", call.userId);
            return info == null ? new BackendStandIn.Reply(204, null) : b.raw(info);
        };
        b.on("GET", "/api/Healthy/Dietitians/MyInfo", myInfo);
        b.on("GET", "/api/Dietitians/MyInfo", myInfo);

        b.on("POST", "/api/Healthy/Dietitians/UpdateInfo", call -> {
            JsonObject info = call.userId == null ? null : b.find("dietitians", "userId", call.userId);
            if (info == null) {
                return call.userId == null ? b.unauthorized() : b.error(400, "NotDietitian", "请先完成认证申请");
            }
            JsonObject body = call.body.getAsJsonObject();
            if (isBlank(body, "fullName")) {
                return b.error(400, "InvalidFullName", "请填写你的真实姓名");
            }
            for (String field : new String[]{"fullName", "headImgUrl", "emailAddress", "idCardNumber", "certificateFileUrl",
                    "weMedia", "occupation", "placeOfWork", "introduction", "linkPhoneNumber", "tags", "occupations", "birthDay", "honor"}) {
                if (body.has(field)) {
                    info.add(field, body.get(field));
                }
            }
            for (String field : new String[]{"gender", "idCardType", "addressDistrictId"}) {
                if (!isBlank(body, field)) {
                    info.addProperty(field, body.get(field).getAsInt());
                }
            }
            setRegion(b, info);
            return b.ok(null);
        });

        // The application form: the profile is created or replaced and waits for review (status "0").
        b.on("POST", "/api/Healthy/Dietitians/SubmitInfo", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject body = call.body.getAsJsonObject();
            if (isBlank(body, "fullName") || isBlank(body, "idCardNumber")) {
                return b.error(400, "InvalidApplication", "请完成实名认证");
            }
            JsonObject info = b.find("dietitians", "userId", call.userId);
            if (info == null) {
                JsonObject user = b.find("users", "userId", call.userId);
                info = new JsonObject();
                info.addProperty("userId", call.userId);
                info.add("name", user.get("name"));
                info.add("phoneNumber", user.get("phoneNumber"));
                info.add("id", user.get("dietitianId"));
                b.list("dietitians").add(info);
            }
            for (String field : new String[]{"fullName", "headImgUrl", "emailAddress", "certificateFileUrl", "occupation",
                    "placeOfWork", "introduction", "linkPhoneNumber", "occupations", "idCardNumber"}) {
                if (body.has(field)) {
                    info.add(field, body.get(field));
                }
            }
            info.add("tags", body.get("healthManagerTags"));
            if (!isBlank(body, "addressDistrictId")) {
                info.addProperty("addressDistrictId", body.get("addressDistrictId").getAsInt());
                setRegion(b, info);
            }
            info.addProperty("status", "0");
            return b.ok(null);
        });

        b.on("GET", "/api/Healthy/Dietitians/CurrentDietitian", call -> {
            JsonObject studio = call.userId == null ? null : b.find("studios", "userId", call.userId);
            if (studio == null) {
                return call.userId == null ? b.unauthorized() : b.error(400, "NotDietitian", "工作室不存在");
            }
            return b.raw(studio);
        });

        b.on("POST", "/api/Healthy/Dietitians/UpdatePartInfo", call -> {
            JsonObject studio = call.userId == null ? null : b.find("studios", "userId", call.userId);
            if (studio == null) {
                return call.userId == null ? b.unauthorized() : b.error(400, "NotDietitian", "工作室不存在");
            }
            JsonObject body = call.body.getAsJsonObject();
            if (isBlank(body, "name") || isBlank(body, "introduction")) {
                return b.error(400, "InvalidStudio", "请填写工作室名称和介绍");
            }
            studio.add("healthManagerName", body.get("name"));
            studio.add("introduction", body.get("introduction"));
            if (!isBlank(body, "imgUrl")) {
                studio.add("imgUrl", body.get("imgUrl"));
            }
            if (body.has("healthManagerTags")) {
                studio.add("healthManagerTags", body.get("healthManagerTags"));
            }
            if (body.has("serviceTime")) {
                // The app sends "HH:mm" and reads back full times.
                JsonObject time = body.getAsJsonObject("serviceTime");
                JsonObject stored = new JsonObject();
                stored.addProperty("serviceStartTime", fullTime(time.get("serviceStartTime").getAsString()));
                stored.addProperty("serviceEndTime", fullTime(time.get("serviceEndTime").getAsString()));
                stored.add("serviceTimeType", time.get("serviceTimeType"));
                studio.add("serviceTime", stored);
            }
            return b.ok(null);
        });

        // The mini program code of the studio (GET /api/weixin/MiniProgQrResource) is ColumnRoutes' call.

        // Level, points and equities.
        // The adviser account: what the sign-in reads of the user (AccountRoutes' answer), with the level and points.
        b.on("GET", "/api/Healthy/DietitianAccount/CurrentUser", call -> {
            JsonObject user = AccountRoutes.signedIn(b, call);
            if (user == null) {
                return b.unauthorized();
            }
            JsonObject account = new JsonObject();
            account.add("dietitianId", user.get("dietitianId"));
            account.add("dietitianName", user.get("name"));
            account.add("headImgUrl", user.get("headImgURL"));
            account.addProperty("isOpenedDietitian", user.has("isOpenedDietitian") && user.get("isOpenedDietitian").getAsBoolean());
            JsonObject points = b.find("dietitianAccounts", "userId", call.userId);
            if (points != null) {
                for (java.util.Map.Entry<String, JsonElement> entry : points.entrySet()) {
                    account.add(entry.getKey(), entry.getValue());
                }
            }
            return b.raw(account);
        });

        b.on("GET", "/api/Healthy/DietitianAccount/PointsIndex", call -> {
            JsonObject account = call.userId == null ? null : b.find("dietitianAccounts", "userId", call.userId);
            if (account == null) {
                return call.userId == null ? b.unauthorized() : new BackendStandIn.Reply(204, null);
            }
            JsonObject index = new JsonObject();
            index.add("dietitianAccount", account);
            index.add("levels", levels(b));
            JsonObject level = b.find("memberLevels", "level", account.get("level").getAsString());
            index.add("privileges", level == null ? new JsonArray() : level.get("privileges"));
            JsonArray tasks = new JsonArray();
            for (JsonElement element : ways(b, true)) {
                JsonObject way = element.getAsJsonObject();
                JsonObject task = new JsonObject();
                task.add("taskName", way.get("name"));
                task.add("franction", way.get("points"));
                task.add("briefIntroduction", way.get("briefIntroduction"));
                task.add("buttonString", way.get("buttonString"));
                task.add("pageCode", way.get("pageCode"));
                task.add("pageLinkUrl", way.get("pageLinkUrl"));
                task.add("isJustForDietitian", way.get("isJustForDietitian"));
                tasks.add(task);
            }
            index.add("addPointsWayList", tasks);
            return b.raw(index);
        });

        b.on("GET", "/api/Healthy/DietitianAccount/LevelAndPrivileges", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray result = new JsonArray();
            for (JsonElement element : b.list("memberLevels")) {
                JsonObject level = element.getAsJsonObject().deepCopy();
                JsonObject entry = new JsonObject();
                entry.add("privileges", level.remove("privileges"));
                entry.add("level", level);
                result.add(entry);
            }
            return b.raw(result);
        });

        b.on("GET", "/api/Healthy/DietitianAccount/PrivilegesByLevel", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject level = b.find("memberLevels", "level", String.valueOf(call.param("level")));
            return b.raw(level == null ? new JsonArray() : level.get("privileges"));
        });

        b.on("GET", "/api/Healthy/DietitianAccount/PointsRule", call -> {
            JsonObject rule = b.store.getAsJsonObject("contributionRule").deepCopy();
            rule.add("levels", levels(b));
            return b.raw(rule);
        });

        b.on("GET", "/api/Healthy/DietitianAccount/PointsChangeWayList", call -> {
            String add = call.param("isAddPoints");
            return b.raw(add == null ? b.list("pointsWays") : ways(b, Boolean.parseBoolean(add)));
        });
        b.on("GET", "/api/Healthy/DietitianAccount/AddPointsWayList", call -> b.raw(ways(b, true)));

        b.on("GET", "/api/Healthy/PointsRecords", call -> records(b, call, "pointsRecords"));
        b.on("GET", "/api/Healthy/TotalPointsRecords", call -> records(b, call, "contributionRecords"));

        // Service directions: the ones the adviser serves in, and the others with the adviser's request state.
        b.on("GET", "/api/Healthy/HealthTopic/All", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray opened = new JsonArray();
            JsonArray notOpened = new JsonArray();
            for (JsonElement element : b.list("healthTopics")) {
                JsonObject topic = element.getAsJsonObject().deepCopy();
                JsonObject request = null;
                for (JsonElement r : b.list("healthTopicRequests")) {
                    JsonObject candidate = r.getAsJsonObject();
                    if (candidate.get("userId").getAsString().equals(call.userId)
                            && candidate.get("healthTopicType").equals(topic.get("healthTopicType"))) {
                        request = candidate;
                    }
                }
                if (request != null) {
                    topic.add("requestStatus", request.get("requestStatus"));
                    topic.add("serviceCustomerQty", request.get("serviceCustomerQty"));
                }
                (request != null && "1".equals(request.get("requestStatus").getAsString()) ? opened : notOpened).add(topic);
            }
            JsonObject all = new JsonObject();
            all.add("openedList", opened);
            all.add("notOpenedList", notOpened);
            return b.raw(all);
        });

        // Real-name check before the application.
        b.on("POST", "/api/feeSplitting/identity/verify", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String name = call.param("name");
            String cardNo = call.param("identityCardNo");
            if (name == null || name.trim().isEmpty() || cardNo == null || !cardNo.matches("\\d{17}[\\dXx]")) {
                return b.error(400, "IdentityNotMatched", "身份证号码与姓名不一致");
            }
            JsonObject verification = b.find("identityVerifications", "userId", call.userId);
            if (verification == null) {
                verification = new JsonObject();
                verification.addProperty("userId", call.userId);
                b.list("identityVerifications").add(verification);
            }
            verification.addProperty("isVerify", true);
            verification.addProperty("name", name);
            verification.addProperty("identityCardNo", cardNo);
            return b.ok(null);
        });
        b.on("POST", "/api/feeSplitting/identity/verify/result", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject verification = b.find("identityVerifications", "userId", call.userId);
            if (verification == null) {
                verification = new JsonObject();
                verification.addProperty("isVerify", false);
            }
            return b.raw(verification);
        });

        // The region tree the address picker shows (province, city, district).
        b.on("GET", "/api/Regions/GetAllRegionList", call -> b.ok(b.list("regions")));

        b.on("GET", "/api/Health/HealthManager/OccupationList", call -> b.ok(b.list("occupationList")));

        b.on("GET", "/api/AppVersion/Latest", call -> {
            String current = call.param("input.appVersionNo");
            JsonObject latest = null;
            for (JsonElement element : b.list("myAppVersions")) {
                JsonObject version = element.getAsJsonObject();
                if (version.get("appVersionType").getAsString().equals(call.param("input.appVersionType"))
                        && (latest == null || compareVersions(version.get("versionNo").getAsString(), latest.get("versionNo").getAsString()) > 0)) {
                    latest = version;
                }
            }
            JsonObject result = new JsonObject();
            boolean newer = latest != null && current != null && compareVersions(latest.get("versionNo").getAsString(), current) > 0;
            result.addProperty("forceToUpgrade", newer);
            if (latest != null) {
                JsonObject appVersion = new JsonObject();
                appVersion.add("url", latest.get("url"));
                appVersion.add("remark", latest.get("remark"));
                appVersion.add("isMust", latest.get("isMust"));
                result.add("appVersion", appVersion);
            }
            return b.ok(result);
        });

        b.on("GET", "/api/Healthy/selfCare/news/hots", call -> b.ok(slice(b.list("myNewsHots"), call)));

        // Advertising slots by code: GET /api/Advertising is ClassroomRoutes' call, serving the list
        // "advertising" that every area's slots join.
        for (JsonElement ad : b.list("myAdvertising")) {
            b.list("advertising").add(ad);
        }

        // Material circle and posters.
        b.on("GET", "/api/PosterMaterial/GetCategoryList", call -> b.ok(b.list("materialCategories")));
        b.on("POST", "/api/PosterMaterial/GetList", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray found = new JsonArray();
            if (Boolean.parseBoolean(call.param("isForSuCaiQuan"))) {
                for (JsonElement element : b.list("materials")) {
                    if (element.getAsJsonObject().get("categoryId").getAsString().equals(call.param("categoryId"))) {
                        found.add(element);
                    }
                }
                return b.ok(slice(found, call));
            }
            for (JsonElement element : b.list("posterMaterials")) {
                if (element.getAsJsonObject().get("materials").getAsString().equals(call.param("materials"))) {
                    found.add(element);
                }
            }
            return b.ok(found);
        });

        b.on("GET", "/api/My/ReferralInfo", call -> {
            JsonObject user = AccountRoutes.signedIn(b, call);
            if (user == null) {
                return b.unauthorized();
            }
            JsonObject referral = new JsonObject();
            referral.add("code", user.get("referralCode"));
            referral.add("referralQRCodeImgURL", user.get("referralQRCodeImgURL"));
            return b.ok(referral);
        });
    }

    private static boolean isBlank(JsonObject body, String field) {
        return !body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().trim().isEmpty();
    }

    /** The profile's region ("province-city-district") after its district id. */
    private static void setRegion(BackendStandIn b, JsonObject info) {
        String district = info.has("addressDistrictId") ? info.get("addressDistrictId").getAsString() : "";
        for (JsonElement province : b.list("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement area : city.getAsJsonObject().getAsJsonArray("children")) {
                    if (area.getAsJsonObject().get("id").getAsString().equals(district)) {
                        JsonObject region = new JsonObject();
                        region.addProperty("mergeName", province.getAsJsonObject().get("name").getAsString() + "-"
                                + city.getAsJsonObject().get("name").getAsString() + "-" + area.getAsJsonObject().get("name").getAsString());
                        info.add("region", region);
                    }
                }
            }
        }
    }

    /** "08:30" as the full time the server keeps; a full time stays as it is. */
    private static String fullTime(String time) {
        return time.length() == 5 ? "2020-01-01T" + time + ":00" : time;
    }

    /** The member levels without their privileges. */
    private static JsonArray levels(BackendStandIn b) {
        JsonArray levels = new JsonArray();
        for (JsonElement element : b.list("memberLevels")) {
            JsonObject level = element.getAsJsonObject().deepCopy();
            level.remove("privileges");
            levels.add(level);
        }
        return levels;
    }

    private static JsonArray ways(BackendStandIn b, boolean addPoints) {
        JsonArray ways = new JsonArray();
        for (JsonElement element : b.list("pointsWays")) {
            if (element.getAsJsonObject().get("isAddPoints").getAsBoolean() == addPoints) {
                ways.add(element);
            }
        }
        return ways;
    }

    /** The signed-in adviser's records of one month ("yyyy-MM"), of one channel unless none or "0", newest first, paged. */
    private static BackendStandIn.Reply records(BackendStandIn b, BackendStandIn.Call call, String listName) {
        if (call.userId == null) {
            return b.unauthorized();
        }
        String month = call.param("month");
        String channel = call.param("channelId");
        JsonArray found = new JsonArray();
        for (JsonElement element : b.list(listName)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsString().equals(call.userId)
                    && (month == null || record.get("time").getAsString().startsWith(month))
                    && (channel == null || channel.isEmpty() || "0".equals(channel) || record.get("channelId").getAsString().equals(channel))) {
                found.add(record);
            }
        }
        JsonArray sorted = new JsonArray();
        while (found.size() > 0) {
            int newest = 0;
            for (int i = 1; i < found.size(); i++) {
                if (found.get(i).getAsJsonObject().get("time").getAsString()
                        .compareTo(found.get(newest).getAsJsonObject().get("time").getAsString()) > 0) {
                    newest = i;
                }
            }
            sorted.add(found.remove(newest));
        }
        return b.raw(slice(sorted, call));
    }

    private static JsonArray slice(JsonArray items, BackendStandIn.Call call) {
        JsonArray page = new JsonArray();
        int skip = call.intParam("skipCount", 0);
        int max = call.intParam("maxResultCount", items.size());
        for (int i = skip; i < items.size() && i < skip + max; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
