/*
 * Server stand-in: rankings. Each gift record (giftRecords, which room gifts add to) is a gift of
 * `gold` from uid to targetUid in the room of roomUid at createTime. A ranking sums the records of its
 * period: the sender's wealth (type 2), the receiver's charm (type 1), the room's value (type 3), or
 * the value of a family's members' gifts (family rank). Profiles come from users; rooms from rooms;
 * families, their members and levels from families and familyLevels.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Rankings {

    static final int CHARM = 1;
    static final int WEALTH = 2;
    static final int ROOM = 3;

    static void register(AppServer server) {
        server.on("/allrank/listV2", request -> {
            long uid = request.lng("uid");
            int type = (int) request.lng("type");
            if (type != CHARM && type != WEALTH && type != ROOM) {
                throw new AppServer.ApiException(400, "参数错误 type");
            }
            List<Map.Entry<Long, Long>> ranked = rank(totals(server, type, days(request)));
            List<Map<String, Object>> rankings = new ArrayList<>();
            Map<String, Object> me = null;
            for (int i = 0; i < ranked.size(); i++) {
                Map<String, Object> entry = entry(server, type, ranked, i);
                rankings.add(entry);
                if (ranked.get(i).getKey() == uid) {
                    me = entry;
                }
            }
            if (me == null) {
                me = info(server, type, uid);
                me.put("ranking", 0);
                me.put("amount", 0);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("rankings", rankings);
            data.put("me", me);
            return data;
        });
        server.on("/allrank/familyRank", request -> {
            long uid = request.lng("uid");
            long days = days(request);
            Map<Long, Long> totals = new HashMap<>();
            for (Map.Entry<Long, Long> user : totals(server, WEALTH, days).entrySet()) {
                JsonObject family = familyOf(server, user.getKey());
                if (family != null) {
                    totals.merge(family.get("familyId").getAsLong(), user.getValue(), Long::sum);
                }
            }
            List<Map.Entry<Long, Long>> ranked = rank(totals);
            List<Map<String, Object>> rankings = new ArrayList<>();
            for (int i = 0; i < ranked.size(); i++) {
                Map<String, Object> entry = familyInfo(server, family(server, ranked.get(i).getKey()));
                entry.put("seqNo", i + 1);
                entry.put("gapAmount", i == 0 ? 0 : ranked.get(i - 1).getValue() - ranked.get(i).getValue());
                rankings.add(entry);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("rankings", rankings);
            JsonObject mine = familyOf(server, uid);
            if (mine != null) {
                Map<String, Object> me = familyInfo(server, mine);
                int seqNo = 0;
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i).getKey() == mine.get("familyId").getAsLong()) {
                        seqNo = i + 1;
                    }
                }
                me.put("seqNo", seqNo);
                data.put("me", me);
            }
            return data;
        });
    }

    /** subType 1 is today, 2 the last 7 days, 8 the last 30 days, 3 all records. */
    private static long days(AppServer.Request request) throws AppServer.ApiException {
        switch (request.str("subType")) {
            case "1":
                return 1;
            case "2":
                return 7;
            case "8":
                return 30;
            case "3":
                return Long.MAX_VALUE;
            default:
                throw new AppServer.ApiException(400, "参数错误 subType");
        }
    }

    private static Map<Long, Long> totals(AppServer server, int type, long days) {
        Map<Long, Long> totals = new HashMap<>();
        long since = days == Long.MAX_VALUE ? 0
                : LocalDate.now().minusDays(days - 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement element : server.state.getAsJsonArray("giftRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("createTime").getAsLong() < since) {
                continue;
            }
            String key = type == WEALTH ? "uid" : type == CHARM ? "targetUid" : "roomUid";
            totals.merge(record.get(key).getAsLong(), record.get("gold").getAsLong(), Long::sum);
        }
        return totals;
    }

    /** Highest value first; equal values keep the smaller id first. */
    private static List<Map.Entry<Long, Long>> rank(Map<Long, Long> totals) {
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort((a, b) -> !a.getValue().equals(b.getValue())
                ? Long.compare(b.getValue(), a.getValue()) : Long.compare(a.getKey(), b.getKey()));
        return ranked;
    }

    private static Map<String, Object> entry(AppServer server, int type, List<Map.Entry<Long, Long>> ranked, int i) {
        Map<String, Object> entry = info(server, type, ranked.get(i).getKey());
        entry.put("amount", ranked.get(i).getValue());
        entry.put("ranking", i + 1);
        entry.put("gapAmount", i == 0 ? 0 : ranked.get(i - 1).getValue() - ranked.get(i).getValue());
        return entry;
    }

    /** A user's (or for rooms, the room owner's) profile with the room and family it has. */
    private static Map<String, Object> info(AppServer server, int type, long uid) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", uid);
        JsonObject user = profile(server, uid);
        if (user != null) {
            info.put("nick", user.get("nick").getAsString());
            info.put("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
            info.put("gender", user.has("gender") ? user.get("gender").getAsInt() : 0);
            info.put("erbanNo", user.has("erbanNo") ? user.get("erbanNo").getAsLong() : uid);
        }
        if (type == ROOM) {
            JsonObject room = Rooms.find(server, uid);
            if (room != null) {
                info.put("roomTitle", room.get("title").getAsString());
                info.put("roomAvatar", info.get("avatar"));
            }
        }
        JsonObject family = familyOf(server, uid);
        if (family != null) {
            Map<String, Object> level = new HashMap<>();
            level.put("levelExperience", levelExperience(server, family));
            Map<String, Object> familyInfo = new HashMap<>();
            familyInfo.put("familyId", family.get("familyId").getAsLong());
            familyInfo.put("familyName", family.get("familyName").getAsString());
            familyInfo.put("icon", family.get("icon").getAsString());
            familyInfo.put("familyLevel", level);
            info.put("familyInfo", familyInfo);
        }
        return info;
    }

    private static Map<String, Object> familyInfo(AppServer server, JsonObject family) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("familyId", family.get("familyId").getAsLong());
        info.put("familyName", family.get("familyName").getAsString());
        info.put("familyIcon", family.get("icon").getAsString());
        info.put("familyLevelExperience", levelExperience(server, family));
        return info;
    }

    /** The highest level whose amount the family's experience reaches. */
    private static Map<String, Object> levelExperience(AppServer server, JsonObject family) {
        long experience = family.get("familyExperience").getAsLong();
        JsonObject reached = null;
        for (JsonElement element : server.state.getAsJsonArray("familyLevels")) {
            if (element.getAsJsonObject().get("amount").getAsLong() <= experience) {
                reached = element.getAsJsonObject();
            }
        }
        Map<String, Object> level = new HashMap<>();
        level.put("levelSeq", reached.get("levelSeq").getAsInt());
        level.put("levelName", reached.get("levelName").getAsString());
        level.put("rankUrl", reached.get("rankUrl").getAsString());
        return level;
    }

    private static JsonObject profile(AppServer server, long uid) {
        try {
            return server.user(uid);
        } catch (AppServer.ApiException e) {
            return null;
        }
    }

    /** The family (approved, familyStatus 1, as the family list has them) uid is a member of, or null. */
    private static JsonObject familyOf(AppServer server, long uid) {
        for (JsonElement element : server.state.getAsJsonArray("families")) {
            for (JsonElement member : element.getAsJsonObject().getAsJsonArray("members")) {
                if (member.getAsJsonObject().get("uid").getAsLong() == uid
                        && element.getAsJsonObject().get("familyStatus").getAsInt() == 1) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject family(AppServer server, long familyId) {
        return find(server.state.getAsJsonArray("families"), "familyId", familyId);
    }

    private static JsonObject find(JsonArray array, String key, long id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
