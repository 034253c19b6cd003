/*
 * Keeps the boss list as entity id strings in a Boss.json array under the server path for
 * LevelResource.f_78182_, loaded as the server starts and queried by id on every boss check. A
 * missing file gets the default list written out; a read or parse failure falls back to the
 * defaults in memory only.
 */
package bh.boss;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class BossConfig {
    private static final String CONFIG_NAME = "Boss.json";
    private static List<String> bossEntities = new ArrayList<>();

    private static List<String> getDefaultBosses() {
        return List.of(
                "minecraft:ender_dragon",
                "minecraft:wither",
                "modid:boss(example)" // 示例条目
        );
    }

    public static void load(MinecraftServer server) {
        Path configPath = server.m_129843_(LevelResource.f_78182_)
                .resolve(CONFIG_NAME);

        try {
            if (!Files.exists(configPath)) {
                // List.of gives an immutable list, so the defaults cannot be changed in place
                // afterwards.
                bossEntities = getDefaultBosses();
                save(server);
                return;
            }

            String json = Files.readString(configPath);
            bossEntities = new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is only printed and the file is left as it was, so the same file is
            // read again on the next load.
            bossEntities = getDefaultBosses();
        }
    }

    public static void save(MinecraftServer server) throws IOException {
        Path configPath = server.m_129843_(LevelResource.f_78182_)
                .resolve(CONFIG_NAME);

        Files.createDirectories(configPath.getParent());
        Files.writeString(configPath, new GsonBuilder()
                .setPrettyPrinting()
                .create().toJson(bossEntities));
    }

    public static boolean isBoss(ResourceLocation entityId) {
        return bossEntities.contains(entityId.toString());
    }
}
