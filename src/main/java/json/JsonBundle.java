package json;

import org.json.JSONObject;

/**
 * JSON object of a notification's extras; wrap(Object) is JSONObject.wrap.
 */
public class JsonBundle extends JSONObject {
}
