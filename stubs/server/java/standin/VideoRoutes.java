/* Part of the backend stand-in: routes for videos (the video listing host, render_video) and the YouTube data call. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video service the remote config value video_url points at (https://videos.shop.example/v1/video_listing/:
 * its listing and render_video)
 * and the YouTube data API's videos call. The listing is the shop's videos followed by the
 * influencers' uploads (NotifyRoutes); a shop video names the catalogue products it shows.
 */
public class VideoRoutes {

    private static final Pattern YOUTUBE_ID = Pattern.compile("(?<=youtu.be/|watch\\?v=|embed/)[^#&?]*");

    public static final class VideoState {
        /** The shop's videos: VideoListingModel fields plus "description" and "products" (catalogue ids). */
        public final List<JsonObject> videos = new ArrayList<>();

        VideoState() {
            // Ids from 1001, apart from the uploads' ids.
            add(1001, "Bridal lehengas in motion", "popular", "Lh3ngaBr1d", "The bridal edit: a maroon lehenga, haldi yellow and kundan to match.", 5, 7, 11);
            add(1002, "Draping a Banarasi saree", "Sarees", "Dr4peS4ree", "Step by step drape of a Banarasi silk saree.", 1, 3);
            add(1003, "Everyday sarees", "sarees", "Da1lyS4ree", "Light sarees for every day.", 2, 4);
            add(1004, "Kurtas for work", "Kurtas", "Kurt4W0rk1", "Three kurtas for the office.", 8, 9, 10);
            add(1005, "Jewellery to match", "Popular", "J3welM4tch", "Necklaces and jhumkas for festive looks.", 11, 12);
        }

        private void add(int id, String name, String tag, String youtubeId, String description, int... products) {
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("name", name);
            v.addProperty("url", "https://www.youtube.com/watch?v=" + youtubeId);
            v.addProperty("tag", tag);
            v.addProperty("position", videos.size() + 1);
            v.addProperty("description", description);
            JsonArray ids = new JsonArray();
            for (int p : products) {
                ids.add(p);
            }
            v.add("products", ids);
            videos.add(v);
        }
    }

    private static final Map<StandInServer, VideoState> STATES = new WeakHashMap<>();

    public static synchronized VideoState state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new VideoState());
    }

    static void register(StandInServer s) {
        s.route("GET", "hosts/videos\\.shop\\.example/v1/video_listing", VideoRoutes::listing);
        s.route("POST", "hosts/videos\\.shop\\.example/v1/video_listing/render_video", VideoRoutes::renderVideo);
        s.route("GET", "hosts/www\\.googleapis\\.com/youtube/v3/videos", VideoRoutes::youtubeVideos);
    }

    /** The shop's videos (with description and products) then the uploads, as VideoListingModel entries. */
    private static List<JsonObject> all(StandInServer server) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (VideoRoutes.class) {
            state(server).videos.forEach(v -> list.add(v.deepCopy()));
        }
        synchronized (NotifyRoutes.class) {
            for (JsonObject v : NotifyRoutes.state(server).videos) {
                JsonObject copy = v.deepCopy();
                copy.remove("accountable_id");
                list.add(copy);
            }
        }
        return list;
    }

    /** GET <video_url> -> [VideoListingModel]; 204 when there are no videos. */
    static void listing(Call call) throws IOException {
        JsonArray body = new JsonArray();
        for (JsonObject v : all(call.server)) {
            v.remove("description");
            v.remove("products");
            body.add(v);
        }
        if (body.isEmpty()) {
            call.noContent();
        } else {
            call.ok(body);
        }
    }

    /** POST <video_url>render_video/ {video_id} -> [VideoDetailModel] of the products the video shows; 404 for an unknown video. */
    static void renderVideo(Call call) throws IOException {
        String id = call.form("video_id");
        JsonObject video = null;
        for (JsonObject v : all(call.server)) {
            if (v.get("id").getAsString().equals(id)) {
                video = v;
            }
        }
        if (video == null) {
            call.error(404, "Video not found");
            return;
        }
        JsonArray body = new JsonArray();
        JsonArray products = video.has("products") ? video.getAsJsonArray("products") : new JsonArray();
        for (JsonElement pid : products) {
            JsonObject p = call.server.catalogue.product(pid.getAsLong());
            JsonObject d = new JsonObject();
            d.addProperty("design_id", p.get("id").getAsInt());
            d.addProperty("design_image", call.imageUrl(p.getAsJsonArray("images").get(0).getAsString()));
            d.addProperty("design_title", p.get("title").getAsString());
            d.addProperty("designer_id", p.get("designer_id").getAsInt());
            body.add(d);
        }
        call.ok(body);
    }

    /** GET youtube/v3/videos?id=a,b -> {items:[{id, snippet:{title, description}}]} for the videos listed here. */
    static void youtubeVideos(Call call) throws IOException {
        // The real YouTube Data API v3 refuses a call that has no API key or OAuth token, and one
        // without the required part parameter. It also adds kind and etag to each item. This stub
        // ignores the key and part, and answers with only id and a snippet holding title and
        // description.
        String ids = call.query("id") == null ? "" : call.query("id");
        JsonArray items = new JsonArray();
        for (String wanted : ids.split(",")) {
            for (JsonObject v : all(call.server)) {
                Matcher m = YOUTUBE_ID.matcher(v.get("url").getAsString());
                if (wanted.isEmpty() || !m.find() || !m.group().equals(wanted)) {
                    continue;
                }
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", v.get("name").getAsString());
                snippet.addProperty("description", v.has("description") ? v.get("description").getAsString() : "");
                JsonObject item = new JsonObject();
                item.addProperty("id", wanted);
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        call.ok(body);
    }
}
