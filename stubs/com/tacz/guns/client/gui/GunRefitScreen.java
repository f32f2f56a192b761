// Stand-in for TaCZ's attachments (refit) screen.
package com.tacz.guns.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class GunRefitScreen extends Screen {
}
