// Stand-in for TaCZ's API: the gun indices loaded from gun packs, found by gun id.
package com.tacz.guns.api;

import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public final class TimelessAPI {
    private static final Map<ResourceLocation, CommonGunIndex> COMMON = new HashMap<>();
    private static final Map<ResourceLocation, ClientGunIndex> CLIENT = new HashMap<>();

    private TimelessAPI() {
    }

    /** What loading a gun pack does for one gun. */
    public static void registerGunIndex(ResourceLocation gunId, String type, GunData gunData) {
        COMMON.put(gunId, new CommonGunIndex(type, gunData));
        CLIENT.put(gunId, new ClientGunIndex(gunData));
    }

    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation gunId) {
        return Optional.ofNullable(COMMON.get(gunId));
    }

    public static Optional<ClientGunIndex> getClientGunIndex(ResourceLocation gunId) {
        return Optional.ofNullable(CLIENT.get(gunId));
    }
}
