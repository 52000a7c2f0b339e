/*
 * Server stand-in: families (guilds). Creating one, finding and joining, the family home (members,
 * the voice rooms its members own, check-in, dedicating gold), members and managers, join and quit
 * requests, info changes through audit records, and the family's income records (serials) per day
 * and room, a gift sent in a member's room adding one. A user's profile (/user/get) and page
 * (/user/detail) carry the user's family. State lives under the seed's "families",
 * "familyLevels", "familyRequests", "familyAudits", "familySettings" and "files" keys; a seeded
 * serial's time is given in days ago and minutes after midnight.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Families {

    static final int LEADER = 1;
    static final int MANAGER = 2;
    static final int MEMBER = 3;
    static final int JOINED = 71011;
    static final int CREATE_UNDER_REVIEW = 71049;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final AppServer server;
    private final JsonObject state;

    private Families(AppServer server) {
        this.server = server;
        this.state = server.state;
        for (JsonElement family : array("families")) {
            for (JsonElement serial : family.getAsJsonObject().getAsJsonArray("serials")) {
                JsonObject record = serial.getAsJsonObject();
                LocalDateTime time = LocalDate.now().minusDays(record.get("daysAgo").getAsLong()).atStartOfDay()
                        .plusMinutes(record.get("minute").getAsLong());
                record.addProperty("time", time.format(TIME));
            }
        }
    }

    static void register(AppServer server) {
        Families f = new Families(server);
        server.on("/family/list", f::list);
        server.on("/family/my", request -> f.familyInfo(f.familyOf(request.lng("uid")), request.lng("uid")));
        server.on("/familyMemberManage/apply", f::applyToJoin);
        server.on("/family/dedicate", f::dedicate);
        server.on("/familyMemberManage/quit", f::quit);
        server.on("/family/rooms", request -> f.rooms(f.family(request.lng("familyId"))));
        server.on("/family/allMembers", f::members);
        // the NIM stand-in's team members: the members of the family with that team id
        server.on("/family/team/members", f::teamMembers);
        server.on("/familyManage/publishNotice", f::publishNotice);
        server.on("/family/serial/getFamilySerialVo", f::operation);
        server.on("/familyManage/verifyJoin", f::verifyJoin);
        server.on("/familyMemberManage/kick", f::kick);
        server.on("/familyMemberManage/manager", f::setManager);
        server.on("/familyMemberManage/applyList", f::requests);
        server.on("/familyMemberManage/approve", f::approve);
        server.on("/family/serial/getEverydayFamilySerial", f::dailyAccount);
        server.on("/family/serial/getEveryRoomSerial", f::roomAccount);
        server.on("/family/serial/getRoomSerial", f::roomDetail);
        server.on("/family/unchecked/auditInfo", f::auditInfo);
        server.on("/family/unchecked/apply", f::applyAudit);
        server.on("/family/checkin", f::checkIn);
        server.on("/family/getDedication", f::behavior);
        server.on("/family/apply/status", f::applyStatus);
        server.on("/family/applyRecord/permission", request -> f.familyOrNull(request.lng("uid")) == null);
        server.on("/family/applyRecord/apply", f::create);
        server.on("/file/upload", f::upload);
        server.on("/client/init", request -> {
            JsonObject init = new JsonObject();
            init.addProperty("familyWeiXinNo", f.settings().get("familyWeiXinNo").getAsString());
            // the voice room's settings (gold box entry, online count range)
            server.state.getAsJsonObject("roomInit").entrySet().forEach(entry -> init.add(entry.getKey(), entry.getValue()));
            return init;
        });
        // a user's profile names the family the user is a member of, as the cards read it too; a user's page shows it
        AppServer.Endpoint profile = server.endpoint("/user/get");
        server.on("/user/get", request -> f.withFamily(f.withFamily(profile.handle(request), request.lng("uid"),
                "familyMember", 0), request.lng("uid"), "familyInfo", 0));
        AppServer.Endpoint page = server.endpoint("/user/detail");
        server.on("/user/detail", request -> f.withFamily(page.handle(request), request.lng("queryUid"), "family",
                Long.parseLong(request.opt("uid", "0"))));
    }

    /** The answer with the family (of familyStatus 1) whose members hold uid under name, if there is one, as viewer sees it. */
    private Object withFamily(Object answer, long uid, String name, long viewer) throws AppServer.ApiException {
        JsonObject family = familyOrNull(uid);
        if (family != null && family.get("familyStatus").getAsInt() == 1) {
            ((JsonObject) answer).add(name, familyInfo(family, viewer));
        }
        return answer;
    }

    /** A gift recorded in the room of a family member adds its gold to that family's serials. */
    static void giftRecorded(AppServer server, JsonObject record) throws AppServer.ApiException {
        long roomUid = record.get("roomUid").getAsLong();
        for (JsonElement element : server.state.getAsJsonArray("families")) {
            if (memberOrNull(element.getAsJsonObject(), roomUid) != null) {
                JsonObject serial = new JsonObject();
                serial.addProperty("roomUid", roomUid);
                serial.addProperty("nick", server.user(record.get("uid").getAsLong()).get("nick").getAsString());
                serial.addProperty("serialType", 1);
                serial.addProperty("value", record.get("gold").getAsLong());
                serial.addProperty("time", LocalDateTime.now().format(TIME));
                element.getAsJsonObject().getAsJsonArray("serials").add(serial);
            }
        }
    }

    // ---- finding

    private Object list(AppServer.Request request) throws AppServer.ApiException {
        String key = request.opt("content", "");
        List<Object> found = new ArrayList<>();
        for (JsonElement element : array("families")) {
            JsonObject family = element.getAsJsonObject();
            if (family.get("familyStatus").getAsInt() == 1
                    && (family.get("familyName").getAsString().contains(key)
                    || family.get("familyId").getAsString().equals(key))) {
                found.add(familyInfo(family, 0));
            }
        }
        return found;
    }

    private Object applyToJoin(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = family(request.lng("familyId"));
        if (familyOrNull(uid) != null) {
            throw new AppServer.ApiException(400, "您已加入家族");
        }
        if (family.get("verifyType").getAsInt() == 0) {
            addMember(family, uid);
            throw new AppServer.ApiException(JOINED, "已加入家族");
        }
        for (JsonElement element : array("familyRequests")) {
            JsonObject pending = element.getAsJsonObject();
            if (pending.get("uid").getAsLong() == uid && pending.get("status").getAsInt() == 0) {
                throw new AppServer.ApiException(400, "您已提交过申请");
            }
        }
        addRequest(family, uid, 1, request.opt("content", ""));
        return "申请已提交，请等待审核";
    }

    private Object create(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        String name = request.str("name");
        if (familyOrNull(uid) != null) {
            throw new AppServer.ApiException(400, "您已加入家族");
        }
        long nextId = 0;
        for (JsonElement element : array("families")) {
            JsonObject family = element.getAsJsonObject();
            if (family.get("familyName").getAsString().equals(name)) {
                throw new AppServer.ApiException(400, "家族名称已存在");
            }
            nextId = Math.max(nextId, family.get("familyId").getAsLong());
        }
        JsonObject family = new JsonObject();
        family.addProperty("familyId", nextId + 1);
        family.addProperty("familyName", name);
        family.addProperty("icon", request.str("icon"));
        family.addProperty("tid", "team" + (nextId + 1));
        family.addProperty("familyIntro", request.opt("reason", ""));
        family.addProperty("familyAnnouncement", "");
        family.addProperty("peopleNum", Integer.parseInt(request.opt("peopleNum", "0")));
        family.addProperty("screenshots", request.opt("screenshots", "[]"));
        family.addProperty("verifyType", 1);
        family.addProperty("familyStatus", 0);
        family.addProperty("createTime", System.currentTimeMillis());
        family.addProperty("familyExperience", 0);
        family.addProperty("dedicationAmount", 0);
        family.addProperty("leaderUid", uid);
        family.add("members", new JsonArray());
        family.add("serials", new JsonArray());
        array("families").add(family);
        addMember(family, uid).addProperty("position", LEADER);
        return "申请已提交";
    }

    private Object applyStatus(AppServer.Request request) throws AppServer.ApiException {
        JsonObject family = familyOrNull(request.lng("uid"));
        if (family != null && family.get("familyStatus").getAsInt() == 0) {
            throw new AppServer.ApiException(CREATE_UNDER_REVIEW, "家族创建审核中");
        }
        return family == null ? "未加入家族" : "已加入家族";
    }

    // ---- the family home

    private Object checkIn(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = familyOf(uid);
        JsonObject member = member(family, uid);
        String today = LocalDate.now().toString();
        if (today.equals(str(member, "checkinDate"))) {
            throw new AppServer.ApiException(400, "今日已签到");
        }
        member.addProperty("checkinDate", today);
        int amount = settings().get("checkinAmount").getAsInt();
        addExperience(family, amount);
        JsonObject bean = new JsonObject();
        bean.addProperty("checkinAmount", amount);
        bean.addProperty("signInCount", countToday(family, "checkinDate"));
        return bean;
    }

    private Object dedicate(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        long amount = request.lng("amount");
        if (amount <= 0) {
            throw new AppServer.ApiException(400, "奉献数量有误");
        }
        JsonObject family = familyOf(uid);
        JsonObject member = member(family, uid);
        long gold = server.addBalance(uid, "goldNum", -amount);
        member.addProperty("usedDedication", member.get("usedDedication").getAsLong() + amount);
        member.addProperty("dedicateDate", LocalDate.now().toString());
        family.addProperty("dedicationAmount", family.get("dedicationAmount").getAsLong() + amount);
        addExperience(family, amount);
        JsonObject bean = new JsonObject();
        bean.addProperty("amount", amount);
        bean.addProperty("goldNum", gold);
        return bean;
    }

    private Object behavior(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        String behaviorId = request.str("behaviorId");
        JsonObject behaviors = settings().getAsJsonObject("behaviors");
        if (!behaviors.has(behaviorId)) {
            throw new AppServer.ApiException(400, "未知的行为");
        }
        JsonObject member = member(familyOf(uid), uid);
        String mark = "behavior" + behaviorId;
        if (LocalDate.now().toString().equals(str(member, mark))) {
            throw new AppServer.ApiException(400, "今日已领取");
        }
        member.addProperty(mark, LocalDate.now().toString());
        addExperience(familyOf(uid), behaviors.get(behaviorId).getAsLong());
        return "家族经验 +" + behaviors.get(behaviorId).getAsLong();
    }

    private Object quit(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = familyOf(uid);
        if (member(family, uid).get("position").getAsInt() == LEADER) {
            throw new AppServer.ApiException(400, "族长不能退出家族");
        }
        for (JsonElement element : array("familyRequests")) {
            JsonObject pending = element.getAsJsonObject();
            if (pending.get("uid").getAsLong() == uid && pending.get("applyType").getAsInt() == 2
                    && pending.get("status").getAsInt() == 0) {
                throw new AppServer.ApiException(400, "您已提交过退出申请");
            }
        }
        addRequest(family, uid, 2, "申请退出家族");
        return "退出申请已提交";
    }

    // ---- members and managers

    private Object members(AppServer.Request request) throws AppServer.ApiException {
        JsonObject family = family(request.lng("familyId"));
        String key = request.opt("key", "");
        List<Object> found = new ArrayList<>();
        for (JsonObject member : sortedMembers(family)) {
            JsonObject vo = memberVo(member);
            if (vo.get("nick").getAsString().contains(key) || vo.get("erbanNo").getAsString().contains(key)) {
                found.add(vo);
            }
        }
        return found;
    }

    private Object teamMembers(AppServer.Request request) throws AppServer.ApiException {
        for (JsonElement element : array("families")) {
            if (str(element.getAsJsonObject(), "tid").equals(request.str("tid"))) {
                JsonArray uids = new JsonArray();
                element.getAsJsonObject().getAsJsonArray("members").forEach(member -> uids.add(member.getAsJsonObject().get("uid")));
                return uids;
            }
        }
        throw new AppServer.ApiException(404, "群不存在");
    }

    private Object kick(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        long target = request.lng("targetUid");
        JsonObject family = familyOf(uid);
        int position = managerPosition(family, uid);
        JsonObject member = member(family, target);
        if (member.get("position").getAsInt() <= position) {
            throw new AppServer.ApiException(403, "没有权限");
        }
        removeMember(family, target);
        return "操作成功";
    }

    private Object setManager(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = familyOf(uid);
        if (managerPosition(family, uid) != LEADER) {
            throw new AppServer.ApiException(403, "只有族长可以设置管理员");
        }
        long memberId = request.lng("familyMemberId");
        for (JsonElement element : family.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("id").getAsLong() == memberId) {
                if (member.get("position").getAsInt() == LEADER) {
                    throw new AppServer.ApiException(400, "不能修改族长");
                }
                member.addProperty("position", "1".equals(request.str("type")) ? MANAGER : MEMBER);
                return "操作成功";
            }
        }
        throw new AppServer.ApiException(404, "成员不存在");
    }

    private Object publishNotice(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = family(request.lng("familyId"));
        managerPosition(family, uid);
        family.addProperty("familyAnnouncement", request.opt("content", ""));
        return "发布成功";
    }

    private Object verifyJoin(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = family(request.lng("familyId"));
        managerPosition(family, uid);
        family.addProperty("verifyType", Integer.parseInt(request.str("verifyType")) == 1 ? 1 : 0);
        return "修改成功";
    }

    // ---- join and quit requests

    private Object requests(AppServer.Request request) throws AppServer.ApiException {
        long familyId = request.lng("familyId");
        managerPosition(family(familyId), request.lng("uid"));
        int applyType = Integer.parseInt(request.str("applyType"));
        List<Object> found = new ArrayList<>();
        for (JsonElement element : array("familyRequests")) {
            JsonObject pending = element.getAsJsonObject();
            if (pending.get("familyId").getAsLong() == familyId && pending.get("applyType").getAsInt() == applyType
                    && pending.get("status").getAsInt() == 0) {
                JsonObject bean = new JsonObject();
                JsonObject person = person(pending.get("uid").getAsLong());
                bean.addProperty("id", pending.get("id").getAsInt());
                bean.addProperty("uid", pending.get("uid").getAsLong());
                bean.addProperty("nick", person.get("nick").getAsString());
                bean.addProperty("avatar", str(person, "avatar"));
                bean.addProperty("content", pending.get("content").getAsString());
                found.add(bean);
            }
        }
        return found;
    }

    private Object approve(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        long recordId = request.lng("recordId");
        for (JsonElement element : array("familyRequests")) {
            JsonObject pending = element.getAsJsonObject();
            if (pending.get("id").getAsLong() != recordId) {
                continue;
            }
            if (pending.get("status").getAsInt() != 0) {
                throw new AppServer.ApiException(400, "该申请已处理");
            }
            if (pending.get("applyType").getAsInt() != Integer.parseInt(request.str("applyType"))) {
                throw new AppServer.ApiException(400, "申请类型不符");
            }
            JsonObject family = family(pending.get("familyId").getAsLong());
            managerPosition(family, uid);
            boolean accept = "1".equals(request.str("type"));
            long applicant = pending.get("uid").getAsLong();
            if (accept && pending.get("applyType").getAsInt() == 1) {
                if (familyOrNull(applicant) != null) {
                    throw new AppServer.ApiException(400, "该用户已加入其他家族");
                }
                addMember(family, applicant);
            } else if (accept) {
                removeMember(family, applicant);
            }
            pending.addProperty("status", accept ? 1 : 2);
            return "操作成功";
        }
        throw new AppServer.ApiException(404, "申请不存在");
    }

    // ---- info changes

    private Object applyAudit(AppServer.Request request) throws AppServer.ApiException {
        JsonObject family = family(request.lng("familyId"));
        int infoType = Integer.parseInt(request.str("infoType"));
        if (infoType < 1 || infoType > 3) {
            throw new AppServer.ApiException(400, "参数错误 infoType");
        }
        String content = request.str("content");
        if (infoType == 2 && content.length() > 12 || infoType == 3 && content.length() > 300) {
            throw new AppServer.ApiException(400, "内容过长");
        }
        if (pendingAudit(family, infoType) != null) {
            throw new AppServer.ApiException(400, "已有修改在审核中");
        }
        JsonObject audit = new JsonObject();
        audit.addProperty("familyId", family.get("familyId").getAsLong());
        audit.addProperty("infoType", infoType);
        audit.addProperty("content", content);
        audit.addProperty("oldContent", request.opt("oldContent", ""));
        audit.addProperty("status", 1);
        array("familyAudits").add(audit);
        return "提交成功，请等待审核";
    }

    /**
     * The family's name, icon and intro, each the one under review where there is one; a status
     * of 1 marks a field under review, 2 one free to change (the icon and intro share one status).
     */
    private Object auditInfo(AppServer.Request request) throws AppServer.ApiException {
        JsonObject family = family(request.lng("familyId"));
        JsonObject icon = pendingAudit(family, 1);
        JsonObject name = pendingAudit(family, 2);
        JsonObject comment = pendingAudit(family, 3);
        JsonObject info = new JsonObject();
        info.addProperty("icon", icon != null ? str(icon, "content") : str(family, "icon"));
        info.addProperty("name", name != null ? str(name, "content") : str(family, "familyName"));
        info.addProperty("comment", comment != null ? str(comment, "content") : str(family, "familyIntro"));
        info.addProperty("nameAuditStatus", name != null ? 1 : 2);
        info.addProperty("commentAuditStatus", icon != null || comment != null ? 1 : 2);
        return info;
    }

    private Object upload(AppServer.Request request) throws AppServer.ApiException {
        JsonArray files = array("files");
        JsonObject file = new JsonObject();
        file.addProperty("name", request.str("name"));
        file.addProperty("size", request.opt("data", "").length() * 3 / 4);
        file.addProperty("data", request.opt("data", ""));
        files.add(file);
        return server.url("files/" + files.size() + "/" + request.str("name"));
    }

    // ---- accounts

    private Object operation(AppServer.Request request) throws AppServer.ApiException {
        long uid = request.lng("uid");
        JsonObject family = familyOf(uid);
        LocalDate today = LocalDate.now();
        JsonObject bean = new JsonObject();
        bean.addProperty("todayScore", sum(family, today.atStartOfDay(), today.plusDays(1).atStartOfDay()));
        bean.addProperty("yesterdayScore", sum(family, today.minusDays(1).atStartOfDay(), today.atStartOfDay()));
        LocalDate month = today.withDayOfMonth(1);
        bean.addProperty("thisMonthScore", sum(family, month.atStartOfDay(), today.plusDays(1).atStartOfDay()));
        bean.addProperty("lastMonthScore", sum(family, month.minusMonths(1).atStartOfDay(), month.atStartOfDay()));
        int joins = 0;
        int quits = 0;
        for (JsonElement element : array("familyRequests")) {
            JsonObject pending = element.getAsJsonObject();
            if (pending.get("familyId").getAsLong() == family.get("familyId").getAsLong() && pending.get("status").getAsInt() == 0) {
                if (pending.get("applyType").getAsInt() == 1) {
                    joins++;
                } else {
                    quits++;
                }
            }
        }
        bean.addProperty("memberUntreatedCount", joins);
        bean.addProperty("memberQuitUntreatedCount", quits);
        return bean;
    }

    private Object dailyAccount(AppServer.Request request) throws AppServer.ApiException {
        Map<String, long[]> days = new TreeMap<>(Comparator.reverseOrder());
        long total = 0;
        for (JsonObject serial : serialsInRange(request)) {
            long[] day = days.computeIfAbsent(serial.get("time").getAsString().substring(0, 10), k -> new long[2]);
            day[0]++;
            day[1] += serial.get("value").getAsLong();
            total += serial.get("value").getAsLong();
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, long[]> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("dateStr", day.getKey());
            row.addProperty("serialCount", day.getValue()[0]);
            row.addProperty("totalValue", day.getValue()[1]);
            rows.add(row);
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("totalValue", total);
        bean.put("list", page(rows, request));
        return bean;
    }

    private Object roomAccount(AppServer.Request request) throws AppServer.ApiException {
        Map<Long, Long> totals = new LinkedHashMap<>();
        for (JsonObject serial : serialsInRange(request)) {
            totals.merge(serial.get("roomUid").getAsLong(), serial.get("value").getAsLong(), Long::sum);
        }
        List<Object> rows = new ArrayList<>();
        for (JsonElement element : array("rooms")) {
            JsonObject room = element.getAsJsonObject();
            Long total = totals.get(room.get("uid").getAsLong());
            if (total != null) {
                // a room is shown by its owner's number
                JsonObject owner = person(room.get("uid").getAsLong());
                JsonObject row = new JsonObject();
                row.addProperty("roomUid", room.get("uid").getAsLong());
                row.addProperty("erbanNo", owner.has("erbanNo") ? owner.get("erbanNo").getAsLong() : room.get("uid").getAsLong());
                row.addProperty("hasPrettyErbanNo", owner.has("hasPrettyErbanNo") && owner.get("hasPrettyErbanNo").getAsBoolean());
                row.addProperty("isPermitRoom", room.has("isPermitRoom") ? room.get("isPermitRoom").getAsInt() : 0);
                row.addProperty("totalValue", total);
                rows.add(row);
            }
        }
        return page(rows, request);
    }

    private Object roomDetail(AppServer.Request request) throws AppServer.ApiException {
        long roomUid = request.lng("roomUid");
        int serialType = Integer.parseInt(request.opt("serialType", "0"));
        List<Object> rows = new ArrayList<>();
        long total = 0;
        for (JsonObject serial : serialsInRange(request)) {
            if (serial.get("roomUid").getAsLong() == roomUid
                    && (serialType == 0 || serial.get("serialType").getAsInt() == serialType)) {
                JsonObject row = new JsonObject();
                row.addProperty("nick", serial.get("nick").getAsString());
                row.addProperty("serialType", serial.get("serialType").getAsInt());
                row.addProperty("value", serial.get("value").getAsLong());
                row.addProperty("createTime", serial.get("time").getAsString());
                rows.add(row);
                total += serial.get("value").getAsLong();
            }
        }
        rows.sort(Comparator.comparing(row -> ((JsonObject) row).get("createTime").getAsString()).reversed());
        Map<String, Object> bean = new HashMap<>();
        bean.put("totalValue", total);
        bean.put("list", page(rows, request));
        return bean;
    }

    /** The family's serials between the two bounds, whichever of startTime and endTime is earlier. */
    private List<JsonObject> serialsInRange(AppServer.Request request) throws AppServer.ApiException {
        JsonObject family = family(request.lng("familyId"));
        LocalDateTime a = parseTime(request.str("startTime"));
        LocalDateTime b = parseTime(request.str("endTime"));
        LocalDateTime from = a.isBefore(b) ? a : b;
        LocalDateTime to = a.isBefore(b) ? b : a;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : family.getAsJsonArray("serials")) {
            JsonObject serial = element.getAsJsonObject();
            LocalDateTime time = LocalDateTime.parse(serial.get("time").getAsString(), TIME);
            if (!time.isBefore(from) && !time.isAfter(to)) {
                found.add(serial);
            }
        }
        return found;
    }

    private static LocalDateTime parseTime(String text) throws AppServer.ApiException {
        try {
            return LocalDateTime.parse(text.length() == 16 ? text + ":00" : text, TIME);
        } catch (RuntimeException e) {
            throw new AppServer.ApiException(400, "时间格式错误");
        }
    }

    private long sum(JsonObject family, LocalDateTime from, LocalDateTime to) {
        long total = 0;
        for (JsonElement element : family.getAsJsonArray("serials")) {
            JsonObject serial = element.getAsJsonObject();
            LocalDateTime time = LocalDateTime.parse(serial.get("time").getAsString(), TIME);
            if (!time.isBefore(from) && time.isBefore(to)) {
                total += serial.get("value").getAsLong();
            }
        }
        return total;
    }

    private static List<Object> page(List<Object> rows, AppServer.Request request) {
        int pageNumber = Math.max(1, Integer.parseInt(request.opt("pageNumber", "1")));
        int pageSize = Math.max(1, Integer.parseInt(request.opt("pageSize", "10")));
        int from = Math.min(rows.size(), (pageNumber - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    // ---- the family as the app reads it

    /** The voice rooms the family's members own, each as the home tab shows it, with its heat. */
    private List<Object> rooms(JsonObject family) {
        List<Object> rooms = new ArrayList<>();
        for (JsonElement element : array("rooms")) {
            JsonObject room = element.getAsJsonObject();
            if (memberOrNull(family, room.get("uid").getAsLong()) != null) {
                rooms.add(Home.funRoom(server, state.getAsJsonObject("home"), room));
            }
        }
        return rooms;
    }

    /** A family in MyFamilyInfo's shape as uid sees it; for uid 0 without the caller's own fields. */
    private JsonObject familyInfo(JsonObject family, long uid) throws AppServer.ApiException {
        JsonObject info = new JsonObject();
        for (String name : new String[]{"familyId", "familyName", "tid", "leaderUid", "icon", "familyExperience",
                "verifyType", "familyStatus", "createTime", "dedicationAmount", "familyIntro", "familyAnnouncement"}) {
            info.add(name, family.get(name));
        }
        List<JsonObject> members = sortedMembers(family);
        info.addProperty("currentMemberCount", members.size());
        info.addProperty("signInCount", countToday(family, "checkinDate"));
        info.addProperty("checkinAmount", settings().get("checkinAmount").getAsInt());
        String today = LocalDate.now().toString();
        int newToday = 0;
        JsonArray signIn = new JsonArray();
        JsonArray dedicated = new JsonArray();
        JsonArray vos = new JsonArray();
        for (JsonObject member : members) {
            JsonObject vo = memberVo(member);
            vos.add(vo);
            if (today.equals(str(member, "joinDate"))) {
                newToday++;
            }
            if (today.equals(str(member, "checkinDate")) && signIn.size() < 5) {
                signIn.add(vo.get("avatar"));
            }
            if (today.equals(str(member, "dedicateDate")) && dedicated.size() < 5) {
                dedicated.add(vo.get("avatar"));
            }
        }
        info.addProperty("todayNewMemberCount", newToday);
        info.add("signInAvatars", signIn);
        info.add("dedicationMemberAvatars", dedicated);
        info.add("familyMemberVos", vos);
        JsonArray top3 = new JsonArray();
        for (int i = 0; i < Math.min(3, vos.size()); i++) {
            top3.add(vos.get(i).getAsJsonObject().get("avatar"));
        }
        info.add("top3", top3);
        info.add("familyLevel", level(family.get("familyExperience").getAsLong()));
        JsonObject leaderPerson = person(family.get("leaderUid").getAsLong());
        JsonObject leader = new JsonObject();
        leader.addProperty("nick", leaderPerson.get("nick").getAsString());
        leader.addProperty("avatar", str(leaderPerson, "avatar"));
        leader.add("userLevelVo", new JsonObject());
        info.add("leader", leader);
        JsonObject own = uid == 0 ? null : memberOrNull(family, uid);
        if (own != null) {
            JsonObject vo = memberVo(own);
            vo.remove("id");
            vo.remove("erbanNo");
            JsonObject user = userOrNull(uid);
            long gold = user != null && user.has("goldNum") ? user.get("goldNum").getAsLong() : 0;
            vo.addProperty("remainingDedication", (int) Math.min(Integer.MAX_VALUE, gold));
            info.add("mine", vo);
            info.addProperty("checkin", today.equals(str(own, "checkinDate")));
        } else if (uid != 0) {
            // a visitor holds no position in the family
            JsonObject visitor = new JsonObject();
            visitor.addProperty("uid", uid);
            visitor.addProperty("familyPosition", 0);
            info.add("mine", visitor);
        }
        return info;
    }

    private JsonObject memberVo(JsonObject member) throws AppServer.ApiException {
        JsonObject person = person(member.get("uid").getAsLong());
        JsonObject vo = new JsonObject();
        vo.addProperty("id", member.get("id").getAsLong());
        vo.addProperty("uid", member.get("uid").getAsLong());
        vo.addProperty("erbanNo", person.has("erbanNo") ? person.get("erbanNo").getAsLong() : member.get("uid").getAsLong());
        vo.addProperty("nick", person.get("nick").getAsString());
        vo.addProperty("avatar", str(person, "avatar"));
        vo.addProperty("familyPosition", member.get("position").getAsInt());
        vo.addProperty("usedDedication", member.get("usedDedication").getAsLong());
        return vo;
    }

    /** The level the experience reached, with the next level's threshold. */
    private JsonObject level(long experience) {
        JsonArray levels = array("familyLevels");
        int reached = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (experience >= levels.get(i).getAsJsonObject().get("amount").getAsLong()) {
                reached = i;
            }
        }
        JsonObject level = new JsonObject();
        level.add("levelExperience", levels.get(reached));
        level.add("nextLevelExperience", levels.get(Math.min(reached + 1, levels.size() - 1)));
        return level;
    }

    /** Leader first, then managers, then members by dedication. */
    private static List<JsonObject> sortedMembers(JsonObject family) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement element : family.getAsJsonArray("members")) {
            members.add(element.getAsJsonObject());
        }
        members.sort(Comparator.<JsonObject>comparingInt(m -> m.get("position").getAsInt())
                .thenComparing(m -> -m.get("usedDedication").getAsLong()));
        return members;
    }

    // ---- state

    private JsonObject addMember(JsonObject family, long uid) {
        long nextId = 0;
        for (JsonElement element : array("families")) {
            for (JsonElement member : element.getAsJsonObject().getAsJsonArray("members")) {
                nextId = Math.max(nextId, member.getAsJsonObject().get("id").getAsLong());
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", nextId + 1);
        member.addProperty("uid", uid);
        member.addProperty("position", MEMBER);
        member.addProperty("usedDedication", 0);
        member.addProperty("joinDate", LocalDate.now().toString());
        family.getAsJsonArray("members").add(member);
        return member;
    }

    private static void removeMember(JsonObject family, long uid) {
        JsonArray members = family.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAsJsonObject().get("uid").getAsLong() == uid) {
                members.remove(i);
                return;
            }
        }
    }

    private void addRequest(JsonObject family, long uid, int applyType, String content) {
        JsonArray requests = array("familyRequests");
        long nextId = 0;
        for (JsonElement element : requests) {
            nextId = Math.max(nextId, element.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("id", nextId + 1);
        pending.addProperty("familyId", family.get("familyId").getAsLong());
        pending.addProperty("uid", uid);
        pending.addProperty("applyType", applyType);
        pending.addProperty("content", content);
        pending.addProperty("status", 0);
        requests.add(pending);
    }

    private JsonObject pendingAudit(JsonObject family, int infoType) {
        for (JsonElement element : array("familyAudits")) {
            JsonObject audit = element.getAsJsonObject();
            if (audit.get("familyId").getAsLong() == family.get("familyId").getAsLong()
                    && audit.get("infoType").getAsInt() == infoType && audit.get("status").getAsInt() == 1) {
                return audit;
            }
        }
        return null;
    }

    private static void addExperience(JsonObject family, long amount) {
        family.addProperty("familyExperience", family.get("familyExperience").getAsLong() + amount);
    }

    private static int countToday(JsonObject family, String mark) {
        String today = LocalDate.now().toString();
        int count = 0;
        for (JsonElement element : family.getAsJsonArray("members")) {
            if (today.equals(str(element.getAsJsonObject(), mark))) {
                count++;
            }
        }
        return count;
    }

    /** The caller's position in the family if it is leader or manager; refused otherwise. */
    private static int managerPosition(JsonObject family, long uid) throws AppServer.ApiException {
        JsonObject member = memberOrNull(family, uid);
        if (member == null || member.get("position").getAsInt() > MANAGER) {
            throw new AppServer.ApiException(403, "没有权限");
        }
        return member.get("position").getAsInt();
    }

    private JsonObject family(long familyId) throws AppServer.ApiException {
        for (JsonElement element : array("families")) {
            if (element.getAsJsonObject().get("familyId").getAsLong() == familyId) {
                return element.getAsJsonObject();
            }
        }
        throw new AppServer.ApiException(404, "家族不存在");
    }

    private JsonObject familyOrNull(long uid) {
        for (JsonElement element : array("families")) {
            if (memberOrNull(element.getAsJsonObject(), uid) != null) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject familyOf(long uid) throws AppServer.ApiException {
        JsonObject family = familyOrNull(uid);
        if (family == null) {
            throw new AppServer.ApiException(404, "您还没有加入家族");
        }
        return family;
    }

    private static JsonObject memberOrNull(JsonObject family, long uid) {
        for (JsonElement element : family.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("uid").getAsLong() == uid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject member(JsonObject family, long uid) throws AppServer.ApiException {
        JsonObject member = memberOrNull(family, uid);
        if (member == null) {
            throw new AppServer.ApiException(404, "不是家族成员");
        }
        return member;
    }

    private JsonObject person(long uid) throws AppServer.ApiException {
        return server.user(uid);
    }

    private JsonObject userOrNull(long uid) {
        try {
            return server.user(uid);
        } catch (AppServer.ApiException e) {
            return null;
        }
    }

    private JsonObject settings() {
        return state.getAsJsonObject("familySettings");
    }

    private JsonArray array(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
