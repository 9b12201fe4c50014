// Stand-in for the app's backend (not the real server): shop and goods pages, their comments,
// photos and videos, favourites (collections, also for articles) and the cart.
// Seeded in seed/shop.json: "shops", "goods", "shopComments", "shopFiles"; per user: "collections",
// "carts".
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        // A market shop (shopTypeId 4) groups its goods under tab titles (GetMarketDetaiRsp);
        // every other shop lists them flat (GetBusnissDetaiRsp).
        s.route("/api/shop/findById", req -> {
            Map<String, Object> shop = need(store, "shops", req.need("id"), "商家不存在");
            String id = Store.str(shop.get("id"));
            Map<String, Object> v = new LinkedHashMap<>(shop);
            List<Map<String, Object>> goods = where(store, "goods", "shopId", id);
            if (isMarket(shop)) {
                v.put("score", Math.round(Double.parseDouble(Store.str(shop.get("score")))));
                Map<String, List<Map<String, Object>>> tabs = new LinkedHashMap<>();
                for (Map<String, Object> g : goods) {
                    String title = Store.str(g.get("goodTypeName"));
                    if (!tabs.containsKey(title)) {
                        tabs.put(title, new ArrayList<>());
                    }
                    tabs.get(title).add(g);
                }
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> e : tabs.entrySet()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("title", e.getKey());
                    group.put("dataList", e.getValue());
                    groups.add(group);
                }
                v.put("goodsList", groups);
                v.put("totalCount", goods.size());
            } else {
                v.put("goodsList", goods);
            }
            List<Map<String, Object>> comments = comments(store, "shopId", id);
            v.put("shopCommentTotal", comments.size());
            v.put("shopCommentList", Store.page(comments, 1, 3));
            v.put("imgList", files(store, "shopId", id, "1"));
            v.put("isCollection", collected(store, req.param("userId"), "1", id) ? 0 : 1);
            return v;
        });

        s.route("/api/goods/findById", req -> {
            Map<String, Object> goods = need(store, "goods", req.need("id"), "商品不存在");
            String id = Store.str(goods.get("id"));
            Map<String, Object> shop = store.find("shops", "id", goods.get("shopId"));
            Map<String, Object> v = new LinkedHashMap<>(goods);
            v.put("shopName", shop.get("name"));
            v.put("shopAddress", shop.get("address"));
            v.put("phone", shop.get("phone"));
            v.put("lat", shop.get("lat"));
            v.put("lng", shop.get("lng"));
            List<Map<String, Object>> comments = comments(store, "goodsId", id);
            v.put("goodsCommentTotal", String.valueOf(comments.size()));
            v.put("goodsCommentList", Store.page(comments, 1, 3));
            v.put("imgList", files(store, "goodsId", id, "1"));
            v.put("isCollection", collected(store, req.param("userId"), "2", id) ? 0 : 1);
            return v;
        });

        // Page of 10 comments of a shop or of a goods item, newest first.
        s.route("/api/goodsComment/findListBySearch", req -> {
            List<Map<String, Object>> all = req.param("goodsId") != null
                    ? comments(store, "goodsId", req.param("goodsId"))
                    : comments(store, "shopId", req.need("shopId"));
            return paged(all, req.page());
        });

        s.route("/api/shop/findShopFile", req -> files(store, "shopId", req.need("shopId"), req.need("type")));
        s.route("/api/goods/findGoodsFile", req -> files(store, "goodsId", req.need("goodsId"), req.need("type")));

        // isCollection is the state the page shows: "0" collected (it is then removed), anything
        // else not collected (it is then added). The answer is the new state, as the pages expect.
        s.route("/api/collection/saveCollection", req -> {
            String userId = req.need("userId");
            String type = req.need("type");
            String bissId = req.need("bissId");
            Map<String, Object> row = collection(store, userId, type, bissId);
            if ("0".equals(req.param("isCollection"))) {
                store.table("collections").remove(row);
                return new Reply("1", "已取消收藏");
            }
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("userId", userId);
                row.put("type", type);
                row.put("bissId", bissId);
                row.put("createDate", now());
                store.insert("collections", row);
            }
            return new Reply("0", "收藏成功");
        });

        // With a cart row id the count is set; without, the goods is added (its count grows when
        // it is in the cart already).
        s.route("/api/shoppingCart/saveOrUpdateShoppingCart", req -> {
            String userId = req.need("userId");
            int count = Integer.parseInt(req.need("goodsCount"));
            if (count < 1) {
                throw new ApiError("1", "数量不能少于1");
            }
            Map<String, Object> row;
            if (req.param("id") != null) {
                row = store.find("carts", "id", req.param("id"));
                if (row == null || !userId.equals(Store.str(row.get("userId")))) {
                    throw new ApiError("1", "购物车中没有该商品");
                }
                row.put("goodsCount", String.valueOf(count));
                return new Reply(null, "修改成功");
            }
            Map<String, Object> goods = need(store, "goods", req.need("goodsId"), "商品不存在");
            row = cartRow(store, userId, Store.str(goods.get("id")));
            if (row != null) {
                row.put("goodsCount", String.valueOf(Integer.parseInt(Store.str(row.get("goodsCount"))) + count));
            } else {
                row = new LinkedHashMap<>();
                row.put("userId", userId);
                row.put("shopId", Store.str(goods.get("shopId")));
                row.put("goodsId", Store.str(goods.get("id")));
                row.put("goodsCount", String.valueOf(count));
                store.insert("carts", row);
            }
            return new Reply(null, "加入购物车成功");
        });

        // The cart grouped by shop, 10 shops a page. pageType tells the cart which page opens the
        // shop: "1" market, "7" elder care, "3" any other shop.
        s.route("/api/shoppingCart/findListBySearch", req -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> row : store.table("carts")) {
                if (!Store.str(row.get("userId")).equals(req.param("userId"))) {
                    continue;
                }
                String shopId = Store.str(row.get("shopId"));
                Map<String, Object> group = groups.get(shopId);
                if (group == null) {
                    Map<String, Object> shop = store.find("shops", "id", shopId);
                    group = new LinkedHashMap<>();
                    group.put("shopId", shopId);
                    group.put("shopName", shop.get("name"));
                    group.put("pageType", isMarket(shop) ? "1" : "7".equals(shop.get("pageType")) ? "7" : "3");
                    group.put("goodsList", new ArrayList<Map<String, Object>>());
                    groups.put(shopId, group);
                }
                Map<String, Object> goods = store.find("goods", "id", row.get("goodsId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Store.str(row.get("id")));
                item.put("goodsId", Store.str(row.get("goodsId")));
                item.put("goodsName", goods.get("name"));
                item.put("goodsImg", goods.get("goodsImg"));
                item.put("price", goods.get("price"));
                item.put("blessCodePrice", goods.get("blessCodePrice"));
                item.put("goodsCount", Store.str(row.get("goodsCount")));
                ((List<Map<String, Object>>) group.get("goodsList")).add(item);
            }
            return paged(new ArrayList<>(groups.values()), req.page());
        });

        // id: goods ids, comma separated; the user's cart rows of those goods go.
        s.route("/api/shoppingCart/deleteById", req -> {
            String userId = req.need("userId");
            List<String> goodsIds = Arrays.asList(req.need("id").split(","));
            List<Map<String, Object>> gone = new ArrayList<>();
            for (Map<String, Object> row : store.table("carts")) {
                if (userId.equals(Store.str(row.get("userId"))) && goodsIds.contains(Store.str(row.get("goodsId")))) {
                    gone.add(row);
                }
            }
            store.table("carts").removeAll(gone);
            return new Reply(null, "删除成功");
        });
    }

    static boolean isMarket(Map<String, Object> shop) {
        return "4".equals(Store.str(shop.get("shopTypeId")));
    }

    static Map<String, Object> need(Store store, String table, String id, String missing) throws ApiError {
        Map<String, Object> row = store.find(table, "id", id);
        if (row == null) {
            throw new ApiError("1", missing);
        }
        return row;
    }

    static List<Map<String, Object>> where(Store store, String table, String field, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (value != null && value.equals(Store.str(row.get(field)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** {page, totalPage, data}: a page of 10. */
    static Map<String, Object> paged(List<Map<String, Object>> all, int page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("totalPage", (all.size() + 9) / 10);
        m.put("data", Store.page(all, page));
        return m;
    }

    static Map<String, Object> cartRow(Store store, String userId, String goodsId) {
        for (Map<String, Object> row : where(store, "carts", "userId", userId)) {
            if (goodsId.equals(Store.str(row.get("goodsId")))) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> comments(Store store, String field, String id) {
        List<Map<String, Object>> list = where(store, "shopComments", field, id);
        Collections.sort(list, (a, b) -> Store.str(b.get("commentDate")).compareTo(Store.str(a.get("commentDate"))));
        return list;
    }

    private static List<Map<String, Object>> files(Store store, String field, String id, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : where(store, "shopFiles", field, id)) {
            if (type.equals(Store.str(f.get("type")))) {
                list.add(f);
            }
        }
        return list;
    }

    private static Map<String, Object> collection(Store store, String userId, String type, String bissId) {
        for (Map<String, Object> c : where(store, "collections", "userId", userId)) {
            if (type.equals(Store.str(c.get("type"))) && bissId.equals(Store.str(c.get("bissId")))) {
                return c;
            }
        }
        return null;
    }

    private static boolean collected(Store store, String userId, String type, String bissId) {
        return userId != null && collection(store, userId, type, bissId) != null;
    }

    /** A money amount with two decimals, e.g. 48 becomes "48.00". */
    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
