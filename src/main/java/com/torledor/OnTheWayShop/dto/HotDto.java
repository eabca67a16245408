/*
 * Holds one list of hot words; the setter keeps the caller's list itself, not a copy.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.List;

public class HotDto {
    private List<String> hotWord;

    public List<String> getHotWord() {
        return hotWord;
    }

    public void setHotWord(List<String> hotWord) {
        this.hotWord = hotWord;
    }
}
