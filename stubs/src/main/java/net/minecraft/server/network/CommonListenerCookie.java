/* Stand-in for the game's CommonListenerCookie, the login details handed to a packet listener; it carries nothing here. */
package net.minecraft.server.network;

public final class CommonListenerCookie {}
