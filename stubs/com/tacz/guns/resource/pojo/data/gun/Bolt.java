// Stand-in for TaCZ's bolt kinds.
package com.tacz.guns.resource.pojo.data.gun;

public enum Bolt {
    OPEN_BOLT,
    CLOSED_BOLT
}
