/*
 * Tests of the hand-arranging bots on 13-card hands, where indexes 0-4 are the bottom row, 5-9 the
 * middle and 10-12 the top. Results are checked in three ways: as a rearrangement of the same
 * cards, through row types from GameRules.GetTypeBranch, and against the static point table that
 * MBBotStrategy.loadData fills from a JSON sheet. That table is cleared after each test.
 */
package org.cocos2dx.cpp.MBAI;

import static org.cocos2dx.cpp.MBAI.GameRulesTest.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BotTest {
    /** Flush in clubs, three eights, a pair of queens and three singles. */
    private static final List<Integer> FLUSH_TRIPS_PAIR = cards(0, 1, 2, 1, 4, 1, 9, 1, 11, 1, 6, 0, 6, 2, 6, 3, 10, 0, 10, 3, 12, 2, 3, 0, 1, 2);
    /** Two pairs, a straight from 5 to 9 and singles. */
    private static final List<Integer> PAIRS_STRAIGHT = cards(11, 0, 11, 2, 8, 1, 8, 3, 3, 0, 4, 1, 5, 2, 6, 3, 7, 0, 12, 3, 0, 2, 1, 0, 9, 2);

    @After
    public void clearStrategy() {
        // combinePoint is static, so prices loaded in one test would otherwise steer the bots in
        // the next.
        MBBotStrategy.combinePoint.clear();
    }

    private static String types(List<Integer> rows) {
        // Gives the row types as bottom-middle-top, for example "5-3-1" for a flush, three of a
        // kind and one pair, which matches the keys of combinePoint.
        return GameRules.GetTypeBranch(rows.subList(0, 5), false) + "-"
                + GameRules.GetTypeBranch(rows.subList(5, 10), false) + "-"
                + GameRules.GetTypeBranch(rows.subList(10, 13), false);
    }

    private static void assertSameCards(List<Integer> hand, List<Integer> result) {
        // Sorting copies compares the cards as a multiset, ignoring order, without touching the
        // lists passed in.
        List<Integer> expected = new ArrayList<>(hand);
        List<Integer> actual = new ArrayList<>(result);
        Collections.sort(expected);
        Collections.sort(actual);
        assertEquals(expected, actual);
    }

    @Test
    public void botArrangesValidRows() {
        MBBot.init();
        for (List<Integer> hand : Arrays.asList(FLUSH_TRIPS_PAIR, PAIRS_STRAIGHT)) {
            // A copy goes in, so the shared constant stays the same for later uses whatever run
            // does to its argument.
            List<Integer> result = MBBot.botAi.run(new ArrayList<>(hand));
            assertEquals(13, result.size());
            assertSameCards(hand, result);
            assertTrue(types(result), BotAIHP.checkValid(new ArrayList<>(result)));
        }
    }

    @Test
    public void autoWinHandComesBackWholeAndSorted() {
        List<Integer> dragon = cards(0, 0, 1, 1, 2, 2, 3, 3, 4, 0, 5, 1, 6, 2, 7, 3, 8, 0, 9, 1, 10, 2, 11, 3, 12, 0);
        List<Integer> sixPairs = cards(0, 0, 0, 1, 2, 2, 2, 3, 4, 0, 4, 1, 6, 2, 6, 3, 8, 0, 8, 1, 10, 2, 10, 3, 12, 0);
        for (List<Integer> hand : Arrays.asList(dragon, sixPairs)) {
            List<Integer> expected = new ArrayList<>(hand);
            Collections.sort(expected, Collections.reverseOrder());
            // The expected list was taken before shuffling, so the bot must both keep the whole
            // hand and sort it by descending index.
            Collections.shuffle(hand);
            assertEquals(expected, new BotAIHP().run(hand));
        }
    }

    private static String row(String bottom, String middle, String top, int point) {
        // One sheet row: col_0 to col_2 hold the bottom, middle and top type names, and col_3
        // holds the points.
        return "{\"col_0\":\"" + bottom + "\",\"col_1\":\"" + middle + "\",\"col_2\":\"" + top + "\",\"col_3\":" + point + "}";
    }

    @Test
    public void strategySheetPicksTheHighestPricedLayout() {
        String sheet = "{\"sheet_0\":[" + row("FLUSH", "THREE_OF_A_KIND", "ONE_PAIR", 10) + ","
                + row("FULL_HOUSE", "FLUSH", "HIGH_CARD", 2) + "]}";
        assertTrue(MBBotStrategy.loadData(sheet));
        // The names become type numbers (FLUSH 5, THREE_OF_A_KIND 3 and ONE_PAIR 1), which are
        // joined by dashes into the key.
        assertEquals(10f, MBBotStrategy.combinePoint.get("5-3-1"), 0f);
        // Priced at 10 against 2, the layout of flush, eights and queens beats a full house of
        // eights and queens over a flush.
        assertEquals("5-3-1", types(new BotAIHP().run(new ArrayList<>(FLUSH_TRIPS_PAIR))));

        // A later sheet overwrites the same layouts.
        sheet = "{\"sheet_0\":[" + row("FLUSH", "THREE_OF_A_KIND", "ONE_PAIR", 1) + ","
                + row("FULL_HOUSE", "FLUSH", "HIGH_CARD", 5) + "]}";
        assertTrue(MBBotStrategy.loadData(sheet));
        // With the prices now 1 and 5, the same hand comes back as full house, flush and high
        // card.
        assertEquals("6-5-0", types(new BotAIHP().run(new ArrayList<>(FLUSH_TRIPS_PAIR))));
    }

    @Test
    public void emptyStrategySheetGivesFalse() {
        assertFalse(MBBotStrategy.loadData("{\"sheet_0\":[]}"));
        assertTrue(MBBotStrategy.combinePoint.isEmpty());
    }

    @Test
    public void unknownTypeNameIsStoredAsMinusOne() {
        assertTrue(MBBotStrategy.loadData("{\"sheet_0\":[" + row("FIVE_ACES", "ONE_PAIR", "HIGH_CARD", 3) + "]}"));
        // An unknown name becomes -1, and joining -1, 1 and 0 with dashes gives the key -1-1-0.
        assertEquals(3f, MBBotStrategy.combinePoint.get("-1-1-0"), 0f);
    }

    @Test
    public void secondBotPutsStrongestRowFirst() {
        List<Integer> twoPairsOnly = cards(11, 0, 11, 2, 8, 1, 8, 3, 0, 0, 2, 1, 4, 2, 6, 3, 9, 0, 12, 3, 1, 2, 3, 0, 5, 1);
        List<Integer> quadsAndTrips = cards(5, 0, 5, 1, 5, 2, 5, 3, 10, 0, 10, 1, 10, 2, 0, 0, 2, 1, 4, 2, 7, 3, 9, 0, 12, 1);
        // Four nines with several second rows: each layout fills its own copy of the rows.
        List<Integer> quadsAndPairs = cards(12, 2, 7, 1, 0, 3, 11, 3, 0, 2, 3, 2, 7, 2, 8, 0, 6, 2, 11, 2, 7, 3, 5, 2, 7, 0);
        for (List<Integer> hand : Arrays.asList(FLUSH_TRIPS_PAIR, PAIRS_STRAIGHT, twoPairsOnly, quadsAndTrips, quadsAndPairs)) {
            List<Integer> result = new BotAIBH().run(new ArrayList<>(hand));
            assertEquals(13, result.size());
            assertSameCards(hand, result);
            int bottom = GameRules.GetTypeBranch(result.subList(0, 5), false);
            int middle = GameRules.GetTypeBranch(result.subList(5, 10), false);
            int top = GameRules.GetTypeBranch(result.subList(10, 13), false);
            // Each row must be at least as strong in type as the row above it.
            assertTrue(types(result), bottom >= middle && middle >= top);
        }
    }

    @Test
    public void sameLayoutIsFoundBehindADifferentOne() {
        List<BotInfoCompare> stored = Arrays.asList(new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, new ArrayList<>(FLUSH_TRIPS_PAIR)),
                new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, new ArrayList<>(PAIRS_STRAIGHT)));
        // The match need not be the first stored entry; here it is the second.
        assertTrue(BotAIHP.checkDuplicateCombine(stored, new ArrayList<>(PAIRS_STRAIGHT)));
    }

    @Test
    public void secondBotKeepsEveryCardWhenItMovesAPairToTheTop() {
        // A full house, two pairs and three low singles: a pair moves from the middle to the top.
        List<Integer> hand = cards(12, 2, 12, 1, 12, 0, 4, 2, 4, 1, 11, 2, 11, 0, 10, 3, 10, 2, 9, 0, 7, 0, 3, 2, 2, 2);
        List<Integer> result = new BotAIBH().run(new ArrayList<>(hand));
        assertSameCards(hand, result);
        // Full house, then a pair and another pair, with all 13 cards kept.
        assertEquals("6-1-1", types(result));
    }
}
