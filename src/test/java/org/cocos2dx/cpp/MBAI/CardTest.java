/*
 * Tests of Card: the 52-card deck and index round trips, the six sorts, and the debug text for
 * single cards, rows and a whole 13-card hand.
 */
package org.cocos2dx.cpp.MBAI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardTest {
    @Test
    public void deckAndIndexes() {
        List<Integer> deck = Card.create();
        assertEquals(52, deck.size());
        for (int i = 0; i < 52; i++) {
            // The deck lists indexes 0 to 51 in order, and getRank and getSuit invert getIndex for
            // each one.
            assertEquals(i, (int) deck.get(i));
            assertEquals(i, Card.getIndex(Card.getRank(i), Card.getSuit(i)));
        }
        assertEquals(12, Card.getRank(51));
        assertEquals(3, Card.getSuit(51));
        assertTrue(Card.valid(0) && Card.valid(51));
        assertFalse(Card.valid(Card.CARD_INDEX_HIDDEN) || Card.valid(52));
    }

    @Test
    public void sorts() {
        List<Integer> cards = new ArrayList<>(Arrays.asList(9, 50, 8, 3, 11));
        Card.sortAsc(cards);
        assertEquals(Arrays.asList(3, 8, 9, 11, 50), cards);
        Card.sortDesc(cards);
        assertEquals(Arrays.asList(50, 11, 9, 8, 3), cards);
        // Rank sorts keep the earlier order of cards of one rank.
        Card.sortAscRank(cards);
        // The expected orders fit rank = index / 4 and suit = index % 4: here 11, 9 and 8 all have
        // rank 2.
        assertEquals(Arrays.asList(3, 11, 9, 8, 50), cards);
        Card.sortDescRank(cards);
        assertEquals(Arrays.asList(50, 11, 9, 8, 3), cards);
        Card.sortAscSuit(cards);
        // By suit, 8 is 0, 9 is 1, 50 is 2, and 11 and 3 are both 3, so they keep their earlier
        // order.
        assertEquals(Arrays.asList(8, 9, 50, 11, 3), cards);
        Card.sortDescSuit(cards);
        assertEquals(Arrays.asList(11, 3, 50, 9, 8), cards);
    }

    @Test
    public void debugPrintingShowsTopRowFirst() {
        List<Integer> rows = new ArrayList<>(Card.create().subList(0, 13));
        String[] lines = Card.debugCardsFormat(rows).toString().split("\n");
        // The text starts with a line break, then the top row, the middle and the bottom.
        assertEquals("", lines[0]);
        assertEquals(Card.debugCards(rows.subList(10, 13)).toString(), lines[1]);
        assertEquals(Card.debugCards(rows.subList(5, 10)).toString(), lines[2]);
        assertEquals(Card.debugCards(rows.subList(0, 5)).toString(), lines[3]);
        assertTrue(Card.debugCard(51).toString().contains("A"));
        // A hidden card prints as nothing.
        assertEquals("", Card.debugCard(Card.CARD_INDEX_HIDDEN).toString());
        assertEquals("3,8,50", Card.debugIndexes(Arrays.asList(3, 8, 50)).toString());
    }
}
