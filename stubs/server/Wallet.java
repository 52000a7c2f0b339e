/*
 * Server stand-in: wallet and exchange. Purses (balances on the users; shards start from
 * "wallet.purses"), dream packages bought with gold, shard gifts (both into the backpack),
 * ticket / exchange / knockout-game records, withdrawal bills by date, cars bought with gold, and the
 * teenager-mode password appeal (SMS code, real-name token, reset).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Wallet {

    static void register(AppServer server) {
        JsonObject wallet = server.state.getAsJsonObject("wallet");
        // balances live on the users, as gold and diamonds do; the seed's purses give their start
        for (Map.Entry<String, JsonElement> purse : wallet.getAsJsonObject("purses").entrySet()) {
            JsonObject user;
            try {
                user = server.user(Long.parseLong(purse.getKey()));
            } catch (AppServer.ApiException e) {
                continue;
            }
            for (Map.Entry<String, JsonElement> balance : purse.getValue().getAsJsonObject().entrySet()) {
                if (!user.has(balance.getKey())) {
                    user.add(balance.getKey(), balance.getValue());
                }
            }
        }

        server.on("/purse/query", request -> purse(server, request.lng("uid")));

        // dream packages: gold for wish tickets
        server.on("/ticketChargeProd/list", request -> wallet.getAsJsonArray("packages"));
        server.on("/ticketChargeProd/exchange", request -> {
            long uid = request.lng("uid");
            JsonObject prod = find(wallet.getAsJsonArray("packages"), "id", request.str("prodId"));
            if (prod == null) {
                throw new AppServer.ApiException(404, "套餐不存在");
            }
            server.addBalance(uid, "goldNum", -prod.get("amount").getAsLong());
            long tickets = prod.get("ticketNum").getAsLong();
            server.addBalance(uid, "ticketNum", tickets);
            Rooms.addToBackpack(server, uid, prod.get("giftId").getAsInt(), prod.get("giftNum").getAsInt());
            JsonObject record = new JsonObject();
            record.addProperty("uid", uid);
            record.addProperty("remark", "购买" + prod.get("prodName").getAsString());
            record.addProperty("amount", tickets);
            record.addProperty("createTime", System.currentTimeMillis());
            wallet.getAsJsonArray("ticketRecords").add(record);
            return "购买成功";
        });
        server.on("/ticketChargeProd/record", request ->
                page(mine(wallet.getAsJsonArray("ticketRecords"), request.lng("uid")), request, "pageNum"));

        // shards for gifts
        server.on("/gift/shard/getGifts", request -> wallet.getAsJsonArray("shardGifts"));
        server.on("/gift/shard/configimgurl", request -> {
            JsonObject url = new JsonObject();
            url.addProperty("ruleUrl", wallet.get("shardRuleUrl").getAsString());
            return url;
        });
        server.on("/gift/shard/exchange", request -> {
            long uid = request.lng("uid");
            JsonObject gift = find(wallet.getAsJsonArray("shardGifts"), "giftId", request.str("gitfId"));
            if (gift == null) {
                throw new AppServer.ApiException(404, "礼物不存在");
            }
            long shards = gift.get("shardsNumber").getAsLong();
            if (balance(server, uid, "shardNum") < shards) {
                throw new AppServer.ApiException(2103, "碎片不足");
            }
            server.addBalance(uid, "shardNum", -shards);
            Rooms.addToBackpack(server, uid, gift.get("giftId").getAsInt(), 1);
            JsonArray records = wallet.getAsJsonArray("exchangeRecords");
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(records.size() + 1));
            record.addProperty("uid", uid);
            record.addProperty("exchangeGiftNum", 1);
            record.add("exchangeGiftId", gift.get("giftId"));
            record.add("exchangeGiftName", gift.get("giftName"));
            record.add("exchangeGiftPicUrl", gift.get("giftUrl"));
            record.addProperty("exchangeUseShardsNum", shards);
            record.addProperty("createTime", System.currentTimeMillis());
            records.add(record);
            return "兑换成功";
        });
        server.on("/gift/shard/getExchangeRecords", request ->
                page(mine(wallet.getAsJsonArray("exchangeRecords"), request.lng("uid")), request, "pageNum"));
        server.on("/knockoutGameRecord/getRecords", request ->
                page(mine(wallet.getAsJsonArray("knockoutRecords"), request.lng("uid")), request, "pageNumber"));
        server.on("/knockoutGame/showSupportMenu", request -> wallet.get("knockoutMenu").getAsBoolean());

        // bills of one type up to the end of a day, grouped by day, newest first
        server.on("/billrecord/get", request -> {
            long uid = request.lng("uid");
            long type = request.lng("type");
            long end = dayStart(request.lng("date")) + 24L * 3600 * 1000;
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject bill : mine(wallet.getAsJsonArray("bills"), uid)) {
                if (bill.get("type").getAsLong() == type && bill.get("recordTime").getAsLong() < end) {
                    bills.add(bill);
                }
            }
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject bill : page(bills, request, "pageNo")) {
                days.computeIfAbsent(String.valueOf(dayStart(bill.get("recordTime").getAsLong())), k -> new ArrayList<>()).add(bill);
            }
            List<Map<String, List<JsonObject>>> billList = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
                Map<String, List<JsonObject>> group = new LinkedHashMap<>();
                group.put(day.getKey(), day.getValue());
                billList.add(group);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("billList", billList);
            return info;
        });

        // cars: bought or renewed with gold
        server.on("/car/list", request -> {
            long uid = request.lng("uid");
            JsonArray cars = new JsonArray();
            for (JsonElement element : wallet.getAsJsonArray("cars")) {
                JsonObject car = element.getAsJsonObject().deepCopy();
                car.addProperty("owned", owned(wallet, uid).has(car.get("carId").getAsString()));
                cars.add(car);
            }
            return cars;
        });
        server.on("/car/buy", request -> {
            long uid = request.lng("uid");
            JsonObject car = find(wallet.getAsJsonArray("cars"), "carId", request.str("carId"));
            if (car == null) {
                throw new AppServer.ApiException(404, "座驾不存在");
            }
            if (car.get("status").getAsInt() == 1) {
                throw new AppServer.ApiException(3101, "该座驾已下架");
            }
            JsonObject owned = owned(wallet, uid);
            String carId = car.get("carId").getAsString();
            boolean renew = owned.has(carId);
            server.addBalance(uid, "goldNum", -car.get(renew ? "renewPrice" : "price").getAsLong());
            long days = (renew ? owned.get(carId).getAsLong() : 0) + car.get("days").getAsLong();
            owned.addProperty(carId, days);
            return days;
        });

        // teenager-mode password appeal: SMS code -> real-name token -> reset
        server.on("/sms/getCode", request -> {
            String phone = request.opt("phone", "");
            if (phone.isEmpty()) {
                throw new AppServer.ApiException(400, "请输入手机号");
            }
            JsonObject teenager = wallet.getAsJsonObject("teenager");
            // the stand-in SMS gateway always sends the configured code
            teenager.getAsJsonObject("sentCodes").add(phone, teenager.get("smsCode"));
            return "验证码已发送";
        });
        server.on("/teenager/pwd/verifyCode", request -> {
            long uid = request.lng("uid");
            String phone = request.opt("phone", "");
            String code = request.opt("code", "");
            if (phone.isEmpty() || code.isEmpty()) {
                throw new AppServer.ApiException(400, "请输入手机号和验证码");
            }
            JsonObject teenager = wallet.getAsJsonObject("teenager");
            JsonObject account = teenager.getAsJsonObject("accounts").getAsJsonObject(String.valueOf(uid));
            if (account == null || !phone.equals(account.get("phone").getAsString())) {
                throw new AppServer.ApiException(3201, "不是绑定的手机号");
            }
            JsonElement sent = teenager.getAsJsonObject("sentCodes").get(phone);
            if (sent == null || !code.equals(sent.getAsString())) {
                throw new AppServer.ApiException(3202, "验证码错误");
            }
            teenager.getAsJsonObject("sentCodes").remove(phone);
            String token = UUID.randomUUID().toString();
            account.addProperty("token", token);
            return token;
        });
        server.on("/user/certification/notify", request -> {
            long uid = request.lng("uid");
            JsonObject account = wallet.getAsJsonObject("teenager").getAsJsonObject("accounts").getAsJsonObject(String.valueOf(uid));
            if (account == null || !account.has("token") || !account.get("token").getAsString().equals(request.str("token"))) {
                throw new AppServer.ApiException(3203, "认证已失效");
            }
            account.remove("token");
            if (request.lng("status") == 2) {
                server.user(uid).addProperty("securityMode", 2);
                account.remove("password");
            }
            return "认证成功";
        });
    }

    static JsonObject purse(AppServer server, long uid) throws AppServer.ApiException {
        JsonObject purse = new JsonObject();
        purse.addProperty("uid", uid);
        purse.addProperty("goldNum", balance(server, uid, "goldNum"));
        purse.addProperty("diamondNum", balance(server, uid, "diamondNum"));
        long ingots = balance(server, uid, "redDiamondNum");
        purse.addProperty("redDiamondNum", ingots);
        purse.addProperty("redDiamond", String.valueOf(ingots));
        purse.addProperty("ticketNum", balance(server, uid, "ticketNum"));
        purse.addProperty("shardNum", balance(server, uid, "shardNum"));
        return purse;
    }

    private static long balance(AppServer server, long uid, String name) throws AppServer.ApiException {
        JsonObject user = server.user(uid);
        return user.has(name) ? user.get(name).getAsLong() : 0;
    }

    private static JsonObject owned(JsonObject wallet, long uid) {
        JsonObject ownedCars = wallet.getAsJsonObject("ownedCars");
        String key = String.valueOf(uid);
        if (!ownedCars.has(key)) {
            ownedCars.add(key, new JsonObject());
        }
        return ownedCars.getAsJsonObject(key);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The uid's entries, newest first. */
    private static List<JsonObject> mine(JsonArray items, long uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                found.add(element.getAsJsonObject());
            }
        }
        String time = found.isEmpty() || found.get(0).has("createTime") ? "createTime" : "recordTime";
        found.sort((a, b) -> Long.compare(b.get(time).getAsLong(), a.get(time).getAsLong()));
        return found;
    }

    private static List<JsonObject> page(List<JsonObject> items, AppServer.Request request, String pageParam)
            throws AppServer.ApiException {
        int page = (int) Math.max(1, request.lng(pageParam));
        int pageSize = (int) Math.max(1, request.lng("pageSize"));
        int from = Math.min(items.size(), (page - 1) * pageSize);
        return items.subList(from, Math.min(items.size(), from + pageSize));
    }

    private static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
