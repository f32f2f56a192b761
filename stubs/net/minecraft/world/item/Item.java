// Stand-in for Minecraft's item kind.
package net.minecraft.world.item;

public class Item {
}
