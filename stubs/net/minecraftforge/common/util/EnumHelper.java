// Stand-in for Forge's EnumHelper (host API used by counter_guns); not Forge's code.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import sun.misc.Unsafe;

public class EnumHelper {
    private static final Unsafe UNSAFE;
    private static final java.util.List<Enum<?>> added = new java.util.ArrayList<>();

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Builds a new constant through the enum's (name, ordinal, paramTypes...) constructor and appends it to values(). */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues) {
        try {
            Field valuesField = null;
            for (Field f : enumType.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && f.isSynthetic() && f.getType() == Array.newInstance(enumType, 0).getClass()) valuesField = f;
            if (valuesField == null) throw new IllegalStateException("No values array in " + enumType);
            valuesField.setAccessible(true);
            T[] values = (T[]) valuesField.get(null);
            Class<?>[] ctorTypes = new Class<?>[paramTypes.length + 2];
            ctorTypes[0] = String.class;
            ctorTypes[1] = int.class;
            System.arraycopy(paramTypes, 0, ctorTypes, 2, paramTypes.length);
            Object[] args = new Object[paramValues.length + 2];
            args[0] = enumName;
            args[1] = values.length;
            System.arraycopy(paramValues, 0, args, 2, paramValues.length);
            T constant = (T) MethodHandles.privateLookupIn(enumType, MethodHandles.lookup())
                    .findConstructor(enumType, MethodType.methodType(void.class, ctorTypes)).invokeWithArguments(args);
            T[] grown = java.util.Arrays.copyOf(values, values.length + 1);
            grown[values.length] = constant;
            setStaticField(valuesField, grown);
            // Class caches the constants for valueOf/EnumSet; clear the caches so they are rebuilt.
            for (String cache : new String[]{"enumConstants", "enumConstantDirectory"})
                UNSAFE.putObjectVolatile(enumType, UNSAFE.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
            // Records each constant for added(), a list that Forge's EnumHelper does not keep.
            added.add(constant);
            return constant;
        } catch (Throwable e) {
            throw new RuntimeException("Could not add " + enumName + " to " + enumType.getName(), e);
        }
    }

    /** The constants added so far. */
    public static java.util.List<Enum<?>> added() {
        return java.util.Collections.unmodifiableList(added);
    }

    /** Sets a static (also final) field after initialising its class. */
    public static void setStaticField(Field f, Object value) {
        try {
            Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        UNSAFE.putObjectVolatile(UNSAFE.staticFieldBase(f), UNSAFE.staticFieldOffset(f), value);
    }
}
