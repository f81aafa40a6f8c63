// Stand-in for Minecraft 1.11.2's NBTException (host API used by counter_guns); not the game's code.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) {
        super(message);
    }
}
