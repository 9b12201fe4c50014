// Stand-in for the app's backend (not the real server): daily sign-in, 福气 (users.blessValue) and
// 福豆 (users.blessCode) with their records, bean recharge orders ("recharges", credited on the
// payment provider's notice), giving beans, prizes (wins), withdrawal of the balance (users.amount)
// and a user's hall.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BeanApi {
    /** scores.scoreType: 福豆 records and 福气 records. */
    static final String BEANS = "1";
    static final String BLESS = "2";

    static void register(final BackendServer s) {
        final Store store = s.store();

        s.route("/api/baseData/findSignRule", req -> rule(store));

        s.route("/api/user/findSignDataById", req -> signData(store, user(store, req.need("id"))));

        s.route("/api/user/userSign", req -> {
            Map<String, Object> user = user(store, req.need("id"));
            Map<String, Object> data = signData(store, user);
            if ("1".equals(data.get("isSign"))) {
                throw new ApiError("1", "今天已经签到过了");
            }
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("userId", user.get("id"));
            sign.put("date", LocalDate.now().toString());
            store.table("signs").add(sign);
            String add = (String) data.get("blessValueAddCount");
            change(user, "blessValue", Integer.parseInt(add));
            record(store, user, BLESS, true, add, "每日签到");
            return new Reply(signData(store, user), "签到成功");
        });

        // 福气 for 福豆, one for one
        s.route("/api/userScore/exchangeBlessCode", req -> {
            Map<String, Object> user = user(store, req.need("id"));
            int n = count(req.need("blessCode"));
            if (n > Integer.parseInt(Store.str(user.get("blessValue")))) {
                throw new ApiError("1", "福气值不足");
            }
            change(user, "blessValue", -n);
            change(user, "blessCode", n);
            record(store, user, BLESS, false, String.valueOf(n), "兑换福豆");
            record(store, user, BEANS, true, String.valueOf(n), "福气值兑换");
            return new Reply(null, "兑换成功");
        });

        s.route("/api/userScore/findListBySearch", req -> {
            Map<String, Object> user = user(store, req.need("userId"));
            String type = req.param("scoreType");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> r : store.table("scores")) {
                if (user.get("id").equals(r.get("userId")) && (type == null || type.isEmpty() || type.equals(r.get("scoreType")))) {
                    rows.add(0, r);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("blessCode", Store.str(user.get("blessCode")));
            data.put("blessValue", Store.str(user.get("blessValue")));
            data.put("userScores", Store.page(rows, req.page()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("page", req.page());
            m.put("totalPage", (rows.size() + 9) / 10);
            m.put("data", data);
            return m;
        });

        // A recharge order of the user: n 福豆 for n yuan, n / 10 福气 with them; the answer is the
        // order string Alipay's SDK takes. Nothing is credited until Alipay's server reports the
        // payment (OrderApi.notifyPaid, then recharged).
        s.route("/api/alipay/getAliPayOrderStrBlessCode", req -> {
            String userId = Store.str(user(store, req.need("userId")).get("id"));
            int n = count(req.need("blessCode"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("orderNo", "BC" + System.currentTimeMillis() + store.nextId("recharges"));
            r.put("userId", userId);
            r.put("blessCode", String.valueOf(n));
            r.put("blessValue", String.valueOf(n / 10));
            r.put("amount", ShopApi.money(new BigDecimal(n)));
            r.put("status", "1");
            r.put("createDate", now());
            store.insert("recharges", r);
            // Alipay's SDK takes an order string that the merchant's server has signed, with
            // fields such as sign and biz_content. The string built here has neither of those
            // fields, and its app_id is a fixed value.
            return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + r.get("orderNo")
                    + "&user_id=" + userId + "&total_amount=" + r.get("amount");
        });

        s.route("/api/userScore/findBlessCodeGiving", req -> {
            Map<String, Object> me = user(store, req.need("activeUserId"));
            Map<String, Object> to = user(store, req.need("userId"));
            if (me == to) {
                throw new ApiError("1", "不能赠送给自己");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Store.str(to.get("id")));
            m.put("giveUserId", Store.str(to.get("id")));
            m.put("name", to.get("userName"));
            m.put("count", Store.str(me.get("blessCode")));
            return m;
        });

        s.route("/api/userScore/giveBlessCode", req -> {
            Map<String, Object> me = user(store, req.need("activeUserId"));
            Map<String, Object> to = user(store, req.need("userId"));
            int n = count(req.need("blessCode"));
            if (me == to) {
                throw new ApiError("1", "不能赠送给自己");
            }
            if (n > Integer.parseInt(Store.str(me.get("blessCode")))) {
                throw new ApiError("1", "福豆不足");
            }
            String remark = req.param("remark") == null || req.param("remark").trim().isEmpty() ? "" : "：" + req.param("remark").trim();
            change(me, "blessCode", -n);
            change(to, "blessCode", n);
            record(store, me, BEANS, false, String.valueOf(n), "赠送给" + to.get("userName") + remark);
            record(store, to, BEANS, true, String.valueOf(n), me.get("userName") + "赠送" + remark);
            return new Reply(null, "赠送成功");
        });

        // status filters when given ("0" not used yet, "1" used)
        s.route("/api/winnig/getUserWin", req -> {
            String userId = req.need("userId");
            String status = req.param("status");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> w : store.table("wins")) {
                if (userId.equals(w.get("userId")) && (status == null || status.isEmpty() || status.equals(w.get("status")))) {
                    Map<String, Object> row = new LinkedHashMap<>(w);
                    row.put("winId", w.get("id"));
                    rows.add(row);
                }
            }
            return InfoApi.paged("list", rows, req.page());
        });

        s.route("/api/winnig/getWinInfo", req -> {
            Map<String, Object> w = store.find("wins", "id", req.need("winId"));
            if (w == null) {
                throw new ApiError("1", "奖品不存在");
            }
            return w;
        });

        s.route("/api/baseData/withdrawalwRule", req -> store.table("withdrawalRules").get(0));

        s.route("/api/payRecord/userWithdrawal", req -> {
            Map<String, Object> user = user(store, req.need("userId"));
            req.need("openid");
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.need("amount").trim());
            } catch (NumberFormatException e) {
                throw new ApiError("1", "请输入正确的金额");
            }
            Map<String, Object> rule = store.table("withdrawalRules").get(0);
            if (amount.compareTo(new BigDecimal(Store.str(rule.get("count")))) < 0) {
                throw new ApiError("1", "每次提现不少于" + Store.str(rule.get("count")) + "元");
            }
            BigDecimal balance = new BigDecimal(Store.str(user.get("amount")));
            if (amount.compareTo(balance) > 0) {
                throw new ApiError("1", "余额不足");
            }
            user.put("amount", balance.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("userId", user.get("id"));
            w.put("openid", req.param("openid"));
            w.put("amount", amount.toPlainString());
            w.put("createDate", now());
            store.insert("withdrawals", w);
            return new Reply(null, "提现申请已提交");
        });

        s.route("/api/baseData/fundCulturaById", req -> {
            Map<String, Object> hall = store.find("culturals", "id", req.need("id"));
            if (hall == null) {
                throw new ApiError("1", "会馆不存在");
            }
            return hall;
        });
    }

    /** Credits the unpaid recharge orderNo names (its beans and 福气); false when it names none. */
    static boolean recharged(Store store, String orderNo) {
        Map<String, Object> r = store.find("recharges", "orderNo", orderNo);
        if (r == null) {
            return false;
        }
        Map<String, Object> user = store.find("users", "id", r.get("userId"));
        if ("1".equals(r.get("status")) && user != null) {
            r.put("status", "2");
            int beans = Integer.parseInt(Store.str(r.get("blessCode")));
            int bless = Integer.parseInt(Store.str(r.get("blessValue")));
            change(user, "blessCode", beans);
            record(store, user, BEANS, true, String.valueOf(beans), "充值福豆");
            if (bless > 0) {
                change(user, "blessValue", bless);
                record(store, user, BLESS, true, String.valueOf(bless), "充值赠送");
            }
        }
        return true;
    }

    static Map<String, Object> user(Store store, String id) throws ApiError {
        Map<String, Object> user = store.find("users", "id", id);
        if (user == null) {
            throw new ApiError("1", "用户不存在");
        }
        return user;
    }

    private static Map<String, Object> rule(Store store) {
        return store.table("signRules").get(0);
    }

    /**
     * isSign (today), signCount (days of the current seven-day round) and blessValueAddCount (what
     * today's sign gives or gave, from the rule's points): a missed day starts over at day 1.
     */
    private static Map<String, Object> signData(Store store, Map<String, Object> user) {
        LocalDate today = LocalDate.now();
        boolean signed = signed(store, user, today);
        int streak = 0;
        for (LocalDate d = signed ? today : today.minusDays(1); signed(store, user, d); d = d.minusDays(1)) {
            streak++;
        }
        int day = signed ? (streak - 1) % 7 + 1 : streak % 7 + 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Store.str(user.get("id")));
        m.put("isSign", signed ? "1" : "0");
        m.put("signCount", String.valueOf(signed ? day : day - 1));
        m.put("blessValueAddCount", ((List<?>) rule(store).get("points")).get(day - 1));
        m.put("blessValue", Store.str(user.get("blessValue")));
        return m;
    }

    private static boolean signed(Store store, Map<String, Object> user, LocalDate d) {
        for (Map<String, Object> sign : store.table("signs")) {
            if (Store.str(user.get("id")).equals(Store.str(sign.get("userId"))) && d.toString().equals(sign.get("date"))) {
                return true;
            }
        }
        return false;
    }

    private static int count(String s) throws ApiError {
        try {
            int n = Integer.parseInt(s.trim());
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new ApiError("1", "请输入正确的数量");
    }

    private static void change(Map<String, Object> user, String field, int by) {
        user.put(field, String.valueOf(Integer.parseInt(Store.str(user.get(field))) + by));
    }

    private static void record(Store store, Map<String, Object> user, String type, boolean in, String score, String remark) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", Store.str(user.get("id")));
        r.put("tradType", in ? "1" : "2");
        r.put("scoreType", type);
        r.put("score", score);
        r.put("remark", remark);
        r.put("createDate", now());
        r.put("headImg", "");
        store.insert("scores", r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
