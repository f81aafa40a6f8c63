// Stand-in for Minecraft 1.11.2's client I18n (host API used by counter_guns): key=value lines of assets/counter_guns/lang/en_us.lang on the classpath.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Pattern;

public class I18n {
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");
    private static Map<String, String> table;

    /** format: the translation (the key itself when there is none) with String.format arguments. */
    public static String func_135052_a(String key, Object... args) {
        String s = table().getOrDefault(key, key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }

    private static synchronized Map<String, String> table() {
        if (table != null) return table;
        table = new HashMap<>();
        try (InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/counter_guns/lang/en_us.lang")) {
            if (in == null) return table;
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.charAt(0) == '#' || eq < 0) continue;
                // numeric placeholders become %s, as every argument is shown as text
                table.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return table;
    }
}
