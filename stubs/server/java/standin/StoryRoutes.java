/* Part of the backend stand-in: routes for the stories API's story groups. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

final class StoryRoutes {

    static final int GROUPS = 2;
    static final int STORIES_PER_GROUP = 3;
    static final long STORY_DURATION_MS = 5000;

    private StoryRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "hosts/api\\.stories\\.example/sdk/v1\\.23/stories/([^/]+)", StoryRoutes::stories);
    }

    /**
     * GET stories/<token> -> storyly data.StoryGroupResponse: {story_groups:[{group_id,title,icon_url,
     * order,stories:[{story_id,title,order,type,duration,media:{source}}]}]}; one group per designer
     * (the first ones with products), its products as image stories; 401 for a token not the app's.
     */
    static void stories(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        if (!catalogue.data.get("storyly_token").getAsString().equals(call.param(1))) {
            call.error(401, "Invalid token");
            return;
        }
        JsonArray groups = new JsonArray();
        for (JsonObject designer : catalogue.list("designers")) {
            JsonArray stories = new JsonArray();
            for (JsonObject product : catalogue.list("products")) {
                if (product.get("designer_id").getAsLong() == designer.get("id").getAsLong()
                        && stories.size() < STORIES_PER_GROUP) {
                    JsonObject media = new JsonObject();
                    media.addProperty("source", call.imageUrl(product.getAsJsonArray("images").get(0).getAsString()));
                    JsonObject story = new JsonObject();
                    story.addProperty("story_id", product.get("id").getAsInt());
                    story.addProperty("title", product.get("title").getAsString());
                    story.addProperty("order", stories.size());
                    story.addProperty("type", "Image");
                    story.addProperty("duration", STORY_DURATION_MS);
                    story.add("media", media);
                    stories.add(story);
                }
            }
            if (stories.size() > 0 && groups.size() < GROUPS) {
                JsonObject group = new JsonObject();
                group.addProperty("group_id", designer.get("id").getAsInt());
                group.addProperty("title", designer.get("name").getAsString());
                group.addProperty("icon_url", call.imageUrl(designer.get("image").getAsString()));
                group.addProperty("order", groups.size());
                group.add("stories", stories);
                groups.add(group);
            }
        }
        JsonObject body = new JsonObject();
        body.add("story_groups", groups);
        call.ok(body);
    }
}
