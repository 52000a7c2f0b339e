/*
 * Server stand-in: room games. The wish box (type 1) and diamond box (type 2): keys bought with coins,
 * boxes opened by drawing prizes from the box's weighted pool (each prize a gift, given into the user's
 * backpack; a win sent to the room's chat room when the opener asks), prize pools, records and the
 * big-prize list. The room treasure box: boxes that become claimable after their waiting time, each holding an
 * ingot amount drawn from a pool. The ingot game: open N ingots for prizes (gifts, into the backpack) drawn
 * from its pool, priced in ingots, with records and rules. The purse (coins, diamonds, ingots, wish cards) is read off the user's
 * entry. Draws use one Random seeded from seed.json ("games.randomSeed"). The seed's records are dated
 * relative to the server's start: the newest one at the start, the others as far before it as in the seed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Routes bound by register call handlers that read and change the games object of the server's
 * state in place, so keys, records and pools persist wherever that object does. Treasure boxes
 * live only in this object's map: boxesOf builds a user's boxes on their first request, fixing
 * cumulative ready times and ingot amounts then. Buying keys, opening boxes or ingots and claiming
 * a box each first pass signedIn, which compares the request's ticket with the user's. Openings
 * merge repeated prizes by name into one counted item, then write one record per item and add that
 * item to the backpack. Record lists share newestFirstPage for paging, and every draw shares draw
 * and its single seeded Random, so the order of requests fixes the outcomes.
 */
class Games {

    /** Code the app reads as "not verified by real name". */
    static final int CODE_NOT_REAL_NAME = 10108;

    private final AppServer server;
    private final JsonObject games;
    private final Random random;
    /** uid -> the user's treasure boxes (created on the first look, timed from then) */
    private final Map<Long, TreasureBoxes> treasureBoxes = new HashMap<>();

    private Games(AppServer server) {
        this.server = server;
        this.games = server.state.getAsJsonObject("games");
        this.random = new Random(games.get("randomSeed").getAsLong());
        // the seed's records keep their distances, the newest one dated at the server's start
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : games.getAsJsonArray("boxRecords")) {
            records.add(element.getAsJsonObject());
        }
        for (JsonElement element : ingot().getAsJsonArray("records")) {
            records.add(element.getAsJsonObject());
        }
        long newest = 0;
        for (JsonObject record : records) {
            newest = Math.max(newest, record.get("createTime").getAsLong());
        }
        long shift = System.currentTimeMillis() - newest;
        for (JsonObject record : records) {
            record.addProperty("createTime", record.get("createTime").getAsLong() + shift);
        }
    }

    static void register(AppServer server) {
        Games games = new Games(server);
        server.on("/box/keyInfo", games::keyInfo);
        server.on("/box/buyKey", games::buyKey);
        server.on("/box/open", games::openBox);
        server.on("/box/prizes", request -> games.box(type(request)).getAsJsonArray("prizes"));
        server.on("/box/record", games::boxRecord);
        server.on("/box/rank", games::boxRank);
        server.on("/box/vipRecord", games::vipRecord);
        server.on("/box/config", request -> {
            JsonObject config = games.games.getAsJsonObject("boxConfig").deepCopy();
            config.addProperty("diamondRuleUrl", server.url(config.get("diamondRuleUrl").getAsString()));
            return config;
        });
        server.on("/treasureBox/room", request -> games.treasureBox(request.lng("uid")));
        server.on("/treasureBox/checkin", games::checkin);
        server.on("/treasureBox/claim", games::claim);
        server.on("/treasureBox/price", request -> games.ingot().get("price").getAsString());
        server.on("/treasureBox/prizes", request -> games.ingot().getAsJsonArray("prizes"));
        server.on("/treasureBox/winFun/open", games::openIngot);
        server.on("/treasureBox/open/record", games::ingotRecord);
        JsonArray rules = new JsonArray();
        for (JsonElement element : games.ingot().getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            JsonObject listed = new JsonObject();
            listed.addProperty("key", rule.get("key").getAsString());
            listed.addProperty("desc", rule.get("desc").getAsString());
            rules.add(listed);
            server.on("/rule/" + rule.get("key").getAsString(), request -> server.url(rule.get("content").getAsString()));
        }
        server.on("/rule", request -> rules);
    }

    // ---- wish box and diamond box ----

    private Object keyInfo(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        int type = type(request);
        return keyInfo(uid, type);
    }

    private Object buyKey(AppServer.Request request) throws AppServer.ApiException {
        long uid = signedIn(request);
        int type = type(request);
        int num = Integer.parseInt(request.str("num"));
        if (num < 1) {
            throw new AppServer.ApiException(400, "购买数量不能为0");
        }
        server.addBalance(uid, "goldNum", -(long) box(type).get("keyPrice").getAsInt() * num);
        setKeys(uid, type, keys(uid, type) + num);
        return keyInfo(uid, type);
    }

    private Object openBox(AppServer.Request request) throws AppServer.ApiException {
        long uid = signedIn(request);
        int type = type(request);
        int num = Integer.parseInt(request.str("num"));
        JsonObject user = server.user(uid);
        if (user.has("realName") && !user.get("realName").getAsBoolean()) {
            throw new AppServer.ApiException(CODE_NOT_REAL_NAME, "请先完成实名认证");
        }
        int keys = keys(uid, type);
        if (num < 1 || keys < num) {
            throw new AppServer.ApiException(3001, type == 2 ? "机甲卡不够了" : "心愿星不够了");
        }
        setKeys(uid, type, keys - num);
        Map<String, JsonObject> won = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < num; i++) {
            JsonObject prize = draw(box(type).getAsJsonArray("prizes"));
            JsonObject item = won.get(prize.get("prizeName").getAsString());
            if (item == null) {
                item = prize.deepCopy();
                item.remove("weight");
                item.addProperty("prizeNum", 0);
                won.put(prize.get("prizeName").getAsString(), item);
            }
            item.addProperty("prizeNum", item.get("prizeNum").getAsInt() + 1);
        }
        for (JsonObject item : won.values()) {
            JsonObject record = item.deepCopy();
            record.addProperty("uid", uid);
            record.addProperty("nick", user.get("nick").getAsString());
            record.addProperty("type", type);
            record.addProperty("createTime", now);
            games.getAsJsonArray("boxRecords").add(record);
            Rooms.addToBackpack(server, uid, item.get("giftId").getAsInt(), item.get("prizeNum").getAsInt());
        }
        if (Boolean.parseBoolean(request.opt("sendMessage", "false"))) {
            // the room's chat room hears of the win (26/270); its notice stays the box's noticeSeconds
            JsonObject message = new JsonObject();
            message.addProperty("uid", uid);
            message.addProperty("boxType", type);
            JsonArray msgList = new JsonArray();
            for (JsonObject item : won.values()) {
                JsonObject prize = item.deepCopy();
                prize.addProperty("nick", user.get("nick").getAsString());
                prize.addProperty("avatar", user.get("avatar").getAsString());
                prize.addProperty("actType", 1);
                msgList.add(prize);
            }
            message.add("msgList", msgList);
            JsonObject stay = new JsonObject();
            stay.addProperty("roomStaySeconds", box(type).get("noticeSeconds").getAsInt());
            message.add("level", stay);
            server.pushToRoom(Long.parseLong(request.opt("roomUid", "0")), 26, 270, message);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("remainKeyNum", keys - num);
        result.put("goldNum", user.get("goldNum").getAsLong());
        result.put("prizeItemList", new ArrayList<>(won.values()));
        return result;
    }

    private Object boxRecord(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        int type = type(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : games.getAsJsonArray("boxRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("uid").getAsLong() == uid && record.get("type").getAsInt() == type) {
                found.add(record);
            }
        }
        return newestFirstPage(found, request);
    }

    /**
     * Users by the value they won from one box type (dateType 1: today, 2: the last 7 days, else all
     * time), highest first, each with its ranking.
     */
    private Object boxRank(AppServer.Request request) throws AppServer.ApiException {
        int type = type(request);
        int dateType = (int) request.lng("dateType");
        long from = 0;
        if (dateType == 1) {
            from = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        } else if (dateType == 2) {
            from = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        }
        Map<Long, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonElement element : games.getAsJsonArray("boxRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("type").getAsInt() != type || record.get("createTime").getAsLong() < from) {
                continue;
            }
            long uid = record.get("uid").getAsLong();
            JsonObject row = byUser.get(uid);
            if (row == null) {
                JsonObject user = server.user(uid);
                row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("nick", user.get("nick").getAsString());
                row.addProperty("avatar", user.get("avatar").getAsString());
                row.addProperty("amount", 0L);
                byUser.put(uid, row);
            }
            row.addProperty("amount", row.get("amount").getAsLong()
                    + record.get("platformValue").getAsLong() * record.get("prizeNum").getAsLong());
        }
        List<JsonObject> rows = new ArrayList<>(byUser.values());
        rows.sort((a, b) -> Long.compare(b.get("amount").getAsLong(), a.get("amount").getAsLong()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", i + 1);
        }
        int page = Math.max(1, Integer.parseInt(request.opt("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "10")));
        int start = Math.min(rows.size(), (page - 1) * pageSize);
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + pageSize)));
    }

    /** Everyone's big prizes (level 3 and up), newest first. */
    private Object vipRecord(AppServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : games.getAsJsonArray("boxRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("prizeLevel").getAsInt() >= 3) {
                found.add(record);
            }
        }
        return newestFirstPage(found, request);
    }

    private Map<String, Object> keyInfo(long uid, int type) throws AppServer.ApiException {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("keyNum", keys(uid, type));
        info.put("keyPrice", box(type).get("keyPrice").getAsInt());
        info.put("goldNum", server.user(uid).get("goldNum").getAsLong());
        info.put("diamondBoxOpen", games.getAsJsonObject("diamondBox").get("open").getAsInt());
        return info;
    }

    private int keys(long uid, int type) {
        for (JsonElement element : games.getAsJsonArray("keys")) {
            JsonObject keys = element.getAsJsonObject();
            if (keys.get("uid").getAsLong() == uid && keys.get("type").getAsInt() == type) {
                return keys.get("keyNum").getAsInt();
            }
        }
        return 0;
    }

    private void setKeys(long uid, int type, int keyNum) {
        for (JsonElement element : games.getAsJsonArray("keys")) {
            JsonObject keys = element.getAsJsonObject();
            if (keys.get("uid").getAsLong() == uid && keys.get("type").getAsInt() == type) {
                keys.addProperty("keyNum", keyNum);
                return;
            }
        }
        JsonObject keys = new JsonObject();
        keys.addProperty("uid", uid);
        keys.addProperty("type", type);
        keys.addProperty("keyNum", keyNum);
        games.getAsJsonArray("keys").add(keys);
    }

    private JsonObject box(int type) throws AppServer.ApiException {
        if (type == 1) {
            return games.getAsJsonObject("wishBox");
        }
        if (type == 2) {
            return games.getAsJsonObject("diamondBox");
        }
        throw new AppServer.ApiException(400, "没有这种宝箱");
    }

    // ---- room treasure box ----

    private Object treasureBox(long uid) throws AppServer.ApiException {
        server.user(uid);
        TreasureBoxes boxes = boxesOf(uid);
        long elapsed = System.currentTimeMillis() - boxes.start;
        List<Map<String, Object>> list = new ArrayList<>();
        int unclaimed = 0;
        boolean counting = false;
        for (int i = 0; i < boxes.readyAfter.length; i++) {
            Map<String, Object> box = new LinkedHashMap<>();
            int status;
            long remain = 0;
            if (boxes.claimed[i]) {
                status = 2;
            } else if (elapsed >= boxes.readyAfter[i]) {
                status = 1;
                unclaimed++;
            } else {
                status = 0;
                if (!counting) {
                    remain = boxes.readyAfter[i] - elapsed;
                    counting = true;
                }
            }
            box.put("seqNo", i + 1);
            box.put("status", status);
            box.put("realNum", boxes.realNum[i]);
            box.put("remainTime", remain);
            list.add(box);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("unclaimedNum", unclaimed);
        result.put("boxes", list);
        return result;
    }

    private Object checkin(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        readyBox(boxesOf(uid), Integer.parseInt(request.str("seqNo")));
        return "签到成功";
    }

    private Object claim(AppServer.Request request) throws AppServer.ApiException {
        long uid = signedIn(request);
        TreasureBoxes boxes = boxesOf(uid);
        int index = readyBox(boxes, Integer.parseInt(request.str("seqNo")));
        if (boxes.claimed[index]) {
            throw new AppServer.ApiException(1502, "宝箱已领取");
        }
        boxes.claimed[index] = true;
        server.addBalance(uid, "redDiamondNum", boxes.realNum[index]);
        return boxes.realNum[index];
    }

    /** Index of the box seqNo once its waiting time is over. */
    private int readyBox(TreasureBoxes boxes, int seqNo) throws AppServer.ApiException {
        int index = seqNo - 1;
        if (index < 0 || index >= boxes.readyAfter.length) {
            throw new AppServer.ApiException(404, "宝箱不存在");
        }
        if (System.currentTimeMillis() - boxes.start < boxes.readyAfter[index]) {
            throw new AppServer.ApiException(1501, "宝箱还未到时间");
        }
        return index;
    }

    private TreasureBoxes boxesOf(long uid) {
        TreasureBoxes boxes = treasureBoxes.get(uid);
        if (boxes == null) {
            JsonObject config = games.getAsJsonObject("treasureBox");
            JsonArray waits = config.getAsJsonArray("waitSeconds");
            boxes = new TreasureBoxes(waits.size());
            long readyAfter = 0;
            for (int i = 0; i < waits.size(); i++) {
                readyAfter += waits.get(i).getAsLong() * 1000;
                boxes.readyAfter[i] = readyAfter;
                boxes.realNum[i] = draw(config.getAsJsonArray("ingotPool")).get("num").getAsInt();
            }
            treasureBoxes.put(uid, boxes);
        }
        return boxes;
    }

    private static class TreasureBoxes {
        final long start = System.currentTimeMillis();
        final long[] readyAfter;
        final int[] realNum;
        final boolean[] claimed;

        TreasureBoxes(int count) {
            readyAfter = new long[count];
            realNum = new int[count];
            claimed = new boolean[count];
        }
    }

    // ---- ingot game ----

    private Object openIngot(AppServer.Request request) throws AppServer.ApiException {
        long uid = signedIn(request);
        int num = Integer.parseInt(request.str("num"));
        if (num < 1) {
            throw new AppServer.ApiException(400, "开启数量不能为0");
        }
        long balance = server.addBalance(uid, "redDiamondNum", -(long) ingot().get("price").getAsInt() * num);
        Map<String, JsonObject> won = new LinkedHashMap<>();
        for (int i = 0; i < num; i++) {
            JsonObject prize = draw(ingot().getAsJsonArray("prizes"));
            JsonObject item = won.get(prize.get("prizeName").getAsString());
            if (item == null) {
                item = new JsonObject();
                item.addProperty("prizeName", prize.get("prizeName").getAsString());
                item.addProperty("prizeImgUrl", prize.get("prizeImgUrl").getAsString());
                item.addProperty("prizeType", prize.get("prizeType").getAsInt());
                item.addProperty("giftId", prize.get("giftId").getAsInt());
                item.addProperty("prizeNum", 0);
                won.put(prize.get("prizeName").getAsString(), item);
            }
            item.addProperty("prizeNum", item.get("prizeNum").getAsInt() + 1);
        }
        long now = System.currentTimeMillis();
        for (JsonObject item : won.values()) {
            JsonObject record = item.deepCopy();
            record.remove("prizeType");
            record.addProperty("uid", uid);
            record.addProperty("createTime", now);
            ingot().getAsJsonArray("records").add(record);
            Rooms.addToBackpack(server, uid, item.get("giftId").getAsInt(), item.get("prizeNum").getAsInt());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("redDiamondNum", balance);
        result.put("prizeItemVoList", new ArrayList<>(won.values()));
        return result;
    }

    private Object ingotRecord(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : ingot().getAsJsonArray("records")) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                found.add(element.getAsJsonObject());
            }
        }
        return newestFirstPage(found, request);
    }

    private JsonObject ingot() {
        return games.getAsJsonObject("ingot");
    }

    // ---- shared ----

    /** One entry of the pool, picked with the chance its "weight" gives it. */
    private JsonObject draw(JsonArray pool) {
        int total = 0;
        for (JsonElement element : pool) {
            total += element.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = random.nextInt(total);
        for (JsonElement element : pool) {
            pick -= element.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("empty pool");
    }

    private static List<JsonObject> newestFirstPage(List<JsonObject> records, AppServer.Request request) {
        records.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        int page = Math.max(1, Integer.parseInt(request.opt("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "10")));
        int from = Math.min(records.size(), (page - 1) * pageSize);
        return new ArrayList<>(records.subList(from, Math.min(records.size(), from + pageSize)));
    }

    private static int type(AppServer.Request request) throws AppServer.ApiException {
        return (int) request.lng("type");
    }

    /** The uid of a request whose ticket is the user's current one. */
    private long signedIn(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject user = server.user(uid);
        if (!user.has("ticket") || !user.get("ticket").getAsString().equals(request.opt("ticket", ""))) {
            throw new AppServer.ApiException(401, "请重新登录");
        }
        return uid;
    }
}
