// Stand-in for Minecraft 1.20.1's net.minecraft.util.Language (intermediary class_2477).
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final class_2477 field_11486 = new class_2477();
    private final Map<String, String> translations = new HashMap<>();

    public static class_2477 method_10517() {
        return field_11486;
    }

    public static void load(InputStream stream) throws IOException {
        try {
            Jankson.builder().build().load(stream).forEach((key, value) -> field_11486.translations.put(key, ((JsonPrimitive) value).asString()));
        } catch (SyntaxError e) {
            throw new IOException(e);
        }
    }

    public String method_48307(String key) {
        return this.translations.getOrDefault(key, key);
    }
}
