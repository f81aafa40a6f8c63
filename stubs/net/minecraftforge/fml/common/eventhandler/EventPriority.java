// Stand-in for Forge's EventPriority (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, NORMAL, LOWEST
}
