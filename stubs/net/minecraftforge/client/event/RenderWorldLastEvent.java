// Stand-in for Forge's RenderWorldLastEvent (host API used by counter_guns); not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
}
