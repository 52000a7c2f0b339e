/*
 * Server stand-in: moments (seed key "circles"). Lists a user's moments, the moments of the users a
 * viewer follows, or all of them, newest first and paged, each only to those its author lets see it
 * (visibility 0 everyone, 1 the author's fans, 2 the author alone); likes are kept per user (seed key
 * "circleLikes", uid, moment id and when), and a user's likes received are listed newest first.
 * Publishes a moment, one moment by id, its comments (seed key "circleComments") newest first and
 * adding one, and the topics (#...#) the moments a viewer may see carry, with how many carry each.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Circles {

    static void register(AppServer server) {
        if (!server.state.has("circles")) {
            server.state.add("circles", new JsonArray());
        }
        if (!server.state.has("circleLikes")) {
            server.state.add("circleLikes", new JsonArray());
        }
        if (!server.state.has("circleComments")) {
            server.state.add("circleComments", new JsonArray());
        }
        server.on("/circle/list", request -> {
            long viewer = request.lng("viewer");
            int type = Integer.parseInt(request.str("type"));
            long uid = Long.parseLong(request.opt("uid", "0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("circles")) {
                JsonObject circle = element.getAsJsonObject();
                long owner = circle.get("uid").getAsLong();
                boolean match;
                if (type == 5 || type == 6) {
                    match = owner == uid;
                } else if (type == 1) {
                    match = Relations.follows(server, viewer, owner);
                } else {
                    match = true;
                }
                if (match && visible(server, circle, viewer)) {
                    found.add(shown(server, circle, viewer));
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createAt").getAsLong(), a.get("createAt").getAsLong()));
            int page = Math.max(1, Integer.parseInt(request.opt("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "20")));
            int from = Math.min(found.size(), (page - 1) * pageSize);
            return found.subList(from, Math.min(found.size(), from + pageSize));
        });
        server.on("/circle/thumbsup", request -> {
            long uid = request.lng("uid");
            String id = request.str("id");
            int like = Integer.parseInt(request.str("like"));
            JsonObject circle = find(server, id);
            boolean liked = liked(server, uid, id);
            JsonArray likes = server.state.getAsJsonArray("circleLikes");
            if (like == 1) {
                if (liked) {
                    throw new AppServer.ApiException(206, "已经赞过了");
                }
                JsonArray pair = new JsonArray();
                pair.add(uid);
                pair.add(id);
                pair.add(System.currentTimeMillis());
                likes.add(pair);
                circle.addProperty("thumbsup", circle.get("thumbsup").getAsLong() + 1);
            } else {
                if (!liked) {
                    throw new AppServer.ApiException(206, "还没有赞过");
                }
                for (int i = 0; i < likes.size(); i++) {
                    JsonArray pair = likes.get(i).getAsJsonArray();
                    if (pair.get(0).getAsLong() == uid && pair.get(1).getAsString().equals(id)) {
                        likes.remove(i);
                        break;
                    }
                }
                circle.addProperty("thumbsup", circle.get("thumbsup").getAsLong() - 1);
            }
            return shown(server, circle, uid);
        });
        server.on("/circle/record", request -> {
            if (Integer.parseInt(request.str("type")) != 0) {
                throw new AppServer.ApiException(400, "参数错误 type");
            }
            return Home.page(records(server, request.lng("uid")), Integer.parseInt(request.opt("page", "1")),
                    Integer.parseInt(request.opt("pageSize", "20")));
        });
        registerPublishing(server);
    }

    /** The likes uid's moments received (type 0), newest first: who, the moment and when. */
    static List<JsonObject> records(AppServer server, long uid) throws AppServer.ApiException {
        List<JsonObject> found = new ArrayList<>();
        JsonArray likes = server.state.getAsJsonArray("circleLikes");
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonArray pair = likes.get(i).getAsJsonArray();
            JsonObject circle = find(server, pair.get(1).getAsString());
            if (circle.get("uid").getAsLong() == uid && pair.get(0).getAsLong() != uid) {
                JsonObject record = new JsonObject();
                record.add("momentEntity", circle);
                record.add("sendUser", author(server, pair.get(0).getAsLong()));
                record.addProperty("createTime", pair.get(2).getAsLong());
                record.addProperty("type", 1);
                record.addProperty("status", 0);
                found.add(record);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return found;
    }

    private static void registerPublishing(AppServer server) {
        server.on("/circle/publish", request -> {
            String text = request.opt("text", "");
            String urls = request.opt("attachmentsUrl", "");
            if (text.trim().isEmpty() && urls.isEmpty()) {
                throw new AppServer.ApiException(400, "说点什么或者选张图片吧");
            }
            JsonArray circles = server.state.getAsJsonArray("circles");
            JsonObject circle = new JsonObject();
            circle.addProperty("id", "c" + (circles.size() + 1));
            circle.addProperty("uid", request.lng("uid"));
            circle.addProperty("text", text);
            if (!urls.isEmpty()) {
                JsonArray attachments = new JsonArray();
                for (String url : urls.split(",")) {
                    attachments.add(url);
                }
                circle.add("attachmentsUrl", attachments);
            }
            circle.addProperty("thumbsup", 0);
            circle.addProperty("visits", 0);
            circle.addProperty("createAt", System.currentTimeMillis());
            circle.addProperty("visibility", Integer.parseInt(request.opt("visibility", "0")));
            circles.add(circle);
            return shown(server, circle, request.lng("uid"));
        });
        server.on("/circle/detail", request -> shown(server, find(server, request.str("id")), request.lng("viewer")));
        server.on("/circle/comment/list", request -> {
            String id = request.str("id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("circleComments")) {
                if (element.getAsJsonObject().get("circleId").getAsString().equals(id)) {
                    JsonObject comment = element.getAsJsonObject().deepCopy();
                    comment.add("me", author(server, comment.get("uid").getAsLong()));
                    found.add(comment);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createAt").getAsLong(), a.get("createAt").getAsLong()));
            return found;
        });
        server.on("/circle/comment", request -> {
            String id = find(server, request.str("id")).get("id").getAsString();
            String text = request.opt("text", "");
            if (text.trim().isEmpty()) {
                throw new AppServer.ApiException(400, "评论不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("circleId", id);
            comment.addProperty("uid", request.lng("uid"));
            comment.addProperty("text", text);
            comment.addProperty("createAt", System.currentTimeMillis());
            server.state.getAsJsonArray("circleComments").add(comment);
            return comment;
        });
        server.on("/circle/topics", request -> {
            long viewer = request.lng("viewer");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement element : server.state.getAsJsonArray("circles")) {
                JsonObject circle = element.getAsJsonObject();
                if (visible(server, circle, viewer)) {
                    for (String topic : topics(circle.get("text").getAsString())) {
                        counts.merge(topic, 1, Integer::sum);
                    }
                }
            }
            List<JsonObject> found = new ArrayList<>();
            counts.forEach((topic, count) -> {
                JsonObject row = new JsonObject();
                row.addProperty("topic", topic);
                row.addProperty("count", count);
                found.add(row);
            });
            found.sort((a, b) -> Integer.compare(b.get("count").getAsInt(), a.get("count").getAsInt()));
            return found;
        });
    }

    /**
     * The topics of a text as the app's lists find them: the text from one '#' to the next, both
     * included, 3 to 22 characters long, each once.
     */
    private static List<String> topics(String text) {
        List<Integer> marks = new ArrayList<>();
        for (int i = text.indexOf('#'); i >= 0; i = text.indexOf('#', i + 1)) {
            marks.add(i);
        }
        List<String> topics = new ArrayList<>();
        for (int i = 0; i + 1 < marks.size(); ) {
            String topic = text.substring(marks.get(i), marks.get(i + 1) + 1);
            if (topic.length() > 2 && topic.length() <= 22) {
                if (!topics.contains(topic)) {
                    topics.add(topic);
                }
                i += 2;
            } else {
                i++;
            }
        }
        return topics;
    }

    /** Whether viewer may see the moment: its author always, others as its visibility says. */
    private static boolean visible(AppServer server, JsonObject circle, long viewer) {
        long owner = circle.get("uid").getAsLong();
        int visibility = circle.has("visibility") ? circle.get("visibility").getAsInt() : 0;
        return owner == viewer || visibility == 0 || visibility == 1 && Relations.follows(server, viewer, owner);
    }

    private static JsonObject find(AppServer server, String id) throws AppServer.ApiException {
        for (JsonElement element : server.state.getAsJsonArray("circles")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new AppServer.ApiException(404, "动态不存在");
    }

    private static boolean liked(AppServer server, long uid, String id) {
        for (JsonElement element : server.state.getAsJsonArray("circleLikes")) {
            JsonArray pair = element.getAsJsonArray();
            if (pair.get(0).getAsLong() == uid && pair.get(1).getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The moment as a viewer sees it: its author in "me" (isLike 1 when the viewer liked it). */
    private static JsonObject shown(AppServer server, JsonObject circle, long viewer) throws AppServer.ApiException {
        JsonObject shown = circle.deepCopy();
        JsonObject me = author(server, circle.get("uid").getAsLong());
        int comments = 0;
        for (JsonElement element : server.state.getAsJsonArray("circleComments")) {
            if (element.getAsJsonObject().get("circleId").equals(circle.get("id"))) {
                comments++;
            }
        }
        shown.addProperty("commentCount", comments);
        boolean liked = liked(server, viewer, circle.get("id").getAsString());
        me.addProperty("isLike", liked ? 1 : 0);
        shown.add("me", me);
        shown.addProperty("isThumbsup", liked ? 1 : 0);
        return shown;
    }

    private static JsonObject author(AppServer server, long uid) throws AppServer.ApiException {
        JsonObject user = server.user(uid);
        JsonObject me = new JsonObject();
        me.add("uid", user.get("uid"));
        me.add("nick", user.get("nick"));
        me.add("avatar", user.get("avatar"));
        return me;
    }
}
