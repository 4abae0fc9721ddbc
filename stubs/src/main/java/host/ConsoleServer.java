/*
 * Example host, standing in for the game's dedicated server console. It starts a stand-in server
 * in the current directory, starts TellaRix through its start class, and reads console lines: the
 * host lines that the README lists, and otherwise commands from the operator console.
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.phys.Vec3;

import tellarix.TellaRixMod;
import tellarix.bot.BotManager;
import tellarix.fakeplayer.bot.BotPlayer;

public final class ConsoleServer {
    private ConsoleServer() {}

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(Path.of("").toAbsolutePath());
        TellaRixMod.registerCommands(server.getCommands().getDispatcher());
        TellaRixMod.onServerStarted(server);
        System.out.println("Server started in " + server.getServerDirectory() + "; type a command, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                run(server, line.trim(), line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        TellaRixMod.onServerStopping(server);
        server.stopServer();
        System.out.println("Server stopped.");
    }

    private static void run(MinecraftServer server, String line, String[] w) {
        // The first word picks a host action, and tick, list, join, bot, team and as never reach
        // the dispatcher. So the game's own list and team commands cannot be run from this
        // console.
        switch (w[0]) {
            case "" -> { }
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    server.tick();
                    TellaRixMod.onServerTick(server);
                }
            }
            case "list" -> {
                for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                    System.out.printf("%s %s in %s at %s, health %.1f, items %s, ender %s%n", p instanceof BotPlayer ? "bot" : "player",
                            p.getScoreboardName(), p.level().dimension().location(), p.position(), p.getHealth(),
                            items(p.getInventory()), items(p.getEnderChestInventory()));
                }
            }
            case "join" -> {
                ServerPlayer p = new ServerPlayer(server, server.overworld(), w[1]);
                Vec3 at = position(w);
                p.setPos(at.x, at.y, at.z);
                server.getPlayerList().placeNewPlayer(new Connection(), p, new CommonListenerCookie());
            }
            case "bot" -> {
                Vec3 at = position(w);
                String dim = w.length > 5 ? ResourceLocation.parse(w[5]).toString() : "minecraft:overworld";
                System.out.println(BotManager.queueSpawn(server, w[1], at.x, at.y, at.z, 0f, 0f, dim) ? "Queued " + w[1] : "Refused " + w[1]);
            }
            case "team" -> {
                if (w[1].equals("add")) server.getScoreboard().addPlayerTeam(w[2]);
                else server.getScoreboard().addPlayerToTeam(w[3], server.getScoreboard().getPlayerTeam(w[2]));
            }
            case "as" -> {
                ServerPlayer p = server.getPlayerList().getPlayerByName(w[1]);
                int seen = p.messages.size();
                server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), line.substring(line.indexOf(w[1]) + w[1].length()).trim());
                p.messages.subList(seen, p.messages.size()).forEach(m -> System.out.println(w[1] + " sees: " + m.getString().replaceAll("§.", "")));
            }
            default -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
        }
    }

    private static Vec3 position(String[] w) {
        return w.length > 4 ? new Vec3(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])) : new Vec3(0, 64, 0);
    }

    private static List<String> items(SimpleContainer container) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (!container.getItem(i).isEmpty()) out.add(i + ": " + container.getItem(i));
        }
        return out;
    }
}
