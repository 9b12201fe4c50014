// Stand-in for the app's backend (not the real server): confirming and creating orders, paying
// them (balance users.amount; WeChat and Alipay only hand out their request data: a payment made
// there is reported by the provider's server, see notifyPaid), my orders, refunds, reviews, my pay
// code and scanned merchant codes. Orders live in "orders"; seed/shop.json seeds user 1's orders and
// merchant orders waiting for a scan (an empty userId). Pay codes made live in "payCodes".
// orderStatus: 1 to pay, 2 to use, 3 to review, 4 done, 5 refunding, 6 cancelled, 7 expired,
// 8 refunded, 9 refund refused.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OrderApi {
    /** Minutes an unpaid order waits for payment before it expires. */
    static final long PAY_MINUTES = 15;
    private static final Random RANDOM = new Random();

    static void register(final BackendServer s) {
        final Store store = s.store();

        // type "1": goods from the cart (GetEnterOrderRsp); type "2": one dated travel offer
        // (GetTravelEnterOrderRsp).
        s.route("/api/orderInfo/confirmOrder", req -> {
            Map<String, Object> user = user(store, req.need("userId"));
            List<Map<String, Object>> goods = goods(store, req.need("goodsIds"));
            Map<String, Object> shop = store.find("shops", "id", goods.get(0).get("shopId"));
            if ("2".equals(req.param("type"))) {
                Map<String, Object> g = goods.get(0);
                Map<String, Object> v = new LinkedHashMap<>(shop);
                v.put("shopId", Store.str(shop.get("id")));
                v.put("shopName", shop.get("name"));
                v.put("score", Math.round(Double.parseDouble(Store.str(shop.get("score")))));
                v.put("goodsImg", g.get("goodsImg"));
                v.put("userAmount", user.get("amount"));
                v.put("userBlessCode", user.get("blessCode"));
                v.put("userCashBack", g.get("userCashBack"));
                v.put("goodsList", Collections.singletonList(g));
                return v;
            }
            BigDecimal cashBack = BigDecimal.ZERO;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                Map<String, Object> row = ShopApi.cartRow(store, Store.str(user.get("id")), Store.str(g.get("id")));
                String count = row == null ? "1" : Store.str(row.get("goodsCount"));
                cashBack = cashBack.add(new BigDecimal(Store.str(g.get("userCashBack"))).multiply(new BigDecimal(count)));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Store.str(g.get("id")));
                item.put("goodsId", Store.str(g.get("id")));
                item.put("goodsName", g.get("name"));
                item.put("goodsImg", g.get("goodsImg"));
                item.put("price", g.get("price"));
                item.put("blessCodePrice", g.get("blessCodePrice"));
                item.put("goodsCount", count);
                items.add(item);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("shopId", Store.str(shop.get("id")));
            group.put("shopName", shop.get("name"));
            group.put("userBlessCode", user.get("blessCode"));
            group.put("userCashBack", ShopApi.money(cashBack));
            group.put("goodsList", items);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("userAmount", user.get("amount"));
            v.put("data", Collections.singletonList(group));
            return v;
        });

        // The amount is summed here from the goods prices and counts; ordered goods leave the cart.
        s.route("/api/orderInfo/createOrder", req -> {
            Map<String, Object> user = user(store, req.need("userId"));
            String userId = Store.str(user.get("id"));
            List<Map<String, Object>> goods = goods(store, req.need("goodsIds"));
            List<String> counts = Arrays.asList(req.need("goodsCounts").split(","));
            if (counts.size() != goods.size()) {
                throw new ApiError("1", "商品数量不符");
            }
            Map<String, Object> shop = store.find("shops", "id", goods.get(0).get("shopId"));
            BigDecimal amount = BigDecimal.ZERO;
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < goods.size(); i++) {
                Map<String, Object> g = goods.get(i);
                amount = amount.add(new BigDecimal(Store.str(g.get("price"))).multiply(new BigDecimal(counts.get(i).trim())));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(i + 1));
                item.put("goodsId", Store.str(g.get("id")));
                item.put("goodsName", g.get("name"));
                item.put("headImg", g.get("goodsImg"));
                item.put("price", g.get("price"));
                item.put("blessCodePrice", g.get("blessCodePrice"));
                item.put("goodsNumber", counts.get(i).trim());
                items.add(item);
                if ("1".equals(req.param("type"))) {
                    store.table("carts").remove(ShopApi.cartRow(store, userId, Store.str(g.get("id"))));
                }
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNo", "NO" + System.currentTimeMillis() + store.nextId("orders"));
            order.put("userId", userId);
            order.put("shopId", Store.str(shop.get("id")));
            order.put("shopName", shop.get("name"));
            order.put("title", shop.get("name"));
            order.put("address", shop.get("address"));
            order.put("phone", shop.get("phone"));
            order.put("lat", shop.get("lat"));
            order.put("lng", shop.get("lng"));
            order.put("orderType", req.param("type"));
            order.put("orderStatus", "1");
            order.put("orderAmount", ShopApi.money(amount));
            order.put("blessTotal", req.param("blessTotal") == null ? "0" : req.param("blessTotal"));
            order.put("createDate", ShopApi.now());
            order.put("timeout", System.currentTimeMillis() + PAY_MINUTES * 60 * 1000);
            order.put("goodsList", items);
            return store.insert("orders", order);
        });

        s.route("/api/orderInfo/payByUserBalance", req -> {
            Map<String, Object> order = unpaid(store, req.need("orderNo"));
            Map<String, Object> user = user(store, Store.str(order.get("userId")));
            BigDecimal balance = new BigDecimal(Store.str(user.get("amount")));
            BigDecimal amount = new BigDecimal(Store.str(order.get("orderAmount")));
            if (balance.compareTo(amount) < 0) {
                throw new ApiError("1", "余额不足");
            }
            user.put("amount", ShopApi.money(balance.subtract(amount)));
            paid(order, "0");
            return new Reply(null, "支付成功");
        });

        // What the app hands to the WeChat SDK: the balance is spent first, WeChat pays the rest.
        s.route("/api/admin/wx/wxPay", req -> {
            user(store, req.need("userId"));
            if (req.param("orderId") != null) {
                unpaid(store, req.param("orderId"));
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("appid", "YOUR_WECHAT_APP_ID");
            v.put("partnerid", "1900000109");
            v.put("prepayid", "wx" + System.currentTimeMillis());
            v.put("noncestr", Long.toHexString(System.nanoTime()));
            v.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            v.put("sign", "STANDIN");
            return v;
        });

        // The order string the app hands to the Alipay SDK for what the balance does not cover.
        s.route("/api/alipay/getAliPayOrderStr", req -> {
            Map<String, Object> order = unpaid(store, req.need("orderNo"));
            BigDecimal rest = new BigDecimal(Store.str(order.get("orderAmount")))
                    .subtract(new BigDecimal(req.param("balance") == null ? "0" : req.param("balance")));
            return "app_id=STANDIN&method=alipay.trade.app.pay&out_trade_no=" + order.get("orderNo")
                    + "&total_amount=" + ShopApi.money(rest.max(BigDecimal.ZERO));
        });

        // orderStatus "0" all, "1".."3" that status, "4" finished ones (done, refund, cancelled).
        s.route("/api/orderInfo/findListBySearch", req -> {
            String status = req.param("orderStatus");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : ShopApi.where(store, "orders", "userId", req.need("userId"))) {
                String st = status(o);
                if (status == null || "0".equals(status) || status.equals(st)
                        || "4".equals(status) && Arrays.asList("4", "5", "6", "8", "9").contains(st)) {
                    mine.add(o);
                }
            }
            Collections.reverse(mine);
            return ShopApi.paged(mine, req.page());
        });

        s.route("/api/orderInfo/findById", req -> {
            Map<String, Object> order = ShopApi.need(store, "orders", req.need("id"), "订单不存在");
            status(order);
            Map<String, Object> v = new LinkedHashMap<>(order);
            Map<String, Object> owner = store.find("users", "id", order.get("userId"));
            v.put("userAmount", owner == null ? "0" : owner.get("amount"));
            // the code the merchant scans when the order is used: its number
            v.put("qrCodeImg", CodeApi.url(s, "qr", Store.str(order.get("orderNo"))));
            return v;
        });

        s.route("/api/orderInfo/cancelOrderById", req -> {
            Map<String, Object> order = ShopApi.need(store, "orders", req.need("id"), "订单不存在");
            if (!"1".equals(status(order))) {
                throw new ApiError("1", "订单不能取消");
            }
            order.put("orderStatus", "6");
            return new Reply(null, "取消成功");
        });

        s.route("/api/orderInfo/deleteOrderById", req -> {
            Map<String, Object> order = ShopApi.need(store, "orders", req.need("id"), "订单不存在");
            store.table("orders").remove(order);
            return new Reply(new ArrayList<>(), "删除成功");
        });

        s.route("/api/orderInfo/applyRefund", req -> {
            Map<String, Object> order = ShopApi.need(store, "orders", req.need("id"), "订单不存在");
            if (!"2".equals(status(order))) {
                throw new ApiError("1", "订单不能退款");
            }
            order.put("orderStatus", "5");
            order.put("refundTypeId", req.param("refundTypeId"));
            order.put("remark", req.param("remark"));
            return new Reply(null, "申请成功");
        });

        // The review goes to every goods item of the order; the reviewer gets 5 福气.
        s.route("/api/orderInfo/orderComment", req -> {
            Map<String, Object> order = ShopApi.need(store, "orders", req.need("id"), "订单不存在");
            Map<String, Object> user = user(store, req.need("userId"));
            if (!"3".equals(status(order))) {
                throw new ApiError("1", "订单不能评价");
            }
            for (Map<String, Object> g : (List<Map<String, Object>>) order.get("goodsList")) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("shopId", order.get("shopId"));
                c.put("goodsId", Store.str(g.get("goodsId")));
                c.put("commentUserId", Store.str(user.get("id")));
                c.put("userName", user.get("userName"));
                c.put("headImg", user.get("headImg"));
                c.put("msg", req.param("remark") == null ? "" : req.param("remark"));
                c.put("score", req.param("score"));
                c.put("commentDate", ShopApi.now());
                store.insert("shopComments", c);
            }
            order.put("orderStatus", "4");
            order.put("star", req.param("score"));
            user.put("blessValue", String.valueOf(Integer.parseInt(Store.str(user.get("blessValue"))) + 5));
            return new Reply(null, "评价成功");
        });

        // A new pay code of the user at each call (the app asks again every minute): 18 digits,
        // kept with its user and time, drawn as a bar code and a QR code.
        s.route("/api/user/userPayQrCodeInfo", req -> {
            Map<String, Object> user = user(store, req.need("id"));
            String code;
            do {
                code = String.format("28%08d%08d", RANDOM.nextInt(100000000), RANDOM.nextInt(100000000));
            } while (store.find("payCodes", "code", code) != null);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", code);
            row.put("userId", Store.str(user.get("id")));
            row.put("createDate", ShopApi.now());
            store.insert("payCodes", row);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("barCodeImg", CodeApi.url(s, "bar", code));
            v.put("qrCodeImg", CodeApi.url(s, "qr", code));
            v.put("blessCode", user.get("blessCode"));
            return v;
        });

        // A merchant's code names an unpaid order; scanning it makes the order the user's.
        s.route("/api/orderInfo/userScanQrCode", req -> {
            Map<String, Object> user = user(store, req.need("userId"));
            Map<String, Object> order = unpaid(store, req.need("orderNo"));
            String owner = Store.str(order.get("userId"));
            if (owner != null && !owner.isEmpty() && !owner.equals(Store.str(user.get("id")))) {
                throw new ApiError("1", "该订单已被他人支付");
            }
            order.put("userId", Store.str(user.get("id")));
            Map<String, Object> v = new LinkedHashMap<>(order);
            v.put("userAmount", user.get("amount"));
            return v;
        });
    }

    /**
     * What WeChat's or Alipay's server reports to the backend once the user has paid there: for a
     * 福豆 recharge its beans are credited (BeanApi.recharged); for an order the balance went into
     * the payment, the provider paid the rest.
     */
    public static void notifyPaid(BackendServer s, String orderNo, String payType) {
        if (BeanApi.recharged(s.store(), orderNo)) {
            return;
        }
        Map<String, Object> order = s.store().find("orders", "orderNo", orderNo);
        s.store().find("users", "id", order.get("userId")).put("amount", "0.00");
        paid(order, payType);
    }

    private static void paid(Map<String, Object> order, String payType) {
        order.put("orderStatus", "2");
        order.put("payType", payType);
        order.put("payDate", ShopApi.now());
    }

    /**
     * The order's status; an unpaid order past its timeout becomes expired (7). A seeded unpaid
     * order has no timeout: its PAY_MINUTES start when it is first looked at.
     */
    private static String status(Map<String, Object> order) {
        if ("1".equals(Store.str(order.get("orderStatus"))) && order.get("timeout") == null) {
            order.put("timeout", System.currentTimeMillis() + PAY_MINUTES * 60 * 1000);
        }
        Object timeout = order.get("timeout");
        if ("1".equals(Store.str(order.get("orderStatus"))) && timeout instanceof Number
                && ((Number) timeout).longValue() > 0 && ((Number) timeout).longValue() < System.currentTimeMillis()) {
            order.put("orderStatus", "7");
        }
        return Store.str(order.get("orderStatus"));
    }

    private static Map<String, Object> unpaid(Store store, String orderNo) throws ApiError {
        Map<String, Object> order = store.find("orders", "orderNo", orderNo);
        if (order == null) {
            throw new ApiError("1", "订单不存在");
        }
        if (!"1".equals(status(order))) {
            throw new ApiError("1", "订单已支付或已失效");
        }
        return order;
    }

    private static Map<String, Object> user(Store store, String id) throws ApiError {
        return ShopApi.need(store, "users", id, "用户不存在");
    }

    private static List<Map<String, Object>> goods(Store store, String ids) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            list.add(ShopApi.need(store, "goods", id.trim(), "商品不存在"));
        }
        return list;
    }
}
