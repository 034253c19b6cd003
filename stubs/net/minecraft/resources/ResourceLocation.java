// Stand-in for Minecraft 1.20.1: an id such as minecraft:ender_dragon.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String namespace, String path) { this(namespace + ":" + path); }
    /**
     * Accepts any characters; the game throws on invalid ids.
     */
    public ResourceLocation(String id) { this.id = id.contains(":") ? id : "minecraft:" + id; }

    public String toString() { return id; }
    public boolean equals(Object other) { return other instanceof ResourceLocation location && location.id.equals(id); }
    public int hashCode() { return id.hashCode(); }
}
