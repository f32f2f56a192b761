// Stand-in for Minecraft's screen: anything open over the game.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
