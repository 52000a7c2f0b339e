/*
 * Server stand-in: IM core. User profiles, the gift, lucky-gift, magic and face catalogues the chat
 * screen looks up, the public chat hall's history (mentions of a user, messages a user sent), room
 * mutes, and the messages the server sent to a chat room (AppServer.pushToRoom).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Im {

    static void register(AppServer server) {
        server.on("/user/get", request -> {
            JsonObject info = server.user(request.lng("uid")).deepCopy();
            info.remove("ticket");
            info.remove("account");
            return info;
        });
        server.on("/gift/list", request -> server.state.getAsJsonArray("gifts"));
        server.on("/gift/lucky/list", request -> server.state.getAsJsonArray("luckyGifts"));
        server.on("/magic/list", request -> server.state.getAsJsonArray("magics"));
        // a face's images are files beside the seed, which this server serves
        server.on("/face/list", request -> {
            JsonArray faces = server.state.getAsJsonArray("faces").deepCopy();
            for (JsonElement face : faces) {
                JsonArray images = new JsonArray();
                for (JsonElement image : face.getAsJsonObject().getAsJsonArray("images")) {
                    images.add(server.url(image.getAsString()));
                }
                face.getAsJsonObject().add("images", images);
            }
            return faces;
        });
        // the server's messages to one chat room after the last one a member has seen
        server.on("/chatroom/pushes", request -> {
            String roomId = request.str("roomId");
            long after = request.lng("after");
            JsonArray found = new JsonArray();
            for (JsonElement element : server.roomPushes) {
                JsonObject push = element.getAsJsonObject();
                if (push.get("id").getAsLong() > after && push.get("roomId").getAsString().equals(roomId)) {
                    found.add(push);
                }
            }
            return found;
        });
        server.on("/public/chatroom/getMsg", request -> {
            long uid = request.lng("uid");
            int type = Integer.parseInt(request.str("type"));
            int page = Math.max(1, Integer.parseInt(request.opt("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "10")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("publicChatMessages")) {
                JsonObject message = element.getAsJsonObject();
                boolean match;
                if (type == 1) {
                    match = message.has("aitUids") && contains(message.getAsJsonArray("aitUids"), uid);
                } else if (type == 2) {
                    match = message.get("uid").getAsLong() == uid;
                } else {
                    throw new AppServer.ApiException(400, "参数错误 type");
                }
                if (match) {
                    found.add(message);
                }
            }
            // newest first
            found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            int from = Math.min(found.size(), (page - 1) * pageSize);
            return found.subList(from, Math.min(found.size(), from + pageSize));
        });
        server.on("/room/mute/add", request -> {
            long roomUid = request.lng("roomUid");
            long targetUid = request.lng("targetUid");
            long duration = request.lng("duration");
            removeMute(mutes(server), roomUid, targetUid);
            JsonObject mute = new JsonObject();
            mute.addProperty("roomUid", roomUid);
            mute.addProperty("targetUid", targetUid);
            mute.addProperty("operatorUid", request.lng("uid"));
            mute.addProperty("expireTime", System.currentTimeMillis() + duration);
            mute.addProperty("remark", request.opt("remark", ""));
            mutes(server).add(mute);
            return true;
        });
        server.on("/room/mute/del", request -> {
            request.lng("uid");
            return removeMute(mutes(server), request.lng("roomUid"), request.lng("targetUid"));
        });
    }

    private static JsonArray mutes(AppServer server) {
        if (!server.state.has("roomMutes")) {
            server.state.add("roomMutes", new JsonArray());
        }
        return server.state.getAsJsonArray("roomMutes");
    }

    private static boolean removeMute(JsonArray mutes, long roomUid, long targetUid) {
        boolean removed = false;
        for (Iterator<JsonElement> it = mutes.iterator(); it.hasNext(); ) {
            JsonObject mute = it.next().getAsJsonObject();
            if (mute.get("roomUid").getAsLong() == roomUid && mute.get("targetUid").getAsLong() == targetUid) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static boolean contains(JsonArray array, long value) {
        for (JsonElement element : array) {
            if (element.getAsLong() == value) {
                return true;
            }
        }
        return false;
    }
}
