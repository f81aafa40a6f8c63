package de.ixralia.counter_guns.server;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.CounterGunsConfig;

/**
 * Server-side proxy: the lifecycle hooks do nothing here.
 */
public class ServerProxy {
    public void registerEventHandlers() {
    }

    public void preInit() {

    }

    public void init() {

    }

    public void postInit() {
    }

    /**
     * Returns the shared static config held by CounterGuns. ClientProxy returns the config the
     * server sent instead, once it has arrived.
     */
    public CounterGunsConfig getConfig() {
        return CounterGuns.config;
    }
}
