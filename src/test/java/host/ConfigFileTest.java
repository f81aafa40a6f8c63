/*
 * Writes config/counter_guns.cfg under a temporary directory and checks how a start treats each
 * entry. The first test covers edited values, a negative number, an unparsable number and a custom
 * recipe, and then reads the saved file back. The second test runs host.Launcher in a separate
 * JVM, because a malformed recipe must make that process exit non-zero.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import de.ixralia.counter_guns.CounterGuns;
import de.ixralia.counter_guns.config.CounterGunsConfig;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An edited config/counter_guns.cfg is in force on the next start; bad numbers are clamped, a bad recipe stops loading. */
class ConfigFileTest {
    /**
     * Creates the config folder first and returns the file, so a test can later read what the game
     * saved into it.
     */
    static File write(File dir, String cfg) throws Exception {
        File f = new File(dir, "config/counter_guns.cfg");
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), cfg);
        return f;
    }

    @Test
    void editedValuesInForceAndOutOfRangeClamped(@TempDir File dir) throws Exception {
        // The keys are written exactly as the saved file spells them, including "Headshot damage
        // mulitplier", so the edits match existing entries.
        File f = write(dir, """
                guns {
                    S:"Headshot damage mulitplier"=2
                    B:"High Explosive AWP ammo available"=false
                }
                grenades {
                    B:"HE world damage"=true
                    S:"Flashbang radius"=12.5
                }
                "gunconfig:itemgunawp" {
                    S:basicDamage=30
                    I:shootingCooldown=-7
                    S:recoilMultiplierX=oops
                }
                "gun crafting" {
                    S:"Crafting for gun: item.counter_guns_p250" <
                        2xminecraft:diamond@0|null
                     >
                }
                """);
        Game.start(dir);
        CounterGunsConfig c = CounterGuns.proxy.getConfig();
        assertEquals(2.0, c.headshotDamageMultiplier);
        assertTrue(c.heWorldDamage);
        assertEquals(12.5, c.flashBangFlashRadius);
        assertFalse(c.highExplosiveAwpAmmoAvailable);
        assertEquals(30f, CounterGuns.awp.basicDamage());
        // The negative cooldown of -7 comes back as 0.
        assertEquals(0, CounterGuns.awp.getShootingCooldown());
        // The unparsable value "oops" comes back as 3.0, the value that is also saved to the file.
        assertEquals(3f, CounterGuns.awp.getConfig().recoilMultiplierX);
        ItemStack gold = c.gunCraftingMap.get(CounterGuns.p250).getCrafting().get(0);
        assertEquals("minecraft:diamond x2", gold.func_77973_b().getRegistryName() + " x" + gold.func_190916_E());
        // the file is saved with the fixed values and the added defaults, and keeps the edits
        String saved = Files.readString(f.toPath());
        for (String entry : List.of("I:shootingCooldown=0", "S:recoilMultiplierX=3.0", "S:\"Headshot damage mulitplier\"=2", "S:basicDamage=30", "B:\"HE world damage\"=true", "S:\"Flashbang radius\"=12.5"))
            assertTrue(saved.contains(entry), entry);
        // Splitting on a prefix gives one more piece than there are occurrences, hence the -1. For
        // example, 7 occurrences give 8 pieces.
        for (String recipe : List.of("S:\"Crafting for magazine: ", "S:\"Crafting for shells for magazine: "))
            assertEquals(7, saved.split(recipe).length - 1, recipe); // every magazine's recipes, with their defaults
    }

    @Test
    void malformedRecipeStopsLoading(@TempDir File dir) throws Exception {
        write(dir, """
                "gun crafting" {
                    S:"Crafting for gun: item.counter_guns_ak_47" <
                        3xnot_an_item@0|null
                     >
                }
                """);
        // The child process gets the same java binary and classpath, so the failed load ends that
        // process and not the test JVM.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "host.Launcher", dir.getPath(), "0", "0")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The process output is passed as the assertion message, so a failure shows the log.
        assertNotEquals(0, p.waitFor(), out);
        assertTrue(out.contains("InvalidStackDefinition") && out.contains("3xnot_an_item@0|null"), out);
    }
}
