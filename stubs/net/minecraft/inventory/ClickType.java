// Stand-in for Minecraft 1.11.2's ClickType (host API used by counter_guns); not the game's code.
package net.minecraft.inventory;

public enum ClickType { PICKUP, QUICK_MOVE }
