/*
 * Stand-in for the game's Vec3Argument: three coordinates, each absolute or relative to the source
 * (~ or ~N). An absolute whole number for x or z means the centre of that block (+0.5).
 */
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public final class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
    private Vec3Argument() {}

    public static Vec3Argument vec3() {
        return new Vec3Argument();
    }

    public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Coordinates.class).getPosition(context.getSource());
    }

    public record Coordinate(boolean relative, double value) {
        double get(double origin) { return relative ? origin + value : value; }
    }

    public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
        public Vec3 getPosition(CommandSourceStack source) {
            Vec3 o = source.getPosition();
            return new Vec3(x.get(o.x), y.get(o.y), z.get(o.z));
        }
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        Coordinate x = coordinate(reader, true);
        Coordinate y = coordinate(reader, false);
        Coordinate z = coordinate(reader, true);
        return new Coordinates(x, y, z);
    }

    private static Coordinate coordinate(StringReader reader, boolean centre) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == ' ') reader.skip();
        String token = reader.readToken();
        if (token.isEmpty()) throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
        // Local ^ coordinates fail here as a bad coordinate, but the game accepts them.
        boolean relative = token.startsWith("~");
        String number = relative ? token.substring(1) : token;
        try {
            // parseDouble also takes 1e3 or NaN, which the game rejects. Here 1e3 as x becomes
            // 1000.5.
            double value = number.isEmpty() ? 0.0 : Double.parseDouble(number);
            return new Coordinate(relative, centre && !relative && !number.contains(".") ? value + 0.5 : value);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a coordinate, found '" + token + "'");
        }
    }
}
