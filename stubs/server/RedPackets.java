/*
 * Server stand-in: room red packets (state key redPackets). Sending one takes its gold from the sender
 * and leaves it in the room, in a number of shares; /userroom/in offers a user the room's packets that
 * still hold shares and that the user has not opened; opening one gives the user a random share of
 * what is left (at least 1, the last share all of it) as diamonds and sends the 50/502 message to the
 * room's chat room. The records: the packets a user sent and the shares a user opened, newest first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class RedPackets {

    static final int MESSAGE = 50;
    static final int OPENED = 502;

    static void register(AppServer server) {
        Random random = new Random();
        server.on("/redpacket/send", request -> {
            long uid = request.lng("uid");
            long roomUid = request.lng("roomUid");
            long goldNum = request.lng("goldNum");
            long num = request.lng("num");
            if (Rooms.find(server, roomUid) == null) {
                throw new AppServer.ApiException(1404, "房间不存在");
            }
            if (num <= 0 || goldNum < num) {
                throw new AppServer.ApiException(400, "每个红包至少1金币");
            }
            server.addBalance(uid, "goldNum", -goldNum);
            JsonObject packet = new JsonObject();
            packet.addProperty("packetId", packets(server).size() + 1);
            packet.addProperty("type", 1);
            packet.addProperty("uid", uid);
            packet.addProperty("nick", server.user(uid).get("nick").getAsString());
            packet.addProperty("avatar", server.user(uid).get("avatar").getAsString());
            packet.addProperty("roomUid", roomUid);
            packet.addProperty("goldNum", goldNum);
            packet.addProperty("num", num);
            packet.addProperty("remainGold", goldNum);
            packet.addProperty("remainNum", num);
            packet.addProperty("createTime", System.currentTimeMillis());
            packet.add("opens", new JsonArray());
            packets(server).add(packet);
            return "红包已发出";
        });
        server.on("/redpacket/open", request -> {
            long uid = request.lng("uid");
            long packetId = request.lng("packetId");
            JsonObject packet = null;
            for (JsonElement element : packets(server)) {
                if (element.getAsJsonObject().get("packetId").getAsLong() == packetId) {
                    packet = element.getAsJsonObject();
                }
            }
            if (packet == null) {
                throw new AppServer.ApiException(5000, "红包不存在");
            }
            if (opened(packet, uid)) {
                throw new AppServer.ApiException(5001, "你已经领过这个红包了");
            }
            long remainGold = packet.get("remainGold").getAsLong();
            long remainNum = packet.get("remainNum").getAsLong();
            if (remainNum == 0) {
                throw new AppServer.ApiException(5002, "红包已被领完");
            }
            // every share left gets at least 1; a share is at most twice the average of what is left
            long amount = remainNum == 1 ? remainGold
                    : 1 + random.nextInt((int) Math.min(remainGold - remainNum + 1, 2 * remainGold / remainNum));
            packet.addProperty("remainGold", remainGold - amount);
            packet.addProperty("remainNum", remainNum - 1);
            server.addBalance(uid, "diamondNum", amount);
            JsonObject open = new JsonObject();
            open.addProperty("uid", uid);
            open.addProperty("amount", amount);
            open.addProperty("createTime", System.currentTimeMillis());
            packet.getAsJsonArray("opens").add(open);
            JsonObject message = new JsonObject();
            message.addProperty("nick", server.user(uid).get("nick").getAsString());
            message.addProperty("goldNum", amount);
            server.pushToRoom(packet.get("roomUid").getAsLong(), MESSAGE, OPENED, message);
            return amount;
        });
        server.on("/redpacket/record/send", request -> {
            long uid = request.lng("uid");
            JsonArray records = new JsonArray();
            for (int i = packets(server).size() - 1; i >= 0; i--) {
                JsonObject packet = packets(server).get(i).getAsJsonObject();
                if (packet.get("uid").getAsLong() == uid) {
                    long left = packet.get("remainNum").getAsLong();
                    JsonObject record = new JsonObject();
                    record.addProperty("createTime", packet.get("createTime").getAsLong());
                    record.addProperty("originAmount", packet.get("goldNum").getAsLong());
                    record.addProperty("typeName", "房间红包");
                    record.addProperty("status", left == 0 ? "已领完"
                            : "已领取" + (packet.get("num").getAsLong() - left) + "/" + packet.get("num").getAsLong());
                    records.add(record);
                }
            }
            return records;
        });
        server.on("/redpacket/record/receive", request -> {
            long uid = request.lng("uid");
            JsonArray records = new JsonArray();
            for (int i = packets(server).size() - 1; i >= 0; i--) {
                JsonObject packet = packets(server).get(i).getAsJsonObject();
                long most = 0;
                for (JsonElement open : packet.getAsJsonArray("opens")) {
                    most = Math.max(most, open.getAsJsonObject().get("amount").getAsLong());
                }
                for (JsonElement element : packet.getAsJsonArray("opens")) {
                    JsonObject open = element.getAsJsonObject();
                    if (open.get("uid").getAsLong() == uid) {
                        JsonObject record = new JsonObject();
                        record.addProperty("senderNick", packet.get("nick").getAsString());
                        record.addProperty("avatar", packet.get("avatar").getAsString());
                        record.addProperty("receiveAmount", open.get("amount").getAsLong());
                        // the biggest share of a packet all opened
                        record.addProperty("luckiest", packet.get("remainNum").getAsLong() == 0 && open.get("amount").getAsLong() == most);
                        record.addProperty("createTime", open.get("createTime").getAsLong());
                        records.add(record);
                    }
                }
            }
            return records;
        });
        // entering a room answers the packets there the user may still open
        AppServer.Endpoint roomIn = server.endpoint("/userroom/in");
        server.on("/userroom/in", request -> {
            JsonObject answer = (JsonObject) roomIn.handle(request);
            long uid = request.lng("uid");
            JsonArray offered = new JsonArray();
            for (JsonElement element : packets(server)) {
                JsonObject packet = element.getAsJsonObject();
                if (packet.get("roomUid").getAsLong() == request.lng("roomUid")
                        && packet.get("remainNum").getAsLong() > 0 && !opened(packet, uid)) {
                    JsonObject info = new JsonObject();
                    info.addProperty("packetId", packet.get("packetId").getAsLong());
                    info.addProperty("type", packet.get("type").getAsInt());
                    info.addProperty("nick", packet.get("nick").getAsString());
                    offered.add(info);
                }
            }
            answer.add("redPacketList", offered);
            return answer;
        });
    }

    private static JsonArray packets(AppServer server) {
        if (!server.state.has("redPackets")) {
            server.state.add("redPackets", new JsonArray());
        }
        return server.state.getAsJsonArray("redPackets");
    }

    private static boolean opened(JsonObject packet, long uid) {
        for (JsonElement open : packet.getAsJsonArray("opens")) {
            if (open.getAsJsonObject().get("uid").getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }
}
