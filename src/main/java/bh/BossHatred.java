/*
 * Boots the mod: the constructor hooks the server config spec and the effect registry onto the mod
 * bus, then puts the static event handlers on the Forge bus, with the HUD handler only on a client
 * dist. A listener on the server-about-to-start event loads the boss list before the world runs,
 * so boss checks see the saved entries.
 */
package bh;

import bh.boss.BossConfig;
import bh.boss.BossEffectHandler;
import bh.potion.EffectDeathPressure;
import bh.utils.DeathPressureHUD;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(BossHatred.MODID)
public class BossHatred {

    public static final String MODID = "boss_hatred";

    public BossHatred(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        // Register server config
        context.registerConfig(ModConfig.Type.SERVER, ModConfigs.SPEC);

        // Register effects
        ModEffects.register(modBus);

        // Event handlers
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        MinecraftForge.EVENT_BUS.register(EffectDeathPressure.class);
        MinecraftForge.EVENT_BUS.register(ClientEffectHandler.class);
        MinecraftForge.EVENT_BUS.register(BossEffectHandler.class);
        // Checked against FMLEnvironment.dist so the HUD handler is registered only when running
        // on a client.
        if (FMLEnvironment.dist == Dist.CLIENT) MinecraftForge.EVENT_BUS.register(DeathPressureHUD.class);


        // Register lifecycle hooks
        MinecraftForge.EVENT_BUS.addListener(this::onServerAboutToStart);
    }

    private void onServerAboutToStart(ServerAboutToStartEvent event) {
        BossConfig.load(event.getServer());
    }
}
