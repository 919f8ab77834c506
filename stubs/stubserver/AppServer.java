/*
 * Stand-in for the app's servers, which can't be had here: the remote config file, feedback and location
 * uploads, and the WeChat pay server's unified-order and order-query calls. A small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver), started by the tests that need it and by the start example.
 * It serves the config JSON from the data file config.json beside it, records the orders, feedback and
 * locations it receives, and answers every order query "NOTPAY" unless a test called markPaid.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
    public static final int PORT = 18080;
    public static final String PARTNER_ID = "standin-partner";
    public static final String SIGN_KEY = "standin-key";

    public final HttpServer server;
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> locations = new CopyOnWriteArrayList<>();
    public final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    /** The config JSON served; read from the data file, a test may replace it. */
    public volatile String configJson;

    public AppServer(int port) throws IOException {
        configJson = new String(Files.readAllBytes(Paths.get("stubs/stubserver/config.json")), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start() throws IOException {
        return new AppServer(PORT);
    }

    public void stop() {
        server.stop(0);
    }

    /** Only a test's own call marks an order paid. */
    public void markPaid(String outTradeNo) {
        paidOrders.add(outTradeNo);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String answer;
        int code = HttpURLConnection.HTTP_OK;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/":
                    answer = "ok";
                    break;
                case "/config/bravafen.json":
                    answer = configJson;
                    break;
                case "/bravafen_php/action_unifiedorder.php":
                    orders.add(form);
                    answer = unifiedOrder(form);
                    break;
                case "/chaxun_php/action_chaxun.php":
                    answer = new JSONObject().put("out_trade_no", form.get("out_trade_no"))
                            .put("trade_state", paidOrders.contains(form.get("out_trade_no")) ? "SUCCESS" : "NOTPAY").toString();
                    break;
                case "/feedback":
                    feedback.add(form);
                    answer = "{\"code\":0}";
                    break;
                case "/location":
                    locations.add(form);
                    answer = "{\"code\":0}";
                    break;
                default:
                    code = HttpURLConnection.HTTP_NOT_FOUND;
                    answer = "not found";
            }
        } catch (JSONException e) {
            code = HttpURLConnection.HTTP_INTERNAL_ERROR;
            answer = e.toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    // What a WeChat PayReq needs, signed with MD5 over the sorted fields and the stand-in's key.
    private String unifiedOrder(Map<String, String> form) throws JSONException {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Unlike a real WeChat Pay unified order, which gets its prepay id from WeChat, the stub
        // makes one up from a random UUID, so WeChat would not recognise it as an order.
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        String appid = form.get("appid");
        // The stub signs with its own fixed key, so the sign comes out right in form but would not
        // match one made with a real merchant's API key.
        String toSign = "appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + PARTNER_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        return new JSONObject().put("appid", appid).put("partnerid", PARTNER_ID).put("prepayid", prepayId)
                .put("package", "Sign=WXPay").put("noncestr", nonce).put("timestamp", timestamp)
                .put("sign", md5(toSign)).toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
