/*
 * A harmful effect that works on players only. It has two modes, chosen by ENABLE_LATEST_EFFECT.
 * The latest mode counts calls made while the player is off the ground. Once the player is far
 * enough above both the ground and any boss, it puts them back on the ground with sounds, a black
 * screen and particles; the particles are drained by the player tick handler. The old mode pulls
 * players down toward a height cap above the ground. It also flags them in persistent data for a
 * kill that happens later. Three static maps keyed by Player hold the per-player timers these
 * paths share.
 */
package bh.potion;

import bh.ClientEffectHandler;
import bh.ModConfigs;
import bh.boss.BossEffectHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EffectDeathPressure extends MobEffect {
    /**
     * Wall-clock millis when a player first came within 0.1 of the old-mode cap; this drives the
     * 500 ms hold.
     */
    private static final Map<Player, Long> reachedTargetTimes = new HashMap<>();
    /**
     * Consecutive calls with the player more than 0.2 above the ground, used by the latest mode.
     */
    private static final Map<Player, Integer> offGroundTimes = new HashMap<>();
    /**
     * Particle bursts still owed to each player, set to 20 by the teleport.
     */
    private static final Map<Player, Integer> particleTimes = new HashMap<>();

    public EffectDeathPressure() {
        super(MobEffectCategory.HARMFUL, 0x202020);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // 水中和旁观不受影响
            if (player.m_20069_() || player.m_5833_()) return;

            if (ModConfigs.ENABLE_LATEST_EFFECT.get()) {
                // 最新效果
                handleNewEffect(player);
            }else {
                // 旧效果
                handleOldEffect(player);
                // The kill check runs only in the old mode, which is the only mode that sets the
                // flag.
                checkKillCondition(player);
            }
            // 无论新旧效果，这些都要做
            player.m_36321_(); // 停止鞘翅滑翔
            player.m_150110_().f_35935_ = false; // 禁用飞行
            player.m_6885_(); // 同步能力状态
        }
    }

    private void handleNewEffect(Player player) {
        Level level = player.m_9236_();
        // 获取玩家脚下的地面高度
        BlockPos pos = player.m_20183_();
        int groundY = findGroundHeight(level, pos);
        // Height above the first solid block at or below the player's block. For example, a player
        // at Y 70.0 over a block at 64 gets groundY 65 and a height of 5.0.
        double offGroundHeight = player.m_20186_() - groundY;

        // 计算和配置项检查的前置条件
        boolean isAboveBoss = checkBossHeightCondition(player);
        boolean isAboveGroundHeight = offGroundHeight >= ModConfigs.GROUND_OFF_HEIGHT.get();
        // Computed before the && chain, so the off-ground counter advances or resets on every call
        // even when the other conditions fail.
        boolean isOffGroundLongEnough = checkOffGroundTime(player, offGroundHeight);

        // 如果符合所有条件就触发传送和视觉效果
        if( isAboveBoss && isAboveGroundHeight && isOffGroundLongEnough) teleportPlayerToGround(player, groundY);
    }

    private boolean checkBossHeightCondition(Player player) {
        double bossY = BossEffectHandler.getBossHeightForPlayer(player);
        // A result equal to Double.MIN_VALUE marks the no-boss case. Any other height requires the
        // player to be at least BOSS_HEIGHT above it.
        if (bossY == Double.MIN_VALUE) return true; // 没有Boss登场时不检查该条件
        return player.m_20186_() >= bossY + ModConfigs.BOSS_HEIGHT.get();
    }

    private boolean checkOffGroundTime(Player player, double offGroundHeight) {
        // One call at or below 0.2 clears the count. So with GROUND_OFF_TIME at 40, the player
        // needs 40 calls in a row above that height.
        if (offGroundHeight <= 0.2) { // 接近地面时重置计数
            offGroundTimes.remove(player);
            return false;
        }

        // 对距离地面的时长计数加一
        int currentTime = offGroundTimes.getOrDefault(player, 0) + 1;
        offGroundTimes.put(player, currentTime);

        return currentTime >= ModConfigs.GROUND_OFF_TIME.get();
    }

    private void teleportPlayerToGround(Player player, int targetY) {
        // 传送到指定高度（保持 X/Z 坐标不变）
        player.m_6021_(player.m_20185_(), targetY, player.m_20189_());

        // 播放声音
        player.m_5496_(SoundEvents.f_215762_, 1.0F, 1.0F);
        player.m_5496_(SoundEvents.f_215762_, 1.0F, 1.0F);
        player.m_5496_(SoundEvents.f_215762_, 1.0F, 1.0F);

        // 初始化粒子效果时间
        particleTimes.put(player, 20); // 固定生成 20 ticks 粒子

        // 启动黑屏效果
        ClientEffectHandler.startBlackScreen();

        // 重置计时器
        offGroundTimes.remove(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each player tick drains one count.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (particleTimes.containsKey(player)) {
            int remainingParticleTicks = particleTimes.get(player);
            // A start of 20 gives 20 bursts of 25 particles. The entry is removed on the following
            // tick, once it reads 0.
            if (remainingParticleTicks > 0) {
                spawnWitchParticles(player); // 生成紫色虚化粒子
                particleTimes.put(player, remainingParticleTicks - 1);
            } else {
                particleTimes.remove(player);
            }
        }
    }

    private static void spawnWitchParticles(Player player) {
        Level level = player.m_9236_();
        BlockPos pos = player.m_20183_();
        // Each particle lands within 0.75 either side of the block centre horizontally and 1 to
        // 1.5 above the block base, with small random drift.
        for (int i = 0; i < 25; i++) {
            level.m_7106_(
                ParticleTypes.f_123771_, // 女巫粒子类型
                pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 1.5,
                pos.m_123342_() + 1 + level.f_46441_.m_188500_() * 0.5,
                pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 1.5,
                (level.f_46441_.m_188500_() - 0.5) * 0.05,
                (level.f_46441_.m_188500_()) * 0.02,
                (level.f_46441_.m_188500_() - 0.5) * 0.05
            );
        }
    }

    private void handleOldEffect(Player player) {
        // Without an enabled MAX_HEIGHT the whole old mode is skipped, the kill-height flag
        // included.
        if( !ModConfigs.isEnabled(ModConfigs.MAX_HEIGHT.get()) ) return;
        // 老效果是持续把超过限制高度的玩家向下拉。
        BlockPos pos = player.m_20183_();
        Level level = player.m_9236_();
        int groundY = findGroundHeight(level, pos);
        // The cap is MAX_HEIGHT above the ground top; a ground of 65 and a MAX_HEIGHT of 10 give
        // 75.
        double targetY = groundY + ModConfigs.MAX_HEIGHT.get();
        double currentY = player.m_20186_();

        if (currentY > targetY) {
            handleAboveTarget(player, targetY, currentY);
        } else {
            // Falling to or below the cap clears the hold timer, so the next arrival starts a
            // fresh 500 ms.
            reachedTargetTimes.remove(player);
        }

        // Kill height is measured from the ground top, not from the cap. The flag stays in
        // persistent data until checkKillCondition finds m_20096_ true.
        if( ModConfigs.isEnabled(ModConfigs.KILL_HEIGHT.get()) && (currentY - groundY) >= ModConfigs.KILL_HEIGHT.get() ) {
            player.getPersistentData().m_128379_("DeathPressure_ShouldDie", true);
        }
    }

    private void handleAboveTarget(Player player, double targetY, double currentY) {
        double distanceToTarget = currentY - targetY;

        if (distanceToTarget < 0.1) {
            handleTargetReached(player);
            return;
        }

        double speed = calculateAttractionSpeed(distanceToTarget);
        Vec3 motion = player.m_20184_();
        // Math.min keeps any faster downward speed the player already has, while horizontal speed
        // is cut to 80%.
        double newY = Math.min(motion.f_82480_, -speed);

        player.m_20334_(motion.f_82479_ * 0.8, newY, motion.f_82481_ * 0.8);

        // Within one block of the cap this overwrites the earlier set: a -0.1 descent, with half
        // of the horizontal motion read before either set.
        if (distanceToTarget < 1.0) {
            player.m_20334_(motion.f_82479_ * 0.5, -0.1, motion.f_82481_ * 0.5);
        }
    }

    /**
     * Speed rises from 0.15 toward 1.25 as distance grows. At 10 blocks it is 0.15 + 1.10 × (1 −
     * e^-3) ≈ 1.20; at 1 block it is about 0.44.
     */
    private double calculateAttractionSpeed(double distance) {
        double normalizedDistance = distance / 10.0;
        double speedFactor = 1.0 - Math.exp(-normalizedDistance * 3.0);
        return 0.15 + 1.10 * speedFactor;
    }

    private void handleTargetReached(Player player) {
        // The first arrival stamps the time. For the next 500 ms each call zeroes motion and
        // f_19789_. After that the entry is cleared and a single -0.5 push is applied.
        if (!reachedTargetTimes.containsKey(player)) {
            reachedTargetTimes.put(player, System.currentTimeMillis());
        }

        long timeSinceReached = System.currentTimeMillis() - reachedTargetTimes.get(player);
        if (timeSinceReached < 500) {
            player.m_20256_(Vec3.f_82478_);
            player.f_19789_ = 0;
        } else {
            reachedTargetTimes.remove(player);
            player.m_20256_(new Vec3(0, -0.5, 0));
        }
    }

    private static int findGroundHeight(Level level, BlockPos pos) {
        // Scans down to m_141937_ and returns one above the first block where m_60795_ is false.
        // If none is found it returns m_141937_.
        for (int y = pos.m_123342_(); y >= level.m_141937_(); y--) {
            BlockPos checkPos = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (!level.m_8055_(checkPos).m_60795_()) return y + 1;
        }
        return level.m_141937_();
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    private void checkKillCondition(Player player) {
        if (player.m_20096_()) {
            CompoundTag data = player.getPersistentData();
            if (data.m_128471_("DeathPressure_ShouldDie")) {
                // The flag is removed right after the Float.MAX_VALUE damage, so it fires once.
                player.m_6469_(player.m_269291_().m_269341_(), Float.MAX_VALUE);
                data.m_128473_("DeathPressure_ShouldDie");
            }
            // Every call that finds m_20096_ true also clears the old-mode hold timer.
            reachedTargetTimes.remove(player);
        }
    }
}
