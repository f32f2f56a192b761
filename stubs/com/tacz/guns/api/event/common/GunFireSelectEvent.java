// Stand-in for TaCZ's event for a fire-mode switch.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.LogicalSide;

public class GunFireSelectEvent extends GunEvent {
    public GunFireSelectEvent(LivingEntity entity, ItemStack gunItemStack, LogicalSide logicalSide) {
        super(entity, gunItemStack, logicalSide);
    }
}
