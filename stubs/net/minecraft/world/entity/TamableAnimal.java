// Stand-in for Minecraft's tamable animal.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {
    public TamableAnimal(Level level) {
        super(level);
    }
}
