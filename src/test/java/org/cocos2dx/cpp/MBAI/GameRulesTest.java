/*
 * Tests of GameRules on rows written as rank and suit pairs. They cover the type number
 * GetTypeBranch gives each five- and three-card row, the straight and flush checks, the dragon and
 * six-pair auto wins, the CompareDetail functions and getHighestCombination. The compare tests
 * share one result code: 2 when the first row is stronger, 0 when it is weaker or equal, and -1
 * for the empty or wrong-kind rows tried here.
 */
package org.cocos2dx.cpp.MBAI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameRulesTest {
    /** Cards written as rank (0 is the 2, 12 the ace) and suit pairs. */
    static List<Integer> cards(int... rankSuit) {
        // Each rank and suit pair becomes one index through Card.getIndex; an odd-length argument
        // ends with an out-of-bounds read.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < rankSuit.length; i += 2) {
            list.add(Card.getIndex(rankSuit[i], rankSuit[i + 1]));
        }
        return list;
    }

    static int type(int... rankSuit) {
        return GameRules.GetTypeBranch(cards(rankSuit), false);
    }

    @Test
    public void typeBranchOfEachFiveCardRow() {
        // The types shown are 0 high card, 1 pair, 2 two pair, 3 three of a kind, 4 straight, 5
        // flush, 6 full house, 9 four of a kind, 11 straight flush and 13 royal straight flush.
        assertEquals(0, type(12, 0, 9, 1, 7, 2, 4, 3, 0, 0));
        assertEquals(1, type(9, 0, 9, 1, 7, 2, 4, 3, 0, 0));
        assertEquals(2, type(9, 0, 9, 1, 4, 2, 4, 3, 0, 0));
        assertEquals(3, type(9, 0, 9, 1, 9, 2, 4, 3, 0, 0));
        // An ace-low run A-2-3-4-5 counts as a straight, as does 10 to ace.
        assertEquals(4, type(12, 0, 0, 1, 1, 2, 2, 3, 3, 0));
        assertEquals(4, type(8, 0, 9, 1, 10, 2, 11, 3, 12, 0));
        assertEquals(5, type(12, 2, 9, 2, 7, 2, 4, 2, 0, 2));
        assertEquals(6, type(9, 0, 9, 1, 9, 2, 4, 3, 4, 0));
        assertEquals(9, type(9, 0, 9, 1, 9, 2, 9, 3, 4, 0));
        assertEquals(11, type(3, 1, 4, 1, 5, 1, 6, 1, 7, 1));
        // A suited A-2-3-4-5 is a straight flush (11), not the royal 13.
        assertEquals(11, type(12, 3, 0, 3, 1, 3, 2, 3, 3, 3));
        assertEquals(13, type(8, 2, 9, 2, 10, 2, 11, 2, 12, 2));
    }

    @Test
    public void typeBranchOfThreeCardRow() {
        assertEquals(3, type(5, 0, 5, 1, 5, 2));
        assertEquals(1, type(5, 0, 5, 1, 12, 2));
        // A suited queen, king and ace still type as 0 in a three-card row, while IsFlush and
        // IsStraight with true accept three cards and an ace-2-3 run.
        assertEquals(0, type(10, 0, 11, 0, 12, 0));
        assertTrue(GameRules.IsFlush(cards(10, 0, 11, 0, 12, 0), true));
        assertTrue(GameRules.IsStraight(cards(12, 0, 0, 1, 1, 2), true));
    }

    @Test
    public void straightNeedsFiveRanksInARun() {
        // Runs do not wrap from ace to 2: king, ace, 2, 3, 4 fails, and so do a run with a gap and
        // a four-card run.
        assertFalse(GameRules.IsStraight(cards(11, 0, 12, 1, 0, 2, 1, 3, 2, 0), false));
        assertFalse(GameRules.IsStraight(cards(1, 0, 2, 1, 3, 2, 4, 3, 6, 0), false));
        assertFalse(GameRules.IsStraight(cards(1, 0, 2, 1, 3, 2, 4, 3), false));
    }

    @Test
    public void autoWinHands() {
        List<Integer> dragon = cards(0, 0, 1, 1, 2, 2, 3, 3, 4, 0, 5, 1, 6, 2, 7, 3, 8, 0, 9, 1, 10, 2, 11, 3, 12, 0);
        assertTrue(GameRules.IsAutoWin_DragonStraight(dragon.subList(0, 5), dragon.subList(5, 10), dragon.subList(10, 13)));
        List<Integer> notDragon = cards(0, 0, 1, 1, 2, 2, 3, 3, 4, 0, 5, 1, 6, 2, 7, 3, 8, 0, 9, 1, 10, 2, 11, 3, 11, 0);
        // A hand with two kings and no ace is not a dragon.
        assertFalse(GameRules.IsAutoWin_DragonStraight(notDragon, null, null));

        List<Integer> sixPairs = cards(0, 0, 0, 1, 2, 2, 2, 3, 4, 0, 4, 1, 6, 2, 6, 3, 8, 0, 8, 1, 10, 2, 10, 3, 12, 0);
        assertTrue(GameRules.IsAutoWin_SixPair(sixPairs.subList(0, 5), sixPairs.subList(5, 10), sixPairs.subList(10, 13)));
        // Four of a kind counts as two pairs.
        List<Integer> withQuads = cards(0, 0, 0, 1, 0, 2, 0, 3, 4, 0, 4, 1, 6, 2, 6, 3, 8, 0, 8, 1, 10, 2, 10, 3, 12, 0);
        // The whole hand may also be passed as the first list, with null for the other two.
        assertTrue(GameRules.IsAutoWin_SixPair(withQuads, null, null));
        List<Integer> fivePairs = cards(0, 0, 0, 1, 2, 2, 2, 3, 4, 0, 4, 1, 6, 2, 6, 3, 8, 0, 8, 1, 10, 2, 11, 3, 12, 0);
        // Five pairs and three singles are not enough.
        assertFalse(GameRules.IsAutoWin_SixPair(fivePairs, null, null));
    }

    @Test
    public void compareHighCardAndRoyalSets() {
        List<Integer> aceHigh = cards(12, 0, 5, 1, 3, 2);
        List<Integer> kingHigh = cards(11, 3, 10, 1, 9, 2);
        // The ace beats the king, so the first call gives 2 and the reverse gives 0; equal rows
        // also give 0, and an empty row gives -1.
        assertEquals(2, GameRules.CompareDetailHighCardSet(aceHigh, kingHigh));
        assertEquals(0, GameRules.CompareDetailHighCardSet(kingHigh, aceHigh));
        assertEquals(0, GameRules.CompareDetailHighCardSet(aceHigh, aceHigh));
        assertEquals(-1, GameRules.CompareDetailHighCardSet(new ArrayList<Integer>(), kingHigh));

        List<Integer> royalSpades = cards(8, 3, 9, 3, 10, 3, 11, 3, 12, 3);
        List<Integer> royalHearts = cards(8, 0, 9, 0, 10, 0, 11, 0, 12, 0);
        // With equal ranks, the royal flush in suit 3 beats the one in suit 0.
        assertEquals(2, GameRules.CompareDetailRoyalStraightFlushSet(royalSpades, royalHearts));
        assertEquals(0, GameRules.CompareDetailRoyalStraightFlushSet(royalHearts, royalSpades));
    }

    @Test
    public void compareStraightFlushTreatsWheelAceAsLow() {
        List<Integer> wheel = cards(12, 3, 0, 3, 1, 3, 2, 3, 3, 3);
        List<Integer> sixHigh = cards(0, 0, 1, 0, 2, 0, 3, 0, 4, 0);
        // The ace counts low in A-2-3-4-5, so this run loses to 2 to 6 even though its suit, 3, is
        // higher than 0.
        assertEquals(0, GameRules.CompareDetailStraightFlushSet(wheel, sixHigh));
        assertEquals(2, GameRules.CompareDetailStraightFlushSet(sixHigh, wheel));
    }

    @Test
    public void compareThreeAndFourOfAKind() {
        List<Integer> tripsNine = cards(7, 0, 7, 1, 7, 2, 3, 0, 1, 1);
        List<Integer> tripsFour = cards(2, 0, 2, 1, 2, 2, 11, 0, 12, 1);
        assertEquals(2, GameRules.CompareDetailThreeOfKind(tripsNine, tripsFour));
        assertEquals(0, GameRules.CompareDetailThreeOfKind(tripsFour, tripsNine));
        // The three-card slice holds a nine and two sevens, not three of a kind, and gives -1.
        assertEquals(-1, GameRules.CompareDetailThreeOfKind(tripsNine, cards(7, 3, 5, 0, 5, 1, 5, 2, 4, 0).subList(0, 3)));

        List<Integer> quadsTen = cards(8, 0, 8, 1, 8, 2, 8, 3, 0, 0);
        List<Integer> quadsThree = cards(1, 0, 1, 1, 1, 2, 1, 3, 12, 0);
        assertEquals(2, GameRules.CompareDetailFourOfKind(quadsTen, quadsThree));
        assertEquals(0, GameRules.CompareDetailFourOfKind(quadsThree, quadsTen));
        // A row with three of a kind is not four of a kind, so the result is -1.
        assertEquals(-1, GameRules.CompareDetailFourOfKind(quadsTen, tripsNine));
    }

    @Test
    public void compareStraightsByRankThenBySuit() {
        List<Integer> tenHigh = cards(8, 0, 7, 1, 6, 2, 5, 3, 4, 0);
        List<Integer> nineHigh = cards(7, 3, 6, 3, 5, 0, 4, 1, 3, 2);
        assertEquals(2, GameRules.CompareDetailStraight(tenHigh, nineHigh));
        assertEquals(0, GameRules.CompareDetailStraight(nineHigh, tenHigh));
        List<Integer> tenHighSpade = cards(8, 3, 7, 0, 6, 0, 5, 0, 4, 1);
        // With equal ranks, the top card in suit 3 beats the one in suit 0.
        assertEquals(2, GameRules.CompareDetailStraight(tenHighSpade, tenHigh));
        assertEquals(0, GameRules.CompareDetailStraight(tenHigh, tenHighSpade));
    }

    @Test
    public void compareTwoPair() {
        List<Integer> kingsAndFours = cards(11, 0, 11, 1, 2, 0, 2, 1, 5, 0);
        List<Integer> queensAndJacks = cards(10, 0, 10, 1, 9, 0, 9, 1, 12, 0);
        // The higher top pair decides before the other row's ace kicker counts.
        assertEquals(2, GameRules.CompareDetailTwoPair(kingsAndFours, queensAndJacks));
        assertEquals(0, GameRules.CompareDetailTwoPair(queensAndJacks, kingsAndFours));
        // Same pairs: the kicker decides.
        List<Integer> kingsAndFoursAce = cards(11, 2, 11, 3, 2, 2, 2, 3, 12, 1);
        assertEquals(0, GameRules.CompareDetailTwoPair(kingsAndFours, kingsAndFoursAce));
        assertEquals(2, GameRules.CompareDetailTwoPair(kingsAndFoursAce, kingsAndFours));
        // Same pairs and kicker rank: the top pair's cards decide.
        List<Integer> kingsAndFoursSeven = cards(11, 2, 11, 3, 2, 2, 2, 3, 5, 1);
        assertEquals(2, GameRules.CompareDetailTwoPair(kingsAndFoursSeven, kingsAndFours));
        assertEquals(0, GameRules.CompareDetailTwoPair(kingsAndFours, kingsAndFoursSeven));
    }

    @Test
    public void highestCombinationTakesStrongestRowsFirst() {
        // Four nines with the ace as kicker, a flush in clubs, then a pair of fives.
        List<Integer> hand = cards(7, 0, 7, 1, 7, 2, 7, 3, 12, 0, 0, 1, 2, 1, 4, 1, 9, 1, 10, 1, 3, 0, 3, 2, 1, 3);
        List<Integer> original = new ArrayList<>(hand);
        // The call empties the list passed in; the result holds the same 13 cards, and its rows
        // type as 9, 5 and 1 from bottom to top.
        List<Integer> result = GameRules.getHighestCombination(hand);

        assertEquals(13, result.size());
        assertTrue(hand.isEmpty());
        assertEquals(9, GameRules.GetTypeBranch(result.subList(0, 5), false));
        assertEquals(5, GameRules.GetTypeBranch(result.subList(5, 10), false));
        assertEquals(1, GameRules.GetTypeBranch(result.subList(10, 13), false));
        Collections.sort(result);
        Collections.sort(original);
        assertEquals(original, result);
    }

    @Test
    public void highestCombinationTakesTheHighestCardsOfAFlushSuit() {
        // Six clubs, the lowest given first.
        List<Integer> hand = cards(0, 1, 12, 0, 2, 1, 4, 1, 9, 1, 11, 1, 12, 1, 6, 0, 6, 2, 3, 0, 3, 2, 1, 3, 8, 2);
        List<Integer> result = GameRules.getHighestCombination(hand);
        // The lowest club, the 2, and the ace of another suit are left out; the five highest clubs
        // come first, from highest to lowest.
        assertEquals(cards(12, 1, 11, 1, 9, 1, 4, 1, 2, 1), result.subList(0, 5));
    }
}
