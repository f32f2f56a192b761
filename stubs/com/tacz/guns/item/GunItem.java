// Stand-in for TaCZ's gun item: keeps its gun data on each stack, set by the host.
package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GunItem extends Item implements IGun {
    public ItemStack create(ResourceLocation gunId) {
        ItemStack stack = new ItemStack(this);
        stack.set("gun_id", gunId);
        return stack;
    }

    /**
     * A stack without an id gives null here, where TaCZ gives its empty gun id.
     */
    @Override
    public ResourceLocation getGunId(ItemStack stack) {
        return stack.get("gun_id", null);
    }

    @Override
    public int getCurrentAmmoCount(ItemStack stack) {
        return stack.get("ammo", 0);
    }

    public void setCurrentAmmoCount(ItemStack stack, int ammo) {
        stack.set("ammo", ammo);
    }

    @Override
    public boolean hasBulletInBarrel(ItemStack stack) {
        return stack.get("bullet_in_barrel", false);
    }

    public void setBulletInBarrel(ItemStack stack, boolean bulletInBarrel) {
        stack.set("bullet_in_barrel", bulletInBarrel);
    }

    @Override
    public float getAimingZoom(ItemStack stack) {
        return stack.get("aiming_zoom", 1.0F);
    }

    public void setAimingZoom(ItemStack stack, float zoom) {
        stack.set("aiming_zoom", zoom);
    }

    @Override
    public boolean hasAttachmentLock(ItemStack stack) {
        return stack.get("attachment_lock", false);
    }

    public void setAttachmentLock(ItemStack stack, boolean locked) {
        stack.set("attachment_lock", locked);
    }
}
