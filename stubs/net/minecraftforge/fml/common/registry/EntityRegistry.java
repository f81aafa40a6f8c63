// Stand-in for Forge's EntityRegistry (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.registry;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityRegistry {
    public record EntityEntry(ResourceLocation name, Class<? extends Entity> type, int id, Object mod) {
        /** Builds the entity through its (World) constructor, as the client does for a spawned entity. */
        public Entity create(World world) {
            try {
                return type.getConstructor(World.class).newInstance(world);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build " + type.getName() + " through its (World) constructor", e);
            }
        }
    }

    private static final Map<Class<? extends Entity>, EntityEntry> entries = new LinkedHashMap<>();

    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        for (EntityEntry e : entries.values())
            if (e.name.equals(registryName) || e.mod == mod && e.id == id) throw new IllegalArgumentException("Entity " + registryName + " / id " + id + " already registered");
        if (entries.containsKey(entityClass)) throw new IllegalArgumentException(entityClass.getName() + " already registered");
        entries.put(entityClass, new EntityEntry(registryName, entityClass, id, mod));
    }

    public static Collection<EntityEntry> entries() {
        return Collections.unmodifiableCollection(entries.values());
    }

    /** The entry of a class, or null for entities that are not a mod's. */
    public static EntityEntry get(Class<? extends Entity> type) {
        return entries.get(type);
    }
}
