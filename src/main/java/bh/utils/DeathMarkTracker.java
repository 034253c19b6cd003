/*
 * Keeps marks per player UUID, counted only while m_21023_ is true for DEATH_PRESSURE. A mark
 * comes from a hit that falls under any enabled damage threshold. It can also come from healing
 * that adds up to an enabled fraction of m_21233_ within HEAL_TIME_FRAME of the last marked hit.
 * Reaching MARKS_TO_KILL calls m_6074_ and drops the record. The HUD reads the count through
 * getMarkCount.
 */
package bh.utils;

import bh.ModConfigs;
import bh.ModEffects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class DeathMarkTracker {
    public static final Map<UUID, MarkData> markedPlayers = new HashMap<>();

    public static class MarkData {
        public int marks;
        /**
         * Value of m_46467_ at the last marked hit. A record with no marked hit keeps 0.
         */
        public long lastDamageTime;
        public float lastHealth;
        public float accumulatedHeal; // 累计治疗量
    }

    // 处理伤害
    public static void handleDamage(Player player, float damageDealt, float originalDamage) {
        if( !player.m_21023_(ModEffects.DEATH_PRESSURE.get()) ) return;
        MarkData data = markedPlayers.computeIfAbsent(player.m_20148_(), k -> new MarkData());

        // Any one enabled rule is enough. With DAMAGE_PERCENT_THRESHOLD at 0.5, a 10-point hit
        // that deals 4 is marked, because 4 < 5.
        boolean belowDamagePercent = ModConfigs.isEnabled(ModConfigs.DAMAGE_PERCENT_THRESHOLD.get())
                && damageDealt < (originalDamage * (ModConfigs.DAMAGE_PERCENT_THRESHOLD.get()));
        boolean belowHealthPercent = ModConfigs.isEnabled(ModConfigs.HEALTH_PERCENT_THRESHOLD.get())
                && damageDealt < (player.m_21233_() * (ModConfigs.HEALTH_PERCENT_THRESHOLD.get()));
        boolean belowMinDamage = ModConfigs.isEnabled(ModConfigs.MIN_DAMAGE.get())
                && damageDealt < (ModConfigs.MIN_DAMAGE.get());

        if (belowDamagePercent || belowHealthPercent || belowMinDamage) {
            data.marks++;
            data.lastDamageTime = player.m_9236_().m_46467_();
            checkForDeath(player, data);
        }
    }

    public static int getMarkCount(Player player) {
        MarkData data = markedPlayers.get(player.m_20148_());
        return data != null ? data.marks : 0;
    }

    // 处理治疗
    public static void handleHeal(Player player, float healAmount) {
        if( !player.m_21023_(ModEffects.DEATH_PRESSURE.get()) ) return;
        MarkData data = markedPlayers.computeIfAbsent(player.m_20148_(), k -> new MarkData());
        // Heal is added before the config checks, so it keeps adding up even while either rule is
        // disabled.
        data.accumulatedHeal += healAmount;

        if( !ModConfigs.isEnabled(ModConfigs.HEAL_PERCENT_THRESHOLD.get()) ) return;
        if( !ModConfigs.isEnabled(ModConfigs.HEAL_TIME_FRAME.get()) ) return;

        // With a threshold of 0.5 and m_21233_ at 20, this needs 10 accumulated heal within
        // HEAL_TIME_FRAME of lastDamageTime.
        if( data.accumulatedHeal >= (player.m_21233_() * (ModConfigs.HEAL_PERCENT_THRESHOLD.get()))
                && (player.m_9236_().m_46467_() - data.lastDamageTime) <= (ModConfigs.HEAL_TIME_FRAME.get())) {
            data.marks++;
            checkForDeath(player, data);
            // The heal total resets only after a heal mark. Heals that miss the time window stay
            // in it.
            data.accumulatedHeal = 0;
        }
    }

    private static void checkForDeath(Player player, MarkData data) {
        if( !ModConfigs.isEnabled(ModConfigs.MARKS_TO_KILL.get()) ) return;
        if (data.marks >= ModConfigs.MARKS_TO_KILL.get()) {
            player.m_6074_();
            // Removing the record after the kill makes the count start again from zero.
            markedPlayers.remove(player.m_20148_());
        }
    }

    // 更新玩家状态用于治疗检测
    public static void updatePlayerData(Player player) {
        MarkData data = markedPlayers.get(player.m_20148_());
        if (data != null) {
            data.lastHealth = player.m_21223_();
        }
    }
}
