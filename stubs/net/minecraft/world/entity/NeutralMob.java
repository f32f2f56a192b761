// Stand-in for Minecraft's neutral mob: hostile only toward the entity it targets.
package net.minecraft.world.entity;

public interface NeutralMob {
    LivingEntity getTarget();
}
