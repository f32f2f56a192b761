// Stand-in for TaCZ's gun item interface: the per-stack gun data its callers read.
package com.tacz.guns.api.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    static IGun getIGunOrNull(ItemStack stack) {
        return stack != null && stack.getItem() instanceof IGun gun ? gun : null;
    }

    static boolean mainHandHoldGun(LivingEntity entity) {
        return getIGunOrNull(entity.getMainHandItem()) != null;
    }

    ResourceLocation getGunId(ItemStack stack);

    int getCurrentAmmoCount(ItemStack stack);

    boolean hasBulletInBarrel(ItemStack stack);

    float getAimingZoom(ItemStack stack);

    boolean hasAttachmentLock(ItemStack stack);
}
