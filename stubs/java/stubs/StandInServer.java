/*
 * Stand-in for the app's API server and for the Facebook Graph calls that ApiClient makes; neither is to be had here.
 * A JDK HTTP server on 127.0.0.1 serving the posts and comments of stubs/data.json, ten to a page from an offset.
 * Sessions, likes and shares are kept in memory per access token; pictures are drawn on the fly.
 * The tests and the start run it in-process.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    private static final int PAGE = 10;
    private final String base;
    private final List<JSONObject> posts;
    private final Set<String> sessions = new HashSet<String>();
    private final Map<String, Set<String>> likers = new HashMap<String, Set<String>>();
    private final List<String> feed = new ArrayList<String>();

    public StandInServer(int port) throws IOException, JSONException {
        posts = list(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8))
                .getJSONArray("posts"));

        base = "http://127.0.0.1:" + port + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String token = query.getOrDefault("access_token", "");

        try {
            if (path[0].equals("pictures")) {
                send(exchange, 200, "image/png", picture(path[1]));
            } else if (path[0].equals("info")) {
                String html = "<html><body><p>" + post(path[1]).getString("info") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                JSONObject answer = path[0].equals("api") ? api(path, exchange.getRequestMethod(), query, token)
                        : graph(path, exchange.getRequestMethod(), query, token);
                if (answer == null) {
                    send(exchange, 401, "text/plain", "not logged in".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 404, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    // The app's API: null where the token has no session
    private JSONObject api(String[] path, String method, Map<String, String> query, String token) throws JSONException {
        if (path[1].equals("login")) {
            if (token.isEmpty()) {
                return null;
            }
            sessions.add(token);
            return new JSONObject();
        } else if (path[1].equals("logout")) {
            sessions.remove(token);
            return new JSONObject();
        } else if (path.length == 4 && path[3].equals("like") && method.equals("POST")) {
            if (!sessions.contains(token)) {
                return null;
            }
            boolean liked = toggle(path[2], token);
            return new JSONObject().put("liked", liked);
        }

        List<JSONObject> chosen = new ArrayList<JSONObject>(posts);
        if (path[2].equals("top")) {
            chosen.sort((a, b) -> likeCount(b) - likeCount(a));
        } else if (path[2].equals("liked")) {
            if (!sessions.contains(token)) {
                return null;
            }
            chosen.removeIf(post -> !likers(post.optString("id")).contains(token));
        } else if (!path[2].equals("latest")) {
            throw new IllegalArgumentException("no such feed");
        }

        JSONArray page = new JSONArray();
        for (JSONObject post : page(chosen, query)) {
            String id = post.getString("id");
            JSONObject shown = new JSONObject().put("id", id).put("picture_url", base + "pictures/" + id + ".png")
                    .put("like_count", likeCount(post)).put("comment_count", post.getJSONArray("comments").length())
                    .put("liked", likers(id).contains(token));
            if (post.has("info")) {
                shown.put("info_url", base + "info/" + id);
            }
            page.put(shown);
        }
        return new JSONObject().put("data", page);
    }

    // The Graph calls: a user's picture, a post's comments, a comment's likes, a share to the user's feed
    private JSONObject graph(String[] path, String method, Map<String, String> query, String token) throws JSONException {
        // Any two-part path answers with only the picture url, whatever fields the query names;
        // the Graph API returns the fields requested, and its picture data also holds
        // is_silhouette.
        if (path.length == 2) {
            JSONObject url = new JSONObject().put("url", base + "pictures/" + path[1] + ".png");
            return new JSONObject().put("picture", new JSONObject().put("data", url));
        } else if (path[2].equals("comments")) {
            JSONArray page = new JSONArray();
            for (JSONObject comment : page(list(post(path[1]).getJSONArray("comments")), query)) {
                Set<String> tokens = likers(comment.getString("id"));
                page.put(new JSONObject(comment.toString()).put("like_count", comment.getInt("likes") + tokens.size())
                        .put("user_likes", tokens.contains(token)));
            }
            // The page is cut by the offset query alone and carries no paging object, which Graph
            // edge answers include.
            return new JSONObject().put("data", page);
        } else if (!sessions.contains(token)) {
            return null;
        } else if (path[2].equals("likes")) {
            // Any method but POST counts as an unlike, and the answer gives the new user_likes
            // state, where the Graph API answers a like or an unlike with a success flag.
            boolean like = method.equals("POST");
            if (like) {
                likers(path[1]).add(token);
            } else {
                likers(path[1]).remove(token);
            }
            return new JSONObject().put("user_likes", like);
        } else if (path[2].equals("feed")) {
            // Any method publishes here, whereas a GET on the Graph feed edge reads the feed.
            feed.add(token + " " + query.get("link"));
            return new JSONObject().put("id", "feed_" + feed.size());
        }
        throw new IllegalArgumentException("no such call");
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private List<JSONObject> page(List<JSONObject> all, Map<String, String> query) {
        int offset = Math.min(Integer.parseInt(query.getOrDefault("offset", "0")), all.size());
        return all.subList(offset, Math.min(offset + PAGE, all.size()));
    }

    private JSONObject post(String id) {
        for (JSONObject post : posts) {
            if (post.optString("id").equals(id)) {
                return post;
            }
        }
        throw new IllegalArgumentException("no post " + id);
    }

    private Set<String> likers(String id) {
        return likers.computeIfAbsent(id, key -> new HashSet<String>());
    }

    private boolean toggle(String id, String token) {
        post(id);
        boolean liked = !likers(id).remove(token);
        if (liked) {
            likers(id).add(token);
        }
        return liked;
    }

    private int likeCount(JSONObject post) {
        return post.optInt("likes") + likers(post.optString("id")).size();
    }

    // A plain square whose colour follows the picture's name
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
