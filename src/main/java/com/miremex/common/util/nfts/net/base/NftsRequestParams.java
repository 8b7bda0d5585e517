/*
 * Form fields kept in insertion order. add and put are identical: a repeated key replaces its
 * value but keeps its first position.
 */
package com.miremex.common.util.nfts.net.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class NftsRequestParams {
    private Map<String, Object> map = new LinkedHashMap<>();

    public void add(String key, Object value) {
        map.put(key, value);
    }

    public void put(String key, Object value) {
        map.put(key, value);
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
