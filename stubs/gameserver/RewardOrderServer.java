// Stand-in for the game's reward-order server, a game's server that is not rebuilt here: it issues
// and confirms ad reward orders over HTTP on this machine's loopback address.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardOrderServer {

    private final HttpServer server;
    /** Order ids issued by create_adv_rw. */
    public final Set<String> issued = ConcurrentHashMap.newKeySet();
    /** What confirm_adv_rw received, by order id. */
    public final Map<String, JSONObject> confirmed = new ConcurrentHashMap<>();
    /** How many confirm_adv_rw requests came, accepted or not. */
    public final AtomicInteger confirmRequests = new AtomicInteger();

    /** Starts on the loopback address, on a free port. */
    public RewardOrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, for the setting UNISDK_JF_GAS3_URL. */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            if ("/create_adv_rw".equals(path)) {
                JSONObject request = readJson(exchange);
                if (!request.optString("adv_id").isEmpty() && request.optInt("aid", -1) >= 0) {
                    String orderId = UUID.randomUUID().toString();
                    issued.add(orderId);
                    answer.put("code", 0).put("orderid", orderId);
                } else {
                    answer.put("code", 1).put("msg", "adv_id and aid are required");
                }
            } else if ("/confirm_adv_rw".equals(path)) {
                confirmRequests.incrementAndGet();
                JSONObject request = readJson(exchange);
                String orderId = request.optString("orderid");
                if (issued.contains(orderId) && confirmed.putIfAbsent(orderId, request) == null) {
                    answer.put("code", 0);
                } else {
                    status = 400;
                    answer.put("code", 2).put("msg", "unknown or confirmed orderid");
                }
            } else {
                status = 404;
                answer.put("code", 404).put("msg", "not found");
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject(Map.of("code", 3, "msg", "bad request"));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException, JSONException {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }
}
