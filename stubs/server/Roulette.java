/*
 * Server stand-in: the super roulette (knockout game), one per room. The owner creates a round with an
 * admission ticket, a number of places and whether revival is allowed; users join and pay the ticket
 * from their wish cards ("ticketNum"); the owner starts it. From the start, one elimination falls due
 * every "roundSeconds": each draws one of the players still in (action 1), until one is left, who wins
 * the whole pot (action 3). Rounds are drawn when they are first read, with a Random per room seeded from
 * seed.json ("roulette.randomSeed") and the room, so one room's draws do not hang on other rooms' games. An eliminated player may pay to come back, as often as the round
 * allows. A round nobody starts within "waitSeconds" expires and gives the tickets back. Each step is
 * also sent to the room's chat room as a roulette message (first type 90, second type the room event:
 * 151 expired, 152 joined, 153 started, 154 eliminated, 155 won, 156 revived).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class Roulette {

    static final int WAITING = 1;
    static final int RUNNING = 2;
    static final int OVER = 3;

    static final int MESSAGE = 90;
    static final int EXPIRED = 151;
    static final int JOINED = 152;
    static final int STARTED = 153;
    static final int ELIMINATED = 154;
    static final int WON = 155;
    static final int REVIVED = 156;

    private final AppServer server;
    private final JsonObject config;
    /** roomUid -> the room's draws */
    private final Map<Long, Random> randoms = new HashMap<>();
    /** roomUid -> the room's game */
    private final Map<Long, Game> games = new HashMap<>();

    private Roulette(AppServer server) {
        this.server = server;
        this.config = server.state.getAsJsonObject("roulette");
    }

    static void register(AppServer server) {
        Roulette roulette = new Roulette(server);
        server.on("/knockoutGame/gameParam", request -> roulette.config.getAsJsonObject("gameParam"));
        server.on("/knockoutGame/knockoutGameRoleUrl", request -> server.url(roulette.config.get("ruleUrl").getAsString()));
        server.on("/knockoutGame/create", roulette::create);
        server.on("/knockoutGame/join", roulette::join);
        server.on("/knockoutGame/start", roulette::start);
        server.on("/knockoutGame/cancelGame", roulette::cancel);
        server.on("/knockoutGame/resurrection", roulette::resurrect);
        server.on("/knockoutGame/get", request -> roulette.game(request).state());
        server.on("/knockoutGame/queryStep", request -> roulette.game(request).rounds());
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "roulette-clock");
            thread.setDaemon(true);
            return thread;
        });
        clock.scheduleWithFixedDelay(() -> {
            synchronized (server) {
                try {
                    roulette.tick();
                } catch (AppServer.ApiException e) {
                    e.printStackTrace();
                }
            }
        }, 500, 500, TimeUnit.MILLISECONDS);
    }

    /** Sends the rounds that have fallen due, and ends the games nobody started in time. */
    private void tick() throws AppServer.ApiException {
        for (Iterator<Game> it = games.values().iterator(); it.hasNext(); ) {
            Game game = it.next();
            if (game.status == WAITING && System.currentTimeMillis() > game.expireTime()) {
                for (long uid : game.players) {
                    server.addBalance(uid, "ticketNum", game.admissionTicket);
                }
                it.remove();
                server.pushToRoom(game.roomUid, MESSAGE, EXPIRED, game.state());
            }
            List<JsonObject> rounds = game.rounds();
            for (JsonObject round : rounds.subList(game.sent, rounds.size())) {
                server.pushToRoom(game.roomUid, MESSAGE, round.get("action").getAsInt() == 1 ? ELIMINATED : WON, round);
            }
            game.sent = rounds.size();
        }
    }

    private Object create(AppServer.Request request) throws AppServer.ApiException {
        long roomUid = request.lng("roomUid");
        Game old = games.get(roomUid);
        if (old != null && old.status != OVER) {
            throw new AppServer.ApiException(4001, "房间内已有超级转盘");
        }
        Game game = new Game();
        game.roomUid = roomUid;
        game.creatorUid = request.lng("creatorUid");
        server.user(game.creatorUid);
        game.admissionTicket = (int) request.lng("admissionTicket");
        game.participantNumber = (int) request.lng("participantNumber");
        // -2 asks for revival: as many times as the game parameters allow
        game.resurrectionLimit = request.lng("resurrectionLimit") == 0 ? 0
                : config.getAsJsonObject("gameParam").get("resurrectionLimit").getAsInt();
        games.put(roomUid, game);
        return game.id;
    }

    private Object join(AppServer.Request request) throws AppServer.ApiException {
        Game game = game(request);
        long uid = request.lng("uid");
        if (game.status != WAITING) {
            throw new AppServer.ApiException(4002, "游戏已开始");
        }
        if (game.players.contains(uid)) {
            throw new AppServer.ApiException(4003, "你已经加入了");
        }
        if (game.players.size() >= game.participantNumber) {
            throw new AppServer.ApiException(4004, "人数已满");
        }
        server.addBalance(uid, "ticketNum", -game.admissionTicket);
        game.players.add(uid);
        game.alive.add(uid);
        game.totalTicket += game.admissionTicket;
        server.pushToRoom(game.roomUid, MESSAGE, JOINED, game.state());
        return "加入成功";
    }

    private Object start(AppServer.Request request) throws AppServer.ApiException {
        Game game = game(request);
        if (request.lng("uid") != game.creatorUid) {
            throw new AppServer.ApiException(4005, "只有发起人可以开始");
        }
        if (game.status != WAITING) {
            throw new AppServer.ApiException(4002, "游戏已开始");
        }
        if (game.players.size() < 2) {
            throw new AppServer.ApiException(4006, "至少需要2人才能开始");
        }
        game.status = RUNNING;
        game.startTime = System.currentTimeMillis();
        server.pushToRoom(game.roomUid, MESSAGE, STARTED, game.state());
        return "游戏开始";
    }

    private Object cancel(AppServer.Request request) throws AppServer.ApiException {
        Game game = game(request);
        if (request.lng("uid") != game.creatorUid || game.status != WAITING) {
            throw new AppServer.ApiException(4007, "游戏不能取消");
        }
        for (long uid : game.players) {
            server.addBalance(uid, "ticketNum", game.admissionTicket);
        }
        games.remove(game.roomUid);
        return "游戏已取消";
    }

    private Object resurrect(AppServer.Request request) throws AppServer.ApiException {
        Game game = game(request);
        long uid = request.lng("uid");
        List<JsonObject> rounds = game.rounds();
        JsonObject last = rounds.isEmpty() ? null : rounds.get(rounds.size() - 1);
        if (game.status != RUNNING || last == null || last.get("uid").getAsLong() != uid) {
            throw new AppServer.ApiException(4008, "现在不能复活");
        }
        int used = game.revived.containsKey(uid) ? game.revived.get(uid) : 0;
        if (used >= game.resurrectionLimit) {
            throw new AppServer.ApiException(4009, "复活次数已用完");
        }
        int price = game.resurrectionTicket();
        server.addBalance(uid, "ticketNum", -price);
        game.revived.put(uid, used + 1);
        game.alive.add(uid);
        game.totalTicket += price;
        server.pushToRoom(game.roomUid, MESSAGE, REVIVED, game.state());
        return "复活成功";
    }

    private Game game(AppServer.Request request) throws AppServer.ApiException {
        Game game = games.get(request.lng("roomUid"));
        if (game == null) {
            throw new AppServer.ApiException(4010, "房间内没有超级转盘");
        }
        return game;
    }

    private JsonObject player(long uid) throws AppServer.ApiException {
        JsonObject user = server.user(uid);
        JsonObject player = new JsonObject();
        player.addProperty("uid", uid);
        player.addProperty("nick", user.get("nick").getAsString());
        player.addProperty("avatar", user.get("avatar").getAsString());
        player.addProperty("erbanNo", uid);
        return player;
    }

    private JsonArray players(List<Long> uids) throws AppServer.ApiException {
        JsonArray players = new JsonArray();
        for (long uid : uids) {
            players.add(player(uid));
        }
        return players;
    }

    private class Game {
        final String id = UUID.randomUUID().toString();
        final long createTime = System.currentTimeMillis();
        long roomUid;
        long creatorUid;
        int admissionTicket;
        int participantNumber;
        int resurrectionLimit;
        int status = WAITING;
        long startTime;
        int totalTicket;
        final List<Long> players = new ArrayList<>();
        final List<Long> alive = new ArrayList<>();
        final Map<Long, Integer> revived = new HashMap<>();
        final List<JsonObject> rounds = new ArrayList<>();
        /** how many rounds went to the chat room */
        int sent;

        long expireTime() {
            return createTime + config.get("waitSeconds").getAsLong() * 1000;
        }

        int resurrectionTicket() {
            return alive.isEmpty() ? 0 : totalTicket / alive.size();
        }

        JsonObject state() throws AppServer.ApiException {
            rounds();
            JsonObject state = new JsonObject();
            state.addProperty("id", id);
            state.addProperty("roomUid", roomUid);
            state.addProperty("creatorUid", creatorUid);
            state.addProperty("gameStatus", status);
            state.addProperty("admissionTicket", admissionTicket);
            state.addProperty("participantNumber", participantNumber);
            state.addProperty("resurrectionLimit", resurrectionLimit);
            state.addProperty("resurrectionTicket", resurrectionTicket());
            state.addProperty("totalTicket", totalTicket);
            state.addProperty("currentRound", rounds.size());
            state.addProperty("roundNum", rounds.size());
            state.addProperty("createTime", String.valueOf(createTime));
            state.addProperty("expireTime", String.valueOf(expireTime()));
            state.add("participantUsers", players(players));
            state.add("users", players(alive));
            state.add("aliveUsers", players(alive));
            return state;
        }

        /** The rounds fallen due so far; the last one names the winner once one player is left. */
        List<JsonObject> rounds() throws AppServer.ApiException {
            long due = status == WAITING ? 0
                    : (System.currentTimeMillis() - startTime) / (config.get("roundSeconds").getAsLong() * 1000) + 1;
            while (status == RUNNING && rounds.size() < due) {
                JsonObject round = new JsonObject();
                round.addProperty("roundNum", rounds.size() + 1);
                round.addProperty("participantNumber", participantNumber);
                round.addProperty("resurrectionLimit", resurrectionLimit);
                if (alive.size() > 1) {
                    // the wheel shows the players still in and stops on the one who leaves
                    round.add("users", players(alive));
                    Random random = randoms.computeIfAbsent(roomUid, room -> new Random(config.get("randomSeed").getAsLong() + room));
                    long out = alive.remove(random.nextInt(alive.size()));
                    round.addProperty("action", 1);
                    round.addProperty("uid", out);
                    int used = revived.containsKey(out) ? revived.get(out) : 0;
                    round.addProperty("remainingTimes", resurrectionLimit - used);
                    round.addProperty("resurrectionTicket", resurrectionTicket());
                    round.addProperty("userTicket", server.addBalance(out, "ticketNum", 0));
                    round.add("aliveUsers", players(alive));
                } else {
                    long winner = alive.get(0);
                    status = OVER;
                    server.addBalance(winner, "ticketNum", totalTicket);
                    round.addProperty("action", 3);
                    round.addProperty("uid", winner);
                    round.addProperty("winTicket", totalTicket);
                    round.add("users", players(alive));
                    round.add("aliveUsers", players(alive));
                }
                round.addProperty("totalTicket", totalTicket);
                round.addProperty("gameStatus", status);
                rounds.add(round);
            }
            return new ArrayList<>(rounds);
        }
    }
}
