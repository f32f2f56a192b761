// Stand-in for TaCZ's per-entity cache of what the gun's attachments modify, by modifier id.
package com.tacz.guns.resource.modifier;

import java.util.HashMap;
import java.util.Map;

public class AttachmentCacheProperty {
    private final Map<String, Object> cache = new HashMap<>();

    public Object getCache(String id) {
        return cache.get(id);
    }

    public void setCache(String id, Object value) {
        cache.put(id, value);
    }
}
