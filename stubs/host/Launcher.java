// Host stand-in: the launcher that starts the integrated game with counter_guns; not the game's code.
package host;

import de.ixralia.counter_guns.guns.ItemGun;
import de.ixralia.counter_guns.item.grenade.ItemGrenade;
import de.ixralia.counter_guns.item.magazine.ItemMagazine;
import de.ixralia.counter_guns.item.shell.ItemShell;
import java.io.File;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** java host.Launcher [gameDir=run] [ticks=100] [frames=1]: loads the mod, logs the player in, runs, prints what it loaded. */
public class Launcher {
    /**
     * Starts the game from the folder in the first argument (default run), prints the registry
     * summary and who logged in, runs the given ticks (default 100), renders the given frames
     * (default 1) keeping only the last, then prints world time, per-side delivered message counts
     * and that last frame.
     */
    public static void main(String[] args) {
        File dir = new File(args.length > 0 ? args[0] : "run");
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 100, frames = args.length > 2 ? Integer.parseInt(args[2]) : 1;
        Game game = Game.start(dir);
        summary().forEach((k, v) -> System.out.println(k + ": " + v));
        System.out.println("logged in: " + game.serverPlayer.func_70005_c_() + " (entity id " + game.serverPlayer.func_145782_y() + " on the server, " + game.player.func_145782_y() + " on the client)");
        game.tick(ticks);
        Frame frame = null;
        for (int i = 0; i < frames; i++) frame = Frame.render();
        System.out.println("ran " + ticks + " ticks, world time " + game.server.func_82737_E() + ", messages delivered to server/client " + Network.delivered(Side.SERVER) + "/" + Network.delivered(Side.CLIENT));
        if (frame != null) System.out.println("last of " + frames + " frames:\n" + frame);
    }

    /** What the mod registered, read from the host's registries. */
    public static Map<String, Object> summary() {
        String mod = Loader.modInfo().modid();
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("mod", Loader.modInfo().name() + " " + Loader.modInfo().version() + " (" + mod + ")");
        File config = new File(Loader.gameDir(), "config/" + mod + ".cfg");
        s.put("config", config + (config.isFile() ? "" : " (missing)"));
        s.put("guns", items(mod, i -> i instanceof ItemGun));
        s.put("magazines", items(mod, i -> i instanceof ItemMagazine));
        s.put("grenades", items(mod, i -> i instanceof ItemGrenade));
        s.put("shells", items(mod, i -> i instanceof ItemShell));
        s.put("buckshot", items(mod, i -> i.getRegistryName().func_110623_a().equals("buckshot")));
        s.put("tables", Block.REGISTRY.keySet().stream().filter(k -> k.func_110624_b().equals(mod)).map(ResourceLocation::func_110623_a).toList());
        s.put("sounds", SoundEvent.REGISTRY.keySet().stream().filter(k -> k.func_110624_b().equals(mod)).count());
        s.put("enum constants added", EnumHelper.added().stream().map(e -> e.getDeclaringClass().getSimpleName() + "." + e.name()
                + (e instanceof EnumParticleTypes p ? "#" + p.func_179348_c() : "")).toList());
        s.put("messages", NetworkRegistry.INSTANCE.channels().get(mod).messages().size());
        s.put("entities", EntityRegistry.entries().stream().map(e -> e.name().toString()).toList());
        s.put("capabilities", CapabilityManager.INSTANCE.registered().keySet());
        s.put("recipes", CraftingManager.func_77594_a().func_77592_b().size());
        s.put("key bindings", ClientRegistry.keyBindings().stream().map(k -> k.func_151464_g()).toList());
        s.put("event handlers", MinecraftForge.EVENT_BUS.registered().stream().map(o -> o.getClass().getSimpleName()).toList());
        return s;
    }

    private static long items(String mod, Predicate<Item> p) {
        return Item.REGISTRY.entrySet().stream().filter(e -> e.getKey().func_110624_b().equals(mod) && p.test(e.getValue())).count();
    }
}
