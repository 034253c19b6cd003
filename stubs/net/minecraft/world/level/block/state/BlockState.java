// Stand-in for Minecraft 1.20.1: a block, air or solid (isAir is BlockBehaviour.BlockStateBase's in the game).
package net.minecraft.world.level.block.state;

public record BlockState(boolean air) {
    public boolean m_60795_() { return air; }
}
