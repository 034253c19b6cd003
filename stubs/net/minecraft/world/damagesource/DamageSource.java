// Stand-in for Minecraft 1.20.1: names the attacker, if there is one.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(Entity m_7639_) {
}
