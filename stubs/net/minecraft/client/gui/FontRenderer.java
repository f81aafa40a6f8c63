// Stand-in for Minecraft 1.11.2's FontRenderer (host API used by counter_guns): 6 px per character, drawing goes to the frame log.
package net.minecraft.client.gui;

import host.Frame;
import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int field_78288_b = 9;

    /** getStringWidth: 6 px per character; a formatting code (section sign and one character) has none. */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else n++;
        }
        return n * 6;
    }

    /** drawString: returns the x after the text. */
    public int func_78276_b(String text, int x, int y, int color) {
        return func_175063_a(text, x, y, color);
    }

    /** drawStringWithShadow */
    public int func_175063_a(String text, float x, float y, int color) {
        if (text == null) return 0;
        Frame.text(text, x, y, color);
        return (int) x + func_78256_a(text);
    }

    /** listFormattedStringToWidth: wraps at spaces (and line breaks) so each line fits the width. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String para : text.split("\n")) {
            String line = "";
            for (String word : para.split(" ")) {
                String next = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && func_78256_a(next) > width) {
                    lines.add(line);
                    line = word;
                } else line = next;
            }
            lines.add(line);
        }
        return lines;
    }
}
