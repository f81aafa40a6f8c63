// Stand-in for Forge's NetworkRegistry (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.network;

import java.util.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<>();
    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new IllegalStateException("Channel " + name + " already exists");
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    public Map<String, SimpleNetworkWrapper> channels() {
        return Collections.unmodifiableMap(channels);
    }

    /**
     * Keys the handler by the mod object itself and accepts any object, whereas Forge resolves it
     * to its mod container and throws when it is no loaded mod.
     */
    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** What EntityPlayer.openGui shows on the server side (a Container) for the mod's gui id. */
    public Object getServerGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        return handler(mod).getServerGuiElement(id, player, world, x, y, z);
    }

    /** What EntityPlayer.openGui shows on the client side (a GuiScreen) for the mod's gui id. */
    public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        return handler(mod).getClientGuiElement(id, player, world, x, y, z);
    }

    /**
     * A mod with no registered handler throws here, whereas Forge's lookup hands back null.
     */
    private IGuiHandler handler(Object mod) {
        IGuiHandler h = guiHandlers.get(mod);
        if (h == null) throw new IllegalArgumentException("No gui handler registered for " + mod);
        return h;
    }

    public static class TargetPoint {
        public final double x, y, z, range;
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
    }
}
