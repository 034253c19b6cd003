/*
 * Holds the mod's deferred effect registry with its single entry, registered as
 * boss_hatred:death_pressure.
 */
package bh;

import bh.potion.EffectDeathPressure;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, BossHatred.MODID);

    public static final RegistryObject<MobEffect> DEATH_PRESSURE =
            EFFECTS.register("death_pressure", EffectDeathPressure::new);

    /**
     * Must be called with the mod bus during construction; DEATH_PRESSURE.get() only resolves
     * after that registration fires.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
