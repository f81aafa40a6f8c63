// Stand-in for Forge's Configuration (host API used by counter_guns); not Forge's code.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

/**
 * Forge's .cfg text format: {@code category {}} blocks of {@code # comment} lines and
 * {@code T:name=value} entries (T = B boolean, I int, S string/float), lists as {@code S:name <} ... {@code >}.
 */
public class Configuration {
    private static final class Prop {
        char type;
        String value;
        List<String> list;
        String comment;
    }

    private final File file;
    private final Map<String, Map<String, Prop>> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        // A missing file stays missing until save(); Forge's constructor creates the empty file
        // and its folders at once.
        if (file.exists()) load();
    }

    private void load() {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Prop> cat = null;
        Prop list = null;
        // Lines it cannot read are skipped, and a closing brace leaves every category, so nested
        // categories are not kept; Forge parses nested categories and throws on a malformed line.
        for (String raw : lines) {
            String line = raw.trim();
            if (list != null) {
                if (line.equals(">")) list = null;
                else list.list.add(line);
            } else if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (line.endsWith("{")) {
                cat = categories.computeIfAbsent(unquote(line.substring(0, line.length() - 1).trim()).toLowerCase(Locale.ENGLISH), k -> new LinkedHashMap<>());
            } else if (line.equals("}")) {
                cat = null;
            } else if (cat != null && line.length() > 2 && line.charAt(1) == ':') {
                Prop p = new Prop();
                p.type = line.charAt(0);
                String rest = line.substring(2);
                int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : 0;
                int eq = rest.indexOf('=', end);
                if (eq >= 0) {
                    p.value = rest.substring(eq + 1).trim();
                    cat.put(unquote(rest.substring(0, eq).trim()), p);
                } else if (rest.endsWith("<")) {
                    p.list = new ArrayList<>();
                    cat.put(unquote(rest.substring(0, rest.length() - 1).trim()), p);
                    list = p;
                }
            }
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        return s.chars().allMatch(c -> Character.isLetterOrDigit(c) || "._-".indexOf(c) >= 0) ? s : '"' + s + '"';
    }

    /** The stored entry, or a new one holding the default (which counts as a change). */
    private Prop get(String category, String name, char type, String def, List<String> defList, String comment) {
        Map<String, Prop> cat = categories.computeIfAbsent(category.toLowerCase(Locale.ENGLISH), k -> new LinkedHashMap<>());
        Prop p = cat.get(name);
        if (p == null || (p.list == null) != (defList == null)) {
            p = new Prop();
            p.value = def;
            p.list = defList == null ? null : new ArrayList<>(defList);
            cat.put(name, p);
            changed = true;
        }
        p.type = type;
        p.comment = comment;
        return p;
    }

    /**
     * Stores the read value back in normalised form (a clamped number, true or false) and marks a
     * change; Forge's getters return the clamped value but leave the stored text unchanged.
     */
    private void fix(Prop p, String value) {
        if (!value.equals(p.value)) {
            p.value = value;
            changed = true;
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Prop p = get(category, name, 'B', Boolean.toString(defaultValue), null, comment + " [default: " + defaultValue + "]");
        boolean v = p.value.equalsIgnoreCase("true") || !p.value.equalsIgnoreCase("false") && defaultValue;
        fix(p, Boolean.toString(v));
        return v;
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Prop p = get(category, name, 'I', Integer.toString(defaultValue), null, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int v;
        try {
            v = Math.max(minValue, Math.min(maxValue, Integer.parseInt(p.value)));
        } catch (NumberFormatException e) {
            v = defaultValue;
        }
        fix(p, Integer.toString(v));
        return v;
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Prop p = get(category, name, 'S', Float.toString(defaultValue), null, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        float read = parse(p.value), v = Float.isNaN(read) ? defaultValue : Math.max(minValue, Math.min(maxValue, read));
        if (read != v) fix(p, Float.toString(v));
        return v;
    }

    private static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        Prop p = get(category, name, 'S', null, Arrays.asList(defaultValues), comment + " [default: " + String.join(", ", defaultValues) + "]");
        return p.list.toArray(new String[0]);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder sb = new StringBuilder("# Configuration file\n");
        categories.forEach((cat, props) -> {
            sb.append('\n').append(quote(cat)).append(" {\n");
            props.forEach((name, p) -> {
                if (p.comment != null && !p.comment.isBlank()) sb.append("    # ").append(p.comment.trim()).append('\n');
                sb.append("    ").append(p.type).append(':').append(quote(name));
                if (p.list == null) sb.append('=').append(p.value).append('\n');
                else {
                    sb.append(" <\n");
                    p.list.forEach(v -> sb.append("        ").append(v).append('\n'));
                    sb.append("     >\n");
                }
                sb.append('\n');
            });
            sb.append("}\n");
        });
        try {
            if (file.getParentFile() != null) Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), sb, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
