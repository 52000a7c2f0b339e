/*
 * Server stand-in: moments (seed key "circles"). Lists a user's moments, the moments of the users a
 * viewer follows, or all of them, newest first and paged; likes are kept per user (seed key
 * "circleLikes", uid, moment id and when), and a user's likes received are listed newest first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Circles {

    static void register(AppServer server) {
        if (!server.state.has("circles")) {
            server.state.add("circles", new JsonArray());
        }
        if (!server.state.has("circleLikes")) {
            server.state.add("circleLikes", new JsonArray());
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
                if (match) {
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
            List<JsonObject> found = records(server, request.lng("uid"));
            int page = Math.max(1, Integer.parseInt(request.opt("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "20")));
            int from = Math.min(found.size(), (page - 1) * pageSize);
            return found.subList(from, Math.min(found.size(), from + pageSize));
        });
    }

    /** The likes uid's moments received (type 0), newest first: who, the moment and when. */
    private static List<JsonObject> records(AppServer server, long uid) throws AppServer.ApiException {
        List<JsonObject> found = new ArrayList<>();
        JsonArray likes = server.state.getAsJsonArray("circleLikes");
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonArray pair = likes.get(i).getAsJsonArray();
            JsonObject circle = find(server, pair.get(1).getAsString());
            if (circle.get("uid").getAsLong() == uid && pair.get(0).getAsLong() != uid) {
                JsonObject user = server.user(pair.get(0).getAsLong());
                JsonObject sendUser = new JsonObject();
                sendUser.add("nick", user.get("nick"));
                sendUser.add("avatar", user.get("avatar"));
                JsonObject record = new JsonObject();
                record.add("momentEntity", circle);
                record.add("sendUser", sendUser);
                record.addProperty("createTime", pair.size() > 2 ? pair.get(2).getAsLong() : 0);
                record.addProperty("type", 1);
                record.addProperty("status", 0);
                found.add(record);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return found;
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
        JsonObject user = server.user(circle.get("uid").getAsLong());
        JsonObject me = new JsonObject();
        me.add("uid", user.get("uid"));
        me.add("nick", user.get("nick"));
        me.add("avatar", user.get("avatar"));
        boolean liked = liked(server, viewer, circle.get("id").getAsString());
        me.addProperty("isLike", liked ? 1 : 0);
        shown.add("me", me);
        shown.addProperty("isThumbsup", liked ? 1 : 0);
        return shown;
    }
}
