/*
 * Decides boss status by looking up an entity's registry key and checking it against BossConfig's
 * list.
 */
package bh.boss;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class BossHelper {

    // 判断是否为配置中的Boss
    public static boolean isBoss(Entity entity) {
        // A null entity is never a boss, and a type without a registry key is rejected too.
        if (entity == null) return false;
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return entityId != null && BossConfig.isBoss(entityId);
    }

    // 判断攻击来源为Boss且目标是玩家
    public static boolean isBossAttackingPlayer(Entity source, Entity target) {
        return isBoss(source) && target instanceof Player;
    }
}
