// Stand-in for Forge's ClientRegistry (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> KEYS = new ArrayList<>();

    /** Adds the key to the game settings' key list. */
    public static void registerKeyBinding(KeyBinding key) {
        GameSettings s = Minecraft.func_71410_x().field_71474_y;
        s.field_74324_K = Arrays.copyOf(s.field_74324_K, s.field_74324_K.length + 1);
        s.field_74324_K[s.field_74324_K.length - 1] = key;
        KEYS.add(key);
    }

    /** Host: the keys registered so far. */
    public static List<KeyBinding> keyBindings() {
        return Collections.unmodifiableList(KEYS);
    }
}
