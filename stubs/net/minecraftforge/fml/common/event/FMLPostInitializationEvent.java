// Stand-in for Forge's FMLPostInitializationEvent (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
