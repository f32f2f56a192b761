// Stand-in for Minecraft's overlay, such as the loading overlay drawn over the game.
package net.minecraft.client.gui.screens;

public abstract class Overlay {
}
