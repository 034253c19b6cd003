/*
 * Checks the mod's boss rules end to end. The class loads the mod once, and each test gets a fresh
 * world folder, a player and a boss. Tests reach the mod only through posted events, damage,
 * healing, target changes and BossFight.tick. Results are read back from the player's death
 * pressure effect, health, position and death marks, from the level's sounds and particles, and
 * from the text records of a client frame.
 */
package bh;

import static org.junit.jupiter.api.Assertions.*;

import bh.boss.BossConfig;
import bh.example.BossFight;
import bh.gui.CustomDeathScreen;
import bh.potion.EffectDeathPressure;
import bh.utils.DeathMarkTracker;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// The mod as the game loads it (BossFight.load), reached through the events the game posts.
class BossHatredTest {
    /**
     * The one client; each render() call builds a new frame, so the drawn lines a check reads are
     * those of the current state.
     */
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * JUnit gives each test a new empty folder, used as the world folder, so the Boss.json read
     * there comes from this test's join.
     */
    @TempDir
    Path world;
    ServerPlayer player;
    Level level;
    Mob boss;

    /**
     * Runs once for the class, so registrations and static settings outlive each test; defaults
     * puts the settings back.
     */
    @BeforeAll
    static void load() {
        BossFight.load();
    }

    @BeforeEach
    void join() {
        player = BossFight.join(world);
        level = player.m_9236_();
        boss = BossFight.spawn(level, "minecraft:ender_dragon", 4.5);
    }

    /**
     * These three go back to 20 marks, a 0.20 threshold and the latest effect on, the values the
     * other tests count on.
     */
    @AfterEach
    void defaults() {
        ModConfigs.ENABLE_LATEST_EFFECT.set(true);
        ModConfigs.MARKS_TO_KILL.set(20);
        ModConfigs.DAMAGE_PERCENT_THRESHOLD.set(0.20);
    }

    /**
     * Each BossFight.tick is one game tick; the tests count these against the effect's 600 ticks.
     */
    void ticks(int n) {
        for (int i = 0; i < n; i++) BossFight.tick(level);
    }

    /**
     * Null while the player has no death pressure, as the zombie check expects.
     */
    MobEffectInstance effect() {
        return player.m_21124_(ModEffects.DEATH_PRESSURE.get());
    }

    void hit(Mob attacker, float amount) {
        player.m_6469_(new DamageSource(attacker), amount);
    }

    /**
     * Draws a new frame and gives the first record of a rectangle over the whole 320 by 240
     * screen, or null. The record ends with the colour as eight lowercase hex digits, so two such
     * records sort as their colours do: ff000000 sorts above 80000000.
     */
    String blackScreen() {
        return MC.render().drawn.stream().filter(d -> d.startsWith("rectangle 0,0 to 320,240")).findFirst().orElse(null);
    }

    @Test
    void loadingRegistersEffectAndOverlayAboveHotbar() {
        assertInstanceOf(EffectDeathPressure.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("boss_hatred:death_pressure")));
        List<ResourceLocation> order = MC.gui.overlays.order;
        // The death meter must sit one place after the hotbar in the draw order.
        assertEquals(order.indexOf(VanillaGuiOverlay.HOTBAR.id()) + 1, order.indexOf(new ResourceLocation("boss_hatred:death_meter")));
    }

    @Test
    void bossListIsWrittenReadAndFallsBackOnBrokenFile(@TempDir Path other) throws Exception {
        assertEquals(List.of("minecraft:ender_dragon", "minecraft:wither", "modid:boss(example)"),
                new Gson().fromJson(Files.readString(world.resolve("Boss.json")), List.class));
        Files.writeString(other.resolve("Boss.json"), "[\"minecraft:zombie\"]");
        // Each ServerAboutToStartEvent reloads the list from that server's folder, replacing the
        // one in use.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(new MinecraftServer(other)));
        assertTrue(BossConfig.isBoss(new ResourceLocation("minecraft:zombie")));
        assertFalse(BossConfig.isBoss(new ResourceLocation("minecraft:ender_dragon")));
        Files.writeString(other.resolve("Boss.json"), "[broken");
        // JSON that does not parse brings back the default list, not the zombie list loaded just
        // before.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(new MinecraftServer(other)));
        assertTrue(BossConfig.isBoss(new ResourceLocation("minecraft:ender_dragon")));
    }

    @Test
    void listedBossTargetGivesEffectKeepingAmplifier() {
        // The zombie is not in the default list, so its targeting gives no effect.
        BossFight.spawn(level, "minecraft:zombie", 3).m_6710_(player);
        assertNull(effect());
        // An effect already on at amplifier 2 with 5 ticks left: the boss's targeting resets it to
        // 600 ticks but keeps the 2.
        player.m_7292_(new MobEffectInstance(ModEffects.DEATH_PRESSURE.get(), 5, 2, false, true, true));
        boss.m_6710_(player);
        assertEquals(600, effect().duration);
        assertEquals(2, effect().m_19564_());
    }

    @Test
    void nearBossTargetingOrHurtByPlayerRefreshesEvery10Ticks() {
        boss.m_6710_(player);
        ticks(10);
        assertEquals(600, effect().duration);
        // With no target nothing refreshes it, so 600 minus 10 ticks leaves 590.
        boss.m_6710_(null);
        ticks(10);
        assertEquals(590, effect().duration);
        boss.m_6469_(new DamageSource(player), 1);
        ticks(10);
        assertEquals(600, effect().duration);
        // The same hurt boss, moved to 40,64,0.5, no longer refreshes the effect, so the player
        // must also be near.
        boss.m_6021_(40, 64, 0.5);
        ticks(10);
        assertEquals(590, effect().duration);
    }

    /**
     * Sets up a boss targeting a player who has f_35935_ set and is off the ground at height 67,
     * three above where the latest effect puts them.
     */
    void flyAboveBoss() {
        boss.m_6710_(player);
        player.m_150110_().f_35935_ = true;
        player.onGround = false;
        player.m_6021_(0.5, 67, 0.5);
    }

    @Test
    void newEffectPutsPlayerHighAboveBossOnGround() {
        flyAboveBoss();
        player.fallFlying = true;
        // Four ticks leave the player at 67 with both flags cleared; the fifth moves them down to
        // 64.
        ticks(4);
        assertEquals(67, player.m_20186_());
        assertFalse(player.m_150110_().f_35935_ || player.fallFlying);
        ticks(1);
        assertEquals(64, player.m_20186_());
        assertEquals(3, level.sounds.size());
        String before = blackScreen();
        // Over the next 19 ticks the screen fades: each record sorts below the one before it, and
        // the record is gone on the 19th.
        for (int i = 1; i < 20; i++) {
            ticks(1);
            String now = blackScreen();
            assertTrue(now == null ? i == 19 : now.compareTo(before) < 0, now);
            before = now;
        }
        ticks(1);
        assertEquals(500, level.particles.size());
    }

    @Test
    void waterAndSpectatorAreSpared() {
        flyAboveBoss();
        player.inWater = true;
        // Six ticks, one more than the drop takes, in water and then as a spectator, leave the
        // player at 67 with f_35935_ still set.
        ticks(6);
        player.inWater = false;
        player.spectator = true;
        ticks(6);
        assertEquals(67, player.m_20186_());
        assertTrue(player.m_150110_().f_35935_);
    }

    @Test
    void oldEffectPullsDownAndKillsOnLandingFromKillHeight() {
        ModConfigs.ENABLE_LATEST_EFFECT.set(false);
        boss.m_6710_(player);
        ticks(1);
        player.onGround = false;
        player.m_6021_(0.5, 70, 0.5);
        ticks(1);
        assertTrue(player.m_20184_().f_82480_ < 0);
        assertEquals(20, player.m_21223_());
        // Landing at 64 while under the effect takes the player from 20 health to 0.
        player.m_6021_(0.5, 64, 0.5);
        player.onGround = true;
        ticks(1);
        assertEquals(0, player.m_21223_());
    }

    @Test
    void lightBossHitsAndFastHealsGiveMarksUntilDeath() {
        // This hit comes before the boss targets the player. The zombie's hit and the hit of 5
        // give no mark either: with 20 health, 5 is 25%, above the 0.20 threshold, while 0.5 is
        // 2.5%.
        hit(boss, 0.5F);
        boss.m_6710_(player);
        hit(BossFight.spawn(level, "minecraft:zombie", 3), 0.5F);
        hit(boss, 5);
        assertEquals(0, DeathMarkTracker.getMarkCount(player));
        hit(boss, 0.5F);
        player.m_5634_(5);
        assertEquals(2, DeathMarkTracker.getMarkCount(player));
        // After 21 ticks a heal no longer counts as a mark.
        ticks(21);
        player.m_5634_(5);
        assertEquals(2, DeathMarkTracker.getMarkCount(player));
        // With the limit at 3, the third mark takes the player to 0 health.
        ModConfigs.MARKS_TO_KILL.set(3);
        hit(boss, 0.5F);
        assertEquals(0, player.m_21223_());
    }

    @Test
    void negativeSettingsTurnTheirChecksOff() {
        // A negative limit lets marks reach 25, past the usual 20, without a death.
        ModConfigs.MARKS_TO_KILL.set(-1);
        boss.m_6710_(player);
        for (int i = 0; i < 25; i++) hit(boss, 0.5F);
        assertEquals(25, DeathMarkTracker.getMarkCount(player));
        // A negative threshold still lets a 0.5 hit count.
        ModConfigs.DAMAGE_PERCENT_THRESHOLD.set(-1.0);
        hit(boss, 0.5F);
        assertEquals(26, DeathMarkTracker.getMarkCount(player));
        assertTrue(player.m_21223_() > 0);
    }

    @Test
    void hudBarShowsTheServerPlayersMarks() {
        boss.m_6710_(player);
        for (int i = 0; i < 4; i++) hit(boss, 0.5F);
        // A client tick first, so that the client player holds what the server sent before the
        // frame is drawn.
        MC.tick();
        assertTrue(MC.render().drawn.contains("rectangle 110,210 to 130,215 colour ffff0000"));
    }

    @Test
    void deathShowsCountdownThenRespawns() {
        GameRules.BooleanValue immediateRespawn = player.m_20194_().m_129900_().m_46170_(GameRules.f_46156_);
        immediateRespawn.m_46246_(true, null);
        // Death turns the rule off; with the rule on, the client would respawn at once without
        // opening a death screen.
        player.m_6074_();
        assertFalse(immediateRespawn.m_46223_());
        ticks(1);
        assertInstanceOf(CustomDeathScreen.class, MC.f_91080_);
        assertTrue(MC.render().drawn.contains("text \"Respawning in 5 seconds\" at 160,120"));
        // 1 + 98 + 1 ticks is 100, or five seconds at 20 ticks a second: the player is still dead
        // after 99 and back with 20 health on the 100th.
        ticks(98);
        assertEquals(0, player.m_21223_());
        ticks(1);
        assertNull(MC.f_91080_);
        assertEquals(20, player.m_21223_());
    }
}
