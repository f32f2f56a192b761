// Stand-in for TaCZ's pair of attachment caches, such as pitch and yaw recoil.
package com.tacz.guns.api.modifier;

public record ParameterizedCachePair<L extends Number, R extends Number>(
        ParameterizedCache<L> left,
        ParameterizedCache<R> right
) {
}
