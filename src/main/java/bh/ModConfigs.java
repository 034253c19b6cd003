/*
 * Declares the server config: one builder collects every value, grouped with push and pop into
 * named sections, and the static block ends by building the spec that the mod constructor
 * registers. Each field is a live handle whose value comes from the loaded server config file.
 * Numbers whose lower bound is -1 can be set negative, which isEnabled reads as turned off.
 */
package bh;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigs {
    /**
     * Declared before the static block so it already exists when the block starts defining values;
     * the final fields below stay unassigned until that block runs.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // Effect Configuration Section
    public static final ForgeConfigSpec.DoubleValue MAX_HEIGHT; // 最大允许高度
    public static final ForgeConfigSpec.DoubleValue JUMP_HEIGHT; // 最大跳跃高度
    public static final ForgeConfigSpec.DoubleValue KILL_HEIGHT; // 即死坠落高度
    public static final ForgeConfigSpec.BooleanValue ENABLE_LATEST_EFFECT; // 启用最新效果定义行为
    public static final ForgeConfigSpec.IntValue GROUND_OFF_TIME; // 基础滞空时间 (tick)
    public static final ForgeConfigSpec.DoubleValue BOSS_HEIGHT; // Boss相对高度
    public static final ForgeConfigSpec.DoubleValue GROUND_OFF_HEIGHT; // 传送位置相对于地面的高度
    public static final ForgeConfigSpec.DoubleValue DAMAGE_PERCENT_THRESHOLD; // Minimum damage percentage of original attack
    public static final ForgeConfigSpec.DoubleValue HEALTH_PERCENT_THRESHOLD; // Minimum damage percentage of max health
    public static final ForgeConfigSpec.DoubleValue MIN_DAMAGE; // Absolute minimum damage threshold
    public static final ForgeConfigSpec.IntValue HEAL_TIME_FRAME; // Time frame for healing check (ticks)
    public static final ForgeConfigSpec.DoubleValue HEAL_PERCENT_THRESHOLD; // Healing percentage threshold
    public static final ForgeConfigSpec.IntValue MARKS_TO_KILL; // Marks required to trigger instant death
    public static final ForgeConfigSpec.IntValue RESURRECTION_COOLING; // Resurrection cooling time (seconds)
    static {
        // 新版效果（默认开启）
        BUILDER.push("Choose Buff Effects");
        ENABLE_LATEST_EFFECT = BUILDER
                .comment("Enable latest effect (true/false)")
                .define("enable_latest_effect", true);
        BUILDER.pop();

        BUILDER.push("New Effect");
        // Range 1 to 200 with no negative floor, so this tick count cannot be turned off; the
        // default 5 is a quarter second at 20 ticks per second.
        GROUND_OFF_TIME = BUILDER
                .comment("Ticks required above height to trigger effect")
                .defineInRange("teleport_trigger_time", 5, 1, 200);
        BOSS_HEIGHT = BUILDER
                .comment("Height above boss to trigger")
                .defineInRange("boss_height", 2.0, 1.0, 10.0);
        GROUND_OFF_HEIGHT = BUILDER
                .comment("Teleport target height above ground")
                .defineInRange("ground_height", 2.0, 1.0, 10.0);
        BUILDER.pop();

        // 旧版效果
        BUILDER.push("Old Effect");
        // The -1 floor here and in the sections below lets a value be disabled: setting max_height
        // to -1 makes isEnabled(-1.0) return false, while 0 still counts as enabled since the test
        // is value >= 0.
        MAX_HEIGHT = BUILDER
                .comment("Maximum allowed height above ground (blocks)")
                .defineInRange("max_height", 1.5, -1, 10.0);
        JUMP_HEIGHT = BUILDER
                .comment("Maximum jump height (blocks)")
                .defineInRange("jump_height", 1.0, -1, 10.0);
        KILL_HEIGHT = BUILDER
                .comment("Instant death fall height (blocks)")
                .defineInRange("kill_height", 5.0, -1, 320.0);
        BUILDER.pop();

        BUILDER.push("Damage Mark System");
        DAMAGE_PERCENT_THRESHOLD = BUILDER
                .comment("Minimum damage percentage of original attack")
                .defineInRange("damage_percent_threshold", 0.20, -1, 1.0);
        HEALTH_PERCENT_THRESHOLD = BUILDER
                .comment("Minimum damage percentage of max health")
                .defineInRange("health_percent_threshold", 0.10, -1, 1.0);
        // The upper bound Integer.MAX_VALUE is widened to a double here, so the damage floor is in
        // effect unbounded above.
        MIN_DAMAGE = BUILDER
                .comment("Absolute minimum damage threshold")
                .defineInRange("min_damage", 1.0, -1, Integer.MAX_VALUE);
        HEAL_TIME_FRAME = BUILDER
                .comment("Time frame for healing check (ticks)")
                .defineInRange("heal_time_frame", 20, -1, 200); // 1秒
        // The top of 5 allows thresholds up to 500% of max health; the default 0.25 is a quarter
        // of it.
        HEAL_PERCENT_THRESHOLD = BUILDER
                .comment("Healing percentage threshold of max health")
                .defineInRange("heal_percent_threshold", 0.25, -1, 5); // 25%
        MARKS_TO_KILL = BUILDER
                .comment("Number of marks required for instant death")
                .defineInRange("marks_to_kill", 20, -1, 100); // 20个标记
        BUILDER.pop();

        BUILDER.push("Resurrection System");
        RESURRECTION_COOLING = BUILDER
                .comment("Time frame for resurrection cooling (seconds)")
                .defineInRange("resurrection_cooling", 5, -1, 100); // 5秒
        BUILDER.pop();


        // Must run after every define; values added to BUILDER later would not be part of SPEC.
        SPEC = BUILDER.build();
    }

    // 负值表示禁用
    public static boolean isEnabled(double value) { return value >= 0; }
    /**
     * An int overload so IntValue settings such as marks_to_kill are tested without a cast; -1
     * disables, 0 stays enabled.
     */
    public static boolean isEnabled(int value) { return value >= 0; }

}
