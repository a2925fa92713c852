/*
 * Keeps its own copy of the starting cards, unaffected by later edits to the caller's list.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.LinkedList;
import java.util.List;

public class Hand {

    public List<Integer> initCards;

    public Hand(List<Integer> cards) {
        initCards = new LinkedList<>(cards);
    }

}
