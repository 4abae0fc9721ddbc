/* Stand-in for the game's network Connection; the stand-in host has no network, so it carries nothing. */
package net.minecraft.network;

public class Connection {}
