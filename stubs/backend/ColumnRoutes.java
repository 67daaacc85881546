// Stand-in for the backend (see BackendStandIn): the calls of columns and works (videos, articles, drafts), questions and answers, consultations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

class ColumnRoutes implements BackendStandIn.Routes {

    private static final int ARTICLE = 4;
    private static final int VIDEO = 8;
    private static final int DRAFT = 0;
    private static final int PUBLISHED = 2;

    @Override
    public void register(final BackendStandIn b) {
        registerWorks(b);
        registerTagsAndGoods(b);
        registerWenDa(b);
        registerConsulting(b);
    }

    // ---- works: the signed-in health manager's articles and videos, published and drafts

    private void registerWorks(final BackendStandIn b) {
        b.on("GET", "/api/Healthy/selfCare/author/publish", call -> {
            String author = authorOf(b, call);
            if (author == null) {
                return b.unauthorized();
            }
            int articles = 0;
            int videos = 0;
            int drafts = 0;
            for (JsonObject work : works(b, author)) {
                if (status(work) == DRAFT) {
                    drafts++;
                } else if (kind(work) == ARTICLE) {
                    articles++;
                } else if (kind(work) == VIDEO) {
                    videos++;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("articleCount", articles);
            info.addProperty("videoCount", videos);
            info.addProperty("draftCount", drafts);
            info.addProperty("collegeAudioQty", 0);
            return b.raw(info);
        });

        b.on("GET", "/api/Healthy/selfCare/author/works", call -> {
            String author = authorOf(b, call);
            if (author == null) {
                return b.unauthorized();
            }
            String asked = call.param("Query.AuthorId");
            return b.raw(worksPage(b, call, asked == null || asked.isEmpty() ? author : asked, PUBLISHED));
        });

        b.on("GET", "/api/Healthy/selfCare/author/drafts", call -> {
            String author = authorOf(b, call);
            return author == null ? b.unauthorized() : b.raw(worksPage(b, call, author, DRAFT));
        });

        // The author's own work in any state, for editing.
        b.on("GET", "/api/Healthy/selfCare/author/works/{newsId}", call -> {
            String author = authorOf(b, call);
            if (author == null) {
                return b.unauthorized();
            }
            JsonObject work = b.find("columnWorks", "id", BackendStandIn.segment(call, 5));
            if (work == null || !author.equals(work.get("authorId").getAsString())) {
                return b.error(404, "404", "作品不存在");
            }
            return b.raw(detail(b, work));
        });

        // A published video as readers see it; each read counts.
        b.on("GET", "/api/Healthy/knowledge/selfCare/v2/materials/{newsId}", call -> {
            JsonObject work = b.find("columnWorks", "id", BackendStandIn.segment(call, 6));
            if (work == null || status(work) != PUBLISHED) {
                return b.error(404, "404", "作品不存在");
            }
            work.addProperty("readCount", work.get("readCount").getAsInt() + 1);
            return b.raw(detail(b, work));
        });

        b.on("GET", "/api/Healthy/selfCare/author/delete/{newsId}", call -> {
            String author = authorOf(b, call);
            if (author == null) {
                return b.unauthorized();
            }
            JsonObject work = b.find("columnWorks", "id", BackendStandIn.segment(call, 5));
            if (work == null || !author.equals(work.get("authorId").getAsString())) {
                return b.error(404, "404", "作品不存在");
            }
            b.list("columnWorks").remove(work);
            return b.ok(null);
        });

        b.on("POST", "/api/Healthy/selfCare/author/createOrModify", call -> {
            String author = authorOf(b, call);
            if (author == null) {
                return b.unauthorized();
            }
            if (author.isEmpty()) {
                return b.error(403, "NoStudio", "请先申请开通工作室");
            }
            JsonObject body = call.body.getAsJsonObject();
            int publishStatus = call.intParam("publishStatus", DRAFT);
            JsonArray tags = body.has("tags") && body.get("tags").isJsonArray() ? body.getAsJsonArray("tags") : new JsonArray();
            if (publishStatus == PUBLISHED && (empty(call.param("title")) || empty(call.param("content"))
                    || empty(call.param("coverImageUrl")) || tags.size() == 0)) {
                return b.error(400, "InvalidWork", "标题、视频、封面和主题都不能为空");
            }
            JsonObject work = call.param("id") == null ? null : b.find("columnWorks", "id", call.param("id"));
            if (work != null && !author.equals(work.get("authorId").getAsString())) {
                return b.error(404, "404", "作品不存在");
            }
            boolean created = work == null;
            if (created) {
                work = new JsonObject();
                work.addProperty("id", "w" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
                work.addProperty("authorId", author);
                work.addProperty("auditStatus", 0);
                work.addProperty("readCount", 0);
                work.addProperty("commentCount", 0);
                work.addProperty("isTop", false);
            }
            work.addProperty("materialKind", call.intParam("materialKind", VIDEO));
            work.addProperty("publishStatus", publishStatus);
            work.addProperty("title", text(call.param("title")));
            work.addProperty("introduction", text(call.param("introduction")));
            work.addProperty("content", text(call.param("content")));
            work.addProperty("coverImageUrl", text(call.param("coverImageUrl")));
            work.add("tags", tags);
            work.add("productIds", body.has("productIds") ? body.get("productIds") : new JsonArray());
            work.addProperty("publishTime", now());
            if (created) {
                b.list("columnWorks").add(work); // stored once whole: a reader never sees it half written
            }
            return b.raw(detail(b, work));
        });

        b.on("POST", "/api/My/HealthCollege/Video/{id}/Top", call -> {
            String author = authorOf(b, call);
            if (author == null) {
                return b.unauthorized();
            }
            JsonObject work = b.find("columnWorks", "id", BackendStandIn.segment(call, 4));
            if (work == null || !author.equals(work.get("authorId").getAsString())) {
                return b.error(404, "404", "作品不存在");
            }
            work.addProperty("isTop", Boolean.parseBoolean(call.param("isTop")));
            return b.ok(null);
        });

        // Short-lived upload and playback credentials for the video service.
        b.on("GET", "/api/Video/StsCredentials", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("securityToken", UUID.randomUUID().toString());
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            sts.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
            return b.ok(sts);
        });

        // The mini program code of a page: the path of its image.
        b.on("GET", "/api/weixin/MiniProgQrResource", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String scene = text(call.param("scene"));
            return b.ok("/miniprog/qr/" + Integer.toHexString(scene.hashCode()) + ".png");
        });
    }

    private static List<JsonObject> works(BackendStandIn b, String author) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : b.list("columnWorks")) {
            JsonObject work = element.getAsJsonObject();
            if (author.equals(work.get("authorId").getAsString())) {
                found.add(work);
            }
        }
        return found;
    }

    /** A page of an author's works in one state, of the kind asked for: pinned first, then newest first. */
    private static JsonObject worksPage(BackendStandIn b, BackendStandIn.Call call, String author, int state) {
        int kindAsked = call.intParam("Query.Kind", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject work : works(b, author)) {
            if (status(work) == state && (kindAsked == 0 || kind(work) == kindAsked)) {
                found.add(work);
            }
        }
        found.sort((x, y) -> x.get("isTop").getAsBoolean() != y.get("isTop").getAsBoolean()
                ? (x.get("isTop").getAsBoolean() ? -1 : 1)
                : y.get("publishTime").getAsString().compareTo(x.get("publishTime").getAsString()));
        int skip = call.intParam("SkipCount", 0);
        int max = call.intParam("MaxResultCount", found.size());
        JsonArray items = new JsonArray();
        for (int i = skip; i < found.size() && i < skip + max; i++) {
            JsonObject item = found.get(i).deepCopy();
            item.add("author", author(b, author));
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", found.size());
        page.add("items", items);
        return page;
    }

    private static JsonObject detail(BackendStandIn b, JsonObject work) {
        JsonObject detail = work.deepCopy();
        String authorId = work.get("authorId").getAsString();
        detail.add("author", author(b, authorId));
        JsonObject extra = new JsonObject();
        JsonObject known = b.find("columnAuthors", "authorId", authorId);
        extra.addProperty("level", known == null ? 0 : known.get("level").getAsInt());
        detail.add("authorExtraProperties", extra);
        return detail;
    }

    private static JsonObject author(BackendStandIn b, String authorId) {
        JsonObject known = b.find("columnAuthors", "authorId", authorId);
        JsonObject author = new JsonObject();
        author.addProperty("authorId", authorId);
        author.addProperty("name", known == null ? "" : known.get("name").getAsString());
        author.addProperty("headImageUrl", known == null ? "" : known.get("headImageUrl").getAsString());
        return author;
    }

    /**
     * The health manager id of the signed-in user, or null without a sign-in. A user without a
     * studio is "": no work is theirs, so their lists are empty.
     */
    private static String authorOf(BackendStandIn b, BackendStandIn.Call call) {
        JsonObject user = AccountRoutes.signedIn(b, call);
        if (user == null) {
            return null;
        }
        return user.has("healthManagerId") ? user.get("healthManagerId").getAsString() : "";
    }

    private static int kind(JsonObject work) {
        return work.get("materialKind").getAsInt();
    }

    private static int status(JsonObject work) {
        return work.get("publishStatus").getAsInt();
    }

    // ---- tags and goods

    private void registerTagsAndGoods(final BackendStandIn b) {
        b.on("GET", "/api/Healthy/selfCare/search/recommend", call -> b.raw(b.page(b.list("videoTags"), call)));

        b.on("GET", "/api/healthy/selfCare/search/all", call -> {
            String query = text(call.param("query"));
            JsonArray found = new JsonArray();
            for (JsonElement element : b.list("videoTags")) {
                if (element.getAsJsonObject().get("tagName").getAsString().contains(query)) {
                    found.add(element);
                }
            }
            return b.raw(b.page(found, call));
        });

        b.on("GET", "/api/Healthy/DietitianTags", call -> b.raw(b.list("dietitianTags")));

        b.on("GET", "/api/goods/SearchGoodsShare", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String filter = text(call.param("input.filter"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : b.list("shareGoods")) {
                JsonObject goods = element.getAsJsonObject();
                if (goods.get("name").getAsString().contains(filter) || goods.get("description").getAsString().contains(filter)) {
                    found.add(goods);
                }
            }
            int skip = call.intParam("input.skipCount", 0);
            int max = call.intParam("input.maxResultCount", found.size());
            JsonArray items = new JsonArray();
            for (int i = skip; i < found.size() && i < skip + max; i++) {
                items.add(found.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("totalCount", found.size());
            page.add("items", items);
            return b.ok(page);
        });
    }

    // ---- questions and answers

    private void registerWenDa(final BackendStandIn b) {
        // The answers the signed-in user gave, newest first.
        b.on("GET", "/api/WenDa/AnsweredList", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray rows = new JsonArray();
            for (JsonObject answer : newestFirst(b.list("wendaAnswers"), "publishTime")) {
                JsonObject question = b.find("wendaQuestions", "id", answer.get("questionId").getAsString());
                if (call.userId.equals(answer.get("userId").getAsString()) && question != null) {
                    rows.add(answerRow(b, call, question, answer));
                }
            }
            return b.ok(b.page(rows, call).get("items"));
        });

        // Others' questions the signed-in user has not answered yet, newest first.
        b.on("GET", "/api/WenDa/WaitingAnswereQuestions", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray rows = new JsonArray();
            for (JsonObject question : newestFirst(b.list("wendaQuestions"), "publishDateTime")) {
                if (!call.userId.equals(question.get("userId").getAsString()) && answerOf(b, question, call.userId) == null) {
                    JsonObject row = new JsonObject();
                    row.add("id", question.get("id"));
                    row.add("title", question.get("title"));
                    row.add("userName", question.get("userName"));
                    row.add("userHeadImgUrl", question.get("userHeadImgUrl"));
                    row.add("publishDateTime", question.get("publishDateTime"));
                    row.addProperty("anyAnswer", answerOf(b, question, null) != null);
                    rows.add(row);
                }
            }
            return b.ok(b.page(rows, call).get("items"));
        });

        // The questions the signed-in user asked peers, each with its latest answer if any.
        b.on("GET", "/api/WenDa/MyWenDaList", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonArray rows = new JsonArray();
            for (JsonObject question : newestFirst(b.list("wendaQuestions"), "publishDateTime")) {
                if (call.userId.equals(question.get("userId").getAsString())) {
                    rows.add(answerRow(b, call, question, answerOf(b, question, null)));
                }
            }
            return b.ok(b.page(rows, call).get("items"));
        });

        b.on("GET", "/api/WenDa/Question", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject question = b.find("wendaQuestions", "id", call.param("id"));
            if (question == null) {
                return b.error(404, "404", "问题不存在");
            }
            JsonObject result = new JsonObject();
            result.add("title", question.get("title"));
            result.add("describe", question.get("describe"));
            result.add("userName", question.get("userName"));
            result.add("userHeadImgUrl", question.get("userHeadImgUrl"));
            result.add("topicList", question.get("topicList"));
            return b.ok(result);
        });

        b.on("GET", "/api/WenDa/Answer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject answer = b.find("wendaAnswers", "id", call.param("id"));
            if (answer == null) {
                return b.error(404, "404", "回答不存在");
            }
            answer.addProperty("pv", answer.get("pv").getAsInt() + 1);
            JsonObject result = new JsonObject();
            result.add("userName", answer.get("userName"));
            result.add("content", answer.get("content"));
            result.add("publishTime", answer.get("publishTime"));
            result.addProperty("zanQty", answer.getAsJsonArray("zanUserIds").size());
            result.add("commentQty", answer.get("commentQty"));
            result.addProperty("currentUserIsZan", answer.getAsJsonArray("zanUserIds").contains(new JsonPrimitive(call.userId)));
            result.add("noReprint", answer.get("noReprint"));
            return b.ok(result);
        });

        b.on("GET", "/api/WenDa/DeleteAnswer", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject answer = b.find("wendaAnswers", "id", call.param("id"));
            if (answer == null || !call.userId.equals(answer.get("userId").getAsString())) {
                return b.error(404, "404", "回答不存在");
            }
            b.list("wendaAnswers").remove(answer);
            return b.ok(null);
        });
    }

    /** One row of the answer lists: the question and one of its answers (or none). */
    private static JsonObject answerRow(BackendStandIn b, BackendStandIn.Call call, JsonObject question, JsonObject answer) {
        JsonObject row = new JsonObject();
        row.add("questionId", question.get("id"));
        row.add("questionTitle", question.get("title"));
        row.add("userId", question.get("userId"));
        row.addProperty("questionAbstract", question.get("describe").getAsString().replaceAll("<[^>]*>", ""));
        row.add("questionImgUrlList", question.get("imgUrlList"));
        row.add("questionPV", question.get("pv"));
        row.add("postQuestionTime", question.get("publishDateTime"));
        int answers = 0;
        for (JsonElement element : b.list("wendaAnswers")) {
            if (question.get("id").equals(element.getAsJsonObject().get("questionId"))) {
                answers++;
            }
        }
        row.addProperty("answerQty", answers);
        row.addProperty("anyAnswer", answers > 0);
        if (answer != null) {
            JsonArray zans = answer.getAsJsonArray("zanUserIds");
            row.add("answerId", answer.get("id"));
            row.add("answerTime", answer.get("publishTime"));
            row.add("answerUserId", answer.get("userId"));
            row.add("answerUserName", answer.get("userName"));
            row.add("answerUserHeadImgUrl", answer.get("userHeadImgUrl"));
            row.add("answerContentAbstract", answer.get("contentAbstract"));
            row.add("answerImgUrlList", answer.get("imgUrlList"));
            row.add("answerPV", answer.get("pv"));
            row.addProperty("zanQty", zans.size());
            row.addProperty("currentUserIsZan", zans.contains(new JsonPrimitive(call.userId)));
            row.add("commentQty", answer.get("commentQty"));
        }
        return row;
    }

    /** The latest answer to a question, by the given user or (null) by anyone. */
    private static JsonObject answerOf(BackendStandIn b, JsonObject question, String userId) {
        for (JsonObject answer : newestFirst(b.list("wendaAnswers"), "publishTime")) {
            if (question.get("id").equals(answer.get("questionId"))
                    && (userId == null || userId.equals(answer.get("userId").getAsString()))) {
                return answer;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(JsonArray list, String timeField) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement element : list) {
            sorted.add(element.getAsJsonObject());
        }
        sorted.sort((x, y) -> y.get(timeField).getAsString().compareTo(x.get(timeField).getAsString()));
        return sorted;
    }

    // ---- consultations between the health manager and the customers who write to them

    private void registerConsulting(final BackendStandIn b) {
        // The signed-in dietitian's conversations, latest message first.
        b.on("GET", "/api/Healthy/Conversations/ForDietitian", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : b.list("conversations")) {
                JsonObject conversation = element.getAsJsonObject();
                List<JsonObject> messages = messages(b, conversation.get("id").getAsString());
                if (!call.userId.equals(conversation.get("dietitianUserId").getAsString()) || messages.isEmpty()) {
                    continue;
                }
                JsonObject peer = b.find("consultPeers", "userId", conversation.get("withUserId").getAsString());
                JsonObject last = messages.get(messages.size() - 1);
                int unreplied = 0;
                for (JsonObject message : messages) {
                    unreplied = message.get("messageFrom").getAsInt() == 0 ? unreplied + 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("withUserId", conversation.get("withUserId").getAsInt());
                row.add("nick", peer.get("name"));
                row.add("avatar", peer.get("headImgUrl"));
                row.addProperty("lastMessage", preview(last.getAsJsonObject("messageBody")));
                row.add("lastMessageSendTime", last.get("time"));
                row.addProperty("unreadCount", unreplied);
                rows.add(row);
            }
            rows.sort((x, y) -> y.get("lastMessageSendTime").getAsString().compareTo(x.get("lastMessageSendTime").getAsString()));
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return b.raw(result);
        });

        // The conversation with a customer, made on first contact.
        b.on("POST", "/api/Healthy/Conversations/DietitianCreate", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            String withUserId = call.param("withUserId");
            if (b.find("consultPeers", "userId", withUserId) == null) {
                return b.error(400, "InvalidUser", "用户不存在");
            }
            JsonObject conversation = conversation(b, call.userId, withUserId);
            if (conversation == null) {
                conversation = new JsonObject();
                conversation.addProperty("id", "cv" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
                conversation.addProperty("dietitianUserId", call.userId);
                conversation.addProperty("withUserId", withUserId);
                b.list("conversations").add(conversation);
            }
            JsonObject result = new JsonObject();
            result.add("id", conversation.get("id"));
            return b.raw(result);
        });

        // Messages of a conversation, newest first: the first maxResultCount after skipCount.
        b.on("GET", "/api/Healthy/Message/Records", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject conversation = b.find("conversations", "id", call.param("conversationId"));
            if (conversation == null || !call.userId.equals(conversation.get("dietitianUserId").getAsString())) {
                return b.error(404, "404", "会话不存在");
            }
            JsonObject peer = b.find("consultPeers", "userId", conversation.get("withUserId").getAsString());
            JsonObject me = b.find("users", "userId", call.userId);
            List<JsonObject> messages = messages(b, conversation.get("id").getAsString());
            JsonArray newest = new JsonArray();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i);
                boolean fromMe = message.get("messageFrom").getAsInt() != 0;
                JsonObject row = new JsonObject();
                row.add("messageFrom", message.get("messageFrom"));
                row.add("fromUserName", fromMe ? me.get("name") : peer.get("name"));
                row.add("fromUserPic", fromMe ? me.get("headImgURL") : peer.get("headImgUrl"));
                row.add("time", message.get("time"));
                row.add("messageBody", message.get("messageBody"));
                newest.add(row);
            }
            return b.raw(b.page(newest, call).get("items"));
        });

        b.on("POST", "/api/Healthy/Message/SendToCustomer", call -> {
            JsonObject conversation = ownConversation(b, call);
            if (conversation == null) {
                return call.userId == null ? b.unauthorized() : b.error(404, "404", "会话不存在");
            }
            JsonObject body = call.body.getAsJsonObject().getAsJsonObject("messageBody");
            if (body == null || (empty(text(body, "text")) && empty(text(body, "imgUrl")))) {
                return b.error(400, "EmptyMessage", "发送内容不能为空");
            }
            addMessage(b, conversation, body);
            return b.ok(null);
        });

        b.on("POST", "/api/Healthy/Message/BatchSendToCustomer", call -> {
            JsonObject conversation = ownConversation(b, call);
            if (conversation == null) {
                return call.userId == null ? b.unauthorized() : b.error(404, "404", "会话不存在");
            }
            JsonArray bodies = call.body.getAsJsonObject().getAsJsonArray("messageBodies");
            if (bodies == null || bodies.size() == 0) {
                return b.error(400, "EmptyMessage", "发送内容不能为空");
            }
            for (JsonElement body : bodies) {
                addMessage(b, conversation, body.getAsJsonObject());
            }
            return b.ok(null);
        });

        b.on("GET", "/api/Healthy/CustomerByUserId/{userId}", call -> {
            if (call.userId == null) {
                return b.unauthorized();
            }
            JsonObject peer = b.find("consultPeers", "userId", BackendStandIn.segment(call, 3));
            return peer == null ? b.error(404, "404", "用户不存在") : b.raw(peer);
        });

        b.on("GET", "/api/Questionnaire/List", call -> call.userId == null ? b.unauthorized() : b.ok(b.list("questionnaires")));
    }

    private static JsonObject conversation(BackendStandIn b, String dietitianUserId, String withUserId) {
        for (JsonElement element : b.list("conversations")) {
            JsonObject conversation = element.getAsJsonObject();
            if (dietitianUserId.equals(conversation.get("dietitianUserId").getAsString())
                    && withUserId.equals(conversation.get("withUserId").getAsString())) {
                return conversation;
            }
        }
        return null;
    }

    /** The conversation a send names, when it is the signed-in dietitian's own with that customer. */
    private static JsonObject ownConversation(BackendStandIn b, BackendStandIn.Call call) {
        if (call.userId == null) {
            return null;
        }
        JsonObject conversation = b.find("conversations", "id", call.param("conversationId"));
        if (conversation == null || !call.userId.equals(conversation.get("dietitianUserId").getAsString())
                || !conversation.get("withUserId").getAsString().equals(call.param("withUserId"))) {
            return null;
        }
        return conversation;
    }

    private static void addMessage(BackendStandIn b, JsonObject conversation, JsonObject body) {
        JsonObject stored = body.deepCopy();
        stored.addProperty("messageType", Integer.parseInt(text(body, "messageType").isEmpty() ? "0" : text(body, "messageType")));
        JsonObject message = new JsonObject();
        message.add("conversationId", conversation.get("id"));
        message.addProperty("messageFrom", 1);
        message.addProperty("time", now());
        message.add("messageBody", stored);
        b.list("consultMessages").add(message);
    }

    /** A conversation's messages, oldest first. */
    private static List<JsonObject> messages(BackendStandIn b, String conversationId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : b.list("consultMessages")) {
            if (conversationId.equals(element.getAsJsonObject().get("conversationId").getAsString())) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort((x, y) -> x.get("time").getAsString().compareTo(y.get("time").getAsString()));
        return found;
    }

    private static String preview(JsonObject body) {
        int type = body.get("messageType").getAsInt();
        if (type == 0) {
            return text(body, "text");
        }
        return type == 10 || type == 11 ? "[问卷]" : "[图片]";
    }

    // ---- small helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
