// Stand-in for Minecraft's living entity, carrying the gun-operator state that TaCZ adds to it.
package net.minecraft.world.entity;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.resource.modifier.AttachmentCacheProperty;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity implements IGunOperator {
    private final AttachmentCacheProperty cacheProperty = new AttachmentCacheProperty();
    private final ReloadState reloadState = new ReloadState();
    private ItemStack mainHandItem = ItemStack.EMPTY;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public void setMainHandItem(ItemStack mainHandItem) {
        this.mainHandItem = mainHandItem;
    }

    /**
     * The stand-in level has no blocks, so only being in the same level matters.
     */
    public boolean hasLineOfSight(Entity entity) {
        return entity.level() == level();
    }

    @Override
    public AttachmentCacheProperty getCacheProperty() {
        return cacheProperty;
    }

    @Override
    public ReloadState getSynReloadState() {
        return reloadState;
    }
}
