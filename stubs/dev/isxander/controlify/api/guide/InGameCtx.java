// Stand-in for the context of Controlify's in-game button guide.
package dev.isxander.controlify.api.guide;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public record InGameCtx(Minecraft client, LocalPlayer player) {
}
