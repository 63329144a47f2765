package host;
// Stand-in for the game: plays Minecraft's, Forge's and JourneyMap's part around the mod, one game action a line.

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.brigadier.CommandDispatcher;

import dev.ftb.mods.ftbchunks.data.ClaimedChunk;
import dev.ftb.mods.ftbchunks.data.ClaimedChunkManager;
import dev.ftb.mods.ftbchunks.data.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.data.FTBChunksTeamData;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;
import dev.ftb.mods.ftbteams.data.Team;

import journeymap.client.api.display.MarkerOverlay;
import journeymap.client.api.event.FullscreenMapEvent;
import journeymap.client.api.impl.ClientAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.permission.PermissionAPI;

import top.telleren.teambridge.TeamBridge;
import top.telleren.teambridge.bridge.ping.PingWheelJourneyMapPlugin;

public final class Host
{
    private static final ServerLevel OVERWORLD = new ServerLevel("minecraft:overworld");
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final Map<String, Entity> ENTITIES = new HashMap<>();
    private static final Map<String, String> NAMES = new HashMap<>();
    private static final Map<String, Team> TEAMS = new HashMap<>();
    public static final ClientAPI JOURNEY_MAP = new ClientAPI();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args : new String[] {"ftbteams", "ftbchunks", "journeymap", "pingwheel"});
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.print("> " + line + "\n" + run(line));
            }
        }
    }

    // As the game does: Forge builds the mod and posts common setup, the server starts, JourneyMap loads its plug-ins.
    public static void start(String... mods) {
        ModList.get().mods.addAll(List.of(mods));
        new TeamBridge();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        if (ModList.get().isLoaded("ftbchunks")) {
            FTBChunksAPI.manager = new ClaimedChunkManager();
        }
        PermissionAPI.initialize();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        Minecraft.m_91087_().f_91073_ = new Level(true, OVERWORLD.dimension);
        if (ModList.get().isLoaded("journeymap")) {
            JOURNEY_MAP.load(new PingWheelJourneyMapPlugin());
        }
    }

    public static String run(String line) {
        StringBuilder out = new StringBuilder();
        String[] w = line.trim().split("\\s+");
        Entity self = ENTITIES.get(w.length > 1 ? w[1] : "");
        Map<String, MarkerOverlay> markers = new HashMap<>(JOURNEY_MAP.markers);
        try {
            switch (w[0]) {
                case "player" -> place(new ServerPlayer(w.length > 5 ? Integer.parseInt(w[5]) : 0), w);
                case "animal" -> place(new Animal(), w);
                case "monster" -> place(new Monster(), w);
                case "team" -> TEAMS.computeIfAbsent(w[1], name -> new Team(name, Arrays.stream(w, 2, w.length)
                        .map(member -> ENTITIES.get(member).uuid).collect(Collectors.toSet())))
                    .properties.forEach((property, value) -> out.append(property.id() + " = " + value + "\n"));
                // The claim goes straight into the manager, with none of the claim limits or
                // ownership checks that FTB Chunks applies.
                case "claim" -> FTBChunksAPI.getManager().claims.put(new ChunkDimPos(OVERWORLD, at(w[2], "0", w[3])),
                    new ClaimedChunk(new FTBChunksTeamData(TEAMS.get(w[1]))));
                case "as" -> DISPATCHER.execute(line.trim().split("\\s+", 3)[2], new CommandSourceStack(self,
                    self instanceof ServerPlayer player ? player.opLevel : 4, text -> out.append(text + "\n")));
                // Only the event's cancel flag is read; no damage or health change follows, unlike
                // the game.
                case "hurt" -> out.append(w[1] + (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent((LivingEntity) self,
                    new DamageSource(w.length > 2 ? ENTITIES.get(w[2]) : null))).isCanceled() ? " takes no damage\n" : " takes the damage\n"));
                // The spawn check's result is printed, but no entity is spawned, unlike the game.
                case "spawn" -> out.append("spawn of " + w[1] + ": " + MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.CheckSpawn(
                    self, self.f_19853_, self.pos.x(), self.pos.y(), self.pos.z())).getResult() + "\n");
                case "hunger" -> {
                    ServerPlayer player = (ServerPlayer) self;
                    FoodData food = player.m_36324_();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                    food.m_38705_(food.m_38702_() + Integer.parseInt(w[2]));
                    food.m_38717_(food.m_38722_() + Float.parseFloat(w[3]));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                    out.append(w[1] + ": food " + food.m_38702_() + ", saturation " + food.m_38722_() + "\n");
                }
                case "click" -> {
                    // NAME's own client: a client-side player with the UUID and place that the server has for NAME.
                    Minecraft mc = Minecraft.m_91087_();
                    mc.f_91074_ = new LocalPlayer();
                    mc.f_91074_.f_19853_ = mc.f_91073_;
                    mc.f_91074_.pos = self.pos;
                    mc.f_91074_.uuid = self.uuid;
                    for (FullscreenMapEvent.Stage stage : FullscreenMapEvent.Stage.values()) {
                        JOURNEY_MAP.fire(new FullscreenMapEvent.ClickEvent(stage, at(w[2], w[3], w[4]), w.length > 5 ? Integer.parseInt(w[5]) : 0));
                    }
                }
                // Sleeps in real time and then posts one client tick, whereas the game ticks
                // twenty times a second.
                case "wait" -> {
                    Thread.sleep(Long.parseLong(w[1]));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
                default -> out.append("error: unknown action " + w[0] + "\n");
            }
        } catch (Exception e) {
            out.append("error: " + e.getMessage() + "\n");
        }
        // What the action did to the map: markers gone, then markers new or replaced.
        markers.forEach((id, marker) -> {
            if (!JOURNEY_MAP.markers.containsKey(id)) {
                out.append("marker of " + NAMES.get(marker.displayId()) + " removed\n");
            }
        });
        JOURNEY_MAP.markers.forEach((id, marker) -> {
            BlockPos p = marker.point();
            if (markers.get(id) != marker) {
                out.append("marker of " + NAMES.get(marker.displayId()) + " shown at " + p.x() + " " + p.y() + " " + p.z() + "\n");
            }
        });
        return out.toString();
    }

    private static void place(Entity entity, String[] w) {
        entity.f_19853_ = OVERWORLD;
        entity.pos = at(w[2], w[3], w[4]);
        entity.uuid = UUID.nameUUIDFromBytes(w[1].getBytes());
        ENTITIES.put(w[1], entity);
        NAMES.put(entity.uuid.toString(), w[1]);
    }

    private static BlockPos at(String x, String y, String z) {
        return new BlockPos(Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(z));
    }
}
