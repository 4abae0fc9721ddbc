/* Stand-in for the game's ServerAdvancementManager: the server's advancements, which the stand-in does not define. */
package net.minecraft.server;

public class ServerAdvancementManager {}
