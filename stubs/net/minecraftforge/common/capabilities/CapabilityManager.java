// Stand-in for Forge's CapabilityManager (host API used by counter_guns); not Forge's code.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.Callable;
import net.minecraftforge.common.util.EnumHelper;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    private final Map<String, Capability<?>> providers = new LinkedHashMap<>();

    /** Builds the capability and sets every static @CapabilityInject field for this type in the mod's classes. */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        Capability<T> cap = new Capability<>(storage);
        providers.put(name, cap);
        for (Class<?> c : host.Loader.modClasses()) {
            for (Field f : c.getDeclaredFields()) {
                CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
                if (inject == null || inject.value() != type) continue;
                if (!Modifier.isStatic(f.getModifiers())) throw new IllegalStateException("@CapabilityInject on non-static field " + f);
                EnumHelper.setStaticField(f, cap);
            }
        }
    }

    /** The registered capabilities by interface name. */
    public Map<String, Capability<?>> registered() {
        return Collections.unmodifiableMap(providers);
    }
}
