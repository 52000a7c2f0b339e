/*
 * Server stand-in: a room's multi-person PK, started by the host (/room/pk/start: a room, a duration in
 * seconds and each member's votes, voteCount, 3 unless given). Each user on a seat is one team. A vote
 * (/room/pk/vote) adds one to a team's score, a gift to a team's member its gold; the room's owner or a
 * manager cancels (/room/pk/close). Each step goes to the room's chat room as a PK message (first 51):
 * 512 started, 514 voted, 513 cancelled, and at the end 511 with the result (pkStatus 13, the winner the
 * team with the highest score above 0).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class Pk {

    static final int MESSAGE = 51;
    static final int END = 511;
    static final int START = 512;
    static final int CANCEL = 513;
    static final int VOTE = 514;
    static final int RUNNING = 12;
    static final int OVER = 13;

    /** roomUid -> the room's running PK */
    private final Map<Long, JsonObject> pks = new HashMap<>();
    private final AppServer server;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "pk-clock");
        thread.setDaemon(true);
        return thread;
    });

    private Pk(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        Pk pk = new Pk(server);
        server.on("/room/pk/start", pk::start);
        server.on("/room/pk/get", request -> pk.info(pk.running(request.lng("roomUid")), Long.parseLong(request.opt("uid", "0"))));
        server.on("/room/pk/vote", pk::vote);
        server.on("/room/pk/close", request -> {
            long roomUid = request.lng("roomUid");
            JsonObject room = Rooms.find(server, roomUid);
            if (room == null) {
                throw new AppServer.ApiException(1404, "房间不存在");
            }
            if (!Rooms.manages(server, room, request.lng("uid"))) {
                throw new AppServer.ApiException(1604, "没有权限");
            }
            JsonObject running = pk.running(roomUid);
            pk.pks.remove(roomUid);
            server.pushToRoom(roomUid, MESSAGE, CANCEL, pk.info(running, 0));
            return "pk取消";
        });
        // a gift to a team's member adds its gold to the team's score
        for (String path : new String[]{"/gift/sendV4", "/gift/sendAllBackpack"}) {
            AppServer.Endpoint send = server.endpoint(path);
            server.on(path, request -> {
                JsonArray received = (JsonArray) send.handle(request);
                JsonObject running = pk.pks.get(request.lng("roomUid"));
                for (JsonElement element : running == null ? new JsonArray() : received) {
                    JsonObject info = element.getAsJsonObject();
                    JsonObject team = team(running, info.get("targetUid").getAsLong());
                    if (team != null) {
                        team.addProperty("score", team.get("score").getAsLong()
                                + info.getAsJsonObject("gift").get("goldPrice").getAsLong() * info.get("giftNum").getAsLong());
                    }
                }
                return received;
            });
        }
    }

    private Object start(AppServer.Request request) throws AppServer.ApiException {
        long roomUid = request.lng("roomUid");
        long duration = request.lng("duration");
        JsonObject room = Rooms.find(server, roomUid);
        if (room == null) {
            throw new AppServer.ApiException(1404, "房间不存在");
        }
        if (pks.containsKey(roomUid)) {
            throw new AppServer.ApiException(1702, "房间正在PK");
        }
        JsonArray teams = new JsonArray();
        for (JsonElement element : room.has("seats") ? room.getAsJsonArray("seats") : new JsonArray()) {
            JsonObject seat = element.getAsJsonObject();
            if (seat.has("uid")) {
                JsonObject member = new JsonObject();
                member.addProperty("uid", seat.get("uid").getAsLong());
                member.addProperty("nick", seat.get("nick").getAsString());
                JsonArray members = new JsonArray();
                members.add(member);
                JsonObject team = new JsonObject();
                team.addProperty("teamId", String.valueOf(teams.size() + 1));
                team.addProperty("score", 0);
                team.add("teamMembers", members);
                teams.add(team);
            }
        }
        if (teams.size() < 2 || duration <= 0) {
            throw new AppServer.ApiException(1703, "麦上至少两人, 时长大于0才能PK");
        }
        JsonObject pk = new JsonObject();
        pk.addProperty("roomUid", roomUid);
        pk.addProperty("endTime", System.currentTimeMillis() + duration * 1000);
        pk.addProperty("voteCount", Integer.parseInt(request.opt("voteCount", "3")));
        pk.addProperty("pkStatus", RUNNING);
        pk.add("pkTeams", teams);
        pk.add("votes", new JsonObject());
        pks.put(roomUid, pk);
        clock.schedule(() -> {
            synchronized (server) {
                end(pk);
            }
        }, duration, TimeUnit.SECONDS);
        JsonObject started = info(pk, 0);
        server.pushToRoom(roomUid, MESSAGE, START, started);
        return started;
    }

    private Object vote(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject pk = running(request.lng("roomUid"));
        JsonObject votes = pk.getAsJsonObject("votes");
        String key = String.valueOf(uid);
        int used = votes.has(key) ? votes.get(key).getAsInt() : 0;
        if (used >= pk.get("voteCount").getAsInt()) {
            throw new AppServer.ApiException(1704, "票数已用完");
        }
        JsonObject team = null;
        for (JsonElement element : pk.getAsJsonArray("pkTeams")) {
            if (element.getAsJsonObject().get("teamId").getAsString().equals(request.str("teamId"))) {
                team = element.getAsJsonObject();
            }
        }
        if (team == null) {
            throw new AppServer.ApiException(400, "参数错误 teamId");
        }
        team.addProperty("score", team.get("score").getAsLong() + 1);
        votes.addProperty(key, used + 1);
        server.pushToRoom(pk.get("roomUid").getAsLong(), MESSAGE, VOTE, info(pk, 0));
        return info(pk, uid);
    }

    /** Sends the result of a PK still running when its time is up. */
    private void end(JsonObject pk) {
        long roomUid = pk.get("roomUid").getAsLong();
        if (pks.get(roomUid) != pk) {
            return;
        }
        pks.remove(roomUid);
        pk.addProperty("pkStatus", OVER);
        long most = 0;
        for (JsonElement element : pk.getAsJsonArray("pkTeams")) {
            JsonObject team = element.getAsJsonObject();
            if (team.get("score").getAsLong() > most) {
                most = team.get("score").getAsLong();
                pk.addProperty("winner", team.get("teamId").getAsString());
            }
        }
        server.pushToRoom(roomUid, MESSAGE, END, info(pk, 0));
    }

    private JsonObject running(long roomUid) throws AppServer.ApiException {
        JsonObject pk = pks.get(roomUid);
        if (pk == null) {
            throw new AppServer.ApiException(1701, "没有进行中的PK");
        }
        return pk;
    }

    /** What the app reads of a PK: its teams, the time left and, for uid, the votes left. */
    private JsonObject info(JsonObject pk, long uid) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"pkStatus", "pkTeams", "winner"}) {
            if (pk.has(field)) {
                info.add(field, pk.get(field).deepCopy());
            }
        }
        info.addProperty("pkRemainTime", Math.max(0, (pk.get("endTime").getAsLong() - System.currentTimeMillis() + 999) / 1000));
        JsonElement used = pk.getAsJsonObject("votes").get(String.valueOf(uid));
        info.addProperty("remainVoteCount", pk.get("voteCount").getAsInt() - (used == null ? 0 : used.getAsInt()));
        return info;
    }

    private static JsonObject team(JsonObject pk, long uid) {
        for (JsonElement element : pk.getAsJsonArray("pkTeams")) {
            for (JsonElement member : element.getAsJsonObject().getAsJsonArray("teamMembers")) {
                if (member.getAsJsonObject().get("uid").getAsLong() == uid) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
