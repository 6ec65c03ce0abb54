/*
 * Part of the shop server replacement (see ShopServer): stands in for the shop's back end behind
 * http://www.shop-api.example/api.php/ (users, SMS codes, addresses, cart, orders, payment order
 * string, collections, catalogue, ads, articles). All state is in memory; the catalogue comes from
 * the data file shop-catalogue.json. Every reply is {"result","msg","info"} with string scalars.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class ShopApi {

    static final String DEFAULT_AVATAR = "data/avatar/default.png";
    static final String DEFAULT_SHOP = "示例零食店(总店)";
    private static final long CODE_TTL = 10 * 60 * 1000L;
    private static final long CODE_RESEND = 60 * 1000L;
    private static final int ORDER_PAGE_SIZE = 20;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // ---- catalogue (from the data file) ----
    static class Category { String cat_id, cat_name, sort; }
    static class Goods {
        String goods_id, cat_id, goods_name, shop_price, goods_img, goods_thumb, image_default, brand_name,
                weight, unit, shelf_life, goods_desc, keywords, is_on_sale, sort;
    }
    static class Ad { String ad_id, position_id, ad_name, ad_code, ad_link; List<String> goods_ids; }
    static class Article { String article_id, cat_id, title, add_time; }
    static class Catalogue { List<Category> categories; List<Goods> goods; List<Ad> ads; List<Article> articles; }

    // ---- state ----
    static class User { String user_id, mobile_phone, user_name, pwd_hash = "", avatar, sex = "0", birthday = "0000-00-00", last_shop = ""; }
    static class Code { String code; long sent; }
    static class Address { String address_id, user_id, consignee, sex, tel, address_city, city, address; }
    static class CartLine { String rec_id, user_id, goods_id; int number; }
    static class Collect { String rec_id, user_id, goods_id, add_time; }
    static class OrderGoods { String goods_id, goods_name, goods_price, goods_thumb; int number; }
    static class Order {
        String order_id, order_sn, user_id, consignee, tel, address, postscript, goods_amount, shipping_fee,
                order_amount, add_time, alliance_shop_name;
        String order_status = "0", pay_status = "0", shipping_status = "0";
        List<OrderGoods> goods = new ArrayList<>();
    }

    final Catalogue catalogue;
    private final Map<String, Goods> goodsById = new HashMap<>();
    /** Image host paths that exist: catalogue images (served as placeholders) and uploaded avatars. */
    final Set<String> imagePaths = new LinkedHashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> resetOk = new HashMap<>();
    private final Map<String, Address> addresses = new LinkedHashMap<>();
    private final Map<String, CartLine> cart = new LinkedHashMap<>();
    private final Map<String, Collect> collects = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextUser = 1, nextAddress = 1, nextRec = 1, nextCollect = 1, nextOrder = 1;
    private final SecureRandom random = new SecureRandom();

    ShopApi() throws IOException {
        InputStream in = ShopApi.class.getResourceAsStream("/shop-catalogue.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/shop-catalogue.json"));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = GSON.fromJson(r, Catalogue.class);
        }
        Collections.sort(catalogue.categories, (a, b) -> Integer.parseInt(a.sort) - Integer.parseInt(b.sort));
        for (Goods g : catalogue.goods) {
            goodsById.put(g.goods_id, g);
            imagePaths.add(g.goods_img);
            imagePaths.add(g.goods_thumb);
            imagePaths.add(g.image_default);
        }
        for (Ad a : catalogue.ads) {
            if (a.ad_code.startsWith(ShopServer.IMAGE_BASE)) {
                imagePaths.add(a.ad_code.substring(ShopServer.IMAGE_BASE.length()));
            }
        }
        imagePaths.add(DEFAULT_AVATAR);
    }

    /** One request to /api.php/: q holds the query parameters (absent = null), file the uploaded file if any. */
    synchronized String handle(Map<String, String> q, byte[] file, String fileName) {
        String act = q.get("act");
        if (act == null) {
            act = "";
        }
        switch (act) {
            case "search_users_add": return users(q);
            case "search_users_edit": return editUser(q, file, fileName);
            case "search_address_add": return addAddress(q);
            case "search_address_edit": return editAddress(q);
            case "search_address_list": return listAddresses(q);
            case "search_flow_cart": return cart(q);
            case "search_order_goods": return orders(q);
            case "search_collection_list": return collections(q);
            case "search_category_list": return categories();
            case "search_goods_list": return goodsList(q);
            case "search_goods_info": return goodsInfo(q);
            case "search_goods_keywords": return search(q);
            case "search_ad_list": return ads(q, false);
            case "search_ad_goods": return ads(q, true);
            case "search_article_list": return articles(q);
            default: return unknown();
        }
    }

    // ---- envelope helpers ----
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String reply(boolean ok, String msg, Map<String, Object> info) {
        return GSON.toJson(map("result", ok ? "success" : "fail", "msg", msg, "info", info));
    }

    private static String ok(String msg) { return reply(true, msg, map()); }
    private static String fail(String msg) { return reply(false, msg, map()); }
    private static String data(Object dataInfo) { return reply(true, "", map("data_info", dataInfo)); }
    private static String unknown() { return fail("未知请求"); }
    private static String userFail(String msg) { return reply(false, msg, map("data_info", map("user_id", ""))); }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }
    private static String money(double v) { return String.format(Locale.US, "%.2f", v); }
    private static String now(String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date()); }

    /** Wall-clock time; not System.currentTimeMillis(), which Robolectric swaps for its paused clock. */
    private static long clock() { return new Date().getTime(); }

    private User user(Map<String, String> q) {
        String id = q.get("user_id");
        return id == null ? null : users.get(id);
    }

    // ---- users ----
    private String users(Map<String, String> q) {
        String step = q.get("step");
        String phone = q.get("mobile_phone");
        if ("login".equals(step)) {
            return login(q.get("name"), q.get("pwd"));
        } else if ("pass".equals(step)) {
            return newPwd(phone, q.get("pwd"));
        } else if ("bring".equals(step)) {
            if ("chk".equals(q.get("action"))) {
                if (findByPhone(phone) == null) {
                    return fail("该手机号未注册");
                }
                return sendCode(phone, "bring");
            } else if (q.get("yzcode") != null) {
                String err = useCode(phone, "bring", q.get("yzcode"));
                if (err != null) {
                    return fail(err);
                }
                resetOk.put(phone, clock() + CODE_TTL);
                return ok("验证成功");
            }
        } else if (empty(step)) {
            if ("chk".equals(q.get("action"))) {
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail("手机号码格式不正确");
                }
                return sendCode(phone, "reg");
            } else if (q.get("yzcode") != null) {
                return register(phone, q.get("yzcode"), q.get("name"));
            }
        }
        return unknown();
    }

    private User findByPhone(String phone) {
        for (User u : users.values()) {
            if (u.mobile_phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The SMS gateway is a device: the code is printed on the console and nowhere else. */
    private String sendCode(String phone, String purpose) {
        String key = purpose + ":" + phone;
        Code old = codes.get(key);
        long t = clock();
        if (old != null && t - old.sent < CODE_RESEND) {
            return fail("请60秒后再试");
        }
        Code c = new Code();
        c.code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        c.sent = t;
        codes.put(key, c);
        System.out.println("[sms] " + phone + " -> " + c.code);
        return ok("验证码已发送");
    }

    /** Checks and consumes a code; gives the failure message, or null when the code is right. */
    private String useCode(String phone, String purpose, String code) {
        String key = purpose + ":" + phone;
        Code c = codes.get(key);
        if (c == null || !c.code.equals(code)) {
            return "验证码错误";
        }
        if (clock() - c.sent > CODE_TTL) {
            return "验证码已过期";
        }
        codes.remove(key);
        return null;
    }

    private Map<String, Object> userJson(User u) {
        return map("user_id", u.user_id, "user_name", u.user_name, "mobile_phone", u.mobile_phone,
                "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday);
    }

    /** Registration is an SMS login: an existing phone logs in, a new one gets a user without password. */
    private String register(String phone, String code, String name) {
        String err = useCode(phone, "reg", code);
        if (err != null) {
            return userFail(err);
        }
        User u = findByPhone(phone);
        String msg = "登录成功";
        if (u == null) {
            u = new User();
            u.user_id = String.valueOf(nextUser++);
            u.mobile_phone = phone;
            u.user_name = empty(name) ? phone : name;
            u.avatar = ShopServer.IMAGE_BASE + DEFAULT_AVATAR;
            users.put(u.user_id, u);
            msg = "注册成功";
        }
        return reply(true, msg, map("data_info", userJson(u)));
    }

    private String login(String name, String pwd) {
        User u = findByPhone(name);
        if (u == null && name != null) {
            for (User x : users.values()) {
                if (x.user_name.equals(name)) {
                    if (u != null) {
                        u = null; // not unique
                        break;
                    }
                    u = x;
                }
            }
        }
        if (u == null) {
            return userFail("用户名或密码错误");
        }
        if (u.pwd_hash.isEmpty()) {
            return userFail("该账号未设置密码，请通过找回密码设置");
        }
        if (!u.pwd_hash.equals(hash(u.user_id, pwd == null ? "" : pwd))) {
            return userFail("用户名或密码错误");
        }
        return reply(true, "登录成功", map("data_info", userJson(u)));
    }

    private String newPwd(String phone, String pwd) {
        Long until = phone == null ? null : resetOk.get(phone);
        User u = findByPhone(phone);
        if (until == null || until < clock() || u == null) {
            return fail("请先验证手机号");
        }
        if (empty(pwd)) {
            return fail("密码不能为空");
        }
        u.pwd_hash = hash(u.user_id, pwd);
        resetOk.remove(phone);
        return ok("修改成功");
    }

    private static String hash(String salt, String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String editUser(Map<String, String> q, byte[] file, String fileName) {
        User u = user(q);
        if (u == null) {
            return userFail("用户不存在");
        }
        if (file != null) {
            String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
            String path = "data/avatar/u" + u.user_id + "_" + clock() + ext;
            uploads.put(path, file);
            imagePaths.add(path);
            u.avatar = ShopServer.IMAGE_BASE + path;
        }
        if (!empty(q.get("user_name"))) {
            u.user_name = q.get("user_name").trim();
        }
        String sex = q.get("sex");
        if ("0".equals(sex) || "1".equals(sex) || "2".equals(sex)) {
            u.sex = sex;
        }
        String birthday = q.get("birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            u.birthday = birthday;
        }
        return reply(true, "修改成功", map("data_info", userJson(u)));
    }

    // ---- addresses ----
    private boolean fillAddress(Address a, Map<String, String> q) {
        if (empty(q.get("consignee")) || empty(q.get("tel")) || empty(q.get("address_city")) || empty(q.get("address"))) {
            return false;
        }
        a.consignee = q.get("consignee").trim();
        a.tel = q.get("tel").trim();
        a.address_city = q.get("address_city").trim();
        a.address = q.get("address").trim();
        String sex = q.get("sex");
        a.sex = "1".equals(sex) || "2".equals(sex) ? sex : "0";
        String[] parts = a.address_city.split("\\s+");
        a.city = parts.length > 1 ? parts[1] : a.address_city;
        return true;
    }

    private String addAddress(Map<String, String> q) {
        User u = user(q);
        if (u == null) {
            return fail("请先登录");
        }
        Address a = new Address();
        if (!fillAddress(a, q)) {
            return fail("请填写完整收货信息");
        }
        a.address_id = String.valueOf(nextAddress++);
        a.user_id = u.user_id;
        addresses.put(a.address_id, a);
        return ok("添加成功");
    }

    private String editAddress(Map<String, String> q) {
        Address old = q.get("address_id") == null ? null : addresses.get(q.get("address_id"));
        if (old == null) {
            return fail("地址不存在");
        }
        Address a = new Address();
        if (!fillAddress(a, q)) {
            return fail("请填写完整收货信息");
        }
        a.address_id = old.address_id;
        a.user_id = old.user_id;
        addresses.put(a.address_id, a);
        return ok("修改成功");
    }

    private Map<String, Object> addressJson(Address a) {
        return map("address_id", a.address_id, "user_id", a.user_id, "consignee", a.consignee, "sex", a.sex,
                "tel", a.tel, "address_city", a.address_city, "city", a.city, "address", a.address);
    }

    private String listAddresses(Map<String, String> q) {
        User u = user(q);
        List<Object> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (u != null && a.user_id.equals(u.user_id)) {
                list.add(addressJson(a));
            }
        }
        return data(list);
    }

    // ---- cart ----
    private String cart(Map<String, String> q) {
        User u = user(q);
        String shop = q.get("address");
        if (u != null && !empty(shop) && !shop.equals("定位失败")) {
            u.last_shop = shop;
        }
        String step = q.get("step");
        if (step == null) {
            step = "";
        }
        switch (step) {
            case "cart": {
                if (u == null) {
                    return fail("请先登录");
                }
                List<Object> list = new ArrayList<>();
                for (CartLine l : cart.values()) {
                    if (l.user_id.equals(u.user_id)) {
                        list.add(lineJson(l));
                    }
                }
                return data(list.isEmpty() ? null : list);
            }
            case "add_to_cart": {
                if (u == null) {
                    return fail("请先登录");
                }
                Goods g = onSale(q.get("goods_id"));
                if (g == null) {
                    return fail("商品不存在");
                }
                int n = number(q.get("number"));
                if (n < 1) {
                    return fail("数量不正确");
                }
                for (CartLine l : cart.values()) {
                    if (l.user_id.equals(u.user_id) && l.goods_id.equals(g.goods_id)) {
                        l.number += n;
                        return ok("添加成功");
                    }
                }
                CartLine l = new CartLine();
                l.rec_id = String.valueOf(nextRec++);
                l.user_id = u.user_id;
                l.goods_id = g.goods_id;
                l.number = n;
                cart.put(l.rec_id, l);
                return ok("添加成功");
            }
            case "update_cart": {
                CartLine l = line(u, q.get("rec_id"));
                if (l == null) {
                    return fail("购物车商品不存在");
                }
                int n = number(q.get("number"));
                if (n < 1) {
                    return fail("数量不正确");
                }
                l.number = n;
                return ok("修改成功");
            }
            case "drop_goods": {
                CartLine l = line(u, q.get("rec_id"));
                if (l == null) {
                    return fail("购物车商品不存在");
                }
                cart.remove(l.rec_id);
                return ok("删除成功");
            }
            default:
                return unknown();
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private CartLine line(User u, String recId) {
        CartLine l = recId == null ? null : cart.get(recId.trim());
        return l != null && u != null && l.user_id.equals(u.user_id) ? l : null;
    }

    private Map<String, Object> lineJson(CartLine l) {
        Goods g = goodsById.get(l.goods_id);
        return map("rec_id", l.rec_id, "goods_id", g.goods_id, "goods_name", g.goods_name, "goods_price", g.shop_price,
                "goods_number", String.valueOf(l.number), "goods_thumb", g.goods_thumb);
    }

    /** The user's cart lines named in a list such as "5,9,12" or ",12,15"; others are ignored. */
    private List<CartLine> lines(User u, String recIds) {
        Set<CartLine> set = new LinkedHashSet<>();
        if (u != null && recIds != null) {
            for (String id : recIds.split(",")) {
                CartLine l = line(u, id);
                if (l != null) {
                    set.add(l);
                }
            }
        }
        return new ArrayList<>(set);
    }

    private Address address(User u, String addressId) {
        Address a = addressId == null ? null : addresses.get(addressId);
        return a != null && u != null && a.user_id.equals(u.user_id) ? a : null;
    }

    private static double goodsAmount(List<CartLine> lines, Map<String, Goods> goods) {
        double sum = 0;
        for (CartLine l : lines) {
            sum += Double.parseDouble(goods.get(l.goods_id).shop_price) * l.number;
        }
        return sum;
    }

    /** Shipping 5.00 below 39.00 of goods, else free. */
    private static double shipping(double goodsAmount) {
        return goodsAmount < 39.0 ? 5.0 : 0.0;
    }

    private static Map<String, Object> totalJson(double goods) {
        double ship = goods > 0 ? shipping(goods) : 0;
        return map("goods_price", money(goods), "shipping_fee", money(ship), "amount", money(goods + ship));
    }

    // ---- orders ----
    private String orders(Map<String, String> q) {
        String step = q.get("step");
        if (step == null) {
            step = "";
        }
        switch (step) {
            case "checkout": return checkout(q);
            case "done": return done(q);
            case "order_list": return orderList(q);
            case "order_detail": return orderDetail(q);
            case "disburse": return disburse(q);
            default: return unknown();
        }
    }

    private String checkout(Map<String, String> q) {
        User u = user(q);
        List<CartLine> ls = lines(u, q.get("rec_id"));
        Address a = address(u, q.get("address_id"));
        String err = ls.isEmpty() ? "请选择要结算的商品" : a == null ? "请选择收货地址" : null;
        if (err != null) {
            return reply(false, err, map("consignee", map(), "total", totalJson(0), "cart_goods", new ArrayList<>()));
        }
        List<Object> goods = new ArrayList<>();
        for (CartLine l : ls) {
            goods.add(lineJson(l));
        }
        Map<String, Object> consignee = map("address_id", a.address_id, "user_id", u.user_id, "consignee", a.consignee,
                "tel", a.tel, "address_city", a.address_city, "address", a.address);
        return reply(true, "", map("consignee", consignee, "total", totalJson(goodsAmount(ls, goodsById)), "cart_goods", goods));
    }

    private String done(Map<String, String> q) {
        User u = user(q);
        List<CartLine> ls = lines(u, q.get("rec_id"));
        if (ls.isEmpty()) {
            return fail("购物车中没有可结算的商品");
        }
        Address a = address(u, q.get("address_id"));
        if (a == null) {
            return fail("请选择收货地址");
        }
        Order o = new Order();
        int id = nextOrder++;
        o.order_id = String.valueOf(id);
        o.order_sn = now("yyyyMMddHHmm") + String.format(Locale.US, "%04d", id % 10000);
        o.user_id = u.user_id;
        o.consignee = a.consignee;
        o.tel = a.tel;
        o.address = a.address_city + a.address;
        o.postscript = q.get("postscript") == null ? "" : q.get("postscript").trim();
        double goods = goodsAmount(ls, goodsById);
        o.goods_amount = money(goods);
        o.shipping_fee = money(shipping(goods));
        o.order_amount = money(goods + shipping(goods));
        o.add_time = now("yyyy-MM-dd HH:mm:ss");
        o.alliance_shop_name = u.last_shop.isEmpty() ? DEFAULT_SHOP : u.last_shop;
        for (CartLine l : ls) {
            Goods g = goodsById.get(l.goods_id);
            OrderGoods og = new OrderGoods();
            og.goods_id = g.goods_id;
            og.goods_name = g.goods_name;
            og.goods_price = g.shop_price;
            og.goods_thumb = g.goods_thumb;
            og.number = l.number;
            o.goods.add(og);
            cart.remove(l.rec_id);
        }
        orders.put(o.order_id, o);
        return reply(true, "提交成功", map("order", map("order_id", o.order_id, "order_sn", o.order_sn),
                "total", map("goods_price", o.goods_amount, "shipping_fee", o.shipping_fee, "amount", o.order_amount)));
    }

    private static boolean normal(Order o) { return o.order_status.equals("0"); }

    /** The order-list tabs: "" all, "0" unpaid, "1" to be received, "2" received, "3" returned. */
    private static boolean matches(Order o, String status) {
        switch (status) {
            case "": return true;
            case "0": return normal(o) && o.pay_status.equals("0");
            case "1": return normal(o) && o.pay_status.equals("2") && !o.shipping_status.equals("2");
            case "2": return normal(o) && o.shipping_status.equals("2");
            case "3": return o.order_status.equals("4");
            default: return false;
        }
    }

    private static String statusText(Order o) {
        if (o.order_status.equals("2")) {
            return "已取消";
        } else if (o.order_status.equals("4")) {
            return "退款/售后";
        } else if (o.pay_status.equals("0")) {
            return "未付款";
        } else if (o.shipping_status.equals("0")) {
            return "待发货";
        } else if (o.shipping_status.equals("1")) {
            return "已发货";
        }
        return "已收货";
    }

    private String orderList(Map<String, String> q) {
        User u = user(q);
        String status = q.get("orderstatus") == null ? "" : q.get("orderstatus").trim();
        int page = Math.max(1, number(q.get("page")));
        List<Order> mine = new ArrayList<>();
        if (u != null) {
            for (Order o : orders.values()) {
                if (o.user_id.equals(u.user_id)) {
                    mine.add(0, o); // newest first
                }
            }
        }
        int unpaid = 0, toReceive = 0, returned = 0;
        List<Object> list = new ArrayList<>();
        int skip = (page - 1) * ORDER_PAGE_SIZE;
        for (Order o : mine) {
            unpaid += matches(o, "0") ? 1 : 0;
            toReceive += matches(o, "1") ? 1 : 0;
            returned += matches(o, "3") ? 1 : 0;
            if (matches(o, status) && skip-- <= 0 && list.size() < ORDER_PAGE_SIZE) {
                List<Object> goods = new ArrayList<>();
                for (OrderGoods g : o.goods) {
                    goods.add(map("goods_id", g.goods_id, "goods_name", g.goods_name, "shop_price", g.goods_price,
                            "goods_number", String.valueOf(g.number), "goods_thumb", g.goods_thumb));
                }
                list.add(map("order_id", o.order_id, "order_sn", o.order_sn, "order_status", statusText(o),
                        "pay_status", o.pay_status, "shipping_status", o.shipping_status,
                        "total_fee", "￥" + o.order_amount + "元", "add_time", o.add_time.substring(0, 16), "goods_list", goods));
            }
        }
        List<Object> cunt = new ArrayList<>();
        cunt.add(map("pay_status", String.valueOf(unpaid), "shipping_status", String.valueOf(toReceive),
                "returned_goods", String.valueOf(returned)));
        return reply(true, "", map("orders", list, "cunt", cunt));
    }

    private String orderDetail(Map<String, String> q) {
        Order o = q.get("order_id") == null ? null : orders.get(q.get("order_id"));
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, Object> order = map("order_id", o.order_id, "order_sn", o.order_sn, "order_amount", o.order_amount,
                "formated_goods_amount", "￥" + o.goods_amount, "formated_shipping_fee", "￥" + o.shipping_fee,
                "formated_order_amount", "￥" + o.order_amount, "pay_status", o.pay_status, "consignee", o.consignee,
                "tel", o.tel, "address", o.address, "formated_add_time", o.add_time, "postscript", o.postscript,
                "alliance_shop_name", o.alliance_shop_name);
        List<Object> goods = new ArrayList<>();
        for (OrderGoods g : o.goods) {
            goods.add(map("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_price", g.goods_price,
                    "goods_number", String.valueOf(g.number), "goods_thumb", g.goods_thumb));
        }
        return data(map("order", order, "goods_list", goods));
    }

    /** The order string the Alipay SDK takes; it cannot be signed here, so the sign is a plain digest. */
    private String disburse(Map<String, String> q) {
        Order o = null;
        for (Order x : orders.values()) {
            if (x.order_sn.equals(q.get("order_sn"))) {
                o = x;
            }
        }
        if (o == null) {
            return fail("订单不存在");
        }
        if (!o.pay_status.equals("0")) {
            return fail("该订单已支付");
        }
        if (!"1".equals(q.get("actions"))) {
            return fail("不支持的支付方式");
        }
        String biz = GSON.toJson(map("out_trade_no", o.order_sn, "total_amount", o.order_amount,
                "subject", "零食订单" + o.order_sn, "product_code", "QUICK_MSECURITY_PAY"));
        String content = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(o.add_time) + "&version=1.0";
        String sign;
        try {
            // The sign here is the Base64 of a bare SHA-256 digest of the content string, whereas
            // Alipay's RSA2 sign type means an RSA signature over SHA-256 made with the merchant's
            // private key, so this value only has the shape of a real sign.
            sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return data(content + "&sign=" + enc(sign));
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- collections ----
    private String collections(Map<String, String> q) {
        User u = user(q);
        String step = q.get("step");
        if ("collect".equals(step)) {
            if (u == null) {
                return fail("请先登录");
            }
            Goods g = goodsById.get(q.get("goods_id"));
            if (g == null) {
                return fail("商品不存在");
            }
            for (Collect c : collects.values()) {
                if (c.user_id.equals(u.user_id) && c.goods_id.equals(g.goods_id)) {
                    return fail("您已收藏过该商品");
                }
            }
            Collect c = new Collect();
            c.rec_id = String.valueOf(nextCollect++);
            c.user_id = u.user_id;
            c.goods_id = g.goods_id;
            c.add_time = now("yyyy-MM-dd HH:mm");
            collects.put(c.rec_id, c);
            return ok("收藏成功");
        } else if ("delete_collection".equals(step)) {
            Collect c = q.get("collection_id") == null ? null : collects.get(q.get("collection_id"));
            if (c == null || u == null || !c.user_id.equals(u.user_id)) {
                return fail("收藏不存在");
            }
            collects.remove(c.rec_id);
            return ok("删除成功");
        } else if ("collection_list".equals(step)) {
            List<Object> list = new ArrayList<>();
            for (Collect c : collects.values()) {
                if (u != null && c.user_id.equals(u.user_id)) {
                    Goods g = goodsById.get(c.goods_id);
                    list.add(0, map("rec_id", c.rec_id, "goods_id", g.goods_id, "alliance_shop_id", g.goods_id,
                            "goods_name", g.goods_name, "shop_price", g.shop_price, "goods_thumb", g.goods_thumb,
                            "add_time", c.add_time));
                }
            }
            return data(list);
        }
        return unknown();
    }

    // ---- catalogue ----
    private Goods onSale(String goodsId) {
        Goods g = goodsId == null ? null : goodsById.get(goodsId);
        return g != null && "1".equals(g.is_on_sale) ? g : null;
    }

    private static Map<String, Object> goodsJson(Goods g) {
        return map("goods_id", g.goods_id, "goods_name", g.goods_name, "shop_price", g.shop_price, "goods_img", g.goods_img);
    }

    private String categories() {
        List<Object> list = new ArrayList<>();
        for (Category c : catalogue.categories) {
            list.add(map("cat_id", c.cat_id, "cat_name", c.cat_name));
        }
        return data(list);
    }

    /** columns = cat_id; pages/counts default to 1/20 when empty. */
    private String goodsList(Map<String, String> q) {
        int page = number(q.get("pages"));
        int count = number(q.get("counts"));
        page = page < 1 ? 1 : page;
        count = count < 1 ? 20 : count;
        List<Goods> all = new ArrayList<>();
        for (Goods g : catalogue.goods) {
            if (g.cat_id.equals(q.get("columns")) && "1".equals(g.is_on_sale)) {
                all.add(g);
            }
        }
        Collections.sort(all, (a, b) -> a.sort.equals(b.sort)
                ? Integer.parseInt(a.goods_id) - Integer.parseInt(b.goods_id)
                : Integer.parseInt(a.sort) - Integer.parseInt(b.sort));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * count; i < all.size() && i < page * count; i++) {
            Map<String, Object> m = map("cat_id", all.get(i).cat_id);
            m.putAll(goodsJson(all.get(i)));
            list.add(m);
        }
        return data(list);
    }

    private String goodsInfo(Map<String, String> q) {
        Goods g = onSale(q.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        return data(map("goods_id", g.goods_id, "brand_name", g.brand_name, "name", g.goods_name, "price", g.shop_price,
                "weight", g.weight, "unit", g.unit, "shelf_life", g.shelf_life, "goods_desc", g.goods_desc,
                "image_default", ShopServer.IMAGE_BASE + g.image_default));
    }

    private String search(Map<String, String> q) {
        String kw = q.get("keywords") == null ? "" : q.get("keywords").trim().toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (Goods g : catalogue.goods) {
            if (!kw.isEmpty() && "1".equals(g.is_on_sale) && list.size() < 100
                    && (g.goods_name.toLowerCase(Locale.ROOT).contains(kw) || g.keywords.toLowerCase(Locale.ROOT).contains(kw)
                    || g.brand_name.toLowerCase(Locale.ROOT).contains(kw))) {
                list.add(goodsJson(g));
            }
        }
        return data(list);
    }

    /** Ads of one position: 160 banners; 161 home cards, each with its goods in gid. */
    private String ads(Map<String, String> q, boolean withGoods) {
        List<Object> list = new ArrayList<>();
        for (Ad a : catalogue.ads) {
            if (a.position_id.equals(q.get("position_id"))) {
                Map<String, Object> m = map("ad_id", a.ad_id, "ad_name", a.ad_name, "ad_code", a.ad_code, "ad_link", a.ad_link);
                if (withGoods) {
                    List<Object> gid = new ArrayList<>();
                    for (String id : a.goods_ids) {
                        Goods g = onSale(id);
                        if (g != null) {
                            gid.add(goodsJson(g));
                        }
                    }
                    m.put("gid", gid);
                }
                list.add(m);
            }
        }
        return data(list);
    }

    private String articles(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (Article a : catalogue.articles) {
            if (a.cat_id.equals(q.get("cat_id"))) {
                list.add(map("article_id", a.article_id, "title", a.title, "add_time", a.add_time));
            }
        }
        return data(list);
    }
}
