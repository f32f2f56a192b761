// Stand-in for TaCZ's event for a shot.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.LogicalSide;

/**
 * Not cancelable in this stub, unlike TaCZ's fire event.
 */
public class GunFireEvent extends GunEvent {
    public GunFireEvent(LivingEntity entity, ItemStack gunItemStack, LogicalSide logicalSide) {
        super(entity, gunItemStack, logicalSide);
    }
}
