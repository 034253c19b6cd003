// Stand-in for Minecraft 1.20.1: a kind of entity, which the game registers in ForgeRegistries.ENTITY_TYPES.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
