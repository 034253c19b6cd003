// Stand-in for Forge 47: what the game hands the mod's constructor.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.config.*;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();

    public IEventBus getModEventBus() { return modEventBus; }

    // Forge reads the values from the world's config file; here they keep their defaults.
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {}
}
