/*
 * Starts a game with only FTB Teams and JourneyMap loaded, then checks that no regionflags command
 * or permission node exists and that a map click prints no marker line.
 */
package top.telleren.teambridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import net.minecraftforge.server.permission.PermissionAPI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Without FTB Chunks and PingWheel neither half of the mod does anything.
class WithoutModsTest
{
    @BeforeAll
    static void start() {
        Host.start("ftbteams", "journeymap");
    }

    @Test
    void regionFlagsRegisterNothing() {
        // Even the console's op level 4 meets an unknown command, so the regionflags literal was
        // never registered.
        assertEquals("error: Unknown command at 'regionflags'\n", Host.run("as console regionflags set pvp off"));
        assertTrue(PermissionAPI.nodes.isEmpty());
    }

    @Test
    void mapClicksSendNothing() {
        assertEquals("", Host.run("player amy 0 64 0") + Host.run("click amy 100 70 -40"));
    }
}
