/* Part of the backend stand-in: routes for the GalveVo stories list and UGC editor. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;

/** The GalveVo stories service (https://api.stories.example/v1/...): one story per designer. */
final class GalveVoRoutes {

    private GalveVoRoutes() {
    }

    static void register(StandInServer s) {
        String v1 = "hosts/api\\.stories\\.example/v1/";
        s.route("GET", v1 + "session/open", GalveVoRoutes::openSession);
        s.route("GET", v1 + "stories", GalveVoRoutes::stories);
        s.route("GET", v1 + "ugc/editor", GalveVoRoutes::ugcEditor);
    }

    /** {"sessionId": ...}, as RequestLocalParameters reads it. */
    static void openSession(Call call) throws IOException {
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", UUID.randomUUID().toString());
        call.ok(session);
    }

    /** [Story{id, title, image}] */
    static void stories(Call call) throws IOException {
        JsonArray stories = new JsonArray();
        for (JsonObject designer : call.server.catalogue.list("designers")) {
            JsonObject story = new JsonObject();
            story.add("id", designer.get("id"));
            story.add("title", designer.get("name"));
            story.addProperty("image", call.imageUrl(designer.get("image").getAsString()));
            stories.add(story);
        }
        call.ok(stories);
    }

    /** SessionEditor{config}: the catalogue's categories a creator can tag. */
    static void ugcEditor(Call call) throws IOException {
        JsonArray categories = new JsonArray();
        for (JsonObject category : call.server.catalogue.list("categories")) {
            categories.add(category.get("name"));
        }
        JsonObject config = new JsonObject();
        config.add("categories", categories);
        JsonObject editor = new JsonObject();
        editor.add("config", config);
        call.ok(editor);
    }
}
