// Stand-in for Forge's RenderHandEvent (host API used by counter_guns); cancelling it hides the first-person hand.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class RenderHandEvent extends Event {
}
