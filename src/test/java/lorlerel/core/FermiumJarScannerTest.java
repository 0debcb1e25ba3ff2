/*
 * Checks the scanner end to end by packing this compiled test class and an mcmod.info declaring
 * mod id test into mods/test.jar, and by setting switchedOn=true in config/test.cfg.
 */
package lorlerel.core;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;
import java.util.jar.*;
import lorlerel.api.*;
import org.junit.Test;

import static org.junit.Assert.*;

@MixinConfig(fileName = "test.cfg")
public class FermiumJarScannerTest {
    @MixinToggle(mixinJson = "on.json", dependencies = @CompatHandling(modid = "test"))
    public static boolean switchedOn;
    /**
     * Excluded from the result because no scanned mcmod.info declares the id absent, even though
     * its value is true.
     */
    @MixinToggle(mixinJson = "off.json", dependencies = @CompatHandling(modid = "absent"))
    public static boolean missingDependency = true;

    @Test
    public void listsEnabledTogglesWithLoadedDependencies() throws Exception {
        new File("mods").mkdirs();
        new File("config").mkdirs();
        String name = "lorlerel/core/FermiumJarScannerTest.class";
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream("mods/test.jar"))) {
            jar.putNextEntry(new JarEntry("mcmod.info"));
            jar.write("[{\"modid\":\"test\"}]".getBytes());
            jar.putNextEntry(new JarEntry(name));
            // Reads the compiled class from target/test-classes, so the test depends on that
            // output path.
            jar.write(Files.readAllBytes(Paths.get("target/test-classes", name)));
        }
        Files.write(Paths.get("config/test.cfg"), "switchedOn=true".getBytes());
        assertEquals(Arrays.asList("on.json"), FermiumJarScanner.getToggleMixins());
    }
}
