// Stand-in for Forge's GuiScreenEvent (host API used by counter_guns); not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
    public static class DrawScreenEvent extends GuiScreenEvent {
        /** Posted after the screen has been drawn. */
        public static class Post extends DrawScreenEvent {
        }
    }
}
