// Stand-in for Minecraft 1.11.2's client I18n (host API used by counter_guns): the game's own keys the mod draws, then key=value lines of assets/counter_guns/lang/en_us.lang on the classpath.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Pattern;

public class I18n {
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");
    private static Map<String, String> table;
    /** The game's own language file (en_us), only the keys the mod draws: the inventory label and the vanilla ingredients its tables show. */
    private static final String GAME = "container.inventory=Inventory\nitem.ingotIron.name=Iron Ingot\nitem.sulphur.name=Gunpowder\nitem.diamond.name=Diamond\n"
            + "item.redstone.name=Redstone\nitem.ghastTear.name=Ghast Tear\nitem.netherquartz.name=Nether Quartz\ntile.blockIron.name=Block of Iron\n"
            + "tile.log.name=Wood\ntile.glass.name=Glass\ntile.tnt.name=TNT\n";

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
            read(new StringReader(GAME));
            if (in != null) read(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return table;
    }

    private static void read(Reader in) throws IOException {
        BufferedReader r = new BufferedReader(in);
        for (String line; (line = r.readLine()) != null; ) {
            int eq = line.indexOf('=');
            if (line.isEmpty() || line.charAt(0) == '#' || eq < 0) continue;
            // numeric placeholders become %s, as every argument is shown as text
            table.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
        }
    }
}
