// Stand-in for Forge 47: on the other side Forge strips what this marks; the stand-in is the client.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
