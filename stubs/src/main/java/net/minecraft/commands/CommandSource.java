/* Stand-in for the game's CommandSource: whoever reads a command's feedback. */
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface CommandSource {
    void sendSystemMessage(Component message);
}
