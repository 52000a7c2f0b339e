/*
 * Server stand-in: me tab and relations. A user's page (counts computed from the follows, the likes
 * its moments received and the rooms it follows; photos,
 * tags, medals and rooms under seed key "userPages"; Families adds the user's family), visits
 * to it, the me tab's page (visits counted, the description from the user's page, the purse from the
 * user's balances), who follows whom (seed key "follows", pairs of uid and followed uid; more users
 * under "relationUsers"), the fans,
 * attention and friend (mutual follow) lists paged, follow and unfollow, a user's gift wall (seed key
 * "giftWalls": gift ids and counts, named from "gifts"; a gift received adds to it), a user's
 * order-grab switch and auto reply (kept on the user as "orderGrabStatus", 1 on, 2 off, and
 * "orderGrabReply"), profile edits (the labels to choose from under seed key "labels", each of a
 * type; 2 are the page's personality labels).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Relations {

    private static int orderGrabStatus(AppServer.Request request) throws AppServer.ApiException {
        int status = (int) request.lng("status");
        if (status != 1 && status != 2) {
            throw new AppServer.ApiException(400, "参数错误 status");
        }
        return status;
    }

    static void register(AppServer server) {
        if (server.state.has("relationUsers")) {
            server.state.getAsJsonArray("users").addAll(server.state.getAsJsonArray("relationUsers"));
        }
        if (!server.state.has("follows")) {
            server.state.add("follows", new JsonArray());
        }
        server.on("/user/orderGrab/switch", request -> {
            JsonObject user = server.user(request.lng("uid"));
            user.addProperty("orderGrabStatus", orderGrabStatus(request));
            return "";
        });
        server.on("/user/orderGrab/reply", request -> {
            JsonObject user = server.user(request.lng("uid"));
            String content = request.opt("content", "");
            user.addProperty("orderGrabStatus", orderGrabStatus(request));
            user.addProperty("orderGrabReply", content);
            return "";
        });
        server.on("/fans/fanslist", request -> {
            long uid = request.lng("uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : follows(server)) {
                JsonArray pair = element.getAsJsonArray();
                if (pair.get(1).getAsLong() == uid) {
                    found.add(listed(server, uid, pair.get(0).getAsLong()));
                }
            }
            return page(found, request);
        });
        server.on("/fans/following", request -> {
            long uid = request.lng("uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : follows(server)) {
                JsonArray pair = element.getAsJsonArray();
                if (pair.get(0).getAsLong() == uid) {
                    found.add(listed(server, uid, pair.get(1).getAsLong()));
                }
            }
            return page(found, request);
        });
        server.on("/fans/friends", request -> {
            long uid = request.lng("uid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : follows(server)) {
                JsonArray pair = element.getAsJsonArray();
                if (pair.get(0).getAsLong() == uid && follows(server, pair.get(1).getAsLong(), uid)) {
                    found.add(listed(server, uid, pair.get(1).getAsLong()));
                }
            }
            return page(found, request);
        });
        if (!server.state.has("visits")) {
            server.state.add("visits", new JsonArray());
        }
        server.on("/user/detail", request -> {
            request.lng("uid");
            long queryUid = request.lng("queryUid");
            JsonObject user = server.user(queryUid);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"uid", "nick", "avatar", "gender", "erbanNo", "userDesc", "userVoice", "voiceDura", "privateChat"}) {
                if (user.has(key)) {
                    detail.add(key, user.get(key));
                }
            }
            detail.addProperty("fansNum", count(server, 1, queryUid));
            detail.addProperty("followNum", count(server, 0, queryUid));
            detail.addProperty("thumbsUpNum", Circles.records(server, queryUid).size());
            detail.addProperty("favoriteRoomNum", Rooms.followed(server, queryUid).size());
            addPage(server, queryUid, detail);
            return detail;
        });
        server.on("/user/minePage", request -> {
            long uid = request.lng("uid");
            JsonObject user = server.user(uid);
            JsonObject page = new JsonObject();
            for (String key : new String[]{"nick", "avatar", "gender", "erbanNo"}) {
                if (user.has(key)) {
                    page.add(key, user.get(key));
                }
            }
            int visitCount = 0;
            for (JsonElement element : server.state.getAsJsonArray("visits")) {
                if (element.getAsJsonArray().get(1).getAsLong() == uid) {
                    visitCount++;
                }
            }
            page.addProperty("totalVisitCount", visitCount);
            JsonObject shown = new JsonObject();
            addPage(server, uid, shown);
            page.addProperty("userDesc", shown.has("userDesc") ? shown.get("userDesc").getAsString() : "");
            page.add("userPurse", Wallet.purse(server, uid));
            return page;
        });
        // profile edits: nick, avatar, description and voice on the user (the description on the
        // user's page too), labels chosen from the seed's "labels" of one type, photos added and deleted
        server.on("/user/update", request -> {
            JsonObject user = server.user(request.lng("uid"));
            for (String key : new String[]{"nick", "avatar", "userDesc", "userVoice"}) {
                if (request.opt(key, null) != null) {
                    user.addProperty(key, request.opt(key, null));
                }
            }
            if (request.opt("voiceDura", null) != null) {
                user.addProperty("voiceDura", request.lng("voiceDura"));
            }
            if (request.opt("userDesc", null) != null) {
                userPage(server, request.lng("uid")).addProperty("userDesc", request.opt("userDesc", null));
            }
            return "修改成功";
        });
        server.on("/user/labels", request -> {
            long type = request.lng("type");
            JsonArray found = new JsonArray();
            for (JsonElement label : server.state.getAsJsonArray("labels")) {
                if (label.getAsJsonObject().get("type").getAsLong() == type) {
                    found.add(label);
                }
            }
            return found;
        });
        server.on("/user/labels/save", request -> {
            long type = request.lng("type");
            JsonArray chosen = new JsonArray();
            for (String id : request.opt("labelIds", "").split(",")) {
                int before = chosen.size();
                for (JsonElement label : server.state.getAsJsonArray("labels")) {
                    if (label.getAsJsonObject().get("type").getAsLong() == type && label.getAsJsonObject().get("id").getAsString().equals(id)) {
                        chosen.add(label);
                    }
                }
                if (chosen.size() == before && !id.isEmpty()) {
                    throw new AppServer.ApiException(400, "没有这个标签");
                }
            }
            userPage(server, request.lng("uid")).add(type == 2 ? "personLabelList" : "hobbyLabelList", chosen);
            return "保存成功";
        });
        server.on("/user/photo/upload", request -> {
            JsonObject page = userPage(server, request.lng("uid"));
            long pid = 0;
            for (java.util.Map.Entry<String, JsonElement> entry : server.state.getAsJsonObject("userPages").entrySet()) {
                if (entry.getValue().getAsJsonObject().has("privatePhoto")) {
                    for (JsonElement photo : entry.getValue().getAsJsonObject().getAsJsonArray("privatePhoto")) {
                        pid = Math.max(pid, photo.getAsJsonObject().get("pid").getAsLong());
                    }
                }
            }
            if (!page.has("privatePhoto")) {
                page.add("privatePhoto", new JsonArray());
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("pid", pid + 1);
            photo.addProperty("photoUrl", request.str("photoUrl"));
            page.getAsJsonArray("privatePhoto").add(photo);
            return "上传成功";
        });
        server.on("/user/photo/delPhoto", request -> {
            JsonObject page = userPage(server, request.lng("uid"));
            long pid = request.lng("pid");
            JsonArray photos = page.has("privatePhoto") ? page.getAsJsonArray("privatePhoto") : new JsonArray();
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getAsJsonObject().get("pid").getAsLong() == pid) {
                    photos.remove(i);
                    return "删除成功";
                }
            }
            throw new AppServer.ApiException(404, "照片不存在");
        });
        server.on("/giftwall/get", request -> {
            String uid = String.valueOf(request.lng("uid"));
            JsonArray wall = new JsonArray();
            JsonObject received = server.state.has("giftWalls") ? server.state.getAsJsonObject("giftWalls") : new JsonObject();
            if (received.has(uid)) {
                for (JsonElement element : received.getAsJsonArray(uid)) {
                    JsonObject entry = element.getAsJsonObject();
                    for (JsonElement gift : server.state.getAsJsonArray("gifts")) {
                        if (gift.getAsJsonObject().get("giftId").getAsInt() == entry.get("giftId").getAsInt()) {
                            JsonObject shown = new JsonObject();
                            shown.add("giftId", entry.get("giftId"));
                            shown.add("giftName", gift.getAsJsonObject().get("giftName"));
                            shown.add("picUrl", gift.getAsJsonObject().get("giftUrl"));
                            shown.add("reciveCount", entry.get("count"));
                            wall.add(shown);
                        }
                    }
                }
            }
            return wall;
        });
        server.on("/user/visit", request -> {
            long uid = request.lng("uid");
            long visitedUid = request.lng("visitedUid");
            server.user(visitedUid);
            if (uid == visitedUid) {
                return "自己的主页";
            }
            JsonArray visit = new JsonArray();
            visit.add(uid);
            visit.add(visitedUid);
            visit.add(0);
            visit.add(System.currentTimeMillis());
            server.state.getAsJsonArray("visits").add(visit);
            return "已记录";
        });
        server.on("/user/visit/list", request -> {
            long uid = request.lng("uid");
            List<JsonObject> found = new ArrayList<>();
            java.util.Set<Long> listed = new java.util.HashSet<>();
            JsonArray visits = server.state.getAsJsonArray("visits");
            // uid's visitors, newest first, each once at their latest visit
            for (int i = visits.size() - 1; i >= 0; i--) {
                JsonArray visit = visits.get(i).getAsJsonArray();
                if (visit.get(1).getAsLong() == uid && listed.add(visit.get(0).getAsLong())) {
                    JsonObject visitor = listed(server, uid, visit.get(0).getAsLong());
                    visitor.addProperty("visitTime", visit.get(3).getAsLong());
                    found.add(visitor);
                }
            }
            return page(found, request);
        });
        server.on("/user/visit/clean", request -> {
            long uid = request.lng("uid");
            int cleaned = 0;
            for (JsonElement element : server.state.getAsJsonArray("visits")) {
                JsonArray visit = element.getAsJsonArray();
                if (visit.get(1).getAsLong() == uid && visit.get(2).getAsInt() == 0) {
                    visit.set(2, new com.google.gson.JsonPrimitive(1));
                    cleaned++;
                }
            }
            return cleaned;
        });
        server.on("/fans/islike", request -> follows(server, request.lng("uid"), request.lng("isLikeUid")));
        server.on("/fans/like", request -> {
            long uid = request.lng("uid");
            long likedUid = request.lng("likedUid");
            server.user(likedUid);
            if (uid == likedUid) {
                throw new AppServer.ApiException(400, "不能关注自己");
            }
            if (follows(server, uid, likedUid)) {
                throw new AppServer.ApiException(2201, "已经关注过了");
            }
            JsonArray pair = new JsonArray();
            pair.add(uid);
            pair.add(likedUid);
            follows(server).add(pair);
            return "关注成功";
        });
        server.on("/fans/cancel", request -> {
            long uid = request.lng("uid");
            long likedUid = request.lng("likedUid");
            JsonArray follows = follows(server);
            for (int i = 0; i < follows.size(); i++) {
                JsonArray pair = follows.get(i).getAsJsonArray();
                if (pair.get(0).getAsLong() == uid && pair.get(1).getAsLong() == likedUid) {
                    follows.remove(i);
                    return "已取消关注";
                }
            }
            throw new AppServer.ApiException(2202, "未关注该用户");
        });
    }

    /**
     * The page's photos, tags, medals and own room (seed key "userPages", by
     * uid); the family area adds the family whose members hold uid.
     */
    private static void addPage(AppServer server, long uid, JsonObject detail) {
        JsonObject pages = server.state.has("userPages") ? server.state.getAsJsonObject("userPages") : new JsonObject();
        if (pages.has(String.valueOf(uid))) {
            for (java.util.Map.Entry<String, JsonElement> entry : pages.getAsJsonObject(String.valueOf(uid)).entrySet()) {
                detail.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The user's page under "userPages", made when the user has none yet. */
    private static JsonObject userPage(AppServer server, long uid) throws AppServer.ApiException {
        server.user(uid);
        JsonObject pages = server.state.getAsJsonObject("userPages");
        if (!pages.has(String.valueOf(uid))) {
            pages.add(String.valueOf(uid), new JsonObject());
        }
        return pages.getAsJsonObject(String.valueOf(uid));
    }

    /** A gift record adds its number of the gift to the receiver's gift wall. */
    static void giftReceived(AppServer server, JsonObject record) {
        JsonObject walls = server.state.getAsJsonObject("giftWalls");
        String uid = record.get("targetUid").getAsString();
        if (!walls.has(uid)) {
            walls.add(uid, new JsonArray());
        }
        for (JsonElement element : walls.getAsJsonArray(uid)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("giftId").getAsInt() == record.get("giftId").getAsInt()) {
                entry.addProperty("count", entry.get("count").getAsLong() + record.get("giftNum").getAsLong());
                return;
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("giftId", record.get("giftId"));
        entry.add("count", record.get("giftNum"));
        walls.getAsJsonArray(uid).add(entry);
    }

    static JsonArray follows(AppServer server) {
        return server.state.getAsJsonArray("follows");
    }

    static boolean follows(AppServer server, long uid, long likedUid) {
        for (JsonElement element : follows(server)) {
            JsonArray pair = element.getAsJsonArray();
            if (pair.get(0).getAsLong() == uid && pair.get(1).getAsLong() == likedUid) {
                return true;
            }
        }
        return false;
    }

    static int count(AppServer server, int side, long uid) {
        int count = 0;
        for (JsonElement element : follows(server)) {
            if (element.getAsJsonArray().get(side).getAsLong() == uid) {
                count++;
            }
        }
        return count;
    }

    /** The other user's public profile, with focusStatus 2 when both follow each other, else 1. */
    private static JsonObject listed(AppServer server, long uid, long other) throws AppServer.ApiException {
        JsonObject info = server.user(other).deepCopy();
        info.remove("ticket");
        info.remove("account");
        info.remove("goldNum");
        info.remove("diamondNum");
        info.addProperty("focusStatus", follows(server, uid, other) && follows(server, other, uid) ? 2 : 1);
        info.addProperty("fansNum", count(server, 1, other));
        return info;
    }

    private static List<JsonObject> page(List<JsonObject> found, AppServer.Request request) {
        int page = Math.max(1, Integer.parseInt(request.opt("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "10")));
        int from = Math.min(found.size(), (page - 1) * pageSize);
        return found.subList(from, Math.min(found.size(), from + pageSize));
    }
}
