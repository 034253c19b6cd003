// Stand-in for Minecraft 1.20.1: the text for each translation key, read from lang files.
package net.minecraft.locale;

import java.io.*;
import java.util.*;

import com.google.gson.*;

public class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void loadFromJson(InputStream stream) {
        STRINGS.putAll(new Gson().fromJson(new InputStreamReader(stream, java.nio.charset.StandardCharsets.UTF_8), Map.class));
    }

    public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
