package org.cocos2dx.cpp.MBAI;

import java.util.List;

/**
 * A bot that arranges a 13-card hand: bottom 0-4, middle 5-9, top 10-12.
 */
public abstract class BotAI {
    /**
     * Takes the 13 dealt cards and returns the same cards in the row order described above.
     */
    public abstract List<Integer> run(List<Integer> listCard);

    public static void debugCards(String name, List<Integer> cards) {
        GameDefines.DBG(name + ": " + Card.debugCards(cards));
    }
}
