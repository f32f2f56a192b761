// Stand-in for TaCZ's recoil attachment modifier: its cache id.
package com.tacz.guns.resource.modifier.custom;

public final class RecoilModifier {
    public static final String ID = "recoil";

    private RecoilModifier() {
    }
}
