// Stand-in for the app's backend (not the real server): the home menu's categories and the home
// search. Category tree, banners, areas, sort types, tags, travel regions, nursing homes, nurses and
// quality-shop types are seeded in seed/categories.json; shops and goods come from the shop area's
// tables, articles from the info area's "infos".
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CategoryApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        s.route("/api/baseData/findAllBanner", new Handler() {
            @Override
            public Object handle(Req req) {
                return where(store, "banners", "level", "1");
            }
        });
        s.route("/api/baseData/findLevelTwoBanner", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return where(where(store, "banners", "level", "2"), "type", req.need("type"));
            }
        });
        s.route("/api/shopType/findLevelOneGoodType", new Handler() {
            @Override
            public Object handle(Req req) {
                List<Map<String, Object>> rows = where(store, "shopTypes", "parentId", "0");
                Collections.sort(rows, by("sort", false));
                return rows;
            }
        });
        // sub-categories of a type; for travel (2) its agencies
        s.route("/api/shopType/findByParentId", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return where(store, "shopTypes", "parentId", req.need("parentId"));
            }
        });
        s.route("/api/baseData/findNearAreaByName", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return where(store, "nearAreas", "city", req.need("areaName"));
            }
        });
        // "0" rows apply to every shop type
        s.route("/api/baseData/findSortTypeListByShopTypeId", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String type = req.need("shopTypeId");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : store.table("sortTypes")) {
                    if (type.equals(Store.str(r.get("shopTypeId"))) || "0".equals(Store.str(r.get("shopTypeId")))) {
                        out.add(r);
                    }
                }
                return out;
            }
        });
        s.route("/api/baseData/findShopTagList", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return where(store, "shopTags", "shopTypeId", req.need("shopTypeId"));
            }
        });
        s.route("/api/baseData/findTravelAreaInland", new Handler() {
            @Override
            public Object handle(Req req) {
                return where(store, "travelAreas", "type", "1");
            }
        });
        s.route("/api/baseData/findTravelAreaForeign", new Handler() {
            @Override
            public Object handle(Req req) {
                return where(store, "travelAreas", "type", "2");
            }
        });

        s.route("/api/shop/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> shop : store.table("shops")) {
                    if (matches(store, shop, req)) {
                        out.add(shopView(store, shop, req));
                    }
                }
                sort(store, out, req.param("sort"));
                return paged(out, req.page());
            }
        });

        // the home search: type 1 shops, 2 goods, 3 articles, by name
        s.route("/api/index/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String type = req.need("type");
                String text = req.param("searchName") == null ? "" : req.param("searchName");
                List<Map<String, Object>> out = new ArrayList<>();
                if ("1".equals(type)) {
                    for (Map<String, Object> shop : store.table("shops")) {
                        if (contains(shop.get("name"), text)) {
                            out.add(shopView(store, shop, req));
                        }
                    }
                } else if ("2".equals(type)) {
                    for (Map<String, Object> goods : store.table("goods")) {
                        if (contains(goods.get("name"), text)) {
                            out.add(goods);
                        }
                    }
                } else {
                    for (Map<String, Object> info : store.table("infos")) {
                        if (contains(info.get("title"), text)) {
                            out.add(info);
                        }
                    }
                }
                return paged(out, req.page());
            }
        });

        // the travel calendar: every dated goods item of the shop it is given
        s.route("/api/goods/findSetTimesByGoodsId", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> g : where(store, "goods", "shopId", req.need("goodsId"))) {
                    String time = Store.str(g.get("setTime"));
                    if (time == null) {
                        continue;
                    }
                    String[] ymd = time.split("-");
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", g.get("id"));
                    d.put("setTime", time);
                    d.put("year", ymd[0]);
                    d.put("month", Integer.parseInt(ymd[1]));
                    d.put("day", ymd[2]);
                    d.put("ticketPrice", g.get("price"));
                    d.put("originPrice", g.get("originPrice"));
                    d.put("blessCodePrice", g.get("blessCodePrice"));
                    d.put("userCashBack", g.get("userCashBack"));
                    d.put("ticketCount", g.get("inventory"));
                    out.add(d);
                }
                Collections.sort(out, by("setTime", false));
                return out;
            }
        });

        // indexStatus "0": the homes the hall shows (their own indexStatus "0"); "1": all, by area
        s.route("/api/nursingHome/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> h : store.table("nursingHomes")) {
                    if ("0".equals(req.param("indexStatus")) && !"0".equals(Store.str(h.get("indexStatus")))) {
                        continue;
                    }
                    if (req.param("areaId") != null && !req.param("areaId").equals(Store.str(h.get("areaId")))) {
                        continue;
                    }
                    out.add(h);
                }
                return paged(out, req.page());
            }
        });
        s.route("/api/nursingHome/findById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return found(store, "nursingHomes", req.need("id"), "养老院不存在");
            }
        });
        s.route("/api/nurse/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) {
                return paged(new ArrayList<>(store.table("nurses")), req.page());
            }
        });
        s.route("/api/nurse/findById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return found(store, "nurses", req.need("id"), "护理员不存在");
            }
        });

        s.route("/api/qualityShop/findQualityShopType", new Handler() {
            @Override
            public Object handle(Req req) {
                return store.table("qualityShopTypes");
            }
        });
        // a tab's shops; sort 1 sales (fans stand in for them), 2 offers (lowest price), 3 rating
        s.route("/api/qualityShop/findListBySearchQualityShop", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String type = req.need("shopTypeId");
                String text = req.param("searchName") == null ? "" : req.param("searchName");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> shop : store.table("shops")) {
                    if (type.equals(Store.str(shop.get("shopTypeId"))) && contains(shop.get("name"), text)) {
                        out.add(shopView(store, shop, req));
                    }
                }
                String sort = req.param("sort");
                Collections.sort(out, "2".equals(sort) ? by("averagePrice", false) : by("3".equals(sort) ? "score" : "fans", true));
                return paged(out, req.page());
            }
        });
    }

    /** Does the shop pass every filter sent: type (or a sub-category of it), area, agency, tags, name. */
    private static boolean matches(Store store, Map<String, Object> shop, Req req) {
        String type = req.param("shopTypeId");
        if (type != null && !type.equals(Store.str(shop.get("shopTypeId")))) {
            Map<String, Object> sub = store.find("shopTypes", "id", type);
            if (sub == null || sub.get("shopIds") == null || !((List<?>) sub.get("shopIds")).contains(shop.get("id"))) {
                return false;
            }
        }
        // a travel offer's area is its travel region
        Object area = shop.get("travelAreaId") != null ? shop.get("travelAreaId") : shop.get("areaId");
        if (req.param("areaId") != null && !req.param("areaId").equals(Store.str(area))) {
            return false;
        }
        if (req.param("travelTypeId") != null && !req.param("travelTypeId").equals(Store.str(shop.get("travelTypeId")))) {
            return false;
        }
        if (req.param("shopTagIds") != null) {
            List<String> has = Arrays.asList(String.valueOf(shop.get("tagIds")).split(","));
            for (String tag : req.param("shopTagIds").split(",")) {
                if (!has.contains(tag)) {
                    return false;
                }
            }
        }
        String text = req.param("searchName");
        return text == null || contains(shop.get("name"), text);
    }

    /** The shop as list rows show it: with its distance from lng/lat and its first goods image. */
    private static Map<String, Object> shopView(Store store, Map<String, Object> shop, Req req) {
        Map<String, Object> v = new LinkedHashMap<>(shop);
        double km = distance(shop, req);
        v.put("km", km);
        v.put("distance", km < 0 ? "" : String.format("%.1fkm", km));
        Map<String, Object> goods = store.find("goods", "shopId", shop.get("id"));
        v.put("goodsImg", goods != null ? goods.get("goodsImg") : shop.get("shopImg"));
        return v;
    }

    private static double distance(Map<String, Object> shop, Req req) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(req.param("lat")));
            double lat2 = Math.toRadians(Double.parseDouble(Store.str(shop.get("lat"))));
            double dLng = Math.toRadians(Double.parseDouble(Store.str(shop.get("lng"))) - Double.parseDouble(req.param("lng")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        } catch (RuntimeException e) {
            return -1; // no location sent
        }
    }

    /** Orders by the sort type's key: distance, score (best first) or price (lowest first). */
    private static void sort(Store store, List<Map<String, Object>> rows, String sortId) {
        Map<String, Object> type = sortId == null ? null : store.find("sortTypes", "id", sortId);
        String key = type == null ? "distance" : Store.str(type.get("key"));
        Collections.sort(rows, "score".equals(key) ? by("score", true) : by("price".equals(key) ? "averagePrice" : "km", false));
    }

    private static Comparator<Map<String, Object>> by(final String field, final boolean descending) {
        return new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int c;
                try {
                    c = Double.compare(Double.parseDouble(Store.str(a.get(field))), Double.parseDouble(Store.str(b.get(field))));
                } catch (RuntimeException e) {
                    c = String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field)));
                }
                return descending ? -c : c;
            }
        };
    }

    private static boolean contains(Object value, String text) {
        return value != null && String.valueOf(value).contains(text.trim());
    }

    private static List<Map<String, Object>> where(Store store, String table, String field, String value) {
        return where(store.table(table), field, value);
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (value.equals(Store.str(r.get(field)))) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> found(Store store, String table, String id, String missing) throws ApiError {
        Map<String, Object> row = store.find(table, "id", id);
        if (row == null) {
            throw new ApiError("1", missing);
        }
        return row;
    }

    /** {page, totalPage, data} with pages of 10. */
    static Map<String, Object> paged(List<Map<String, Object>> all, int page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("totalPage", (all.size() + 9) / 10);
        m.put("data", Store.page(all, page));
        return m;
    }
}
