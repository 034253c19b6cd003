/*
 * Every ten player ticks, looks for configured bosses within 24 blocks whose m_5448_ or m_21188_
 * is this player, records the m_20186_ value of the nearest one in a static map keyed by player,
 * and renews the death pressure effect. When none is found the entry is dropped and
 * getBossHeightForPlayer returns Double.MIN_VALUE for that player.
 */
package bh.boss;

import bh.ModEffects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BossEffectHandler {
    private static final Map<Player, Double> nearestBossY = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.f_19797_ % 10 != 0) return;

        Player player = event.player;
        Level level = player.m_9236_();

        // 搜索范围24格
        List<Mob> bosses = level.m_6443_(Mob.class,
                player.m_20191_().m_82400_(24),
                mob -> BossHelper.isBoss(mob) && (
                        mob.m_5448_() == player ||
                                mob.m_21188_() == player
                ));

        if (!bosses.isEmpty()) {
            // The list is non-empty here, so min always finds an element and orElse(null) is not
            // reached.
            Mob nearest = bosses.stream()
                    .min((a, b) -> (int)(a.m_20280_(player) - b.m_20280_(player)))
                    .orElse(null);

            double bossY = nearest.m_20186_();
            nearestBossY.put(player, bossY);
            refreshDeathPressure(player);
        } else if (nearestBossY.containsKey(player)) {
            nearestBossY.remove(player); // 立即清除数据
        }
    }

    public static double getBossHeightForPlayer(Player player) {
        return nearestBossY.getOrDefault(player, Double.MIN_VALUE);
    }

    /**
     * Called every ten ticks while a boss stays engaged, so the 600-tick duration keeps being
     * reset and the effect runs out 600 ticks after the last refresh; the amplifier carries over
     * as in ModEvents.
     */
    private static void refreshDeathPressure(Player player) {
        MobEffectInstance current = player.m_21124_(ModEffects.DEATH_PRESSURE.get());
        int amplifier = current != null ? current.m_19564_() : 0;

        player.m_7292_(new MobEffectInstance(
                ModEffects.DEATH_PRESSURE.get(),
                600,
                amplifier,
                false,
                true,
                true
        ));
    }


}
