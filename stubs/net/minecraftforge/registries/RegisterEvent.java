// Stand-in for Forge 47: posted on the mod's bus when the game fills its registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
}
