/*
 * Checks the mod end to end by feeding one-line game actions to Host and comparing the text Host
 * returns, which reports command feedback, hurt and spawn outcomes, food levels and marker
 * changes. The region-flag tests build a team, give it a chunk and have a member switch a flag
 * with the regionflags command. They then hurt, spawn or starve entities placed inside or outside
 * that chunk. The ping tests click the fullscreen map as a player and read the marker lines Host
 * prints, or compare snapshots of JOURNEY_MAP.markers where no line is expected.
 */
package top.telleren.teambridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import host.Host;

import io.netty.buffer.Unpooled;

import journeymap.client.api.event.FullscreenMapEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.permission.PermissionAPI;

import nx.pingwheel.common.config.ClientConfig;
import nx.pingwheel.common.network.PingLocationS2CPacket;
import nx.pingwheel.forge.ForgeMain;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The tests share one game: each has its own players, teams and claims.
class TeamBridgeTest
{
    /**
     * Kept in the order a new team lists its properties; the first test joins its expected lines
     * in this order, so reordering the list breaks it.
     */
    private static final List<String> FLAGS = List.of("pvp", "animal_damage", "hostile_mob_spawn", "player_damage", "hunger_loss");
    /**
     * Expected both from a sender outside any claim and from a member standing in another team's
     * claim.
     */
    private static final String NOT_IN_CLAIM = "error: You must be standing in your team's claimed territory to change region flags.\n";

    @BeforeAll
    static void start() {
        Host.start("ftbteams", "ftbchunks", "journeymap", "pingwheel");
    }

    /**
     * Runs each line through Host in turn and concatenates the outputs, so one assertion can cover
     * several actions; an action that prints nothing adds nothing.
     */
    private static String run(String... lines) {
        return List.of(lines).stream().map(Host::run).collect(Collectors.joining());
    }

    /**
     * Places the player at block x = chunk * 16, y 64, z 0 with op level 2, makes a team of that
     * player alone and claims the chunk holding block (chunk * 16, 0), so the player stands in the
     * claim: for chunk 3 that is block x 48 and claimed chunk (3, 0). The property lines that the
     * team action prints are discarded.
     */
    private static void claim(String team, String player, int chunk) {
        run("player " + player + " " + chunk * 16 + " 64 0 2", "team " + team + " " + player, "claim " + team + " " + chunk * 16 + " 0");
    }

    @Test
    void teamsCollectEveryFlagAllowedAndNodesAreGathered() {
        // A new team prints each collected flag with its default, all true, one line per flag.
        assertEquals(FLAGS.stream().map(flag -> "telleren_team_bridge:" + flag + " = true\n").collect(Collectors.joining()),
            run("player ann 0 64 500", "team fresh ann"));
        // Compared as sets: exactly one set node per flag, whatever order they were registered in.
        assertEquals(FLAGS.stream().map(flag -> "telleren_team_bridge.set." + flag).collect(Collectors.toSet()),
            PermissionAPI.nodes.stream().map(node -> node.name).collect(Collectors.toSet()));
    }

    @Test
    void memberSetsFlagInOwnClaimAndTheTeamKeepsIt() {
        claim("red", "alice", 1);
        assertEquals("Region flag 'pvp' set to false for red.\n", run("as alice regionflags set pvp off"));
        // Naming an existing team prints its properties again without building a new one; pvp
        // comes first, so the first line carries the stored value.
        assertEquals("telleren_team_bridge:pvp = false", run("team red").lines().findFirst().get());
    }

    @Test
    void onlyAnOpMemberStandingInItsOwnClaimMaySet() {
        claim("blue", "bob", 2);
        claim("pink", "pia", 3);
        // bob is re-placed in his own claim but with op level 1, so the failure comes from the
        // permission level: the dispatcher finds no pvp literal whose requirement bob passes.
        assertEquals("error: Unknown command at 'pvp'\n", run("player bob 32 64 0 1", "as bob regionflags set pvp off"));
        // The console has no entity but op level 4, so it passes the permission check and fails
        // the claim check.
        assertEquals(NOT_IN_CLAIM, run("as console regionflags set pvp off"));
        // x 32 lies in chunk 2, claimed by bob's team blue, not by pia's team pink.
        assertEquals(NOT_IN_CLAIM, run("player pia 32 64 0 2", "as pia regionflags set pvp off"));
        // x 48 and z 900 give chunk (3, 56), which no team claimed.
        assertEquals(NOT_IN_CLAIM, run("player pia 48 64 900 2", "as pia regionflags set pvp off"));
    }

    @Test
    void pvpOffSparesPlayersFromPlayersOnlyAndOnlyInThatClaim() {
        claim("gold", "gus", 4);
        claim("navy", "ned", 5);
        run("player gia 64 64 1", "monster husk 64 64 1", "as gus regionflags set pvp off");
        // Hurt by a player in gold's claim, gus is spared; hurt by the husk, he is not; ned, in
        // navy's claim where pvp is still on, is hurt by a player.
        assertEquals("gus takes no damage\ngus takes the damage\nned takes the damage\n", run("hurt gus gia", "hurt gus husk", "hurt ned gus"));
    }

    @Test
    void playerDamageOffSparesPlayersHurtByAnything() {
        claim("grey", "gwen", 6);
        run("player gabe 96 64 1", "as gwen regionflags set player_damage off");
        // The first hurt has no attacker and the second a player; both are cancelled in grey's
        // claim.
        assertEquals("gwen takes no damage\ngwen takes no damage\n", run("hurt gwen", "hurt gwen gabe"));
    }

    @Test
    void animalDamageOffSparesAnimals() {
        claim("lime", "lou", 7);
        run("animal pig 112 64 1", "as lou regionflags set animal_damage off");
        // The pig stands at x 112, inside lime's claim at chunk 7.
        assertEquals("pig takes no damage\n", run("hurt pig lou"));
    }

    @Test
    void hostileSpawnOffDeniesMonstersOnly() {
        claim("plum", "pat", 8);
        run("monster creeper 128 64 1", "animal sheep 128 64 1", "as pat regionflags set hostile_mob_spawn off");
        // Both mobs stand at x 128 in plum's claim; only the monster's spawn check is denied,
        // while the animal's result stays DEFAULT.
        assertEquals("spawn of creeper: DENY\nspawn of sheep: DEFAULT\n", run("spawn creeper", "spawn sheep"));
    }

    @Test
    void hungerLossOffUndoesLossesOnlyInsideTheClaim() {
        claim("rust", "rae", 9);
        run("player ron 900 64 0", "as rae regionflags set hunger_loss off");
        // Each hunger step changes food and saturation between the start and end of one player
        // tick. ron, outside any claim, goes from 20 and 5.0 to 18 and 4.0; rae, inside her claim,
        // is put back to 20 and 5.0, and her later saturation gain to 6.0 is kept.
        assertEquals("rae: food 20, saturation 5.0\nrae: food 20, saturation 6.0\nron: food 18, saturation 4.0\n",
            run("hunger rae -2 -1", "hunger rae 0 1", "hunger ron -2 -1"));
    }

    @Test
    void leftClickShowsAMarkerWhereThePlayerClicked() {
        // Host fires both click stages with button 0, and the marker sits on the clicked block
        // unchanged.
        assertEquals("marker of amy shown at 100 70 -40\n", run("player amy 0 64 0", "click amy 100 70 -40"));
    }

    @Test
    void rightClickAndPreStageSendNothing() {
        // The trailing 1 makes the click use button 1, and no marker line appears.
        assertEquals("", run("player ray 0 64 0", "click ray 5 70 5 1"));
        // The PRE stage alone relies on ray still being the client's player from the click above;
        // equal snapshots show no marker was added, removed or changed.
        Map<?, ?> before = Map.copyOf(Host.JOURNEY_MAP.markers);
        Host.JOURNEY_MAP.fire(new FullscreenMapEvent.ClickEvent(FullscreenMapEvent.Stage.PRE, new BlockPos(5, 70, 5), 0));
        assertEquals(before, Host.JOURNEY_MAP.markers);
    }

    @Test
    void clickAtTheWorldFloorTakesThePlayersY() {
        // The clicked y of -64 is replaced by fay's own y of 72, while x and z are kept.
        assertEquals("marker of fay shown at 50 72 -5\n", run("player fay 0 72 0", "click fay 50 -64 -5"));
    }

    @Test
    void pingsAreNumberedInOrder() {
        List<Integer> sequences = new ArrayList<>();
        ForgeMain.PING_LOCATION_CHANNEL_S2C.addListener((NetworkEvent event) ->
            sequences.add(PingLocationS2CPacket.readSafe(event.getPayload()).sequence()));
        run("player sam 0 64 0", "click sam 1 70 1", "click sam 2 70 2");
        // Only the step between the two pings is checked, so the test does not depend on the
        // starting number.
        assertEquals(sequences.get(0) + 1, sequences.get(1));
    }

    @Test
    void aNewerPingReplacesOnlyThatPlayersMarker() {
        run("player kim 0 64 0", "player lee 0 64 0", "click kim 100 70 -40", "click lee 20 70 20");
        // kim's second ping is the only marker line: it replaces kim's earlier marker under the
        // same key, so nothing is reported removed, and lee's marker is left as it was.
        assertEquals("marker of kim shown at 110 70 -40\n", run("click kim 110 70 -40"));
    }

    @Test
    void markerGoesOnceThePingDurationHasPassed() {
        ClientConfig.HANDLER.getConfig().pingDuration = 10;
        run("player eve 0 64 0", "click eve 9 70 9");
        // A tick right after the ping removes nothing; after a 600 ms sleep the next client tick
        // drops eve's marker, and contains allows for other markers on the shared map going in the
        // same output.
        assertEquals("", run("wait 0"));
        assertTrue(run("wait 600").contains("marker of eve removed\n"));
    }

    @Test
    void pingFromAnotherDimensionOrCorruptShowsNothing() {
        Map<?, ?> before = Map.copyOf(Host.JOURNEY_MAP.markers);
        FriendlyByteBuf nether = new FriendlyByteBuf(Unpooled.buffer());
        // A well-formed ping for the nether, which differs from the client's overworld level,
        // followed by three bytes that cannot hold a full packet.
        new PingLocationS2CPacket(new Vec3(1, 2, 3), UUID.randomUUID(), 1, "minecraft:the_nether").write(nether);
        for (FriendlyByteBuf payload : List.of(nether, new FriendlyByteBuf(Unpooled.wrappedBuffer(new byte[] {1, 2, 3})))) {
            ForgeMain.PING_LOCATION_CHANNEL_S2C.post(new NetworkEvent.ServerCustomPayloadEvent(payload, NetworkEvent.Context::new));
        }
        assertEquals(before, Host.JOURNEY_MAP.markers);
    }
}
