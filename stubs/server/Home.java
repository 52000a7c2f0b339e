/*
 * Server stand-in: home tab. Room tags and the rooms of each tag, the featured and hot rooms (by
 * heat: a room's seeded heat plus ten for each user in it; rooms shared to the home tab first),
 * banners, the rooms a user entered
 * (footprint, recorded when /userroom/in lets a user in), the fun headlines (PK, red packet and
 * headline records by type), the daily check-in (day by day, once a day, its reward in diamonds),
 * room and user search, the public chat hall's latest texts and the real-name setting checked before
 * opening a room. The home seed's users and rooms join the shared lists.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class Home {

    static void register(AppServer server) {
        JsonObject home = server.state.getAsJsonObject("home");
        server.state.getAsJsonArray("users").addAll(home.getAsJsonArray("users"));
        server.state.getAsJsonArray("rooms").addAll(home.getAsJsonArray("rooms"));

        server.on("/room/tag/v2/top", request -> home.getAsJsonArray("tags"));
        server.on("/home/personal/view", request -> {
            JsonObject view = new JsonObject();
            // a banner's image and its activity page are addresses on this server
            JsonArray banners = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("banners")) {
                JsonObject banner = element.getAsJsonObject().deepCopy();
                banner.addProperty("bannerPic", server.url(banner.get("bannerPic").getAsString()));
                banner.addProperty("skipUrl", server.url(banner.get("skipUrl").getAsString()));
                banners.add(banner);
            }
            view.add("banner", banners);
            return view;
        });
        // rooms shared to the home tab, the latest last
        List<Long> shared = new ArrayList<>();
        server.on("/room/share/home", request -> {
            long roomUid = request.lng("roomUid");
            JsonObject room = Rooms.find(server, roomUid);
            if (room == null || room.has("valid") && !room.get("valid").getAsBoolean()) {
                throw new AppServer.ApiException(1404, "房间不存在");
            }
            server.user(request.lng("uid"));
            shared.remove(Long.valueOf(roomUid));
            shared.add(roomUid);
            return "已分享到首页";
        });
        server.on("/home/region/rooms", request -> {
            List<JsonObject> rooms = byHeat(server, home, null);
            // shared rooms come first, the latest share first
            rooms.sort((a, b) -> shared.indexOf(b.get("uid").getAsLong()) - shared.indexOf(a.get("uid").getAsLong()));
            JsonObject regionA = new JsonObject();
            for (int i = 0; i < Math.min(3, rooms.size()); i++) {
                regionA.add(String.valueOf(i + 1), rooms.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("regionARooms", regionA);
            result.add("regionBRooms", toArray(rooms));
            return result;
        });
        server.on("/home/fun/tag/list", request -> {
            String tagId = request.str("tagId");
            boolean isTag = Boolean.parseBoolean(request.opt("isTag", "true"));
            // a page that is not a room tag lists every room
            List<JsonObject> rooms = byHeat(server, home, isTag ? tagId : null);
            return page(rooms, Integer.parseInt(request.opt("pageNum", "1")), Integer.parseInt(request.opt("pageSize", "20")));
        });

        AppServer.Endpoint roomIn = server.endpoint("/userroom/in");
        server.on("/userroom/in", request -> {
            Object answer = roomIn.handle(request);
            long uid = request.lng("uid");
            long roomUid = request.lng("roomUid");
            JsonArray visited = footprints(home, uid);
            for (int i = visited.size() - 1; i >= 0; i--) {
                if (visited.get(i).getAsLong() == roomUid) {
                    visited.remove(i);
                }
            }
            visited.add(roomUid);
            return answer;
        });
        server.on("/userroom/footprint", request -> {
            JsonArray visited = footprints(home, request.lng("uid"));
            List<JsonObject> rooms = new ArrayList<>();
            // newest first
            for (int i = visited.size() - 1; i >= 0; i--) {
                JsonObject room = Rooms.find(server, visited.get(i).getAsLong());
                if (room != null) {
                    rooms.add(funRoom(server, home, room));
                }
            }
            return page(rooms, Integer.parseInt(request.opt("page", "1")), Integer.parseInt(request.opt("pageSize", "10")));
        });

        server.on("/search/room", request -> {
            String key = request.str("key");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("rooms")) {
                JsonObject room = element.getAsJsonObject();
                if (room.get("title").getAsString().contains(key) || room.get("roomId").getAsString().equals(key)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", room.get("uid").getAsLong());
                    item.addProperty("title", room.get("title").getAsString());
                    item.addProperty("roomAvatar", avatar(server, room.get("uid").getAsLong()));
                    found.add(item);
                }
            }
            return page(found, Integer.parseInt(request.opt("page", "1")), Integer.parseInt(request.opt("pageSize", "10")));
        });
        server.on("/search/user", request -> {
            String key = request.str("key");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("nick").getAsString().contains(key) || user.get("uid").getAsString().equals(key)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"uid", "nick", "avatar", "gender"}) {
                        item.add(field, user.get(field));
                    }
                    item.addProperty("erbanNo", user.get("uid").getAsLong());
                    found.add(item);
                }
            }
            return page(found, Integer.parseInt(request.opt("page", "1")), Integer.parseInt(request.opt("pageSize", "10")));
        });

        server.on("/home/fun/headlines", request -> {
            int type = Integer.parseInt(request.str("type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : home.getAsJsonArray("headlines")) {
                if (element.getAsJsonObject().get("type").getAsInt() == type) {
                    found.add(element.getAsJsonObject());
                }
            }
            // newest first
            found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return page(found, Integer.parseInt(request.opt("page", "1")), Integer.parseInt(request.opt("pageSize", "10")));
        });

        server.on("/checkin/sign", request -> {
            long uid = request.lng("uid");
            int day = Integer.parseInt(request.str("day"));
            JsonObject checkIn = home.getAsJsonObject("checkIn");
            JsonObject users = checkIn.getAsJsonObject("users");
            if (!users.has(String.valueOf(uid))) {
                JsonObject fresh = new JsonObject();
                fresh.addProperty("receivedDay", 0);
                fresh.addProperty("lastDate", "");
                users.add(String.valueOf(uid), fresh);
            }
            JsonObject mine = users.getAsJsonObject(String.valueOf(uid));
            String today = LocalDate.now().toString();
            if (today.equals(mine.get("lastDate").getAsString())) {
                throw new AppServer.ApiException(2501, "今天已经签到过了");
            }
            JsonArray configs = checkIn.getAsJsonArray("configs");
            if (day != mine.get("receivedDay").getAsInt() + 1 || day > configs.size()) {
                throw new AppServer.ApiException(2502, "签到天数不对");
            }
            JsonObject config = configs.get(day - 1).getAsJsonObject();
            server.addBalance(uid, "diamondNum", config.get("redDiamond").getAsLong());
            mine.addProperty("receivedDay", day);
            mine.addProperty("lastDate", today);
            JsonObject result = new JsonObject();
            result.add("checkInConfig", config);
            result.addProperty("loginDay", day);
            return result;
        });

        server.on("/home/public/chat/latest", request -> {
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("publicChatMessages")) {
                messages.add(element.getAsJsonObject());
            }
            // newest first, the latest ten
            messages.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray latest = new JsonArray();
            for (JsonObject message : messages.subList(0, Math.min(10, messages.size()))) {
                String account = message.get("uid").getAsString();
                JsonObject sender = new JsonObject();
                sender.addProperty("nick", message.get("nick").getAsString());
                sender.addProperty("charmLevelSeq", 1);
                JsonObject ext = new JsonObject();
                ext.add(account, sender);
                JsonObject item = new JsonObject();
                item.addProperty("msgType", "TEXT");
                item.addProperty("attach", message.get("content").getAsString());
                item.addProperty("fromAccount", account);
                item.addProperty("fromAvator", avatar(server, message.get("uid").getAsLong()));
                item.addProperty("fromExt", ext.toString());
                latest.add(item);
            }
            return latest;
        });

        server.on("/certification/type", request -> home.get("certificationType").getAsInt());
    }

    /** Valid rooms (of one tag when tagId is given) as home rooms, hottest first. */
    private static List<JsonObject> byHeat(AppServer server, JsonObject home, String tagId) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject();
            boolean valid = !room.has("valid") || room.get("valid").getAsBoolean();
            if (valid && (tagId == null || room.get("tagId").getAsString().equals(tagId))) {
                rooms.add(funRoom(server, home, room));
            }
        }
        rooms.sort((a, b) -> Integer.compare(b.get("heat").getAsInt(), a.get("heat").getAsInt()));
        return rooms;
    }

    static JsonObject funRoom(AppServer server, JsonObject home, JsonObject room) {
        long uid = room.get("uid").getAsLong();
        int online = room.has("online") ? room.getAsJsonArray("online").size() : 0;
        JsonObject heat = home.getAsJsonObject("heat");
        JsonObject item = new JsonObject();
        item.addProperty("uid", uid);
        item.addProperty("title", room.get("title").getAsString());
        item.addProperty("avatar", avatar(server, uid));
        item.addProperty("userAvatar", avatar(server, uid));
        item.addProperty("tagId", room.get("tagId").getAsInt());
        item.addProperty("roomTag", room.has("roomTag") ? room.get("roomTag").getAsString() : "");
        item.addProperty("introduction", room.has("introduction") ? room.get("introduction").getAsString() : "");
        item.addProperty("onlineNum", online);
        item.addProperty("heat", (heat.has(String.valueOf(uid)) ? heat.get(String.valueOf(uid)).getAsInt() : 0) + online * 10);
        return item;
    }

    private static String avatar(AppServer server, long uid) {
        try {
            return server.user(uid).get("avatar").getAsString();
        } catch (AppServer.ApiException e) {
            return "";
        }
    }

    private static JsonArray footprints(JsonObject home, long uid) {
        JsonObject all = home.getAsJsonObject("footprints");
        if (!all.has(String.valueOf(uid))) {
            all.add(String.valueOf(uid), new JsonArray());
        }
        return all.getAsJsonArray(String.valueOf(uid));
    }

    static JsonArray page(List<JsonObject> items, int page, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.min(items.size(), (Math.max(1, page) - 1) * size);
        return toArray(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
