// Stand-in for the Bukkit 1.8.8 host (not the real server): NMS v1_8_R3, a chat component; ChatSerializer.a reads its JSON.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    /** The plain text, with the text of any "extra" parts appended. */
    String getText();

    class ChatSerializer {
        /**
         * Flattens the JSON to plain text, unlike the real serializer, which keeps style and reads
         * translate, score and selector parts.
         */
        public static IChatBaseComponent a(String json) {
            return new ChatComponentText(text(JsonParser.parseString(json)));
        }

        private static String text(JsonElement e) {
            if (e == null || e.isJsonNull()) return "";
            if (e.isJsonPrimitive()) return e.getAsString();
            StringBuilder sb = new StringBuilder();
            if (e.isJsonArray()) {
                for (JsonElement part : e.getAsJsonArray()) sb.append(text(part));
                return sb.toString();
            }
            JsonObject o = e.getAsJsonObject();
            if (o.has("text")) sb.append(o.get("text").getAsString());
            if (o.get("extra") instanceof JsonArray extra) for (JsonElement part : extra) sb.append(text(part));
            return sb.toString();
        }
    }
}
