package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside geo, map REST and weather servers that the app's API clients call (GeoApi,
 * WeatherApi, the map REST {@code v3/ip} and {@code v3/geocode/regeo}), and for the search page's hot-word host
 * ({@code mobile_v2/buzz/hotspot}, from the word list {@code hotwords.csv}), and the platform SDK's IP host ({@code getIp}). A plain JDK HTTP server on
 * 127.0.0.1; every answer is computed from the request and the city list {@code cities.csv}
 * (adcode, name, level, parent, longitude, latitude, hot). Forecast values follow from the location and
 * the date. The app's clients are pointed here by the JVM property {@code app.server}
 * (see HttpClientFactory). Run alone: {@code java stub.server.GeoWeatherServer [port]}.
 * Also the change-background template host ({@code imgCfg/v1}, from {@code templates.csv}), which serves each
 * template's picture itself ({@code imgCfg/img/<row>.png}, a plain placeholder in the row's colour).
 */
public class GeoWeatherServer {

    public static final String PROPERTY = "app.server";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String[] SKYCONS = {"CLEAR", "PARTLY_CLOUDY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "LIGHT_HAZE"};
    private static final String[] LEVELS = {"", "省", "市", "区县"};
    private static final String[] INDEX_DESC = {"最弱", "弱", "中等", "强", "很强"};
    private static GeoWeatherServer shared;

    static class City {
        String adcode, name, parent;
        int level;
        double lng, lat;
        boolean hot;
    }

    private final List<City> cities = new ArrayList<>();
    /** The hot-word list {@code hotwords.csv} beside the city list: word, searches. */
    private final List<String[]> hotwords = new ArrayList<>();
    /** The change-background templates {@code templates.csv} beside the city list: category, its order, order, name, uses, likes, colour. */
    private final List<String[]> templates;
    private final HttpServer server;

    public GeoWeatherServer(int port, File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            City c = new City();
            c.adcode = f[0];
            c.name = f[1];
            c.level = Integer.parseInt(f[2]);
            c.parent = f[3];
            c.lng = Double.parseDouble(f[4]);
            c.lat = Double.parseDouble(f[5]);
            c.hot = "1".equals(f[6]);
            cities.add(c);
        }
        hotwords.addAll(rows(new File(data.getParentFile(), "hotwords.csv")));
        hotwords.sort((a, b) -> Long.compare(Long.parseLong(b[1]), Long.parseLong(a[1])));
        templates = rows(new File(data.getParentFile(), "templates.csv"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/imgCfg/img/", this::picture);
        server.start();
    }

    /** The rows of a data file beside the city list (none if it is missing), split at commas. */
    private static List<String[]> rows(File file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split(","));
            }
        }
        return rows;
    }

    /** Starts the server once for this JVM on a free port, and sets {@code app.server} to it. */
    public static synchronized GeoWeatherServer startShared() throws IOException {
        if (shared == null) {
            shared = new GeoWeatherServer(0, new File(System.getProperty("app.server.data", "stubs/stub/server/cities.csv")));
            System.setProperty(PROPERTY, shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GeoWeatherServer s = new GeoWeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/stub/server/cities.csv"));
        System.out.println("listening on " + s.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        int status = 200;
        JsonElement body;
        try {
            body = answer(path, q, exchange.getRemoteAddress().getAddress().getHostAddress());
            if (body == null) {
                status = 404;
                body = error("no such path: " + path);
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = error(e.getMessage());
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, Map<String, String> q, String remoteIp) {
        switch (path) {
            case "GetGeoAddressbyName/v1":
            case "GetGeoAddressbyName/v2": {
                // the endpoint geocodes by name: the parameter is a region's name, or its adcode
                String name = q.get("adcode");
                for (City c : cities) if (c.name.equals(name)) return wrap(geocode(c));
                return wrap(geocode(find(name)));
            }
            case "getHotCitys/v1": {
                JsonArray list = new JsonArray();
                for (City c : cities) if (c.hot) list.add(region(c));
                return wrap(list);
            }
            case "cy/getIpAddr":
                return wrap(ipLocation(q.getOrDefault("ip", remoteIp)));
            case "v3/ip":
                return ipLocation(q.getOrDefault("ip", remoteIp));
            case "getIp":
                return ipLocation(remoteIp);
            case "getAreaListBySelect/v1": {
                String parent = q.getOrDefault("id", "0");
                JsonArray list = new JsonArray();
                for (City c : cities) if (c.parent.equals(parent)) list.add(region(c));
                return wrap(list);
            }
            case "getAreaListBySearch/v1": {
                String name = q.get("name");
                if (name == null || name.isEmpty()) throw new IllegalArgumentException("name is required");
                JsonArray list = new JsonArray();
                for (City c : cities) {
                    if (c.level > 1 && c.name.contains(name)) {
                        JsonObject o = region(c);
                        o.addProperty("fullName", fullName(c));
                        list.add(o);
                    }
                }
                return wrap(list);
            }
            case "GetGeoAddressbyLocation/v1":
                return wrap(regeo(q.get("location")));
            case "v3/geocode/regeo":
                return regeo(q.get("location"));
            case "recordCityClick/v1":
                find(q.get("adcode"));
                return wrap(JsonNull.INSTANCE);
            case "mobile_v2/buzz/hotspot": {
                // the hot-word host's answer: the words, most searched first
                JsonArray list = new JsonArray();
                for (String[] w : hotwords) {
                    JsonObject o = new JsonObject();
                    o.addProperty("keyword", w[0]);
                    o.addProperty("searches", Long.parseLong(w[1]));
                    list.add(o);
                }
                JsonObject result = new JsonObject();
                result.add("topwords", list);
                JsonObject envelope = new JsonObject();
                envelope.addProperty("success", 1);
                envelope.add("result", result);
                return envelope;
            }
            case "imgCfg/v1":
                return wrap(imageConfig(q.get("value")));
            case "cy/realtime/v2":
                return weather(q, "realtime");
            case "cy/hourly/v2":
                return weather(q, "hourly");
            case "cy/minutely/v2":
                return weather(q, "minutely");
            case "cy/daily/v4":
                return weather(q, "daily");
            default:
                return null;
        }
    }

    // ---- geo ----

    private City find(String adcode) {
        for (City c : cities) if (c.adcode.equals(adcode)) return c;
        throw new IllegalArgumentException("unknown adcode: " + adcode);
    }

    private City parentOf(City c) {
        for (City p : cities) if (p.adcode.equals(c.parent)) return p;
        return null;
    }

    private String nameAt(City c, int level) {
        for (City x = c; x != null; x = parentOf(x)) if (x.level == level) return x.name;
        return "";
    }

    private String fullName(City c) {
        StringBuilder sb = new StringBuilder();
        for (int level = 1; level <= c.level; level++) {
            String n = nameAt(c, level);
            if (sb.indexOf(n) < 0) sb.append(sb.length() > 0 ? " " : "").append(n);
        }
        return sb.toString();
    }

    private City nearest(double lng, double lat, int level) {
        City best = null;
        double bestD = Double.MAX_VALUE;
        for (City c : cities) {
            double d = (c.lng - lng) * (c.lng - lng) * Math.cos(Math.toRadians(lat)) + (c.lat - lat) * (c.lat - lat);
            if (c.level == level && d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    private JsonObject region(City c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.adcode);
        o.addProperty("name", c.name);
        o.addProperty("adcode", c.adcode);
        o.addProperty("level", c.level);
        return o;
    }

    private JsonObject amapStatus(JsonObject o) {
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        return o;
    }

    private JsonObject geocode(City c) {
        JsonObject g = new JsonObject();
        g.addProperty("adcode", c.adcode);
        g.addProperty("country", "中国");
        g.addProperty("province", nameAt(c, 1));
        g.addProperty("city", nameAt(c, 2));
        g.addProperty("district", nameAt(c, 3));
        g.addProperty("formatted_address", fullName(c).replace(" ", ""));
        g.addProperty("level", LEVELS[c.level]);
        g.addProperty("location", c.lng + "," + c.lat);
        JsonArray list = new JsonArray();
        list.add(g);
        JsonObject o = amapStatus(new JsonObject());
        o.addProperty("count", "1");
        o.add("geocodes", list);
        return o;
    }

    /** The city an address stands for: one of the list's cities, picked by the address text. */
    private JsonObject ipLocation(String ip) {
        List<City> level2 = new ArrayList<>();
        for (City c : cities) if (c.level == 2) level2.add(c);
        City c = level2.get(Math.floorMod(ip.hashCode(), level2.size()));
        JsonObject o = amapStatus(new JsonObject());
        o.addProperty("ip", ip);
        o.addProperty("country", "中国");
        o.addProperty("province", nameAt(c, 1));
        o.addProperty("city", c.name);
        o.addProperty("adcode", c.adcode);
        o.addProperty("location", c.lng + "," + c.lat);
        o.addProperty("rectangle", (c.lng - 0.2) + "," + (c.lat - 0.2) + ";" + (c.lng + 0.2) + "," + (c.lat + 0.2));
        return o;
    }

    private JsonObject regeo(String location) {
        double[] p = lngLat(location);
        City d = nearest(p[0], p[1], 3);
        JsonObject ac = new JsonObject();
        ac.addProperty("adcode", d.adcode);
        ac.addProperty("country", "中国");
        ac.addProperty("province", nameAt(d, 1));
        ac.addProperty("city", nameAt(d, 2));
        ac.addProperty("district", d.name);
        JsonObject r = new JsonObject();
        r.add("addressComponent", ac);
        r.addProperty("formatted_address", fullName(d).replace(" ", ""));
        JsonObject o = amapStatus(new JsonObject());
        o.addProperty("status", 1);
        o.add("regeocode", r);
        return o;
    }

    private static double[] lngLat(String location) {
        String[] f = location == null ? new String[0] : location.split(",");
        return new double[]{number(f.length == 2 ? f[0] : null, "location"), number(f.length == 2 ? f[1] : null, "location")};
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", data);
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        o.addProperty("error", message);
        return o;
    }

    // ---- change-background templates ----

    /** The templates for the app named by {@code value} (its package), each with its category; pictures on this server. */
    private JsonObject imageConfig(String app) {
        if (app == null || app.isEmpty()) throw new IllegalArgumentException("value is required");
        JsonArray list = new JsonArray();
        for (int i = 0; i < templates.size(); i++) {
            String[] t = templates.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("type", t[0]);
            o.addProperty("typeSort", t[1]);
            o.addProperty("imgSort", t[2]);
            o.addProperty("name", t[3]);
            o.addProperty("imgUseCount", t[4]);
            o.addProperty("imgLikeCount", t[5]);
            // a template here has one picture, shown in the grid and as the model
            o.addProperty("url", url() + "/imgCfg/img/" + i + ".png");
            o.addProperty("modelUrl", url() + "/imgCfg/img/" + i + ".png");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("imgArr", list);
        return o;
    }

    /** A template's picture: a plain 3:4 PNG in its row's colour; 404 for a row that isn't there. */
    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "");
        int row = name.matches("\\d+\\.png") ? Integer.parseInt(name.substring(0, name.length() - 4)) : -1;
        if (row < 0 || row >= templates.size()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(templates.get(row)[6], 16);
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- weather: values derived from the place and the date ----

    /** A fraction in [0,1) fixed by the place, the day (or hour) and what is asked. */
    private static double noise(double lng, double lat, String when, String what) {
        int h = (Math.round(lng * 100) + "/" + Math.round(lat * 100) + "/" + when + "/" + what).hashCode();
        h ^= h >>> 16;
        h *= 0x45d9f3b;
        h ^= h >>> 16;
        return (h & 0xffff) / 65536.0;
    }

    /** Mean temperature of a day: colder to the north and in winter, a little noise per day. */
    private static double meanTemp(double lng, double lat, LocalDate day) {
        double season = -Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0);
        return 24 - 0.7 * (lat - 22) + season * (5 + 0.45 * (lat - 18)) + 4 * (noise(lng, lat, day.toString(), "t") - 0.5);
    }

    private static double tempAt(double lng, double lat, ZonedDateTime t) {
        return meanTemp(lng, lat, t.toLocalDate()) + 5 * Math.sin(2 * Math.PI * (t.getHour() - 9) / 24.0);
    }

    private static String skycon(double lng, double lat, LocalDate day, int hour) {
        String s = SKYCONS[(int) (noise(lng, lat, day.toString(), "sky") * SKYCONS.length)];
        boolean night = hour < 6 || hour >= 18;
        return s.equals("CLEAR") || s.equals("PARTLY_CLOUDY") ? s + (night ? "_NIGHT" : "_DAY") : s;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String datetime(ZonedDateTime t) {
        return t.toLocalDate() + "T" + String.format("%02d:00", t.getHour()) + "+0800";
    }

    private static JsonObject dated(ZonedDateTime t, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty("datetime", datetime(t));
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject wind(double lng, double lat, String when) {
        JsonObject o = new JsonObject();
        o.addProperty("speed", round1(3 + 20 * noise(lng, lat, when, "ws")));
        o.addProperty("direction", round1(360 * noise(lng, lat, when, "wd")));
        return o;
    }

    private static JsonObject index(double lng, double lat, String when, String what) {
        int i = (int) (noise(lng, lat, when, what) * INDEX_DESC.length);
        JsonObject o = new JsonObject();
        o.addProperty("index", i + 1);
        o.addProperty("desc", INDEX_DESC[i]);
        return o;
    }

    private static JsonObject aqi(double lng, double lat, String when) {
        JsonObject a = new JsonObject();
        int chn = 20 + (int) (160 * noise(lng, lat, when, "aqi"));
        a.addProperty("chn", chn);
        a.addProperty("usa", chn + 8);
        JsonObject o = new JsonObject();
        o.add("aqi", a);
        o.addProperty("pm25", chn * 0.6);
        return o;
    }

    private static double humidity(double lng, double lat, String when, String sky) {
        return round1Cent(0.35 + 0.4 * noise(lng, lat, when, "hum") + (sky.contains("RAIN") ? 0.2 : 0));
    }

    private static double round1Cent(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject weather(Map<String, String> q, String kind) {
        double lng = number(q.get("x"), "x");
        double lat = number(q.get("y"), "y");
        if (Math.abs(lng) > 180 || Math.abs(lat) > 90) throw new IllegalArgumentException("x/y out of range");
        ZonedDateTime now = ZonedDateTime.now(ZONE).withMinute(0).withSecond(0).withNano(0);
        LocalDate today = now.toLocalDate();
        JsonObject result = new JsonObject();
        result.addProperty("primary", 0);
        if (kind.equals("realtime")) {
            String sky = skycon(lng, lat, today, now.getHour());
            JsonObject r = new JsonObject();
            r.addProperty("status", "ok");
            r.addProperty("temperature", round1(tempAt(lng, lat, now)));
            r.addProperty("apparent_temperature", round1(tempAt(lng, lat, now) - 1.5));
            r.addProperty("humidity", humidity(lng, lat, today.toString(), sky));
            r.addProperty("skycon", sky);
            r.addProperty("visibility", round1(5 + 20 * noise(lng, lat, today.toString(), "vis")));
            r.addProperty("pressure", Math.round(101325 - 12 * Math.max(0, lat)));
            r.add("wind", wind(lng, lat, now.toString()));
            JsonObject air = aqi(lng, lat, today.toString());
            JsonObject desc = new JsonObject();
            desc.addProperty("chn", air.getAsJsonObject("aqi").get("chn").getAsInt() <= 50 ? "优" : "良");
            air.add("description", desc);
            r.add("air_quality", air);
            JsonObject life = new JsonObject();
            for (String n : new String[]{"ultraviolet", "comfort", "carWashing", "dressing", "coldRisk"}) {
                life.add(n, index(lng, lat, today.toString(), n));
            }
            r.add("life_index", life);
            result.add("realtime", r);
        } else if (kind.equals("hourly")) {
            JsonArray temp = new JsonArray(), sky = new JsonArray(), hum = new JsonArray(), winds = new JsonArray();
            for (int i = 0; i < 48; i++) {
                ZonedDateTime t = now.plusHours(i);
                String s = skycon(lng, lat, t.toLocalDate(), t.getHour());
                temp.add(dated(t, round1(tempAt(lng, lat, t))));
                JsonObject so = new JsonObject();
                so.addProperty("datetime", datetime(t));
                so.addProperty("value", s);
                sky.add(so);
                hum.add(dated(t, humidity(lng, lat, t.toLocalDate().toString(), s)));
                JsonObject w = wind(lng, lat, t.toString());
                w.addProperty("datetime", datetime(t));
                winds.add(w);
            }
            JsonObject h = new JsonObject();
            h.addProperty("status", "ok");
            h.addProperty("description", skycon(lng, lat, today, 12).contains("RAIN") ? "未来两天有雨" : "未来两天无雨");
            h.add("temperature", temp);
            h.add("skycon", sky);
            h.add("humidity", hum);
            h.add("wind", winds);
            result.addProperty("forecast_keypoint", h.get("description").getAsString());
            result.add("hourly", h);
        } else if (kind.equals("minutely")) {
            boolean rain = skycon(lng, lat, today, now.getHour()).contains("RAIN");
            JsonArray p2h = new JsonArray(), p1h = new JsonArray(), prob = new JsonArray();
            for (int i = 0; i < 120; i++) {
                double v = rain ? round1Cent(0.3 * noise(lng, lat, now + "/" + i, "p")) : 0;
                p2h.add(v);
                if (i < 60) p1h.add(v);
            }
            for (int i = 0; i < 4; i++) prob.add(rain ? 0.6 : 0.0);
            JsonObject m = new JsonObject();
            m.addProperty("status", "ok");
            m.addProperty("datasource", "radar");
            m.add("precipitation_2h", p2h);
            m.add("precipitation", p1h);
            m.add("probability", prob);
            m.addProperty("description", rain ? "未来两小时有雨" : "未来两小时不会下雨");
            result.addProperty("forecast_keypoint", m.get("description").getAsString());
            result.add("minutely", m);
        } else {
            result.add("daily", daily(lng, lat, today));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("api_version", "v2.5");
        o.addProperty("api_status", "active");
        o.addProperty("lang", "zh_CN");
        o.addProperty("unit", "metric");
        o.addProperty("tzshift", 28800);
        o.addProperty("timezone", "Asia/Shanghai");
        o.addProperty("server_time", System.currentTimeMillis() / 1000);
        JsonArray loc = new JsonArray();
        loc.add(lat);
        loc.add(lng);
        o.add("location", loc);
        o.add("result", result);
        return o;
    }

    private JsonObject daily(double lng, double lat, LocalDate today) {
        Map<String, JsonArray> life = new HashMap<>();
        String[] lifeNames = {"ultraviolet", "carWashing", "dressing", "comfort", "coldRisk"};
        for (String n : lifeNames) life.put(n, new JsonArray());
        JsonArray astro = new JsonArray(), temp = new JsonArray(), hum = new JsonArray(), winds = new JsonArray(),
                sky = new JsonArray(), day = new JsonArray(), night = new JsonArray(), aqi = new JsonArray();
        for (int i = 0; i < 15; i++) {
            LocalDate d = today.plusDays(i);
            ZonedDateTime t = d.atStartOfDay(ZONE);
            String date = datetime(t);
            double mean = meanTemp(lng, lat, d);
            double dayLength = 12 + 4 * Math.sin(Math.toRadians(lat)) * -Math.cos(2 * Math.PI * (d.getDayOfYear() + 10) / 365.0);
            double noon = 12 + (120 - lng) / 15;
            JsonObject a = new JsonObject();
            a.addProperty("date", date);
            a.add("sunrise", time(noon - dayLength / 2));
            a.add("sunset", time(noon + dayLength / 2));
            astro.add(a);
            JsonObject tt = new JsonObject();
            tt.addProperty("date", date);
            tt.addProperty("max", round1(mean + 5));
            tt.addProperty("min", round1(mean - 5));
            tt.addProperty("avg", round1(mean));
            temp.add(tt);
            String daySky = skycon(lng, lat, d, 12), nightSky = skycon(lng, lat, d, 22);
            double hv = humidity(lng, lat, d.toString(), daySky);
            JsonObject hh = new JsonObject();
            hh.addProperty("date", date);
            hh.addProperty("max", round1Cent(Math.min(1, hv + 0.1)));
            hh.addProperty("min", round1Cent(hv - 0.1));
            hh.addProperty("avg", hv);
            hum.add(hh);
            JsonObject w = new JsonObject();
            w.addProperty("date", date);
            w.add("max", wind(lng, lat, d + "max"));
            w.add("min", wind(lng, lat, d + "min"));
            w.add("avg", wind(lng, lat, d.toString()));
            winds.add(w);
            sky.add(skyItem(date, daySky));
            day.add(skyItem(date, daySky));
            night.add(skyItem(date, nightSky));
            aqi.add(aqi(lng, lat, d.toString()));
            for (String n : lifeNames) {
                JsonObject li = index(lng, lat, d.toString(), n);
                li.addProperty("date", date);
                life.get(n).add(li);
            }
        }
        JsonObject lifeIndex = new JsonObject();
        for (String n : lifeNames) lifeIndex.add(n, life.get(n));
        JsonObject air = new JsonObject();
        air.add("aqi", aqi);
        JsonObject d = new JsonObject();
        d.addProperty("status", "ok");
        d.add("astro", astro);
        d.add("temperature", temp);
        d.add("humidity", hum);
        d.add("wind", winds);
        d.add("skycon", sky);
        d.add("skycon_08h_20h", day);
        d.add("skycon_20h_32h", night);
        d.add("air_quality", air);
        d.add("life_index", lifeIndex);
        return d;
    }

    private static JsonObject skyItem(String date, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("datetime", date);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject time(double hours) {
        int minutes = (int) Math.round(hours * 60);
        JsonObject o = new JsonObject();
        o.addProperty("time", String.format("%02d:%02d", minutes / 60, minutes % 60));
        return o;
    }

    private static double number(String text, String name) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            throw new IllegalArgumentException(name + " must be a number");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
