// Host stand-in: Forge's mod loading (find the @Mod class, proxy, preInit/init/postInit); not Forge's code.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Loads the one mod on the class path into this JVM, once, on the client side. */
public class Loader {
    private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static Object mod;
    private static Mod info;
    private static File gameDir;
    private static final List<Class<?>> modClasses = new ArrayList<>();

    /** Creates the client, then finds, builds and initialises the mod; later calls return the same mod. */
    public static synchronized Object load(File dir) {
        if (mod != null) return mod;
        modClasses.clear();
        gameDir = dir.getAbsoluteFile();
        Minecraft.create(gameDir);
        ClassLoader cl = Loader.class.getClassLoader();
        List<String> names = new ArrayList<>();
        Class<?> modClass = null;
        for (String name : scan(cl, names)) {
            Class<?> c = load(cl, name);
            if (c.isAnnotationPresent(Mod.class)) {
                // A second @Mod class throws here, whereas Forge loads every mod it finds.
                if (modClass != null && modClass != c) throw new IllegalStateException("More than one @Mod class: " + modClass.getName() + ", " + c.getName());
                modClass = c;
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class on the class path");
        String pkg = modClass.getPackageName() + ".";
        for (String name : new LinkedHashSet<>(names)) if (name.startsWith(pkg)) modClasses.add(load(cl, name));
        info = modClass.getAnnotation(Mod.class);
        Item.activeModId = info.modid(); // the domain of registry names set while the mod loads
        try {
            Object instance = modClass.getDeclaredConstructor().newInstance();
            for (Field f : modClass.getDeclaredFields()) {
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                // Always builds the clientSide class, unlike Forge, which builds the serverSide
                // class on a dedicated server.
                if (proxy != null) EnumHelper.setStaticField(f, Class.forName(proxy.clientSide(), true, cl).getDeclaredConstructor().newInstance());
            }
            File config = new File(gameDir, "config/" + info.modid() + ".cfg");
            for (Object event : new Object[]{new FMLPreInitializationEvent(config), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
                for (Method m : modClass.getMethods())
                    if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == event.getClass()) {
                        try {
                            m.invoke(instance, event);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException("Caught exception from " + info.name() + " (" + info.modid() + ") in " + m.getName(), e.getCause());
                        }
                    }
            mod = instance;
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + modClass.getName(), e);
        } finally {
            Item.activeModId = "minecraft";
        }
    }

    private static Class<?> load(ClassLoader cl, String name) {
        try {
            return Class.forName(name, false, cl);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new IllegalStateException("Cannot load " + name, e);
        }
    }

    /** Puts the names of all classes on the class path into names; returns those that mention @Mod. */
    private static List<String> scan(ClassLoader cl, List<String> names) {
        Set<File> roots = new LinkedHashSet<>();
        for (ClassLoader l = cl; l != null; l = l.getParent())
            if (l instanceof URLClassLoader u)
                for (URL url : u.getURLs()) {
                    try {
                        roots.add(new File(url.toURI()));
                    } catch (URISyntaxException | IllegalArgumentException e) {
                        // not a file
                    }
                }
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) if (!p.isEmpty()) roots.add(new File(p).getAbsoluteFile());
        List<String> candidates = new ArrayList<>();
        for (File root : roots) {
            try {
                if (root.isDirectory()) {
                    try (Stream<Path> files = Files.walk(root.toPath())) {
                        for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                            add(root.toPath().relativize(p).toString(), Files.readAllBytes(p), names, candidates);
                    }
                } else if (root.isFile() && root.getName().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root)) {
                        for (var e : Collections.list(jar.entries()))
                            if (e.getName().endsWith(".class") && !e.getName().startsWith("META-INF"))
                                try (InputStream in = jar.getInputStream(e)) {
                                    add(e.getName(), in.readAllBytes(), names, candidates);
                                }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read class path entry " + root, e);
            }
        }
        return candidates;
    }

    private static void add(String path, byte[] bytes, List<String> names, List<String> candidates) {
        String name = path.substring(0, path.length() - 6).replace(File.separatorChar, '.').replace('/', '.');
        names.add(name);
        for (int i = 0; i <= bytes.length - MOD_DESCRIPTOR.length; i++)
            if (Arrays.equals(bytes, i, i + MOD_DESCRIPTOR.length, MOD_DESCRIPTOR, 0, MOD_DESCRIPTOR.length)) {
                candidates.add(name);
                return;
            }
    }

    public static Mod modInfo() {
        return info;
    }

    /** The folder the game runs in (config/ below it). */
    public static File gameDir() {
        return gameDir;
    }

    /** The mod's classes (its package and below), loaded but not initialised. */
    public static List<Class<?>> modClasses() {
        return Collections.unmodifiableList(modClasses);
    }
}
