// Stand-in for Forge's FMLInitializationEvent (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
