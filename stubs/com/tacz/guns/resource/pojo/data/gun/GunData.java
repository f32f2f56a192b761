// Stand-in for TaCZ's gun data, as a gun pack declares it.
package com.tacz.guns.resource.pojo.data.gun;

import java.util.Map;

public class GunData {
    private final Map<String, Object> scriptParam;
    private final Bolt bolt;
    private final GunRecoil recoil;
    private final float crawlRecoilMultiplier;

    public GunData(Map<String, Object> scriptParam, Bolt bolt, GunRecoil recoil, float crawlRecoilMultiplier) {
        this.scriptParam = scriptParam;
        this.bolt = bolt;
        this.recoil = recoil;
        this.crawlRecoilMultiplier = crawlRecoilMultiplier;
    }

    public Map<String, Object> getScriptParam() {
        return scriptParam;
    }

    public Bolt getBolt() {
        return bolt;
    }

    public GunRecoil getRecoil() {
        return recoil;
    }

    public float getCrawlRecoilMultiplier() {
        return crawlRecoilMultiplier;
    }
}
