/*
 * Server stand-in: moments (seed key "circles"). Lists a user's moments, the moments of the users a
 * viewer follows, or all of them, newest first and paged; likes are kept per user (seed key
 * "circleLikes", pairs of uid and moment id).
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
