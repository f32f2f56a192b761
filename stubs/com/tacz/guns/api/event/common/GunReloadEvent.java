// Stand-in for TaCZ's event for a reload.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.LogicalSide;

/**
 * Not cancelable in this stub, unlike TaCZ's reload event.
 */
public class GunReloadEvent extends GunEvent {
    public GunReloadEvent(LivingEntity entity, ItemStack gunItemStack, LogicalSide logicalSide) {
        super(entity, gunItemStack, logicalSide);
    }

    public LivingEntity getEntity() {
        return getShooter();
    }
}
