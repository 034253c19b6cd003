/*
 * Reacts to Forge events around boss fights: each player tick, each heal and each boss hit on a
 * player feed DeathMarkTracker, and a configured boss picking a player as target gives that player
 * the death pressure effect at its current level. On the client it swaps the vanilla death screen
 * for a CustomDeathScreen, and on a server player's death it changes a game rule and sets health
 * to zero.
 */
package bh;

import bh.boss.BossHelper;
import bh.gui.CustomDeathScreen;
import bh.utils.DeathMarkTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase counts, so the tracker runs once per player tick, not twice.
        if (event.phase == TickEvent.Phase.END) {
            // Update player's death mark data each tick
            DeathMarkTracker.updatePlayerData(event.player);
        }
    }
    // 监听玩家受击
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            Entity source = event.getSource().m_7639_();

            // Check if the damage source is a Boss attacking player
            if (BossHelper.isBossAttackingPlayer(source, player)) {
                // Both the damage and the original-attack arguments receive the same event amount.
                DeathMarkTracker.handleDamage(player, event.getAmount(), event.getAmount());
            }
        }
    }
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player) {
            DeathMarkTracker.handleHeal(player, event.getAmount());
        }
    }

    // 监听Boss锁定
    @SubscribeEvent
    public static void onBossChangeTarget(LivingChangeTargetEvent event) {
        if (event.getEntity() instanceof Mob mob && BossHelper.isBoss(mob)) {
            if (event.getNewTarget() instanceof Player player) {
                // 施加/刷新死亡压力效果
                applyDeathPressure(player);
            }
        }
    }

    private static void applyDeathPressure(Player player) {
        // 获取当前效果实例以保留层数
        MobEffectInstance current = player.m_21124_(ModEffects.DEATH_PRESSURE.get());
        // Reads the amplifier of any active instance so a refresh keeps the stack level; with no
        // active effect the level starts at 0.
        int amplifier = 0;
        if (current != null) {
            amplifier = current.m_19564_();
        }

        // 创建新效果实例并刷新持续时间
        player.m_7292_(new MobEffectInstance(
                ModEffects.DEATH_PRESSURE.get(),
                600, // 30秒
                amplifier,
                false,
                true,
                true
        ));
    }

    // 监听屏幕初始化
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Init.Post event) {
        // The CustomDeathScreen exclusion stops the new screen from being swapped again if it is
        // itself a DeathScreen, which would reopen it on every init.
        if (event.getScreen() instanceof DeathScreen &&
                !(event.getScreen() instanceof CustomDeathScreen)) {
            Minecraft mc = Minecraft.m_91087_();
            mc.m_91152_(new CustomDeathScreen()); // 始终显示自定义屏幕
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Runs only for ServerPlayer instances, so this path takes effect on the logical server.
        if (event.getEntity() instanceof ServerPlayer player) {
            // 关闭游戏规则后将生命值置零
            player.m_20194_().m_129900_().m_46170_(GameRules.f_46156_).m_46246_(false, player.m_20194_());
            player.m_21153_(0);

        }
    }


}
