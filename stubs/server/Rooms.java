/*
 * Server stand-in: voice rooms. Room info by owner, opening and updating a room, who is in a room,
 * the room's online members (each entry and seat change goes to the room's chat room), managers, blacklist
 * and kicks, the mic seats (up, down, lock, mute, a user put on one by
 * the owner or a manager), the room's gift records and feedback, room gifts (the sender's gold, or
 * the gifts from the sender's backpack, moves to the receivers' diamonds, each send is recorded and adds to the receiver's gift value in
 * the room, and one worth the seed's bigGiftNotice goes to every room's chat room; a whole backpack can go to one receiver), the backpack, gift values shown or hidden, room
 * favourites (and the rooms a user follows, paged), clearing and closing the public screen, guardian medals and an anchor's guardian list, VIP status, and the room's contribution lists
 * summed from the gift records; the public screen's quick replies (seed key commonLanguages) for the
 * set a gender asks for.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Rooms {
    /** Seats -1 (the owner's) to 8. */
    static final int FIRST_SEAT = -1;
    static final int LAST_SEAT = 8;

    static void register(AppServer server) {
        // the seed gives the time of its older gift records in days ago
        for (JsonElement element : array(server.state, "giftRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.has("daysAgo")) {
                record.addProperty("createTime", LocalDate.now().minusDays(record.remove("daysAgo").getAsLong())
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
        }
        server.on("/room/get", request -> {
            long uid = request.lng("uid");
            JsonObject room = find(server, uid);
            if (room == null) {
                try {
                    server.user(uid);
                } catch (AppServer.ApiException e) {
                    throw new AppServer.ApiException(1404, "房间不存在");
                }
                // a user without a room has an invalid one, which the app opens (/room/open)
                JsonObject none = new JsonObject();
                none.addProperty("uid", uid);
                none.addProperty("valid", false);
                return none;
            }
            return withOnline(server, room);
        });
        server.on("/room/open", request -> {
            long uid = request.lng("uid");
            for (JsonElement element : rooms(server)) {
                JsonObject other = element.getAsJsonObject();
                if (other.get("uid").getAsLong() != uid && contains(online(server, other), uid)) {
                    throw new AppServer.ApiException(1500, "用户正在其他房间, 无法开启房间");
                }
            }
            JsonObject room = find(server, uid);
            if (room == null) {
                room = new JsonObject();
                room.addProperty("uid", uid);
                room.addProperty("roomId", 900000 + rooms(server).size() + 1);
                room.addProperty("title", request.opt("title", server.user(uid).get("nick").getAsString() + "的房间"));
                room.addProperty("roomPwd", "");
                room.addProperty("roomDesc", request.opt("roomDesc", ""));
                room.addProperty("introduction", "");
                room.addProperty("roomTag", "");
                room.addProperty("tagId", 0);
                room.addProperty("hasAnimationEffect", true);
                room.addProperty("audioQuality", 1);
                rooms(server).add(room);
            }
            room.addProperty("type", Integer.parseInt(request.opt("type", "3")));
            room.addProperty("valid", true);
            return withOnline(server, room);
        });
        server.on("/userroom/in", request -> {
            long uid = request.lng("uid");
            JsonObject room = room(server, request.lng("roomUid"));
            if (contains(array(room, "blacklist"), uid)) {
                throw new AppServer.ApiException(13003, "你已被加入该房间黑名单");
            }
            // the room hears of an entry once: not again when the page asks for one already in it
            boolean there = contains(online(server, room), uid);
            leaveAll(server, uid);
            online(server, room).add(uid);
            if (!there) {
                server.pushToRoom(room.get("uid").getAsLong(), "ChatRoomMemberIn", uid);
            }
            JsonObject in = new JsonObject();
            in.addProperty("roomUid", room.get("uid").getAsLong());
            in.addProperty("gender", server.user(uid).get("gender").getAsInt());
            in.addProperty("onlineNum", online(server, room).size());
            in.addProperty("favor", contains(array(room, "attentions"), uid));
            return in;
        });
        server.on("/userroom/out", request -> {
            leaveAll(server, request.lng("uid"));
            return "ok";
        });
        server.on("/room/mic/list", request -> seats(server, room(server, request.lng("roomUid"))));
        server.on("/room/mic/up", request -> {
            long uid = request.lng("uid");
            JsonObject room = room(server, request.lng("roomUid"));
            JsonObject seat = seat(server, room, Integer.parseInt(request.str("position")));
            boolean owner = room.get("uid").getAsLong() == uid;
            if (seat.get("position").getAsInt() == FIRST_SEAT && !owner) {
                throw new AppServer.ApiException(1601, "房主位只有房主能上");
            }
            if (seat.get("micLock").getAsBoolean() && !owner) {
                throw new AppServer.ApiException(1602, "该麦位已被锁");
            }
            if (seat.has("uid") && seat.get("uid").getAsLong() != uid) {
                throw new AppServer.ApiException(1603, "该麦位已有人");
            }
            free(server, room, uid);
            seat.addProperty("uid", uid);
            seat.addProperty("nick", server.user(uid).get("nick").getAsString());
            seat.addProperty("avatar", server.user(uid).get("avatar").getAsString());
            seat.addProperty("gender", server.user(uid).get("gender").getAsInt());
            server.pushToRoom(room.get("uid").getAsLong(), "ChatRoomQueueChange", uid);
            return seats(server, room);
        });
        server.on("/room/mic/down", request -> {
            long uid = request.lng("uid");
            JsonObject room = room(server, request.lng("roomUid"));
            JsonObject seat = seat(server, room, Integer.parseInt(request.str("position")));
            if (seat.has("uid") && seat.get("uid").getAsLong() != uid && !manages(server, room, uid)) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            clear(seat);
            server.pushToRoom(room.get("uid").getAsLong(), "ChatRoomQueueChange", uid);
            return seats(server, room);
        });
        server.on("/room/mic/lock", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            JsonObject seat = seat(server, room, Integer.parseInt(request.str("position")));
            seat.addProperty("micLock", Boolean.parseBoolean(request.str("state")));
            server.pushToRoom(room.get("uid").getAsLong(), "ChatRoomQueueChange", request.lng("uid"));
            return seats(server, room);
        });
        server.on("/room/mic/mute", request -> {
            long uid = request.lng("uid");
            JsonObject room = room(server, request.lng("roomUid"));
            JsonObject seat = seat(server, room, Integer.parseInt(request.str("position")));
            boolean self = seat.has("uid") && seat.get("uid").getAsLong() == uid;
            if (!self && !manages(server, room, uid)) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            seat.addProperty("micMute", Boolean.parseBoolean(request.str("state")));
            server.pushToRoom(room.get("uid").getAsLong(), "ChatRoomQueueChange", uid);
            return seats(server, room);
        });
        server.on("/room/manager/set", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (room.get("uid").getAsLong() != request.lng("uid")) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            long target = request.lng("targetUid");
            JsonArray managers = array(room, "managers");
            remove(managers, target);
            if (Boolean.parseBoolean(request.str("state"))) {
                managers.add(target);
            }
            return managers;
        });
        server.on("/room/manager/list", request -> members(server, array(room(server, request.lng("roomUid")), "managers"), request));
        // the owner or a manager puts a user who is in the room on a seat, as that user's own /room/mic/up would
        server.on("/room/mic/invite", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            if (!contains(online(server, room), request.lng("targetUid"))) {
                throw new AppServer.ApiException(404, "用户不在房间 404");
            }
            Map<String, String> up = new HashMap<>();
            up.put("roomUid", request.str("roomUid"));
            up.put("uid", request.str("targetUid"));
            up.put("position", request.str("position"));
            return server.endpoint("/room/mic/up").handle(new AppServer.Request(up));
        });
        // the room's gift records, newest first, paged
        server.on("/room/gift/record", request -> {
            long roomUid = request.lng("roomUid");
            int page = Math.max(1, Integer.parseInt(request.opt("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "50")));
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : array(server.state, "giftRecords")) {
                if (element.getAsJsonObject().get("roomUid").getAsLong() == roomUid) {
                    records.add(element.getAsJsonObject());
                }
            }
            records.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(records.size(), page * pageSize); i++) {
                list.add(receiveInfo(server, records.get(i), gift(server, records.get(i).get("giftId").getAsInt())));
            }
            return list;
        });
        // a user's feedback on a room, kept with the room and the user
        server.on("/room/feedback", request -> {
            long uid = request.lng("uid");
            JsonObject room = room(server, request.lng("roomUid"));
            server.user(uid);
            JsonObject feedback = new JsonObject();
            feedback.addProperty("uid", uid);
            feedback.add("roomUid", room.get("uid"));
            feedback.addProperty("content", request.str("content"));
            feedback.addProperty("createTime", System.currentTimeMillis());
            array(server.state, "roomFeedbacks").add(feedback);
            return "提交成功";
        });
        server.on("/room/online/list", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            return members(server, online(server, room), request);
        });
        server.on("/room/commonLanguage", request -> {
            JsonArray words = new JsonArray();
            for (JsonElement element : array(server.state, "commonLanguages")) {
                if (element.getAsJsonObject().get("gender").getAsString().equals(request.str("gender"))) {
                    words.add(element);
                }
            }
            return words;
        });
        server.on("/room/black/set", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            long target = request.lng("targetUid");
            remove(array(room, "blacklist"), target);
            if (Boolean.parseBoolean(request.str("state"))) {
                array(room, "blacklist").add(target);
                remove(online(server, room), target);
                free(server, room, target);
            }
            return "ok";
        });
        server.on("/room/kick", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            long target = request.lng("targetUid");
            if (!contains(online(server, room), target)) {
                throw new AppServer.ApiException(404, "用户不在房间 404");
            }
            remove(online(server, room), target);
            free(server, room, target);
            return "ok";
        });
        server.on("/room/giftvalue/clear", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            giftValues(room).addProperty(request.str("targetUid"), 0);
            return roomGiftValue(room);
        });
        server.on("/room/update", request -> {
            JsonObject room = room(server, request.lng("uid"));
            update(room, request);
            return withOnline(server, room);
        });
        server.on("/room/updateByAdmin", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            update(room, request);
            return withOnline(server, room);
        });
        server.on("/gift/sendV4", request -> {
            long uid = request.lng("uid");
            JsonObject room = room(server, request.lng("roomUid"));
            int giftId = Integer.parseInt(request.str("giftId"));
            int giftNum = Integer.parseInt(request.str("giftNum"));
            if (giftNum <= 0) {
                throw new AppServer.ApiException(400, "参数错误 giftNum");
            }
            JsonObject gift = gift(server, giftId);
            List<Long> targets = new ArrayList<>();
            for (String target : request.str("targetUids").split(",")) {
                targets.add(Long.parseLong(target.trim()));
            }
            long price = gift.get("goldPrice").getAsLong() * giftNum;
            for (long target : targets) {
                server.user(target);
            }
            // from the backpack: the gifts leave it and no gold moves
            if (Boolean.parseBoolean(request.opt("backpack", "false"))) {
                takeFromBackpack(server, uid, giftId, giftNum * targets.size());
            } else {
                server.addBalance(uid, "goldNum", -price * targets.size());
            }
            JsonArray received = new JsonArray();
            for (long target : targets) {
                received.add(deliver(server, room, uid, target, gift, giftNum, price));
            }
            return received;
        });
        // every gift in the sender's backpack goes to one receiver; the backpack pays, not the gold
        server.on("/gift/sendAllBackpack", request -> {
            long uid = request.lng("uid");
            long target = request.lng("targetUid");
            JsonObject room = room(server, request.lng("roomUid"));
            server.user(target);
            JsonArray received = new JsonArray();
            for (JsonElement element : array(server.state, "backpacks")) {
                JsonObject item = element.getAsJsonObject();
                int count = item.get("count").getAsInt();
                if (item.get("uid").getAsLong() == uid && count > 0) {
                    JsonObject gift = gift(server, item.get("giftId").getAsInt());
                    item.addProperty("count", 0);
                    received.add(deliver(server, room, uid, target, gift, count, gift.get("goldPrice").getAsLong() * count));
                }
            }
            if (received.size() == 0) {
                throw new AppServer.ApiException(8001, "背包里没有礼物");
            }
            return received;
        });
        server.on("/room/giftvalue/get", request -> roomGiftValue(room(server, request.lng("roomUid"))));
        server.on("/room/giftvalue/open", request -> {
            JsonObject room = room(server, request.lng("roomUid"));
            if (!manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            room.addProperty("showGiftValue", Boolean.parseBoolean(request.str("open")));
            return withOnline(server, room);
        });
        server.on("/room/attention", request -> {
            long uid = request.lng("uid");
            JsonArray fans = array(room(server, request.lng("roomUid")), "attentions");
            boolean known = false;
            for (JsonElement fan : fans) {
                known |= fan.getAsLong() == uid;
            }
            if (!known) {
                fans.add(uid);
            }
            return fans.size();
        });
        server.on("/room/attention/list", request -> Home.page(followed(server, request.lng("uid")),
                Integer.parseInt(request.opt("page", "1")), Integer.parseInt(request.opt("pageSize", "10"))));
        server.on("/room/cleanScreen", request -> {
            JsonObject room = managedById(server, request);
            room.addProperty("cleanScreenTime", System.currentTimeMillis());
            return withOnline(server, room);
        });
        server.on("/room/closeScreen", request -> {
            JsonObject room = managedById(server, request);
            room.addProperty("closeScreen", Boolean.parseBoolean(request.str("closeScreen")));
            return withOnline(server, room);
        });
        server.on("/guardian/medals", request -> server.state.getAsJsonArray("guardianMedals"));
        // who gave the anchor the most gold, from the gift records
        server.on("/guardian/rank", request -> {
            long anchor = request.lng("anchorUid");
            int page = Integer.parseInt(request.opt("page", "1"));
            int pageSize = Integer.parseInt(request.opt("pageSize", "10"));
            Map<Long, Long> given = new HashMap<>();
            for (JsonElement element : array(server.state, "giftRecords")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("targetUid").getAsLong() == anchor) {
                    given.merge(record.get("uid").getAsLong(), record.get("gold").getAsLong(), Long::sum);
                }
            }
            List<Map.Entry<Long, Long>> sorted = new ArrayList<>(given.entrySet());
            sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray ranks = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(sorted.size(), page * pageSize); i++) {
                JsonObject user = server.user(sorted.get(i).getKey());
                JsonObject rank = new JsonObject();
                rank.addProperty("uid", sorted.get(i).getKey());
                rank.addProperty("nick", user.get("nick").getAsString());
                rank.addProperty("avatar", user.get("avatar").getAsString());
                rank.addProperty("amount", sorted.get(i).getValue());
                ranks.add(rank);
            }
            JsonObject result = new JsonObject();
            result.add("ranks", ranks);
            return result;
        });
        server.on("/user/vip", request -> {
            JsonObject user = server.user(request.lng("uid"));
            JsonObject vip = new JsonObject();
            vip.addProperty("isVip", user.has("vipLevel") && user.get("vipLevel").getAsInt() > 0);
            return vip;
        });
        server.on("/gift/backpack", request -> {
            long uid = request.lng("uid");
            server.user(uid);
            JsonArray items = new JsonArray();
            for (JsonElement element : array(server.state, "backpacks")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("uid").getAsLong() == uid && item.get("count").getAsInt() > 0) {
                    JsonObject gift = gift(server, item.get("giftId").getAsInt()).deepCopy();
                    gift.addProperty("count", item.get("count").getAsInt());
                    items.add(gift);
                }
            }
            JsonObject backpack = new JsonObject();
            backpack.add("userBackpackVos", items);
            return backpack;
        });
        server.on("/roomctrb/queryByType", request -> {
            long roomUid = request.lng("roomUid");
            // type 0: what each receiver got (charm), 1: what each sender gave (contribution);
            // dataType 1 today, 2 this week, 3 all time, 4 the senders to micUid
            boolean charm = "0".equals(request.str("type"));
            int dataType = Integer.parseInt(request.opt("dataType", "3"));
            long micUid = Long.parseLong(request.opt("micUid", "0"));
            int page = Math.max(1, Integer.parseInt(request.opt("page", "1")));
            int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "50")));
            long now = System.currentTimeMillis();
            long since = dataType == 1 ? now - 24L * 3600 * 1000 : dataType == 2 ? now - 7L * 24 * 3600 * 1000 : 0;
            String by = charm && dataType != 4 ? "targetUid" : "uid";
            Map<Long, Long> sums = new HashMap<>();
            for (JsonElement element : array(server.state, "giftRecords")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("roomUid").getAsLong() == roomUid && record.get("createTime").getAsLong() >= since
                        && (dataType != 4 || record.get("targetUid").getAsLong() == micUid)) {
                    sums.merge(record.get(by).getAsLong(), record.get("gold").getAsLong(), Long::sum);
                }
            }
            List<Map.Entry<Long, Long>> entries = new ArrayList<>(sums.entrySet());
            entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(entries.size(), page * pageSize); i++) {
                Map.Entry<Long, Long> entry = entries.get(i);
                JsonObject user = server.user(entry.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("uid", entry.getKey());
                item.addProperty("nick", user.get("nick").getAsString());
                item.addProperty("avatar", user.get("avatar").getAsString());
                item.addProperty("gender", user.get("gender").getAsInt());
                item.addProperty("amount", entry.getValue());
                item.addProperty("ranking", i + 1);
                item.addProperty("gapAmount", i == 0 ? 0 : entries.get(i - 1).getValue() - entry.getValue());
                list.add(item);
            }
            return list;
        });
    }

    /** The rooms uid follows, as the home tab shows them. */
    static List<JsonObject> followed(AppServer server, long uid) {
        List<JsonObject> followed = new ArrayList<>();
        for (JsonElement element : rooms(server)) {
            if (contains(array(element.getAsJsonObject(), "attentions"), uid)) {
                followed.add(Home.funRoom(server, server.state.getAsJsonObject("home"), element.getAsJsonObject()));
            }
        }
        return followed;
    }

    private static JsonArray rooms(AppServer server) {
        return array(server.state, "rooms");
    }

    static JsonObject find(AppServer server, long roomUid) {
        for (JsonElement element : rooms(server)) {
            if (element.getAsJsonObject().get("uid").getAsLong() == roomUid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject room(AppServer server, long roomUid) throws AppServer.ApiException {
        JsonObject room = find(server, roomUid);
        if (room == null) {
            throw new AppServer.ApiException(1404, "房间不存在");
        }
        return room;
    }

    private static JsonObject withOnline(AppServer server, JsonObject room) {
        JsonObject copy = room.deepCopy();
        copy.addProperty("onlineNum", online(server, room).size());
        copy.remove("online");
        copy.remove("seats");
        copy.remove("managers");
        copy.remove("blacklist");
        copy.remove("giftValues");
        return copy;
    }

    private static JsonArray online(AppServer server, JsonObject room) {
        return array(room, "online");
    }

    private static void leaveAll(AppServer server, long uid) throws AppServer.ApiException {
        for (JsonElement element : rooms(server)) {
            JsonObject room = element.getAsJsonObject();
            remove(online(server, room), uid);
            free(server, room, uid);
        }
    }

    private static JsonArray seats(AppServer server, JsonObject room) {
        if (!room.has("seats")) {
            JsonArray seats = new JsonArray();
            for (int position = FIRST_SEAT; position <= LAST_SEAT; position++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("position", position);
                seat.addProperty("micLock", false);
                seat.addProperty("micMute", false);
                seats.add(seat);
            }
            room.add("seats", seats);
        }
        return room.getAsJsonArray("seats");
    }

    private static JsonObject seat(AppServer server, JsonObject room, int position) throws AppServer.ApiException {
        for (JsonElement element : seats(server, room)) {
            if (element.getAsJsonObject().get("position").getAsInt() == position) {
                return element.getAsJsonObject();
            }
        }
        throw new AppServer.ApiException(400, "参数错误 position");
    }

    private static void free(AppServer server, JsonObject room, long uid) throws AppServer.ApiException {
        for (JsonElement element : seats(server, room)) {
            JsonObject seat = element.getAsJsonObject();
            if (seat.has("uid") && seat.get("uid").getAsLong() == uid) {
                clear(seat);
                server.pushToRoom(room.get("uid").getAsLong(), "ChatRoomQueueChange", uid);
            }
        }
    }

    private static void clear(JsonObject seat) {
        seat.remove("uid");
        seat.remove("nick");
        seat.remove("avatar");
        seat.remove("gender");
    }

    static boolean manages(AppServer server, JsonObject room, long uid) {
        if (room.get("uid").getAsLong() == uid) {
            return true;
        }
        for (JsonElement element : array(room, "managers")) {
            if (element.getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject giftValues(JsonObject room) {
        if (!room.has("giftValues")) {
            room.add("giftValues", new JsonObject());
        }
        return room.getAsJsonObject("giftValues");
    }

    /** Moves price from the gift to the receiver's diamonds and gift value, records it, and answers the receive info. */
    private static JsonObject deliver(AppServer server, JsonObject room, long uid, long target, JsonObject gift,
                                      int giftNum, long price) throws AppServer.ApiException {
        JsonObject sender = server.user(uid);
        server.addBalance(target, "diamondNum", price);
        JsonObject values = giftValues(room);
        String key = String.valueOf(target);
        values.addProperty(key, (values.has(key) ? values.get(key).getAsLong() : 0) + price);
        int giftId = gift.get("giftId").getAsInt();
        JsonObject record = new JsonObject();
        record.addProperty("roomUid", room.get("uid").getAsLong());
        record.addProperty("uid", uid);
        record.addProperty("targetUid", target);
        record.addProperty("giftId", giftId);
        record.addProperty("giftNum", giftNum);
        record.addProperty("gold", price);
        record.addProperty("createTime", System.currentTimeMillis());
        array(server.state, "giftRecords").add(record);
        Families.giftRecorded(server, record);
        Relations.giftReceived(server, record);
        JsonObject info = receiveInfo(server, record, gift);
        info.addProperty("totalCoin", sender.get("goldNum").getAsLong());
        // a gift worth the seed's bigGiftNotice or more is told to every room
        if (price >= server.state.get("bigGiftNotice").getAsLong()) {
            JsonObject notice = new JsonObject();
            notice.add("roomUid", record.get("roomUid"));
            notice.add("sendUserNick", info.get("nick"));
            notice.add("sendUserAvatar", info.get("avatar"));
            notice.add("recvUserNick", info.get("targetNick"));
            notice.add("recvUserAvatar", info.get("targetAvatar"));
            notice.add("giftName", gift.get("giftName"));
            notice.add("giftUrl", gift.get("giftUrl"));
            notice.addProperty("giftNum", giftNum);
            for (JsonElement element : rooms(server)) {
                server.pushToRoom(element.getAsJsonObject().get("uid").getAsLong(), 3, 32, notice);
            }
        }
        return info;
    }

    /** The receive info of a gift record: who sent how many of the gift to whom, and when. */
    private static JsonObject receiveInfo(AppServer server, JsonObject record, JsonObject gift) throws AppServer.ApiException {
        JsonObject sender = server.user(record.get("uid").getAsLong());
        JsonObject receiver = server.user(record.get("targetUid").getAsLong());
        JsonObject info = new JsonObject();
        info.add("uid", record.get("uid"));
        info.add("nick", sender.get("nick"));
        info.add("avatar", sender.get("avatar"));
        info.add("targetUid", record.get("targetUid"));
        info.add("targetNick", receiver.get("nick"));
        info.add("targetAvatar", receiver.get("avatar"));
        info.add("giftId", record.get("giftId"));
        info.add("giftNum", record.get("giftNum"));
        info.add("gift", gift);
        info.add("currentTime", record.get("createTime"));
        return info;
    }

    /** The room with the request's roomId, when the request's uid manages it. */
    private static JsonObject managedById(AppServer server, AppServer.Request request) throws AppServer.ApiException {
        long roomId = request.lng("roomId");
        for (JsonElement element : rooms(server)) {
            JsonObject room = element.getAsJsonObject();
            if (room.has("roomId") && room.get("roomId").getAsLong() == roomId) {
                if (!manages(server, room, request.lng("uid"))) {
                    throw new AppServer.ApiException(1604, "没有权限");
                }
                return room;
            }
        }
        throw new AppServer.ApiException(1404, "房间不存在");
    }

    private static JsonObject roomGiftValue(JsonObject room) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : giftValues(room).entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("uid", Long.parseLong(entry.getKey()));
            value.addProperty("giftValue", entry.getValue().getAsLong());
            list.add(value);
        }
        JsonObject result = new JsonObject();
        result.addProperty("roomUid", room.get("uid").getAsLong());
        result.add("giftValueVos", list);
        return result;
    }

    private static void update(JsonObject room, AppServer.Request request) {
        for (String field : new String[]{"title", "roomDesc", "introduction", "roomPwd", "roomTag", "tagId",
                "hasAnimationEffect", "audioQuality", "giftRecordSwitch"}) {
            String value = request.opt(field, null);
            if (value != null) {
                room.addProperty(field, value);
            } else if ("roomPwd".equals(field)) {
                room.addProperty(field, "");
            }
        }
    }

    /** Puts count of the gift into the user's backpack. */
    static void addToBackpack(AppServer server, long uid, int giftId, int count) {
        for (JsonElement element : array(server.state, "backpacks")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("uid").getAsLong() == uid && item.get("giftId").getAsInt() == giftId) {
                item.addProperty("count", item.get("count").getAsInt() + count);
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("uid", uid);
        item.addProperty("giftId", giftId);
        item.addProperty("count", count);
        array(server.state, "backpacks").add(item);
    }

    /** Takes count of the gift out of the user's backpack; refused when it holds fewer. */
    private static void takeFromBackpack(AppServer server, long uid, int giftId, int count) throws AppServer.ApiException {
        for (JsonElement element : array(server.state, "backpacks")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("uid").getAsLong() == uid && item.get("giftId").getAsInt() == giftId && item.get("count").getAsInt() >= count) {
                item.addProperty("count", item.get("count").getAsInt() - count);
                return;
            }
        }
        throw new AppServer.ApiException(8002, "背包礼物数量不足");
    }

    private static JsonObject gift(AppServer server, int giftId) throws AppServer.ApiException {
        for (JsonArray list : new JsonArray[]{server.state.getAsJsonArray("gifts"), server.state.getAsJsonArray("luckyGifts"),
                server.state.getAsJsonObject("wallet").getAsJsonArray("shardGifts")}) {
            for (JsonElement element : list) {
                if (element.getAsJsonObject().get("giftId").getAsInt() == giftId) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new AppServer.ApiException(8000, "礼物不存在");
    }

    /** The chat-room members (account, nick, avatar) of these uids, at most the request's limit. */
    private static JsonArray members(AppServer server, JsonArray uids, AppServer.Request request) throws AppServer.ApiException {
        int limit = Integer.parseInt(request.opt("limit", "500"));
        JsonArray list = new JsonArray();
        for (JsonElement element : uids) {
            if (list.size() >= limit) {
                break;
            }
            JsonObject user = server.user(element.getAsLong());
            JsonObject member = new JsonObject();
            member.addProperty("account", String.valueOf(element.getAsLong()));
            member.addProperty("nick", user.get("nick").getAsString());
            member.addProperty("avatar", user.get("avatar").getAsString());
            list.add(member);
        }
        return list;
    }

    private static JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    private static boolean contains(JsonArray array, long value) {
        for (JsonElement element : array) {
            if (element.getAsLong() == value) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray array, long value) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (it.next().getAsLong() == value) {
                it.remove();
            }
        }
    }
}
