/*
 * Verifies that a folder under config/velritor_datapacks holding a pack.mcmeta is offered as a
 * required, top-positioned server-data pack and never as a client resource pack. It does this by
 * capturing the lines the server entry point prints for every pack each pack-finder event reports.
 */
package com.velritor.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;
import org.junit.Test;

public class trashpackloaderTest {
    @Test
    public void offersPackRequiredOnTopForServerDataOnly() throws Exception {
        Path pack = Path.of("config", "velritor_datapacks", "test_pack");
        Files.createDirectories(pack);
        Path meta = Files.writeString(pack.resolve("pack.mcmeta"), "{}");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed));
        try {
            Main.main(null);
        } finally {
            // Output is restored and the pack deleted even if main throws, so later tests keep the
            // console and no test_pack folder lingers.
            System.setOut(stdout);
            Files.delete(meta);
            Files.delete(pack);
        }
        String out = printed.toString();
        assertTrue(out, out.contains("SERVER_DATA file/test_pack PackSelectionConfig[required=true, defaultPosition=TOP, "
                + "fixedPosition=false] PackResources[root=" + pack + "]"));
        assertFalse(out, out.contains("CLIENT_RESOURCES"));
    }
}
