// Stand-in for the shop's backend: a small in-memory server over the JSON files in stubs/backend/data.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public class BackendServer {
    static final String OK = "SUCCESS", FAIL = "FAILURE";
    static final Gson GSON = new Gson();

    static class Customer {
        long id, deviceId;
        String phone, name, email, password;
        JsonObject profile;
    }

    static class HttpError extends RuntimeException {
        final int code;
        HttpError(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path data;
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();            // storeCode -> store
    private final Map<String, Map<String, JsonObject>> products = new HashMap<>();   // storeCode -> sku -> product
    private final JsonArray states;
    private final Map<String, Customer> byPhone = new HashMap<>(), sessions = new HashMap<>(); // phone / token -> customer
    private final Map<String, String> otps = new HashMap<>(), cartStart = new HashMap<>(); // phone -> code; customer/store -> startTime
    private final Set<String> forReset = new HashSet<>(), mayReset = new HashSet<>();  // phones: code sent for / validated for a reset
    private final List<JsonObject> orders = new ArrayList<>();
    private long nextCustomer = 101, nextOrder = 1001;

    BackendServer(int port, Path dataDir) throws IOException {
        data = dataDir;
        for (JsonElement e : read("stores.json").getAsJsonArray()) {
            String code = str(e.getAsJsonObject(), "storeCode");
            stores.put(code, e.getAsJsonObject());
            Map<String, JsonObject> bySku = new LinkedHashMap<>();
            if (Files.exists(data.resolve("products/" + code + ".json")))
                for (JsonElement p : read("products/" + code + ".json").getAsJsonArray())
                    bySku.put(str(p.getAsJsonObject(), "sku"), p.getAsJsonObject());
            products.put(code, bySku);
        }
        states = read("states.json").getAsJsonArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        log("Backend stand-in listening on " + baseUrl() + " (data: " + data + ")");
    }

    public static BackendServer start(int port, Path dataDir) {
        try {
            return new BackendServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The folder stubs/backend/data, looked for from the working dir upwards. */
    public static Path defaultDataDir() {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent())
            if (Files.isDirectory(p.resolve("stubs/backend/data"))) return p.resolve("stubs/backend/data");
        return Paths.get("stubs/backend/data");
    }

    /** Args: [port, default 8089] [data dir]. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? Paths.get(args[1]) : defaultDataDir());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Every line the server printed, in order; the OTP lines read "OTP for PHONE: CODE". */
    public List<String> log() { return Collections.unmodifiableList(log); }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    private JsonElement read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8));
    }

    /** How long each reply waits, as on a real network (0: loopback speed). */
    public volatile long delayMillis;

    private void exchange(HttpExchange ex) throws IOException {
        if (delayMillis > 0) try { Thread.sleep(delayMillis); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            if (path.startsWith("/images/")) {
                Path file = data.resolve("images").resolve(path.substring(8));
                if (!path.substring(8).matches("[\\w.-]+") || !Files.isRegularFile(file)) throw new HttpError(404, "No such image");
                out = Files.readAllBytes(file);
                type = "image/png";
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body;
                try {
                    body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Malformed JSON body");
                }
                synchronized (this) {
                    out = GSON.toJson(route(method, path.substring(1).split("/"), body, ex)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            code = e instanceof HttpError ? ((HttpError) e).code : 500;
            out = GSON.toJson(status(false, e instanceof HttpError ? e.getMessage() : e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        log(method + " " + path + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String method, String[] p, JsonObject b, HttpExchange ex) {
        String r = method + " " + String.join("/", p);
        switch (r) {
            case "POST login": return login(b, ex);
            case "POST customer/register": return register(b);
            case "POST customer/sendOTP": return sendOtp(b);
            case "POST customer/validateOTP": return validateOtp(b);
            case "POST customer/resetPassword": return resetPassword(b);
        }
        if (!r.matches("GET storeInfo/[^/]+|POST store/[^/]+/refreshCart/[^/]+|POST placeOrder|POST customerFeedback"
                + "|GET customerBills/[^/]+|GET profile/getProfile|PUT profile/updateProfile|GET address/get(States|Cities)/[^/]+"))
            throw new HttpError(404, "No such endpoint: " + r);
        Customer c = sessions.get(ex.getRequestHeaders().getFirst("Authorization"));
        if (c == null) throw new HttpError(401, "Missing or invalid Authorization token");
        switch (p[0]) {
            case "storeInfo": return storeInfo(p[1]);
            case "store": return refreshCart(c, p[1], p[3], b);
            case "placeOrder": return placeOrder(c, b);
            case "customerFeedback": return feedback(c, b);
            case "customerBills": return bills(c, p[1]);
            case "profile": return p[1].equals("getProfile") ? put(status(true, "Profile"), "customerProfile", c.profile) : updateProfile(c, b);
            default: return p[1].equals("getStates") ? states(p[2]) : cities(p[2]);
        }
    }

    // ---- helpers ----

    /** Adds key/value pairs to o; values that are not JSON already go through Gson. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? ((JsonElement) kv[i + 1]).deepCopy() : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject status(boolean ok, String message) { return put(new JsonObject(), "status", ok ? OK : FAIL, "statusMessage", message); }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private JsonArray images(JsonArray names) {
        JsonArray a = new JsonArray();
        for (JsonElement n : names) a.add(put(new JsonObject(), "imageUrl", baseUrl() + "images/" + n.getAsString()));
        return a;
    }

    private JsonObject sendCode(Customer c, String message, boolean reset) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(c.phone, code);
        if (reset) forReset.add(c.phone); else forReset.remove(c.phone);
        log("OTP for " + c.phone + ": " + code);
        return put(status(true, message), "customerId", c.id, "deviceId", c.deviceId);
    }

    // ---- accounts ----

    private JsonObject register(JsonObject b) {
        String phone = str(b, "phoneNo"), name = str(b, "name"), password = str(b, "password");
        if (!phone.matches("\\d{10}")) return status(false, "Enter a valid 10 digit phone number");
        if (name.isEmpty() || password.isEmpty()) return status(false, "Name and password are required");
        if (byPhone.containsKey(phone)) return status(false, "This phone number is already registered");
        Customer c = new Customer();
        c.id = nextCustomer++;
        c.deviceId = c.id + 500;
        c.phone = phone;
        c.name = name;
        c.email = str(b, "emailId");
        c.password = password;
        int cut = name.indexOf(' ');
        c.profile = put(new JsonObject(), "firstName", cut < 0 ? name : name.substring(0, cut),
                "lastName", cut < 0 ? "" : name.substring(cut + 1).trim(), "emailId", c.email, "phoneNumber1", phone);
        byPhone.put(phone, c);
        return sendCode(c, "Registered; an OTP was sent to " + phone, false);
    }

    private JsonObject sendOtp(JsonObject b) {
        Customer c = byPhone.get(str(b, "phoneNo"));
        if (c == null) return status(false, "This phone number is not registered");
        return sendCode(c, "OTP sent to " + c.phone, "Forgot Password".equalsIgnoreCase(str(b, "action")));
    }

    private JsonObject validateOtp(JsonObject b) {
        String phone = str(b, "phoneNo"), otp = str(b, "otp");
        if (otp.isEmpty() || !otp.equals(otps.get(phone))) return status(false, "Invalid OTP");
        otps.remove(phone);
        if (forReset.remove(phone)) mayReset.add(phone);
        return status(true, "OTP verified");
    }

    private JsonObject resetPassword(JsonObject b) {
        String phone = str(b, "phoneNo"), password = str(b, "password");
        if (!mayReset.contains(phone)) return status(false, "Verify the OTP sent for the password reset first");
        if (password.isEmpty()) return status(false, "Password is required");
        byPhone.get(phone).password = password;
        mayReset.remove(phone);
        return status(true, "Password changed");
    }

    private JsonObject login(JsonObject b, HttpExchange ex) {
        Customer c = byPhone.get(str(b, "phoneNo"));
        if (c == null || !c.password.equals(str(b, "password"))) return status(false, "Invalid phone number or password");
        String token = UUID.randomUUID().toString();
        sessions.put(token, c);
        ex.getResponseHeaders().set("Authorization", token);
        JsonArray list = new JsonArray(), banners = new JsonArray();
        for (JsonObject s : stores.values()) {
            for (JsonElement i : array(s, "promoImages")) if (!banners.contains(i)) banners.add(i);
            if ("ACTIVE".equals(str(s, "status"))) list.add(put(new JsonObject(), "name", str(s, "name"), "storeCode", str(s, "storeCode")));
        }
        return put(status(true, "Welcome " + c.name), "customerId", c.id, "deviceId", c.deviceId, "name", c.name,
                "phoneNo", c.phone, "email", c.email, "storeList", list, "promoImagesList", images(banners));
    }

    // ---- stores and carts ----

    private JsonObject storeInfo(String code) {
        JsonObject s = stores.get(code);
        if (s == null) return status(false, "Unknown store " + code);
        if (!"ACTIVE".equals(str(s, "status"))) return status(false, str(s, "name") + " has no self checkout right now");
        JsonObject o = status(true, "Welcome to " + str(s, "name"));
        for (String k : new String[]{"id", "name", "location", "city", "state", "storeCode"}) if (s.has(k)) o.add(k, s.get(k));
        return put(o, "storeStatus", str(s, "status"), "promoImagesList", images(array(s, "promoImages")),
                "url", baseUrl() + "store/" + code + "/");
    }

    static final String[] COPIED = {"name", "MRP", "qtyunit", "deptNmbr", "deptName", "pluFlag", "itemHSN", "skucounter",
            "productgrpnmbr", "vatbit", "scflag", "gstctype"};

    /** Prices one cart line of product p (null: not sold here): discounts first, then the taxes the discounted amount contains. */
    static JsonObject price(JsonObject p, String sku, int qty) {
        JsonArray taxes = new JsonArray(), discounts = new JsonArray();
        JsonObject r = put(new JsonObject(), "sku", sku, "id", sku, "quantity", Math.max(qty, 1), "AOT", false);
        if (p == null || qty < 1)
            return put(r, "status", FAIL, "statusMessage", p == null ? "Item " + sku + " is not sold at this store" : "Invalid quantity",
                    "name", p == null ? "Unknown item " + sku : str(p, "name"), "netPrice", 0.0, "taxes", taxes, "discounts", discounts);
        for (String k : COPIED) if (p.has(k)) r.add(k, p.get(k));
        r.addProperty("MRP", p.get("MRP").getAsInt() * qty); // the line's MRP, as netPrice is the line's price
        double unit = p.get("price").getAsDouble(), gross = round(unit * qty), off = 0;
        for (JsonElement e : array(p, "discounts")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            int min = Math.max(1, d.get("discQty").getAsInt()), groups = qty / min, val = d.get("discVal").getAsInt();
            boolean pct = "PERCENT".equals(str(d, "discType"));
            if (groups == 0) continue;
            double amount = Math.min(round(pct ? gross * val / 100 : val * groups), gross - off);
            discounts.add(put(d, "discAmount", amount, "discSequence", discounts.size() + 1, "applicableQty", pct ? qty : groups * min,
                    "tire_id", 1, "AOT", 0, "discMode", "AUTO", "qualifier", "ITEM"));
            off += amount;
        }
        double net = round(gross - off);
        int pctSum = 0;
        for (JsonElement e : array(p, "taxes")) pctSum += e.getAsJsonObject().get("taxPercentage").getAsInt();
        for (JsonElement e : array(p, "taxes"))
            taxes.add(put(e.getAsJsonObject().deepCopy(), "AOT_AMNT", 0, "AOT", false,
                    "taxprice", round(net * e.getAsJsonObject().get("taxPercentage").getAsInt() / (100.0 + pctSum))));
        if (discounts.size() > 0)
            put(r, "promoHeaderId", str(discounts.get(0).getAsJsonObject(), "id"), "promoHeaderTierId", "1", "promoHeaderSequence", "1");
        return put(r, "baseAmnt", round(unit * 100 / (100.0 + pctSum)), "netPrice", net, "taxes", taxes, "discounts", discounts,
                "status", OK, "statusMessage", "Priced");
    }

    private JsonArray priceAll(String store, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            String sku = str(i, "sku").isEmpty() ? str(i, "id") : str(i, "sku");
            out.add(price(products.get(store).get(sku), sku, str(i, "quantity").isEmpty() ? 0 : i.get("quantity").getAsInt()));
        }
        return out;
    }

    /** Totals of the priced lines that succeeded: {gross, net, number of failed lines}. */
    static double[] totals(JsonArray priced) {
        double[] t = new double[3];
        for (JsonElement e : priced) {
            JsonObject i = e.getAsJsonObject();
            if (!OK.equals(str(i, "status"))) { t[2]++; continue; }
            t[1] += i.get("netPrice").getAsDouble();
            t[0] += i.get("netPrice").getAsDouble();
            for (JsonElement d : i.getAsJsonArray("discounts")) t[0] += d.getAsJsonObject().get("discAmount").getAsDouble();
        }
        return new double[]{round(t[0]), round(t[1]), t[2]};
    }

    /** Every line gets its own status; the reply is SUCCESS with the totals of the lines that could be priced. */
    private JsonObject refreshCart(Customer c, String store, String sId, JsonObject b) {
        if (!stores.containsKey(store) || !store.equals(sId)) return status(false, "Unknown store " + sId);
        if (!b.has("cartItem") || !b.get("cartItem").isJsonArray()) return status(false, "cartItem is missing");
        JsonArray items = priceAll(store, b.getAsJsonArray("cartItem")), discounts = new JsonArray();
        double[] t = totals(items);
        discounts.add(put(new JsonObject(), "discMsg", "Total savings", "discAmount", round(t[0] - t[1])));
        return put(status(true, "Cart priced"), "startTime", cartStart.computeIfAbsent(c.id + "/" + store, k -> now()),
                "gross_total", t[0], "net_total", t[1], "discounts", discounts, "itemResult", items);
    }

    // ---- orders, feedback, bills ----

    /** Prices the order again from the store's data; fails on an empty cart, an unknown store or an item not sold there. */
    private JsonObject placeOrder(Customer c, JsonObject b) {
        JsonArray items = array(b, "cartItem");
        JsonObject store = null;
        for (JsonObject s : stores.values()) if (s.get("id").equals(b.get("organization_id"))) store = s;
        double[] t = null;
        String error = items.size() == 0 ? "The cart is empty" : store == null ? "Unknown store"
                : (t = totals(items = priceAll(str(store, "storeCode"), items)))[2] > 0 ? "Some items could not be priced; refresh the cart" : null;
        if (error != null) return put(new JsonObject(), "status", FAIL, "status_message", error);
        long id = nextOrder++;
        int count = 0;
        for (JsonElement e : items) count += e.getAsJsonObject().get("quantity").getAsInt();
        String code = str(store, "storeCode"), when = now(),
                header = str(store, "name") + ", " + str(store, "location") + "\nOrder " + id + " - " + when;
        orders.add(put(new JsonObject(), "orderId", id, "customerId", c.id, "storeCode", code, "orderDate", when,
                "customerOrderStatus", OK, "itemCount", count, "billAmount", t[1], "grossAmount", t[0],
                "textBill", GSON.toJson(put(new JsonObject(), "headerPart", header)), "items", items));
        cartStart.remove(c.id + "/" + code);
        return put(status(true, "Order placed"), "order_id", String.valueOf(id));
    }

    private JsonObject feedback(Customer c, JsonObject b) {
        JsonObject order = null;
        for (JsonObject o : orders)
            if (o.get("customerId").getAsLong() == c.id && str(o, "orderId").equals(str(b, "orderId"))) order = o;
        long rating = str(b, "rating").isEmpty() ? 0 : b.get("rating").getAsLong();
        if (order == null) return status(false, "No such order");
        if (rating < 1 || rating > 5) return status(false, "Rating must be between 1 and 5");
        put(order, "rating", rating, "feedback", str(b, "feedback"));
        return status(true, "Thank you for your feedback");
    }

    /** The customer's orders, newest first, ten a page. */
    private JsonObject bills(Customer c, String page) {
        if (!page.matches("\\d{1,6}")) return status(false, "Invalid page");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) if (o.get("customerId").getAsLong() == c.id) mine.add(0, o);
        JsonArray list = new JsonArray();
        for (int i = Integer.parseInt(page) * 10; i < Math.min(Integer.parseInt(page) * 10 + 10, mine.size()); i++) {
            JsonObject o = mine.get(i).deepCopy();
            o.remove("items");
            list.add(o);
        }
        return put(status(true, mine.size() + " orders"), "customerBills", list);
    }

    // ---- profile and addresses ----

    /** Keeps the profile as sent; the phone stays the account's. An address needs a known state and one of its cities. */
    private JsonObject updateProfile(Customer c, JsonObject b) {
        if (str(b, "firstName").isEmpty()) return status(false, "First name is required");
        JsonElement a = b.get("address");
        if (a != null && a.isJsonObject()) {
            JsonElement st = a.getAsJsonObject().get("state"), city = a.getAsJsonObject().get("city");
            if (st == null || !st.isJsonObject() || city == null || !city.isJsonObject()
                    || !array(cities(str(st.getAsJsonObject(), "code")), "data").contains(put(new JsonObject(), "name", str(city.getAsJsonObject(), "name"))))
                return status(false, "Choose a state and one of its cities");
        }
        c.profile = put(b, "phoneNumber1", c.phone);
        return status(true, "Profile updated");
    }

    private JsonObject states(String country) {
        JsonArray list = new JsonArray();
        for (JsonElement s : country.equals("ind") ? states : new JsonArray())
            list.add(put(new JsonObject(), "code", str(s.getAsJsonObject(), "code"), "name", str(s.getAsJsonObject(), "name")));
        return put(status(list.size() > 0, list.size() > 0 ? "States" : "Unknown country " + country), "data", list);
    }

    private JsonObject cities(String state) {
        JsonArray list = new JsonArray();
        for (JsonElement s : states)
            if (str(s.getAsJsonObject(), "code").equals(state))
                for (JsonElement n : array(s.getAsJsonObject(), "cities")) list.add(put(new JsonObject(), "name", n.getAsString()));
        return put(status(list.size() > 0, list.size() > 0 ? "Cities" : "Unknown state " + state), "data", list);
    }
}
