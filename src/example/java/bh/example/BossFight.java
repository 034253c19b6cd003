// The part of the game that loads Boss Hatred, run on the stand-in in stubs/, then a fight in a
// single-player world, printed as it goes. Arguments: <world folder> [boss entity id, minecraft:ender_dragon]
package bh.example;

import bh.BossHatred;
import bh.ModEffects;
import bh.boss.BossEffectHandler;
import bh.utils.DeathMarkTracker;
import bh.utils.DeathPressureHUD;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Runs a scripted fight: main calls load, join and spawn in that order, then mixes ticks with
 * direct hurt and heal calls, printing the player's state through show after each step.
 */
public class BossFight {
    // The game's start: the mod, its bus subscribers, the registries, the HUD overlays, the lang file.
    public static void load() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new BossHatred(context);
        // Each class goes on the bus its EventBusSubscriber annotation names: the mod's bus for
        // MOD, the global Forge bus otherwise.
        for (Class<?> subscriber : List.of(DeathPressureHUD.class, BossEffectHandler.class)) {
            Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // Posted after the constructor and the subscriber loop, so the listeners they added hear
        // registration.
        context.getModEventBus().post(new RegisterEvent());
        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent(BossHatred.MODID);
        context.getModEventBus().post(overlays);
        // The HUD draws the overlays this event collected on every frame, so render in show needs
        // this set first.
        Minecraft.m_91087_().gui.overlays = overlays;
        Language.loadFromJson(BossHatred.class.getResourceAsStream("/assets/boss_hatred/lang/en_us.json"));
    }

    // Starts the world, whose one block is at 0,63,0, and puts the player on it: the server's and the client's.
    public static ServerPlayer join(Path worldFolder) {
        MinecraftServer server = new MinecraftServer(worldFolder);
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        Level level = new Level(server);
        level.solidBlocks.add(new BlockPos(0, 63, 0));
        ServerPlayer player = new ServerPlayer(level);
        // The centre of the block's top face; onGround is set by hand, since nothing here derives
        // it from position.
        player.m_6021_(0.5, 64, 0.5);
        player.onGround = true;
        level.entities.add(player);
        // The client player wraps the server one and reads it through receiveFromServer on each
        // client tick.
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(player);
        Minecraft.m_91087_().m_91152_(null);
        return player;
    }

    @SuppressWarnings("unchecked")
    public static Mob spawn(Level level, String entityId, double x) {
        ResourceLocation id = new ResourceLocation(entityId);
        // An unregistered id gets a fresh EntityType, so any id can be spawned, and a later spawn
        // with the same id reuses that type.
        if (ForgeRegistries.ENTITY_TYPES.getValue(id) == null) ForgeRegistries.ENTITY_TYPES.register(id, new EntityType<Mob>());
        Mob mob = new Mob((EntityType<Mob>) ForgeRegistries.ENTITY_TYPES.getValue(id), level);
        // At main's x of 4.5 the boss stands 4 blocks from the player along x.
        mob.m_6021_(x, 64, 0.5);
        level.entities.add(mob);
        return mob;
    }

    // One game tick: the server's, then the client's.
    public static void tick(Level level) {
        // Server first, so the client tick already sees this tick's death when it decides what to
        // do about it.
        level.tick();
        Minecraft.m_91087_().tick();
    }

    private static void show(String what, ServerPlayer player) {
        Level level = player.m_9236_();
        // Sounds and particles count everything since the start, the set prints each distinct
        // sound once, and each line renders a fresh frame.
        System.out.printf("%s: y %.0f, flying %b, elytra %b, health %.1f, marks %d, sounds %d %s, particles %d%n  frame: %s%n",
                what, player.m_20186_(), player.m_150110_().f_35935_, player.fallFlying, player.m_21223_(),
                DeathMarkTracker.getMarkCount(player), level.sounds.size(), new HashSet<>(level.sounds), level.particles.size(),
                String.join("; ", Minecraft.m_91087_().render().drawn));
    }

    public static void main(String[] args) {
        load();
        ServerPlayer player = join(Path.of(args[0]));
        Level level = player.m_9236_();
        Mob boss = spawn(level, args.length > 1 ? args[1] : "minecraft:ender_dragon", 4.5);
        boss.m_6710_(player);
        // Targeting posts LivingChangeTargetEvent, so an effect found here was added by a handler
        // of that event.
        MobEffectInstance effect = player.m_21124_(ModEffects.DEATH_PRESSURE.get());
        System.out.println("The boss targets the player: " + (effect == null ? "not in Boss.json, no effect"
                : Component.m_237115_("effect.boss_hatred.death_pressure").getString() + ", " + effect.duration + " ticks"));
        if (effect == null) return;

        // With the flight flags on, the player rises a block per tick from y 64, first to 65,
        // until any sound is recorded.
        player.m_150110_().f_35935_ = true;
        player.fallFlying = true;
        player.onGround = false;
        while (level.sounds.isEmpty()) {
            player.m_6021_(0.5, player.m_20186_() + 1, 0.5);
            String what = String.format("flies up to y %.0f", player.m_20186_());
            tick(level);
            show(what, player);
        }
        player.onGround = true;
        for (int i = 0; i < 20; i++) {
            tick(level);
            show("on the ground", player);
        }
        for (int i = 0; i < 3; i++) {
            // Hits pass through LivingDamageEvent, so the printed health is what remains after
            // handlers; three unchanged 0.5 hits leave 18.5.
            player.m_6469_(new DamageSource(boss), 0.5F);
            show("a light hit", player);
        }
        // With amounts unchanged, 18.5 plus 5 is capped at 20, not 23.5.
        player.m_5634_(5);
        show("heals 5", player);
        // Health is clamped at 0, so this loop ends on the hit that reaches it, and that hit posts
        // LivingDeathEvent.
        while (player.m_21223_() > 0) {
            player.m_6469_(new DamageSource(boss), 0.5F);
            show("a light hit", player);
        }
        // The client then either acts under the game rule it checks or opens a DeathScreen, which
        // leaves f_91080_ set.
        tick(level);
        while (Minecraft.m_91087_().f_91080_ != null) {
            show("dead, " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName(), player);
            for (int i = 0; i < 20 && Minecraft.m_91087_().f_91080_ != null; i++) tick(level);
        }
        show("respawned", player);
    }
}
