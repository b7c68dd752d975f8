package com.galvanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Collections, follows, fans, footprint, points and groups, account and paying.
 *
 * Tables: favorite and follow (rows {user_id, type, tid[, ctype], created_at} that ApiAction
 * records; seeded favourites may carry a snapshot of their target's title/cover for targets that
 * no table holds), accounts ({user_id, coin, balance, group_id}), goods (recharge goods), orders,
 * coin_logs (the coin bill), point_rules (one row), point_logs ({user_id, action, point, ctime}),
 * groups, group_users ({group_id, uid}), mine_study_days ({user_id, day, seconds}: the group
 * ranking's study times; the achievement screen reads ApiStudy's api/stat/study/day), traces
 * (the footprint).
 */
class ApiMine {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** Seconds of study a day needs to count as a punched (passed) day. */
    private static final int TARGET_TIME = 1200;
    private final StubServer server;

    ApiMine(StubServer server) {
        this.server = server;
        server.on("GET", "api/favorite", this::favorites);
        server.on("GET", "api/follow", this::follows);
        server.on("GET", "api/trace/tree", this::traceTree);
        server.on("GET", "api/point/home", this::pointHome);
        server.on("GET", "api/group/user", this::groupUsers);
        server.on("GET", "api/group/{id}", this::group);
        server.on("GET", "api/goods", this::goods);
        server.on("GET", "api/coin/user", this::coinLogs);
        server.on("POST", "api/order", this::order);
        server.on("POST", "api/pay/wallet", this::payByWallet);
        server.on("GET", "api/pay/alipay", this::alipay);
        server.on("POST", "api/pay/uorder", this::wxOrder);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsBigDecimal().longValue();
    }

    private static BigDecimal money(JsonObject row, String key) {
        String v = str(row, key);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** A row's time: its ctime, or (in seed rows) days_ago days before today at "at" seconds. */
    private static long ctime(JsonObject row) {
        if (row.has("ctime")) return num(row, "ctime");
        return day(row).atStartOfDay(ZONE).toEpochSecond() + num(row, "at");
    }

    /** A row's day: its day (yyyy-MM-dd), or days_ago days before today. */
    private static LocalDate day(JsonObject row) {
        if (row.has("day")) return LocalDate.parse(str(row, "day"));
        return LocalDate.now(ZONE).minusDays(num(row, "days_ago"));
    }

    private static boolean same(JsonObject row, String key, String value) {
        return value != null && value.equals(str(row, key));
    }

    // ---------------------------------------------------------------- accounts and user fields

    /** The user's account row (coin, balance, group), made on first use; ApiCourse pays courses from it. */
    static JsonObject account(Store store, String userId) {
        for (JsonObject a : store.table("accounts")) if (same(a, "user_id", userId)) return a;
        JsonObject a = new JsonObject();
        a.addProperty("user_id", Long.parseLong(userId));
        a.addProperty("coin", "0");
        a.addProperty("balance", "0.00");
        a.addProperty("group_id", 0);
        return store.insert("accounts", a);
    }

    private long pointTotal(String userId) {
        long total = 0;
        for (JsonObject p : store().table("point_logs")) if (same(p, "user_id", userId)) total += num(p, "point");
        return total;
    }

    /** The grade that a point total reaches: the last of point_rules' grades at or below it. */
    private String grade(long points) {
        String name = "";
        JsonObject rules = rules();
        if (rules != null && rules.has("grades")) {
            for (JsonElement g : rules.getAsJsonArray("grades")) {
                if (points >= g.getAsJsonObject().get("from").getAsLong()) name = str(g.getAsJsonObject(), "name");
            }
        }
        return name;
    }

    /**
     * The fields of the user view that this area keeps: coin and balance, points and grade,
     * follow and fan counts, and the group (unless the user row names one, as after a change).
     */
    static void userFields(Store store, JsonObject view) {
        if (!view.has("id")) return;
        ApiMine mine = new ApiMine(store);
        String id = view.get("id").getAsString();
        JsonObject account = account(store, id);
        view.addProperty("coin", str(account, "coin"));
        view.addProperty("balance", str(account, "balance"));
        if (!view.has("group_id")) view.add("group_id", account.get("group_id"));
        long points = mine.pointTotal(id);
        view.addProperty("point", points);
        view.addProperty("rank_t", mine.grade(points));
        view.addProperty("follow_count", store.where("follow", f -> same(f, "type", "user") && same(f, "user_id", id)).size());
        view.addProperty("fans_count", store.where("follow", f -> same(f, "type", "user") && same(f, "tid", id)).size());
    }

    /** A reader over a store without routes, for userFields. */
    private ApiMine(Store store) {
        this.server = null;
        this.store = store;
    }

    private Store store;

    private Store store() {
        return server != null ? server.store : store;
    }

    private JsonObject userRow(String id) {
        return id == null ? null : store().find("users", id);
    }

    // ---------------------------------------------------------------- favourites and follows

    /** The row a favourite points at, from the first table of its type that holds it (a lesson: ApiCourse's). */
    private JsonObject target(String type, String tid) {
        for (String table : new String[]{type + "s", type, "course_" + type + "s"}) {
            JsonObject row = store().find(table, tid);
            if (row != null) return row;
        }
        return null;
    }

    private Object favorites(Request r) throws ApiError {
        String uid = r.str("uid") != null ? r.str("uid") : r.user().get("id").getAsString();
        String type = r.require("type");
        String ctype = r.str("ctype");
        List<JsonObject> rows = server.store.where("favorite", f -> same(f, "user_id", uid) && same(f, "type", type)
                && (ctype == null || same(f, "ctype", ctype)));
        JsonObject page = Store.page(rows, r);
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) list.add(favoriteView(e.getAsJsonObject()));
        page.add("list", list);
        return page;
    }

    private JsonObject favoriteView(JsonObject fav) {
        JsonObject item = new JsonObject();
        item.add("id", fav.get("id"));
        item.add("type", fav.get("type"));
        item.add("tid", fav.get("tid"));
        item.add("uid", fav.get("user_id"));
        item.addProperty("ctime", num(fav, "created_at"));
        JsonObject t = target(str(fav, "type"), str(fav, "tid"));
        JsonObject source = t != null ? t : fav;
        for (String key : new String[]{"title", "cover", "file", "content", "course_id", "chapter_id"}) {
            if (source.has(key)) item.add(key, source.get(key));
        }
        if (t != null && !t.has("title") && t.has("name")) item.add("title", t.get("name"));
        String author = t != null ? (str(t, "uid") != null ? str(t, "uid") : str(t, "user_id")) : str(fav, "tuid");
        JsonObject user = userRow(author);
        if (user != null) {
            item.add("tuid", user.get("id"));
            item.add("user_nickname", user.get("nickname"));
            item.add("user_avatar", user.get("avatar"));
        }
        return item;
    }

    /**
     * Follows of users: with uid, the users that uid follows; with tid, the users who follow tid
     * (the fans). Each item shows the other user (user_id, nickname, avatar, counts).
     */
    private Object follows(Request r) throws ApiError {
        String type = r.str("type") == null ? "user" : r.str("type");
        String uid = r.str("uid");
        String tid = r.str("tid");
        if (uid == null && tid == null) uid = r.user().get("id").getAsString();
        final String follower = uid;
        List<JsonObject> rows = server.store.where("follow", f -> same(f, "type", type)
                && (follower == null || same(f, "user_id", follower)) && (tid == null || same(f, "tid", tid)));
        JsonObject page = Store.page(rows, r);
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject f = e.getAsJsonObject();
            String other = follower != null ? str(f, "tid") : str(f, "user_id");
            JsonObject item = new JsonObject();
            item.add("id", f.get("id"));
            item.add("type", f.get("type"));
            item.add("uid", f.get("user_id"));
            item.add("tid", f.get("tid"));
            item.addProperty("ctime", num(f, "created_at"));
            item.addProperty("user_id", Long.parseLong(other));
            JsonObject user = userRow(other);
            if (user != null) {
                item.add("user_nickname", user.get("nickname"));
                item.add("user_avatar", user.get("avatar"));
            }
            item.addProperty("follow_count", server.store.where("follow", x -> same(x, "type", "user") && same(x, "user_id", other)).size());
            item.addProperty("fans_count", server.store.where("follow", x -> same(x, "type", "user") && same(x, "tid", other)).size());
            String a = str(f, "user_id"), b = str(f, "tid");
            item.addProperty("is_mutual", server.store.where("follow", x -> same(x, "type", "user") && same(x, "user_id", b) && same(x, "tid", a)).isEmpty() ? 0 : 1);
            list.add(item);
        }
        page.add("list", list);
        return page;
    }

    // ---------------------------------------------------------------- footprint

    /** The user's footprint grouped by day, newest day first, paged by page number over days. */
    private Object traceTree(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        List<JsonObject> rows = server.store.where("traces", t -> same(t, "user_id", uid));
        rows.sort(Comparator.comparingLong((JsonObject t) -> ctime(t)).reversed());
        Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject t : rows) {
            LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochSecond(ctime(t)), ZONE);
            JsonObject child = t.deepCopy();
            child.remove("user_id");
            child.remove("days_ago");
            child.remove("at");
            child.addProperty("time", at.format(DateTimeFormatter.ofPattern("HH:mm")));
            days.computeIfAbsent(at.toLocalDate(), d -> new JsonArray()).add(child);
        }
        int size = r.integer("limit", 10);
        int from = Math.max(0, r.integer("page", 1) - 1) * size;
        List<LocalDate> keys = new ArrayList<>(days.keySet());
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(keys.size(), from + size); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", keys.get(i).toString());
            day.addProperty("week", WEEK[keys.get(i).getDayOfWeek().getValue() - 1]);
            day.add("child", days.get(keys.get(i)));
            list.add(day);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", 0);
        result.addProperty("count", keys.size());
        return result;
    }

    // ---------------------------------------------------------------- points and groups

    private JsonObject rules() {
        List<JsonObject> rules = store().table("point_rules");
        return rules.isEmpty() ? null : rules.get(0);
    }

    private static boolean today(JsonObject row) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(ctime(row)), ZONE).toLocalDate().equals(LocalDate.now(ZONE));
    }

    /** The user's points: total, today's gain, and today's count of each limited action. */
    private Object pointHome(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        JsonObject rules = rules();
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rules.entrySet()) {
            if (e.getKey().startsWith("point_")) result.addProperty(e.getKey(), e.getValue().getAsString());
        }
        long todayPoints = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : server.store.where("point_logs", p -> same(p, "user_id", uid) && today(p))) {
            todayPoints += num(p, "point");
            counts.merge(str(p, "action"), 1, Integer::sum);
        }
        result.addProperty("point_total", pointTotal(uid));
        result.addProperty("point_today", String.valueOf(todayPoints));
        result.addProperty("login_today", counts.getOrDefault("login", 0));
        result.addProperty("is_login", counts.containsKey("login") ? 1 : 0);
        result.addProperty("is_study", counts.containsKey("study") ? 1 : 0);
        result.addProperty("moment_today", counts.getOrDefault("moment", 0));
        result.addProperty("share_today", counts.getOrDefault("share", 0));
        result.addProperty("study_title", str(rules, "study_title"));
        return result;
    }

    private long studySeconds(String userId, LocalDate from, LocalDate to) {
        long sum = 0;
        for (JsonObject d : server.store.where("mine_study_days", d -> same(d, "user_id", userId))) {
            LocalDate day = day(d);
            if (!day.isBefore(from) && !day.isAfter(to)) sum += num(d, "seconds");
        }
        return sum;
    }

    private int passedDays(String userId, LocalDate from, LocalDate to) {
        int n = 0;
        for (JsonObject d : server.store.where("mine_study_days", d -> same(d, "user_id", userId))) {
            LocalDate day = day(d);
            if (!day.isBefore(from) && !day.isAfter(to) && num(d, "seconds") >= TARGET_TIME) n++;
        }
        return n;
    }

    private JsonObject groupUserView(JsonObject gu) {
        JsonObject item = gu.deepCopy();
        String uid = str(gu, "uid");
        JsonObject group = server.store.find("groups", str(gu, "group_id"));
        if (group != null) {
            item.add("group_name", group.get("name"));
            item.add("manager_name", group.get("manager_name"));
        }
        JsonObject user = userRow(uid);
        if (user != null) {
            item.add("user_nickname", user.get("nickname"));
            item.add("user_avatar", user.get("avatar"));
        }
        LocalDate today = LocalDate.now(ZONE);
        item.addProperty("point", pointTotal(uid));
        item.addProperty("day_study_time", studySeconds(uid, today, today));
        item.addProperty("week_study_count", passedDays(uid, today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), today));
        return item;
    }

    /**
     * Group memberships. With group_id: the group's users ranked by orderby (point-desc,
     * day_study_time-desc or week_study_count-desc), paged by a min_id cursor that names the last
     * row shown. With uid: the groups that user belongs to.
     */
    private Object groupUsers(Request r) throws ApiError {
        String groupId = r.str("group_id");
        String uid = r.str("uid");
        if (groupId == null && uid == null) uid = r.user().get("id").getAsString();
        final String member = uid;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject gu : server.store.where("group_users", g -> (groupId == null || same(g, "group_id", groupId))
                && (member == null || same(g, "uid", member)))) {
            rows.add(groupUserView(gu));
        }
        String orderby = r.str("orderby");
        if (orderby == null) return Store.page(rows, r);
        String field = orderby.replaceFirst("-(desc|asc)$", "");
        Comparator<JsonObject> order = Comparator.comparingLong(x -> num(x, field));
        if (orderby.endsWith("-desc")) order = order.reversed();
        rows.sort(order.thenComparingLong(x -> num(x, "id")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        int size = r.integer("limit", 10);
        int from = 0;
        String after = r.str("min_id");
        if (after != null && !after.equals("0")) {
            while (from < rows.size() && !same(rows.get(from), "id", after)) from++;
            from++;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) list.add(rows.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", list.size() == 0 ? 0 : num(list.get(list.size() - 1).getAsJsonObject(), "id"));
        result.addProperty("count", rows.size());
        return result;
    }

    private Object group(Request r) throws ApiError {
        JsonObject group = server.store.get("groups", r.path("id")).deepCopy();
        JsonObject result = new JsonObject();
        result.add("data", group);
        return result;
    }

    // ---------------------------------------------------------------- account and paying

    private Object goods(Request r) {
        List<JsonObject> rows = server.store.where("goods", g -> !same(g, "state", "0"));
        JsonArray list = new JsonArray();
        rows.sort(Comparator.comparingLong(g -> num(g, "id")));
        for (JsonObject g : rows) list.add(g);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("min_id", 0);
        result.addProperty("count", rows.size());
        return result;
    }

    /** The coin bill of the signed-in user, newest first. */
    private Object coinLogs(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        JsonObject page = Store.page(server.store.where("coin_logs", c -> same(c, "user_id", uid)), r);
        for (JsonElement e : page.getAsJsonArray("list")) e.getAsJsonObject().addProperty("ctime", ctime(e.getAsJsonObject()));
        return page;
    }

    /** A line of the coin bill (ApiCourse adds one for each course bought). */
    static void coinLog(Store store, String userId, String type, String typeT, String amount) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", Long.parseLong(userId));
        log.addProperty("type", type);
        log.addProperty("type_t", typeT);
        log.addProperty("amount", amount);
        log.addProperty("ctime", now());
        store.insert("coin_logs", log);
    }

    /** Orders goods for money: the amount is the server's price times the quantity. */
    private Object order(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        JsonObject goods = server.store.get("goods", r.require("goods_id"));
        String type = r.require("type");
        int quantity = Math.max(1, r.integer("quantity", 1));
        BigDecimal amount = money(goods, "price").multiply(BigDecimal.valueOf(quantity)).setScale(2, RoundingMode.HALF_UP);
        JsonObject order = new JsonObject();
        order.addProperty("uid", Long.parseLong(uid));
        order.addProperty("goods_id", str(goods, "id"));
        order.addProperty("type", type);
        order.addProperty("quantity", String.valueOf(quantity));
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("title", str(goods, "title") + "金币");
        order.addProperty("number", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.addProperty("state", 0);
        order.addProperty("ctime", now());
        return server.store.insert("orders", order);
    }

    private JsonObject unpaidOrder(Request r, String uid) throws ApiError {
        JsonObject order = server.store.get("orders", r.require("order_id"));
        if (!same(order, "uid", uid)) throw new ApiError("403", "no_permission");
        if (num(order, "state") != 0) throw new ApiError("9", "order_paid");
        return order;
    }

    /** What a paid order delivers: a recharge adds its goods' coins to the account and the bill. */
    private void deliver(JsonObject order, String uid) throws ApiError {
        order.addProperty("state", 1);
        order.addProperty("paid_at", now());
        if ("recharge".equals(str(order, "type"))) {
            JsonObject goods = server.store.get("goods", str(order, "goods_id"));
            BigDecimal coins = money(goods, "title").multiply(money(order, "quantity"));
            JsonObject account = account(server.store, uid);
            account.addProperty("coin", money(account, "coin").add(coins).stripTrailingZeros().toPlainString());
            coinLog(server.store, uid, "recharge", "充值", coins.stripTrailingZeros().toPlainString());
        }
    }

    /** Pays an order from the balance; a balance below the amount is refused. */
    private Object payByWallet(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        JsonObject order = unpaidOrder(r, uid);
        JsonObject account = account(server.store, uid);
        BigDecimal balance = money(account, "balance");
        BigDecimal amount = money(order, "amount");
        if (balance.compareTo(amount) < 0) throw new ApiError("1", "balance_not_enough");
        account.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("pay_way", "wallet");
        deliver(order, uid);
        JsonObject result = new JsonObject();
        result.add("id", order.get("id"));
        return result;
    }

    /**
     * The order string for the Alipay SDK. Alipay itself is a billing service that this machine
     * can't reach; its stand-in in the app answers every order unpaid, so the order stays unpaid.
     */
    private Object alipay(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        JsonObject order = unpaidOrder(r, uid);
        JsonObject data = new JsonObject();
        // The order string here carries only app_id, out_trade_no and total_amount, with no sign
        // or other fields; a real Alipay order string also carries its signature, so the Alipay
        // SDK cannot act on this one, and nothing here marks the order paid.
        data.addProperty("order_string", "app_id=stub&out_trade_no=" + str(order, "number") + "&total_amount=" + str(order, "amount"));
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** A WeChat prepay order for the order; WeChat itself is not reachable, the order stays unpaid. */
    private Object wxOrder(Request r) throws ApiError {
        String uid = r.user().get("id").getAsString();
        JsonObject order = unpaidOrder(r, uid);
        JsonObject result = new JsonObject();
        // appid, mch_id and paySign are fixed strings, unlike WeChat Pay, where paySign is a
        // signature made with the merchant's key over the other fields; no route in this class
        // ever confirms such an order, so only payByWallet reaches deliver.
        result.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
        result.addProperty("mch_id", "stub");
        result.addProperty("prepay_id", "prepay_" + str(order, "number"));
        result.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        result.addProperty("timeStamp", String.valueOf(now()));
        result.addProperty("paySign", "stub");
        return result;
    }
}
