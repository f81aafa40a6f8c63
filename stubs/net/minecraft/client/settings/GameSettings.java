// Stand-in for Minecraft 1.11.2's GameSettings (host API used by counter_guns); not the game's code.
package net.minecraft.client.settings;

public class GameSettings {
    public float field_74334_X = 70.0F;
    public float field_74341_c = 0.5F;
    public int field_74320_O;
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding[] field_74324_K = {field_74312_F, field_74313_G};
}
