/*
 * Each public method builds a URL from the bases given to setServers, adds the stored user's token
 * where asked, and hands the URL to send. send starts a RequestTask, which calls fetch and posts a
 * ResultTask that may update a target post or comment before calling the callback. The single
 * instance, its user and both base URLs are shared by all callers.
 */
package com.zendelor.app.helper;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

// The app's client of its API server and of the Graph server: each request runs on its own thread,
// each callback on the main thread
public class ApiClient {
    private static ApiClient instance = null;

    /**
     * A non-null user is what counts as logged in; its access_token value is what token appends.
     */
    public JSONObject user = null;
    private String apiUrl = null;
    private String graphUrl = null;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * This must run before any request, or every URL begins with the text null.
     */
    public void setServers(String apiUrl, String graphUrl) {
        this.apiUrl = apiUrl;
        this.graphUrl = graphUrl;
    }

    public void loadLatestPhotos(int offset, ListCallback callback) {
        // With a user and offset 20, the URL ends in offset=20&access_token= followed by the
        // encoded token; without a user it ends at 20.
        send("GET", apiUrl + "posts/latest?offset=" + offset + token("&"), callback, null, null);
    }

    public void loadTopPhotos(int offset, ListCallback callback) {
        send("GET", apiUrl + "posts/top?offset=" + offset + token("&"), callback, null, null);
    }

    public void loadLikedPhotos(int offset, ListCallback callback) {
        send("GET", apiUrl + "posts/liked?offset=" + offset + token("&"), callback, null, null);
    }

    // Answers the post's new "liked" state, which is put into the post before onSuccess
    public void toggleLike(JSONObject post, ActionCallback callback) {
        // token gets an empty separator because the URL already ends with a question mark.
        send("POST", apiUrl + "posts/" + post.optString("id") + "/like?" + token(""), callback, post, "liked");
    }

    public void login(JSONObject userJson, ActionCallback callback) {
        // The token is read from userJson instead of through token, so this call does not depend
        // on user being set.
        send("POST", apiUrl + "login?access_token=" + Uri.encode(userJson.optString("access_token")), callback, null, null);
    }

    public void logout(ActionCallback callback) {
        String url = apiUrl + "logout?" + token("");
        // The URL is built before user is cleared, so the logout request still carries the token.
        user = null;

        send("POST", url, callback, null, null);
    }

    public void loadComments(int offset, JSONObject post, ListCallback callback) {
        send("GET", graphUrl + post.optString("id") + "/comments?offset=" + offset + token("&"), callback, null, null);
    }

    public void loadUserPicture(String id, ObjectCallback callback) {
        send("GET", graphUrl + id + "?fields=picture", callback, null, null);
    }

    public void postToFeed(JSONObject post, ActionCallback callback) {
        send("POST", graphUrl + "me/feed?link=" + Uri.encode(post.optString("picture_url")) + token("&"), callback, null, null);
    }

    public void postLike(JSONObject comment, ActionCallback callback) {
        // ResultTask copies the answer's user_likes flag into the comment; deleteLike works the
        // same way.
        send("POST", graphUrl + comment.optString("id") + "/likes?" + token(""), callback, comment, "user_likes");
    }

    public void deleteLike(JSONObject comment, ActionCallback callback) {
        send("DELETE", graphUrl + comment.optString("id") + "/likes?" + token(""), callback, comment, "user_likes");
    }

    private String token(String separator) {
        return user == null ? "" : separator + "access_token=" + Uri.encode(user.optString("access_token"));
    }

    /**
     * Each call gets its own thread, so answers can arrive in any order.
     */
    private void send(String method, String url, Object callback, JSONObject target, String key) {
        new Thread(new RequestTask(this, method, url, callback, target, key)).start();
    }

    JSONObject fetch(String method, String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

        try {
            connection.setRequestMethod(method);

            // Any status other than 200 fails, and the exception message carries the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }

            // The \A delimiter makes the whole body a single token; an empty body is parsed as {}.
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");

            return new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } finally {
            connection.disconnect();
        }
    }
}
