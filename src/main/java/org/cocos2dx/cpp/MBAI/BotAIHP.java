/*
 * Chooses how a bot splits a 13-card hand into a five-card bottom, a five-card middle and a
 * three-card top branch. run sorts the hand and returns it as-is when GameRules reports an
 * automatic win. Otherwise it tries bottom, middle and top combinations from the strongest type
 * down, using the getAll* generators. It fills leftover slots with the highest cards and keeps
 * only arrangements that checkValid accepts and checkDuplicateCombine has not seen. Each kept
 * arrangement becomes a BotInfoCompare with cards at indices 0-4, 5-9 and 10-12, each branch led
 * by its combination, and calculateInfoCompare scores it from MBBotStrategy.combinePoint.
 * getBestInfoCompare keeps the top-scoring arrangements and returns, at random, the best-ranked
 * one of a branch-type triple, so equal hands can yield different results.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Apart from run and getBestInfoCompare every method here is static, and the class declares no
 * instance fields, so each call to run starts from fresh local lists.
 */
public class BotAIHP extends BotAI
{
    /**
     * MAX_SUIT and MAX_RANK size the per-suit and per-rank count lists, so Card.getSuit must
     * return 0-3 and Card.getRank 0-12 or the count updates index out of range.
     */
    private static final int MAX_SUIT = 4;
    private static final int MAX_RANK = 13;
    /**
     * Marks in the per-card flag list built by initListCardFlagAndCount: SELECTED means that card
     * index is present in the list being searched.
     */
    private static final int FLAG_CARD_UNSELECTED = 0;
    private static final int FLAG_CARD_SELECTED   = 1;

    /**
     * Orders flushes strongest first. The first position where ranks differ decides, and a higher
     * rank in lhs returns -1 so lhs sorts earlier; only when every rank matches do suits decide
     * the same way. Both lists are read up to lhs's length, so rhs must be at least as long; every
     * list from getAllFlush has five cards in descending rank order.
     */
    private static class CollectionFlushDESC implements Comparator<List<Integer>> {
        @Override
        public int compare(List<Integer> lhs, List<Integer> rhs) {
            // Order first by rank
            int len = lhs.size();
            int rank1, rank2;
            // Example: rank lists [12, 9, 7, 5, 3] and [12, 9, 8, 4, 2] differ first at position
            // 2, where 7 < 8 returns 1, so the second flush sorts ahead of the first.
            for (int i = 0; i < len; i++) {
                rank1 = Card.getRank(lhs.get(i));
                rank2 = Card.getRank(rhs.get(i));
                if (rank1 < rank2) {
                    return 1;
                }
                if (rank1 > rank2) {
                    return -1;
                }
            }
            // Equal ranks then order by suit
            int suit1, suit2;
            for (int i = 0; i < len; i++) {
                suit1 = Card.getSuit(lhs.get(i));
                suit2 = Card.getSuit(rhs.get(i));
                if (suit1 < suit2) {
                    return 1;
                }
                if (suit1 > suit2) {
                    return -1;
                }
            }
            // If all card equal
            return 0;
        }
    }

    /**
     * Returns 13 cards laid out bottom (0-4), middle (5-9), top (10-12). The argument is sorted in
     * place first, so the caller's list is reordered, and when no arrangement survives that sorted
     * list itself is returned.
     */
    @Override
    public List<Integer> run(List<Integer> listCard) {
        GameDefines.DBG("BOT AI HP");
        // Descending order matters downstream: every leftover list is derived from listCard
        // through removeAll, which keeps this order, so fillHighCard always hands out the highest
        // remaining card first.
        Card.sortDesc(listCard);

        List<BotInfoCompare> listResult;			// Hold list result, maybe many
        BotInfoCompare infoCompare;					// using for addInfoCompare
        List<List<Integer>> listGetCombine;			// Hold result from getAll...()

        List<Integer> listCardDraw;                 // remain card after bottom branch
        List<Integer> listCardDrawMiddle;           // remain card after middle branch
        List<Integer> listCardDrawTop;              // remain card after top branch
        // Scratch buffers reused for every candidate; each is cleared before use, and
        // addInfoCompare copies listCardSorted so a stored result is independent of later clears.
        List<Integer> listCardTop;
        List<Integer> listCardMiddle;
        List<Integer> listCardBottom;
        List<Integer> listCardSorted;

        // control combine range
        int minBranchBottom = 1;
        int minBranchMiddle = 1;
        int minBranchTop = 1;

        // with at least four three of a kinds and no four of a kind, every branch starts from three of a kind
        if (getAllCombine(listCard, 3).size() >= 4
                && getAllCombine(listCard, 7).size() == 0)
        {
            minBranchBottom = 3;
            minBranchMiddle = 3;
            minBranchTop = 3;
        }

        // Check auto win case
        if (isAutoWin(listCard)) {
            Card.sortDesc(listCard);
            return listCard;
        }

        listResult = new ArrayList<>();
        listCardDraw = new ArrayList<>();
        listCardDrawMiddle = new ArrayList<>();
        listCardDrawTop = new ArrayList<>();
        listCardTop = new ArrayList<>();
        listCardMiddle = new ArrayList<>();
        listCardBottom = new ArrayList<>();
        listCardSorted = new ArrayList<>();

        // Bottom types run from 9 down to the minimum, so stronger bottoms are tried first. A type
        // with no combination in the hand hits continue, which also bypasses the isBreak check at
        // the loop end, so a break only happens after a type that actually had candidates.
        for (int branchBottom = 9; branchBottom >= minBranchBottom; branchBottom--) {
            // listGetCombine is reassigned by the middle and top loops too, but a for-each
            // evaluates its list once, so the loop over bottom elements keeps iterating the list
            // fetched here.
            listGetCombine = getAllCombine(listCard, branchBottom);
            if (listGetCombine.size() <= 0) continue;

            for (List<Integer> elementBranchBottom : listGetCombine) {
                if (elementBranchBottom.size() <= 0) continue;

                // get remain card after bottom branch
                listCardDraw.clear();
                // Rebuilt for every bottom element because the no-middle fallback further down
                // removes cards from listCardDraw.
                listCardDraw.addAll(listCard);
                listCardDraw.removeAll(elementBranchBottom);

                // get branch Middle
                boolean middleBranchHasCard = false;
                // Starting the middle at branchBottom keeps the middle type no higher than the
                // bottom type; an equal type is allowed and settled by compareTwoCards.
                for (int branchMiddle = branchBottom; branchMiddle >= minBranchMiddle; branchMiddle--) {
                    listGetCombine = getAllCombine(listCardDraw, branchMiddle);
                    if (listGetCombine.size() <= 0) continue;

                    for (List<Integer> elementBranchMiddle : listGetCombine) {
                        // Beyond the size and overlap checks, a middle is kept only when
                        // compareTwoCards returns 2, meaning the bottom is strictly stronger.
                        // Example: bottom pair of rank 3 against middle pair of rank 11, both type
                        // 1: the first rank comparison finds 3 < 11, the call returns 1 and this
                        // middle is skipped.
                        if (elementBranchMiddle.size() <= 0) continue;
                        // check duplicate branch middle with branch Bottom
                        if (isDuplicate(elementBranchMiddle, elementBranchBottom)) continue;
                        // check branch bottom is greater than branch middle
                        if (compareTwoCards(branchBottom, branchMiddle, elementBranchBottom, elementBranchMiddle) <= 1) continue;

                        // get remain card after middle branch in list card for draw
                        listCardDrawMiddle.clear();
                        // Rebuilt for every middle element because the no-top fallback hands
                        // listCardDrawMiddle to fillHighCard, which empties it.
                        listCardDrawMiddle.addAll(listCardDraw);
                        listCardDrawMiddle.removeAll(elementBranchMiddle);

                        boolean topBranchHasCard = false;
                        // The top holds three cards, so its type is capped at 3, and a type-1
                        // middle allows only a type-1 top. Example: a type-6 middle gives typeTop
                        // 3, so types 3 and 1 are tried, 2 being skipped just below; with
                        // minBranchTop at 3 only type 3 is tried.
                        int typeTopMax = branchMiddle < 3 ? branchMiddle : 3;
                        for (int branchTop = typeTopMax; branchTop >= minBranchTop; branchTop--) {
                            // two pairs can't fit in the three card top branch
                            if (branchTop == 2) {
                                continue;
                            }

                            listGetCombine = getAllCombine(listCardDrawMiddle, branchTop);
                            if (listGetCombine.size() <= 0) continue;

                            for (List<Integer> elementBranchTop : listGetCombine) {
                                if (elementBranchTop.size() <= 0) continue;
                                // check duplicate branch top with branch Bottom and branch Middle
                                if (isDuplicate(elementBranchTop, elementBranchMiddle)) continue;
                                if (isDuplicate(elementBranchTop, elementBranchBottom)) continue;

                                // check branch middle is greater than branch top
                                if (compareTwoCards(branchMiddle, branchTop, elementBranchMiddle, elementBranchTop) <= 1) continue;

                                // Reached only when compareTwoCards found the middle strictly
                                // stronger than the top; equal types can only be 1 and 1 or 3 and
                                // 3 here, so both lists have the same length for its rank loop.
                                // The flag is set even if checkValid later rejects the filled
                                // hand, and then this middle gets no no-top fallback.
                                topBranchHasCard = true;

                                // get remain card after top branch
                                listCardDrawTop.clear();
                                // Rebuilt for every top element because fillHighCard removes the
                                // cards it places from listCardDrawTop.
                                listCardDrawTop.addAll(listCardDrawMiddle);
                                listCardDrawTop.removeAll(elementBranchTop);

                                // -> Top-Middle-Bottom is valid combine, now move draw rest card for content branch
                                listCardTop.clear();
                                listCardMiddle.clear();
                                listCardBottom.clear();

                                listCardTop.addAll(elementBranchTop);
                                listCardMiddle.addAll(elementBranchMiddle);
                                listCardBottom.addAll(elementBranchBottom);

                                // Example: a type-7 bottom of four cards, a type-1 middle and a
                                // type-1 top of two cards each leave five leftovers, highest
                                // first. No branch is empty, so the top takes the 1st, the middle
                                // the 2nd to 4th and the bottom the 5th.
                                fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardDrawTop);

                                // Concatenated as bottom, middle, top, the fixed layout that
                                // checkValid, checkDuplicateCombine and calculateInfoCompare slice
                                // at indices 0-5, 5-10 and 10-13.
                                listCardSorted.clear();
                                listCardSorted.addAll(listCardBottom);
                                listCardSorted.addAll(listCardMiddle);
                                listCardSorted.addAll(listCardTop);

                                // checkValid runs first and leaves listCardSorted unchanged.
                                // checkDuplicateCombine then sorts each of its three branches
                                // descending in place, so addInfoCompare copies a branch-sorted
                                // list and every stored entry has the same shape, which the
                                // duplicate comparison relies on.
                                if (checkValid(listCardSorted) && !checkDuplicateCombine(listResult, listCardSorted)) {
                                    infoCompare = addInfoCompare(listCard,
                                            branchTop, branchMiddle, branchBottom,
                                            listCardSorted);

                                    if (infoCompare != null) {
                                        listResult.add(infoCompare);
                                    }
                                }
                            }
                        }

                        // No top combination fitted, so the top starts empty: fillHighCard seeds
                        // it with the highest leftover and then fills it to three, giving the top
                        // the three highest cards left after bottom and middle. listCardDrawMiddle
                        // is consumed here and rebuilt by the next middle element.
                        if (!topBranchHasCard) {
                            listCardTop.clear();
                            listCardMiddle.clear();
                            listCardMiddle.addAll(elementBranchMiddle);
                            listCardBottom.clear();
                            listCardBottom.addAll(elementBranchBottom);

                            fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardDrawMiddle);

                            listCardSorted.clear();
                            listCardSorted.addAll(listCardBottom);
                            listCardSorted.addAll(listCardMiddle);
                            listCardSorted.addAll(listCardTop);

                            if (checkValid(listCardSorted) && !checkDuplicateCombine(listResult,
                                    listCardSorted))
                            {
                                infoCompare = addInfoCompare(listCard,
                                        0,
                                        branchMiddle, branchBottom,
                                        listCardSorted);

                                if (infoCompare != null) {
                                    listResult.add(infoCompare);
                                }
                            }
                        }
                        // Set for any middle that passed the overlap and strength checks, whether
                        // or not a top or a valid fill followed.
                        middleBranchHasCard = true;
                    }
                    // Once a middle of an isBreak type has produced candidates, weaker middle
                    // types are not tried for this bottom.
                    if (isBreak(branchMiddle)) {
                        break;
                    }
                } // END middle branch

                // Example: a four-card type-7 bottom with no fitting middle leaves nine leftovers.
                // The middle takes the 1st and the top the 2nd; fillHighCard then gives the top
                // the 3rd and 4th, the middle the 5th to 8th and the bottom the 9th.
                if (!middleBranchHasCard) {
                    // can't find any combine for branch and middle then move bottom branch and 2 max card then remain card draw all rest card
                    listCardBottom.clear();
                    listCardBottom.addAll(elementBranchBottom);
                    listCardMiddle.clear();
                    listCardMiddle.add(listCardDraw.remove(0));
                    listCardTop.clear();
                    listCardTop.add(listCardDraw.remove(0));

                    fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardDraw);

                    listCardSorted.clear();
                    listCardSorted.addAll(listCardBottom);
                    listCardSorted.addAll(listCardMiddle);
                    listCardSorted.addAll(listCardTop);

                    if (checkValid(listCardSorted) && !checkDuplicateCombine(listResult,
                            listCardSorted))
                    {
                        infoCompare = addInfoCompare(listCard,
                                0,
                                0,
                                branchBottom,
                                listCardSorted);
                        if (infoCompare != null) {
                            listResult.add(infoCompare);
                        }
                    }
                }
            }

            // After the bottom elements of an isBreak type have been tried, weaker bottom types
            // are skipped, so when the hand holds any such combination, every candidate's bottom
            // is of the first such type the loop reaches.
            if (isBreak(branchBottom)) {
                break;
            }
        } // END bottom branch

        // The duplicate check left every stored branch sorted descending, losing the
        // combination-first order; this pass rebuilds each branch with its combination leading, so
        // the first-card values in calculateInfoCompare and the index-3 rule in getBestInfoCompare
        // read the combination. The three sorted lists are new lists built before clear, so
        // clearing getCards does not empty them.
        for (BotInfoCompare rs : listResult) {
            List<Integer> listBottom = rs.getCards().subList(0, 5);
            List<Integer> listMiddle = rs.getCards().subList(5, 10);
            List<Integer> listTop = rs.getCards().subList(10, 13);
            List<Integer> listSortBottom = sortCardFollowCombine(listBottom);
            List<Integer> listSortMiddle = sortCardFollowCombine(listMiddle);
            List<Integer> listSortTop = sortCardFollowCombine(listTop);
            rs.getCards().clear();
            rs.getCards().addAll(listSortBottom);
            rs.getCards().addAll(listSortMiddle);
            rs.getCards().addAll(listSortTop);
            // A missing or extra card stops the bot with an AssertionError instead of returning a
            // malformed hand.
            if (rs.getCards().size() != 13) {
                throw new AssertionError("BOT SUMMIT WRONG SIZE");
            }
        }

        // Scores are computed only now because types and first-card values are read from the final
        // branch order set by the pass above.
        calculateInfoCompare(listResult);
        infoCompare = getBestInfoCompare(listResult);
        // With no candidate, getBestInfoCompare returns null and the sorted input hand is returned
        // as-is.
        return infoCompare != null ? infoCompare.getCards() : listCard;
    }

    /**
     * Splits the already sorted hand into fixed 5/5/3 slices and asks GameRules about the two
     * automatic-win hands; the slices are subList views, so the hand must hold at least 13 cards.
     */
    private static boolean isAutoWin(List<Integer> listCard) {
        List<Integer> listBottom = listCard.subList(0, 5);
        List<Integer> listMiddle = listCard.subList(5, 10);
        List<Integer> listTop = listCard.subList(10, 13);

        if (GameRules.IsAutoWin_DragonStraight(listBottom, listMiddle, listTop)) {
            GameRules.IsFlush(listCard, true);
            return true;
        }
        if (GameRules.IsAutoWin_SixPair(listBottom, listMiddle, listTop)) {
            return true;
        }

        return false;
    }

    /**
     * True when the two lists share any card; null or empty lists never count as overlapping. Each
     * card of list1 is looked up with contains, so the cost is the product of the two sizes.
     */
    private static boolean isDuplicate(List<Integer> list1, List<Integer> list2) {
        if (list1 == null || list2 == null
                || list1.size() <= 0 || list2.size() <= 0)
            return false;

        for (Integer value1 : list1) {
            if (list2.contains(value1))
                return true;
        }

        return false;
    }

    /**
     * The three types after which run stops trying weaker types for the same branch.
     */
    private static boolean isBreak(int branch) {
        return branch == Defines.CardHand.ROYAL_STRAIGHT_FLUSH ||
                    branch == Defines.CardHand.STRAIGHT_FLUSH ||
                    branch == Defines.CardHand.FOUR_OF_A_KIND;
    }

    /*
        compare two card
        return =
        0: if two card is the same result.
        1: if rhs card great than lhs card.
        2: if lhs card great than rhs card.
        typeLhs and typeRhs detect card combine
     */
    private static int compareTwoCards(int typeLhs, int typeRhs, List<Integer> lhs, List<Integer> rhs) {
        // Step 1 : Compare type, card combine type in CardCombine
        if (typeLhs < typeRhs) {
            return 1;
        }
        // A larger type number counts as stronger, and type alone decides when the types differ:
        // type 3 against type 1 returns 2 before any card is read.
        if (typeLhs > typeRhs) {
            return 2;
        }

        // Step 2: If type is equal, then compare rank by rank
        int len = lhs.size();
        // Ranks are compared position by position over lhs's length, so rhs must be at least as
        // long; callers pass combinations of equal type, which for the types run uses have equal
        // sizes.
        int rankLhs, rankRhs;
        for (int i = 0; i < len; i++) {
            rankLhs = Card.getRank(lhs.get(i));
            rankRhs = Card.getRank(rhs.get(i));
            if (rankLhs < rankRhs) {
                return 1;
            }
            if (rankLhs > rankRhs) {
                return 2;
            }
        }

        // Step 3: If rank is equals, then compare suit by suit
        int suitLhs, suitRhs;
        // Suits decide only when every rank matched, for example two pairs of the same rank from
        // different suits.
        for (int i = 0; i < len; i++) {
            suitLhs = Card.getSuit(lhs.get(i));
            suitRhs = Card.getSuit(rhs.get(i));
            if (suitLhs < suitRhs) {
                return 1;
            }
            if (suitLhs > suitRhs) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Types found in SCORE_COMBINE read that type's table at index 0, 1 or 2, the only keys those
     * tables hold; types found in SCORE_SPECIAL return the same score whatever the index; any
     * other type scores 0. Example: getCombineScore(7, 1) reads SCORE_FOUR_OF_A_KIND and gives 5.
     */
    private static int getCombineScore(int typeCombine, int index) {
        if (SCORE_COMBINE.containsKey(typeCombine)) {
            return SCORE_COMBINE.get(typeCombine).get(index);
        } else if (SCORE_SPECIAL.containsKey(typeCombine)) {
            return SCORE_SPECIAL.get(typeCombine);
        }

        return 0;
    }

    /**
     * Fills the branches from the front of listCardDraw, removing each card it places. First every
     * empty branch gets one card in the order top, middle, bottom; then the top is filled to 3,
     * the middle to 5 and the bottom to 5, stopping early if the pile runs out. Since the pile is
     * descending, a branch filled earlier receives higher cards.
     */
    private static void fillHighCard(List<Integer> listCardTop,
                                     List<Integer> listCardMiddle,
                                     List<Integer> listCardBottom,
                                     List<Integer> listCardDraw)
    {
        if (listCardTop.size() == 0 && listCardDraw.size() > 0) {
            listCardTop.add(listCardDraw.remove(0)); // at least one card per branch
        }
        if (listCardMiddle.size() == 0 && listCardDraw.size() > 0) {
            listCardMiddle.add(listCardDraw.remove(0)); // same
        }
        if (listCardBottom.size() == 0 && listCardDraw.size() > 0) {
            listCardBottom.add(listCardDraw.remove(0)); // same
        }
        // The size check guards the do-while, so a branch already at or above its target never
        // gains a card, and the loop stops exactly at 3 or 5.
        if (listCardTop.size() < 3) {
            do {
                if (listCardDraw.size() > 0) {
                    listCardTop.add(listCardDraw.remove(0));
                } else break;
            } while (listCardTop.size() != 3);
        }
        if (listCardMiddle.size() < 5) {
            do {
                if (listCardDraw.size() > 0) {
                    listCardMiddle.add(listCardDraw.remove(0));
                } else break;
            } while (listCardMiddle.size() != 5);
        }
        if (listCardBottom.size() < 5) {
            do {
                if (listCardDraw.size() > 0) {
                    listCardBottom.add(listCardDraw.remove(0));
                } else break;
            } while (listCardBottom.size() != 5);
        }
    }

    /**
     * Detects the branch type with GameRules and converts it to the Defines.CardHand numbering
     * before delegating.
     */
    public static List<Integer> sortCardFollowCombine(List<Integer> listCard) {
        int type = convertBotCombineType(GameRules.GetTypeBranch(listCard, false));
        return sortCardFollowCombine(listCard, type);
    }

    /**
     * Returns a new list with the first combination found for typeCombine in front and the other
     * cards after it in input order. The input is copied into a LinkedList first, so the caller's
     * list is not modified. Example: a one-pair branch whose pair is its 3rd and 4th cards comes
     * back as those two, then the 1st, 2nd and 5th.
     */
    public static List<Integer> sortCardFollowCombine(List<Integer> listCard, int typeCombine) {
        List<List<Integer>> list;
        List<Integer> listCardCombine;						// hold all combine branch

        listCardCombine = new LinkedList<>(listCard);

        switch (typeCombine) {
            // High card has no generator: the descending copy itself is the single combination, so
            // the loop below adds nothing.
            case Defines.CardHand.HIGH_CARD:
                LinkedList<List<Integer>> listCardCombine2 = new LinkedList<>();
                Card.sortDesc(listCardCombine);
                listCardCombine2.add(listCardCombine);
                list = listCardCombine2;
                break;
            case Defines.CardHand.ONE_PAIR:
                list = getAllOnePair(listCardCombine);
                break;
            case Defines.CardHand.TWO_PAIR:
                list = getAllTwoPairs(listCardCombine);
                break;
            case Defines.CardHand.THREE_OF_A_KIND:
                list = getAllThreeOfAKind(listCardCombine);
                break;
            case Defines.CardHand.STRAIGHT:
                list = getAllStraight(listCardCombine);
                break;
            case Defines.CardHand.FLUSH:
                list = getAllFlush(listCardCombine);
                break;
            case Defines.CardHand.FULL_HOUSE:
                list = getAllFullHouse(listCardCombine);
                break;
            case Defines.CardHand.FOUR_OF_A_KIND:
                list = getAllFourOfAKind(listCardCombine);
                break;
            case Defines.CardHand.STRAIGHT_FLUSH:
                list = getAllStraightFlush(listCardCombine);
                break;
            case Defines.CardHand.ROYAL_STRAIGHT_FLUSH:
                list = getAllRoyalStraightFlush(listCardCombine);
                break;
            default:
                list = null;
                break;
        }

        // typeCombine must be a type whose generator finds at least one combination in listCard,
        // since list.get(0) needs a first element.
        List<Integer> listResult = list.get(0);
        // contains keeps the combination's own cards from being appended a second time.
        for (Integer cardDraw : listCard) {
            if (!listResult.contains(cardDraw)) {
                listResult.add(cardDraw);
            }
        }
        return listResult;
    }

    /**
     * Keeps only entries with the highest point, ranks them with the tie-break comparator, keeps
     * the best-ranked entry of each bottom-middle-top type triple and returns one of those at
     * random; an empty list gives null. lsSummit itself is reordered in place.
     */
    private BotInfoCompare getBestInfoCompare(List<BotInfoCompare> lsSummit) {
        List<BotInfoCompare> lsResult = new ArrayList<>();
        List<BotInfoCompare> lsBranch = new ArrayList<>();

        // Find max value of summit
        double maxPoint = -1;
        for (BotInfoCompare infoCompare : lsSummit) {
            if (infoCompare.getPoint() > maxPoint) {
                maxPoint = infoCompare.getPoint();
            }
        }

        // Collections.sort is stable, so this presort fixes the order of entries the later
        // comparator treats as equal.
        Collections.sort(lsSummit, new InfoCompareSortASC());

        // Retrieve only max summit to result
        for (BotInfoCompare infoCompare : lsSummit) {
            // Points are compared exactly; only entries equal to the maximum go on to ranking.
            if (infoCompare.getPoint() == maxPoint) {
                lsResult.add(infoCompare);
            }
        }

        // Sort result asc by priority level
        Collections.sort(lsResult, new Comparator<BotInfoCompare>() {
            @Override
            public int compare(BotInfoCompare infoCompare1, BotInfoCompare infoCompare2) {
                // order by point, branch types, extra points, then branch values
                if (infoCompare1.getPoint() < infoCompare2.getPoint()) return -1;
                else if (infoCompare1.getPoint() > infoCompare2.getPoint()) return 1;
                else {

                    // With equal points the order is bottom, middle and top type, then point2 and
                    // point3 from calculateInfoCompare, so larger bonuses sort later; the later
                    // entry of a run of equal types is the one kept below.
                    if (infoCompare1.getTypeBottom() < infoCompare2.getTypeBottom()) return -1;
                    else if (infoCompare1.getTypeBottom() > infoCompare2.getTypeBottom()) return 1;
                    else if (infoCompare1.getTypeMiddle() < infoCompare2.getTypeMiddle()) return -1;
                    else if (infoCompare1.getTypeMiddle() > infoCompare2.getTypeMiddle()) return 1;
                    else if (infoCompare1.getTypeTop() < infoCompare2.getTypeTop()) return -1;
                    else if (infoCompare1.getTypeTop() > infoCompare2.getTypeTop()) return 1;
                    else if (infoCompare1.getPoint2() < infoCompare2.getPoint2()) return -1;
                    else if (infoCompare1.getPoint2() > infoCompare2.getPoint2()) return 1;
                    else if (infoCompare1.getPoint3() < infoCompare2.getPoint3()) return -1;
                    else if (infoCompare1.getPoint3() > infoCompare2.getPoint3()) return 1;
                    else {
                        // For the triples (2, 2, 1) and (5, 4, 0) the top's first card is compared
                        // before the bottom's. Example: two (2, 2, 1) entries with valueTop 30 and
                        // 41 return -1 for the first, so the second sorts later and wins its run.
                        if (infoCompare1.getTypeBottom() == 2
                                && infoCompare1.getTypeMiddle() == 2
                                && infoCompare1.getTypeTop() == 1
                                && infoCompare2.getTypeBottom() == 2
                                && infoCompare2.getTypeMiddle() == 2
                                && infoCompare2.getTypeTop() == 1) {
                            if (infoCompare1.getValueTop() < infoCompare2.getValueTop()) return -1;
                            else if (infoCompare1.getValueTop() > infoCompare2.getValueTop())
                                return 1;
                        } else if (infoCompare1.getTypeBottom() == 5
                                && infoCompare1.getTypeMiddle() == 4
                                && infoCompare1.getTypeTop() == 0
                                && infoCompare2.getTypeBottom() == 5
                                && infoCompare2.getTypeMiddle() == 4
                                && infoCompare2.getTypeTop() == 0) {
                            if (infoCompare1.getValueTop() < infoCompare2.getValueTop()) return -1;
                            else if (infoCompare1.getValueTop() > infoCompare2.getValueTop())
                                return 1;
                        }
                        // Otherwise first-card values decide in bottom, middle, top order, larger
                        // later.
                        if (infoCompare1.getValueBottom() < infoCompare2.getValueBottom())
                            return -1;
                        else if (infoCompare1.getValueBottom() > infoCompare2.getValueBottom())
                            return 1;
                        else if (infoCompare1.getValueMiddle() < infoCompare2.getValueMiddle())
                            return -1;
                        else if (infoCompare1.getValueMiddle() > infoCompare2.getValueMiddle())
                            return 1;
                        else if (infoCompare1.getValueTop() < infoCompare2.getValueTop())
                            return -1;
                        else if (infoCompare1.getValueTop() > infoCompare2.getValueTop())
                            return 1;

                        // Two type-6 bottoms still tied compare the fourth bottom card at index 3;
                        // here the larger card sorts earlier, opposite to the rules above, so the
                        // entry with the smaller card ends its run and is the one kept.
                        if (infoCompare1.getTypeBottom() == 6 &&
                                infoCompare2.getTypeBottom() == 6) {
                            Integer card3_Full1 = infoCompare1.getCards().get(3);
                            Integer card3_Full2 = infoCompare2.getCards().get(3);
                            if (card3_Full1 > card3_Full2)
                                return -1;
                            else if (card3_Full1 < card3_Full2) return 1;
                        }
                        return 0;
                    }
                }
            }
        });

        // Keep the last entry of each run with the same branch types
        BotInfoCompare infoCompareLastCase = null;
        // Runs of equal type triples are contiguous because, among equal points, the comparator
        // orders by the three types first. An entry is added when the next entry's triple differs,
        // and the final entry is added after the loop.
        for (BotInfoCompare infoCompare : lsResult)
        {
            if (infoCompareLastCase != null) {
                if (infoCompareLastCase.getTypeBottom() != infoCompare.getTypeBottom() ||
                        infoCompareLastCase.getTypeMiddle() != infoCompare.getTypeMiddle() ||
                        infoCompareLastCase.getTypeTop() != infoCompare.getTypeTop())
                {
                    lsBranch.add(infoCompareLastCase);
                }
            }
            infoCompareLastCase = infoCompare;
        }
        if (infoCompareLastCase != null) {
            lsBranch.add(infoCompareLastCase);
        }

        if (lsBranch.size() > 0) {
            // A fresh Random is drawn on every call, so with several type triples tied on point,
            // repeated calls on the same hand can return different arrangements.
            Random random = new Random();
            return lsBranch.get(random.nextInt(lsBranch.size()));
        }

        return null;
    }

    /**
     * This overload records only the cards, ordered top, middle then bottom; nothing calls it.
     */
    private static BotInfoCompare addInfoCompare(List<Integer> listCardOriginal,
                                                 int branchTop,
                                                 int branchMiddle,
                                                 int branchBottom,
                                                 List<Integer> listBottom,
                                                 List<Integer> listMiddle,
                                                 List<Integer> listTop) {
        List<Integer> list = new ArrayList<>();
        list.addAll(listTop);
        list.addAll(listMiddle);
        list.addAll(listBottom);

        return new BotInfoCompare(0,
                0,
                0,
                0,
                0,
                0,
                0,
                list);
    }

    /**
     * Only listSorted is read; it is copied into a new list so later clears of run's buffer leave
     * the stored cards intact. Types, values and points are filled in afterwards by
     * calculateInfoCompare.
     */
    private static BotInfoCompare addInfoCompare(List<Integer> listCardOriginal,
                                                 int branchTop,
                                                 int branchMiddle,
                                                 int branchBottom,
                                                 List<Integer> listSorted) {
        List<Integer> list = new ArrayList<>();
        list.addAll(listSorted);

        return new BotInfoCompare(0,
                0,
                0,
                0,
                0,
                0,
                0,
                list);
    }

    /**
     * Fills each entry's branch types, first-card values, point, point2, point3 and spec-case flag
     * from its 13 cards, which must already be laid out bottom, middle, top with each branch led
     * by its combination.
     */
    private static void calculateInfoCompare(List<BotInfoCompare> lsResultSummit) {
        List<Integer> listCardTop;
        List<Integer> listCardMiddle;
        List<Integer> listCardBottom;
        int typeTop, typeMiddle, typeBottom;
        int valueTop, valueMiddle, valueBottom;

        for (BotInfoCompare infoCompare : lsResultSummit) {
            listCardBottom = infoCompare.getCards().subList(0, 5);
            listCardMiddle = infoCompare.getCards().subList(5, 10);
            listCardTop = infoCompare.getCards().subList(10, 13);

            // Types are recomputed from the cards, not taken from the search, so a branch that
            // drew extra cards in fillHighCard is scored by what it actually holds.
            typeTop = convertBotCombineType(GameRules.GetTypeBranch(listCardTop, false));
            typeMiddle = convertBotCombineType(GameRules.GetTypeBranch(listCardMiddle, false));
            typeBottom = convertBotCombineType(GameRules.GetTypeBranch(listCardBottom, false));

            // value of a branch is its first card
            valueTop = listCardTop.get(0);
            valueMiddle = listCardMiddle.get(0);
            valueBottom = listCardBottom.get(0);

            infoCompare.setTypeTop(typeTop);
            infoCompare.setTypeMiddle(typeMiddle);
            infoCompare.setTypeBottom(typeBottom);
            infoCompare.setValueTop(valueTop);
            infoCompare.setValueMiddle(valueMiddle);
            infoCompare.setValueBottom(valueBottom);

            // Reset to 0 first; only the special cases that call setSpecCase(1) leave it at 1.
            infoCompare.setSpecCase(0);

            float point = 0;
            // The special cases are tried in order and the first match wins, each scoring with a
            // different combinePoint key. Example: types (6, 1, 0) with valueBottom 40 match the
            // first case and use key 3-1-1; with valueBottom 34 and valueTop 44 they fail it and
            // match the fourth case, which uses the same key.
            if (typeBottom == 6
                    && typeMiddle == 1
                    && typeTop == 0
                    && valueBottom >= 36)
            {
                point = getCombinePoint(3, 1, 1);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 5
                    && typeMiddle == 3
                    && typeTop == 1
                    && valueMiddle >= 32
                    && valueTop >= 40)
            {
                point = getCombinePoint(6, 5, 0);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 5 &&
                    typeMiddle == 4 &&
                    typeTop == 0 &&
                    valueMiddle <= 31 &&
                    valueTop <= 31)
            {
                point = getCombinePoint(5, 2, 1);
            } else if (typeBottom == 6
                    && typeMiddle == 1
                    && typeTop == 0
                    && valueBottom >= 32
                    && valueTop >= 40)
            {
                point = getCombinePoint(3, 1, 1);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 6
                    && typeMiddle == 1
                    && typeTop == 0
                    && valueMiddle >= 36
                    && valueTop >= 36)
            {
                point = getCombinePoint(3, 1, 1);
                infoCompare.setSpecCase(1);
            } else if ((typeBottom == 5 || typeBottom == 4
                    || typeBottom == 6)
                    && typeMiddle == 2
                    && typeTop == 0
                    && valueMiddle >= 28
                    && valueTop >= 32)
            {
                point = getCombinePoint(typeBottom, 1, 1);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 3
                    && typeMiddle == 2
                    && typeTop == 1
                    && valueBottom <= 19
                    && valueTop >= 32)
            {
                point = getCombinePoint(6, 1, 1);
            } else if (typeBottom == 6
                    && typeMiddle == 1
                    && typeTop == 1
                    && valueTop <= 19)
            {
                point = getCombinePoint(6, 2, 0);
                infoCompare.setSpecCase(1);

            } else if (typeBottom == 2
                    && typeMiddle == 2
                    && typeTop == 0
                    && valueMiddle <= 23)
            {
                point = getCombinePoint(2, 1, 1);
                infoCompare.setSpecCase(1);
            } else {
                // No special case matched: the key is the three types themselves, so (3, 1, 0)
                // reads key 3-1-0.
                point = getCombinePoint(typeBottom, typeMiddle, typeTop);
                infoCompare.setSpecCase(0);
            }

            infoCompare.setPoint(point);

            // point2 and point3 are small bonuses read only by getBestInfoCompare's comparator
            // after point and types. Example: top type 1 with valueTop 38 and middle type 2 with
            // valueMiddle 40 give point2 = 0.01 + 0.02 = 0.03, held as a float.
            float point2 = 0;
            float point3 = 0;
            if (typeTop == 1) {
                if (valueTop >= 36) {
                    point2 = (float) (point2 + 0.01);
                }
                if (typeMiddle == 2 && valueMiddle >= 36) {
                    point2 = (float) (point2 + 0.02);
                }
                // Within this block typeTop is 1, so this needs a middle of type 2 or more, a
                // middle lead card of at most 19 and a top lead card above it.
                if (typeMiddle > typeTop && valueMiddle <= 19 && valueTop > valueMiddle) {
                    point3 = (float) (point3 + 0.01);
                }
            }

            if (typeBottom == 6) {
                if (valueBottom >= 36) {
                    point2 = (float) (point2 + 0.01);
                }
            }

            // Bottom type 2 over two type-1 branches gains 0.01 when the middle lead card is at
            // least 32 and both upper lead cards exceed the bottom's.
            if (typeBottom == 2 && typeMiddle == 1 && typeTop == 1)
            {
                if (valueMiddle >= 32 && valueMiddle > valueBottom && valueTop > valueBottom) {
                    point2 = (float) (point2 + 0.01);
                }
            }

            infoCompare.setPoint2(point2);
            infoCompare.setPoint3(point3);
        }
    }

    /**
     * Maps GameRules branch codes to the Defines.CardHand numbering used by the generators and
     * scores; any other code becomes UNKNOW.
     */
    private static int convertBotCombineType(int type) {
        switch (type) {
            case GameDefines.TypeBranch.SUSUN_HIGH_CARD:
                return Defines.CardHand.HIGH_CARD;
            case GameDefines.TypeBranch.SUSUN_PAIR:
                return Defines.CardHand.ONE_PAIR;
            case GameDefines.TypeBranch.SUSUN_TWO_PAIR:
                return Defines.CardHand.TWO_PAIR;
            case GameDefines.TypeBranch.SUSUN_THREE_OF_A_KIND:
                return Defines.CardHand.THREE_OF_A_KIND;
            case GameDefines.TypeBranch.SUSUN_STRAIGHT:
                return Defines.CardHand.STRAIGHT;
            case GameDefines.TypeBranch.SUSUN_FLUSH:
                return Defines.CardHand.FLUSH;
            case GameDefines.TypeBranch.SUSUN_FULL_HOUSE:
                return Defines.CardHand.FULL_HOUSE;
            case GameDefines.TypeBranch.SUSUN_FOUR_OF_A_KIND:
                return Defines.CardHand.FOUR_OF_A_KIND;
            case GameDefines.TypeBranch.SUSUN_STRAIGHT_FLUSH:
                return Defines.CardHand.STRAIGHT_FLUSH;
            case GameDefines.TypeBranch.SUSUN_ROYAL_STRAIGHT_FLUSH:
                return Defines.CardHand.ROYAL_STRAIGHT_FLUSH;
        }
        return Defines.CardHand.UNKNOW;
    }

    /**
     * Works on copies, so the callers' lists keep their order. Lists of different sizes throw an
     * AssertionError; otherwise both copies are sorted ascending and compared position by
     * position.
     */
    private static boolean verifyCard(List<Integer> list1, List<Integer> list2) {
        list1 = new ArrayList<>(list1);
        list2 = new ArrayList<>(list2);

        if (list1.size() != list2.size()) {
            throw new AssertionError("RESULT WRONG SIZE");
        }

        Card.sortAsc(list1);
        Card.sortAsc(list2);

        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i) != list2.get(i)) return false;
        }

        return true;
    }

    /**
     * Looks up MBBotStrategy.combinePoint by the key bottom-middle-top, so (6, 2, 0) becomes
     * 6-2-0; a key with no entry scores 0.
     */
    private static float getCombinePoint(int bottom, int middle, int top) {
        if (MBBotStrategy.combinePoint.containsKey(bottom + "-" + middle + "-" + top)) {
            return MBBotStrategy.combinePoint.get(bottom + "-" + middle + "-" + top).floatValue();
        }
        return 0;
    }

    /**
     * Per-type score tables keyed by index 0, 1 and 2, reached through SCORE_COMBINE: types 0-2
     * share SCORE_NORMAL, and types 4 and 5 share SCORE_STRAIGHT_OR_FLUSH. getCombineScore is the
     * only reader.
     */
    private static final HashMap<Integer, Integer> SCORE_NORMAL;
    private static final HashMap<Integer, Integer> SCORE_THREE_OF_A_KIND;
    private static final HashMap<Integer, Integer> SCORE_STRAIGHT_OR_FLUSH;
    private static final HashMap<Integer, Integer> SCORE_FULL_HOUSE;
    private static final HashMap<Integer, Integer> SCORE_FOUR_OF_A_KIND;
    private static final HashMap<Integer, Integer> SCORE_STRAIGHT_FLUSH;
    private static final HashMap<Integer, Integer> SCORE_ROYAL_STRAIGHT_FLUSH;
    private static final HashMap<Integer, HashMap<Integer, Integer>> SCORE_COMBINE;
    static {
        SCORE_NORMAL = new HashMap<>();
        SCORE_NORMAL.put(0, 1);
        SCORE_NORMAL.put(1, 1);
        SCORE_NORMAL.put(2, 1);

        SCORE_THREE_OF_A_KIND = new HashMap<>();
        SCORE_THREE_OF_A_KIND.put(0, 1);
        SCORE_THREE_OF_A_KIND.put(1, 1);
        SCORE_THREE_OF_A_KIND.put(2, 2);

        SCORE_STRAIGHT_OR_FLUSH = new HashMap<>();
        SCORE_STRAIGHT_OR_FLUSH.put(0, 1);
        SCORE_STRAIGHT_OR_FLUSH.put(1, 1);
        SCORE_STRAIGHT_OR_FLUSH.put(2, 0);

        SCORE_FULL_HOUSE = new HashMap<>();
        SCORE_FULL_HOUSE.put(0, 1);
        SCORE_FULL_HOUSE.put(1, 2);
        SCORE_FULL_HOUSE.put(2, 0);

        SCORE_FOUR_OF_A_KIND = new HashMap<>();
        SCORE_FOUR_OF_A_KIND.put(0, 3);
        SCORE_FOUR_OF_A_KIND.put(1, 5);
        SCORE_FOUR_OF_A_KIND.put(2, 0);

        SCORE_STRAIGHT_FLUSH = new HashMap<>();
        SCORE_STRAIGHT_FLUSH.put(0, 4);
        SCORE_STRAIGHT_FLUSH.put(1, 6);
        SCORE_STRAIGHT_FLUSH.put(2, 0);

        SCORE_ROYAL_STRAIGHT_FLUSH = new HashMap<>();
        SCORE_ROYAL_STRAIGHT_FLUSH.put(0, 5);
        SCORE_ROYAL_STRAIGHT_FLUSH.put(1, 8);
        SCORE_ROYAL_STRAIGHT_FLUSH.put(2, 0);

        SCORE_COMBINE = new HashMap<>();
        SCORE_COMBINE.put(0, SCORE_NORMAL);
        SCORE_COMBINE.put(1, SCORE_NORMAL);
        SCORE_COMBINE.put(2, SCORE_NORMAL);
        SCORE_COMBINE.put(3, SCORE_THREE_OF_A_KIND);
        SCORE_COMBINE.put(4, SCORE_STRAIGHT_OR_FLUSH);
        SCORE_COMBINE.put(5, SCORE_STRAIGHT_OR_FLUSH);
        SCORE_COMBINE.put(6, SCORE_FULL_HOUSE);
        SCORE_COMBINE.put(7, SCORE_FOUR_OF_A_KIND);
        SCORE_COMBINE.put(8, SCORE_STRAIGHT_FLUSH);
        SCORE_COMBINE.put(9, SCORE_ROYAL_STRAIGHT_FLUSH);
    }

    // scores of the special hands
    private static final HashMap<Integer, Integer> SCORE_SPECIAL;
    static {
        // Keys 10-13 lie outside SCORE_COMBINE's 0-9, so getCombineScore falls through to this map
        // for them and ignores the index.
        SCORE_SPECIAL = new HashMap<>();
        SCORE_SPECIAL.put(10, 12);
        SCORE_SPECIAL.put(11, 12);
        SCORE_SPECIAL.put(12, 12);
        SCORE_SPECIAL.put(13, 16);
    }

    /**
     * Removes every later entry whose three branches hold the same cards as an earlier entry,
     * keeping the first occurrence. As a side effect every entry's branches are sorted descending
     * in place, so any combination-first order is lost.
     */
    public static void checkDuplicateCombine(List<BotInfoCompare> listInfoCompare) {
        List<Integer> listTemp;
        List<Integer> listBottom1;
        List<Integer> listMiddle1;
        List<Integer> listTop1;
        List<BotInfoCompare> listDelete = new LinkedList<>();
        List<Integer> listBottom2;
        List<Integer> listMiddle2;
        List<Integer> listTop2;

        // Matches are collected in listDelete and removed only after both loops, so indices stay
        // valid during the scan.
        for (int indexI = 0; indexI < listInfoCompare.size(); indexI++) {
            int sizeI = listInfoCompare.size();
            listTemp = listInfoCompare.get(indexI).getCards();
            listBottom1 = listTemp.subList(0, 5);
            listMiddle1 = listTemp.subList(5, 10);
            listTop1 = listTemp.subList(10, 13);

            Card.sortDesc(listBottom1);
            Card.sortDesc(listMiddle1);
            Card.sortDesc(listTop1);

            for (int indexJ = indexI + 1; indexJ < sizeI; indexJ++) {
                listTemp = listInfoCompare.get(indexJ).getCards();
                listBottom2 = listTemp.subList(0, 5);
                listMiddle2 = listTemp.subList(5, 10);
                listTop2 = listTemp.subList(10, 13);

                Card.sortDesc(listBottom2);
                Card.sortDesc(listMiddle2);
                Card.sortDesc(listTop2);

                int indexK;
                // Position k is checked in the top while k < 3, then in the middle and the bottom.
                // A mismatch sets indexK to -1 and breaks, so indexK reaches 5 only when all 13
                // positions matched.
                for (indexK = 0; indexK < 5; indexK++) {
                    if (indexK < 3) {
                        if (listTop1.get(indexK) != listTop2.get(indexK)) {
                            indexK = -1;
                            break;
                        }
                    }
                    if (indexK < 5) {
                        if (listMiddle1.get(indexK) != listMiddle2.get(indexK)) {
                            indexK = -1;
                            break;
                        }
                    }
                    if (indexK < 5) {
                        if (listBottom1.get(indexK) != listBottom2.get(indexK)) {
                            indexK = -1;
                            break;
                        }
                    }
                }

                // all cards matched
                if (indexK >= 5) {
                    // An entry equal to several earlier ones is listed only once.
                    if (!listDelete.contains(listInfoCompare.get(indexJ))) {
                        listDelete.add(listInfoCompare.get(indexJ));
                    }
                }
            }
        }

        listInfoCompare.removeAll(listDelete);
    }

    /**
     * True when some stored entry holds the same cards in each branch as listCard. listCard's
     * three branches and each stored entry's are sorted descending in place first, so order within
     * a branch is ignored, but a card placed in a different branch still counts as different.
     */
    public static boolean checkDuplicateCombine(List<BotInfoCompare> listInfoCompare, List<Integer> listCard) {
        List<Integer> listTemp;
        List<Integer> listBottom1 = listCard.subList(0, 5);
        List<Integer> listMiddle1 = listCard.subList(5, 10);
        List<Integer> listTop1 = listCard.subList(10, 13);
        List<Integer> listBottom2;
        List<Integer> listMiddle2;
        List<Integer> listTop2;

        Card.sortDesc(listBottom1);
        Card.sortDesc(listMiddle1);
        Card.sortDesc(listTop1);

        for (BotInfoCompare infoCompare : listInfoCompare) {
            listTemp = infoCompare.getCards();
            listBottom2 = listTemp.subList(0, 5);
            listMiddle2 = listTemp.subList(5, 10);
            listTop2 = listTemp.subList(10, 13);

            Card.sortDesc(listBottom2);
            Card.sortDesc(listMiddle2);
            Card.sortDesc(listTop2);

            int indexK;
            for (indexK = 0; indexK < 5; indexK++) {
                if (indexK < 3) {
                    if (listTop2.get(indexK) != listTop1.get(indexK)) {
                        indexK = -1;
                        break;
                    }
                }
                if (indexK < 5) {
                    if (listMiddle2.get(indexK) != listMiddle1.get(indexK)) {
                        indexK = -1;
                        break;
                    }
                }
                if (indexK < 5) {
                    if (listBottom2.get(indexK) != listBottom1.get(indexK)) {
                        indexK = -1;
                        break;
                    }
                }
            }

            // all cards matched
            if (indexK >= 5) {
                return true;
            }
            // A stored result that differs moves the search on to the next one.
            if (indexK == -1) {
                continue;
            }
        }

        return false;
    }

    // bottom must be at least middle and middle at least top, by type then by first card
    public static boolean checkValid(List<Integer> listCard) {
        // Anything other than 13 cards is rejected before slicing.
        if (listCard.size() != 13) {
            return false;
        }
        List<Integer> listCardBottom = listCard.subList(0, 5);
        List<Integer> listCardMiddle = listCard.subList(5, 10);
        List<Integer> listCardTop = listCard.subList(10, 13);

        int typeTop = convertBotCombineType(GameRules.GetTypeBranch(listCardTop, false));
        int typeMiddle = convertBotCombineType(GameRules.GetTypeBranch(listCardMiddle, false));
        int typeBottom = convertBotCombineType(GameRules.GetTypeBranch(listCardBottom, false));

        // The sorted copies lead with the combination, so get(0) below is the combination's first
        // card, not the highest card of the branch; listCard itself is not modified.
        List<Integer> listSortBottom = sortCardFollowCombine(listCardBottom, typeBottom);
        List<Integer> listSortMiddle = sortCardFollowCombine(listCardMiddle, typeMiddle);
        List<Integer> listSortTop = sortCardFollowCombine(listCardTop, typeTop);

        // Types must not rise from bottom to middle to top.
        if (typeTop > typeMiddle || typeMiddle > typeBottom || typeTop > typeBottom) {
            return false;
        }

        // Equal types are ordered by the integer value of the lead card. Example: top and middle
        // both type 1 with lead cards 20 and 30 pass, while a top lead of 30 over a middle lead of
        // 20 fails.
        return (typeTop != typeMiddle || listSortTop.get(0) <= listSortMiddle.get(0))
                && (typeMiddle != typeBottom || listSortMiddle.get(0) <= listSortBottom.get(0))
                && (typeTop != typeBottom || listSortTop.get(0) <= listSortBottom.get(0));
    }

    /**
     * This method rewrites card positions in place; nothing calls it.
     */
    private static void checkCaseHasPair(BotInfoCompare infoCompare) {
        if (infoCompare.getTypeBottom() == 6
                && (infoCompare.getTypeMiddle() == 6 || infoCompare.getTypeMiddle() == 2
                || infoCompare.getTypeMiddle() == 1)) {
            List<Integer> listCard = infoCompare.getCards();
            BotAI.debugCards("newListCard", infoCompare.getCards());
            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCard.subList(3, 5));
            BotAI.debugCards("newCard(3, 5)", newCard);
            if (infoCompare.getTypeMiddle() == 6) {
                newCard.addAll(listCard.subList(8, 10));
                replace(Arrays.asList(3, 4, 8, 9), newCard, infoCompare.getCards());
            } else if (infoCompare.getTypeMiddle() == 2) {
                newCard.addAll(listCard.subList(5, 9));
                BotAI.debugCards("newCard(5, 9)", newCard);
                replace(Arrays.asList(3, 4, 5, 6, 7, 8), newCard, infoCompare.getCards());
            } else {
                newCard.addAll(listCard.subList(5, 7));
                replace(Arrays.asList(3, 4, 5, 6), newCard, infoCompare.getCards());
            }
        } else if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 2) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> newCard = new ArrayList<>();
            if (infoCompare.getTypeTop() == 1) {
                newCard.addAll(listCard.subList(0, 4));
                newCard.addAll(listCard.subList(5, 9));
                replace(Arrays.asList(0, 1, 2, 3, 5, 6, 7, 8), newCard, infoCompare.getCards());
            } else {
                newCard.addAll(listCard.subList(2, 4));
                newCard.addAll(listCard.subList(7, 9));
                replace(Arrays.asList(2, 3, 7, 8), newCard, infoCompare.getCards());
            }
        } else if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 1) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCard.subList(2, 4));
            newCard.addAll(listCard.subList(5, 7));
            replace(Arrays.asList(2, 3, 5, 6), newCard, infoCompare.getCards());
        }

        if (infoCompare.getTypeMiddle() == 2 && infoCompare.getTypeTop() == 1) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCard.subList(5, 9));
            newCard.addAll(listCard.subList(10, 12));
            replace(Arrays.asList(5, 6, 7, 8, 10, 11), newCard, infoCompare.getCards());
            if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 2) {
                List<Integer> listCard2 = infoCompare.getCards();
                List<Integer> newCard2 = new ArrayList<>();
                newCard2.addAll(listCard2.subList(2, 4));
                newCard2.addAll(listCard2.subList(7, 9));
                replace(Arrays.asList(2, 3, 7, 8), newCard2, infoCompare.getCards());
            }
        }

        // Moves the middle's pair into the top when the middle is type 2, the top is type 0 and
        // card 10 has rank 9 or lower. Cards 7 and 8 go to positions 10 and 11, old card 9 goes to
        // 12, and the old top cards 10-12 go to 7-9. Both copies are taken before any write, so no
        // card is lost.
        if (infoCompare.getTypeBottom() > 2 && infoCompare.getTypeMiddle() == 2 && infoCompare.getTypeTop() == 0
                && Card.getRank(infoCompare.getCards().get(10)) <= 9) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> onePair = new ArrayList<>();
            onePair.addAll(listCard.subList(7, 9));
            BotAI.debugCards("newListCard", listCard);
            BotAI.debugCards("onePair(7, 9)", onePair);
            List<Integer> highCard = new ArrayList<>();
            highCard.add(listCard.get(9));
            BotAI.debugCards("highCard(9)", highCard);
            highCard.addAll(listCard.subList(10, 13));
            BotAI.debugCards("highCard(10, 13)", highCard);
            BotAI.debugCards("before infoCompare.getCards()(10,11)", infoCompare.getCards());
            replace(Arrays.asList(10, 11), onePair, infoCompare.getCards());
            BotAI.debugCards("after infoCompare.getCards()(10,11)", infoCompare.getCards());
            BotAI.debugCards("before infoCompare.getCards()(12, 7, 8, 9)", infoCompare.getCards());
            replace(Arrays.asList(12, 7, 8, 9), highCard, infoCompare.getCards());
            BotAI.debugCards("after infoCompare.getCards()(12, 7, 8, 9)", infoCompare.getCards());
        }
    }

    // set listTarget[listIndex[i]] = listValue[i]
    private static void replace(List<Integer> listIndex, List<Integer> listValue, List<Integer> listTarget) {
        int i = 0;
        // listValue needs at least as many values as listIndex has positions, and a repeated index
        // keeps the value written last.
        for (Integer index : listIndex) {
            listTarget.set(index, listValue.get(i));
            i++;
        }
    }

    // every way to pick one card from each group of groups 0..index
    private static List<List<Integer>> combinations(List<List<Integer>> listGroup, int index) {
        // Base case: a single empty pick for the product to grow from; any empty group later makes
        // the whole result empty.
        if (index == -1) {
            List<List<Integer>> listEmpty = new ArrayList<>();
            listEmpty.add(new ArrayList<Integer>());
            return listEmpty;
        }
        List<List<Integer>> listPrevious = combinations(listGroup, index - 1);
        List<List<Integer>> listResult = new ArrayList<>();
        List<Integer> listCurrent = listGroup.get(index);
        // Example: groups [[a, b], [c]] give [[b], [a]] at index 0 and [[a, c], [b, c]] at index
        // 1. The result size is the product of the group sizes.
        for (int i = listCurrent.size() - 1; i >= 0; i--) {
            int card = listCurrent.get(i);
            for (int j = listPrevious.size() - 1; j >= 0; j--) {
                List<Integer> listCombine = new ArrayList<>();
                listCombine.addAll(listPrevious.get(j));
                listCombine.add(card);
                listResult.add(listCombine);
            }
        }
        return listResult;
    }

    // every way to pick count cards from listCard starting at start
    private static void combinations(List<Integer> listCard, int count, int start, Integer[] buffer,
                                     List<List<Integer>> listResult) {
        // A full pick is copied out because buffer is overwritten by the following picks; buffer's
        // length is the original count, so slot buffer.length - count is the next to fill.
        if (count == 0) {
            listResult.add(new ArrayList<>(Arrays.asList(buffer)));
            return;
        }
        // last is the highest start that still leaves count - 1 cards after it. Example: four
        // cards with count 3 yield positions [0, 1, 2], [0, 1, 3], [0, 2, 3], [1, 2, 3].
        int last = listCard.size() - count;
        while (start <= last) {
            buffer[buffer.length - count] = listCard.get(start);
            start++;
            combinations(listCard, count - 1, start, buffer, listResult);
        }
    }

    /**
     * Dispatches to the generator for typeCombine; a type with no case, such as HIGH_CARD, yields
     * an empty list rather than null, so in run high cards reach the branches only through
     * fillHighCard.
     */
    private static List<List<Integer>> getAllCombine(List<Integer> listCard, int typeCombine) {
        List<List<Integer>> listResult;
        switch (typeCombine) {
            case Defines.CardHand.ONE_PAIR:
                listResult = getAllOnePair(listCard);
                break;
            case Defines.CardHand.TWO_PAIR:
                listResult = getAllTwoPairs(listCard);
                break;
            case Defines.CardHand.THREE_OF_A_KIND:
                listResult = getAllThreeOfAKind(listCard);
                break;
            case Defines.CardHand.STRAIGHT:
                listResult = getAllStraight(listCard);
                break;
            case Defines.CardHand.FLUSH:
                listResult = getAllFlush(listCard);
                break;
            case Defines.CardHand.FULL_HOUSE:
                listResult = getAllFullHouse(listCard);
                break;
            case Defines.CardHand.FOUR_OF_A_KIND:
                listResult = getAllFourOfAKind(listCard);
                break;
            case Defines.CardHand.STRAIGHT_FLUSH:
                listResult = getAllStraightFlush(listCard);
                break;
            case Defines.CardHand.ROYAL_STRAIGHT_FLUSH:
                listResult = getAllRoyalStraightFlush(listCard);
                break;
            default:
                listResult = null;
                break;
        }
        return listResult == null ? new ArrayList<List<Integer>>() : listResult;
    }

    /**
     * Every five-card subset of each suit holding at least five cards, minus those containing a
     * straight flush found by getAllStraightFlush, ordered by CollectionFlushDESC. Example: six
     * cards of one suit give C(6, 5) = 6 flushes before filtering.
     */
    private static List<List<Integer>> getAllFlush(List<Integer> listCard) {
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < 5) {
            return listResult;
        }
        List<Integer> listFlag = initListCardFlagAndCount(listCard);
        List<Integer> listSuitCount = initListCardSuitAndCount(listCard);
        List<List<Integer>> listAllFlush = new ArrayList<>();
        for (int suit = 3; suit >= 0; suit--) {
            if (listSuitCount.get(suit) >= 5) {
                List<Integer> listCardSuit = new ArrayList<>();
                // Ranks are collected from 12 down, so every flush list is in descending rank
                // order, as CollectionFlushDESC expects.
                for (int rank = 12; rank >= 0; rank--) {
                    int index = Card.getIndex(rank, suit);
                    if (listFlag.get(index) == FLAG_CARD_SELECTED) {
                        listCardSuit.add(index);
                    }
                }
                combinations(listCardSuit, 5, 0, new Integer[5], listAllFlush);
            }
        }
        List<List<Integer>> allStraightFlush = getAllStraightFlush(listCard);
        if (allStraightFlush.size() <= 0) {
            // With no straight flush present nothing needs filtering, and the whole sorted list is
            // returned.
            Collections.sort(listAllFlush, new CollectionFlushDESC());
            return listAllFlush;
        }
        for (List<Integer> listFlush : listAllFlush) {
            boolean isStraightFlush = false;
            for (List<Integer> listStraightFlush : allStraightFlush) {
                // The lists are built separately, so their cards are compared, in any order.
                if (listFlush.containsAll(listStraightFlush)) {
                    isStraightFlush = true;
                    break;
                }
            }
            if (!isStraightFlush) {
                listResult.add(listFlush);
            }
        }
        Collections.sort(listResult, new CollectionFlushDESC());
        return listResult;
    }

    private static List<List<Integer>> getAllFourOfAKind(List<Integer> listCard) {
        return getAllSameRankCards(listCard, 4);
    }

    /**
     * Pairs every three-of-a-kind with every pair of a different rank, the three first and the
     * pair after. Example: one rank with three cards and two other ranks with two cards each give
     * two full houses.
     */
    private static List<List<Integer>> getAllFullHouse(List<Integer> listCard) {
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < 5) {
            return listResult;
        }
        List<List<Integer>> listThree = getAllSameRankCards(listCard, 3);
        List<List<Integer>> listPair = getAllSameRankCards(listCard, 2);
        for (List<Integer> elementThree : listThree) {
            int rank = Card.getRank(elementThree.get(0));
            // Pairs are taken from the end of listPair, so for each three the lowest-rank pair
            // comes first.
            for (int i = listPair.size() - 1; i >= 0; i--) {
                List<Integer> elementPair = listPair.get(i);
                if (rank != Card.getRank(elementPair.get(0))) {
                    List<Integer> listCombine = new ArrayList<>();
                    listCombine.addAll(elementThree);
                    listCombine.addAll(elementPair);
                    listResult.add(listCombine);
                }
            }
        }
        return listResult;
    }

    private static List<List<Integer>> getAllOnePair(List<Integer> listCard) {
        return getAllSameRankCards(listCard, 2);
    }

    /**
     * Nothing calls this method.
     */
    private static List<List<Integer>> getAllOnePairNoOverlap(List<Integer> listCard) {
        // Splits each rank's cards into disjoint pairs from the highest suit down: four cards give
        // two pairs, while three give one and the lowest-suit card is left out.
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < 2) {
            return listResult;
        }
        List<Integer> listFlag = initListCardFlagAndCount(listCard);
        List<Integer> listRankCount = initListCardRankAndCount(listCard);
        for (int rank = 12; rank >= 0; rank--) {
            if (listRankCount.get(rank) >= 2) {
                List<Integer> listPair = new ArrayList<>();
                for (int suit = 3; suit >= 0; suit--) {
                    int index = Card.getIndex(rank, suit);
                    if (listFlag.get(index) == FLAG_CARD_SELECTED) {
                        listPair.add(index);
                        if (listPair.size() == 2) {
                            listResult.add(listPair);
                            listPair = new ArrayList<>();
                        }
                    }
                }
            }
        }
        return listResult;
    }

    /**
     * For each suit with at least five cards, checks ranks 12 down to 8 in that suit; all five
     * present make one list, highest rank first.
     */
    private static List<List<Integer>> getAllRoyalStraightFlush(List<Integer> listCard) {
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < 5) {
            return listResult;
        }
        List<Integer> listFlag = initListCardFlagAndCount(listCard);
        List<Integer> listSuitCount = initListCardSuitAndCount(listCard);
        for (int suit = 3; suit >= 0; suit--) {
            if (listSuitCount.get(suit) >= 5) {
                List<Integer> listRoyal = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    int index = Card.getIndex(12 - i, suit);
                    if (listFlag.get(index) == FLAG_CARD_SELECTED) {
                        listRoyal.add(index);
                    }
                }
                if (listRoyal.size() == 5) {
                    listResult.add(listRoyal);
                }
            }
        }
        return listResult;
    }

    // all groups of count cards sharing the same rank
    private static List<List<Integer>> getAllSameRankCards(List<Integer> listCard, int count) {
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < count) {
            return listResult;
        }
        List<Integer> listFlag = initListCardFlagAndCount(listCard);
        List<Integer> listRankCount = initListCardRankAndCount(listCard);
        for (int rank = 12; rank >= 0; rank--) {
            if (listRankCount.get(rank) >= count) {
                List<Integer> listSameRank = new ArrayList<>();
                for (int suit = 3; suit >= 0; suit--) {
                    int index = Card.getIndex(rank, suit);
                    if (listFlag.get(index) == FLAG_CARD_SELECTED) {
                        listSameRank.add(index);
                    }
                }
                int size = listSameRank.size();
                if (size > 0) {
                    // With more than two cards of the rank every count-sized subset is produced,
                    // e.g. three cards and count 2 give three pairs; otherwise the list has
                    // exactly count cards for the counts used here (2, 3, 4) and is used directly.
                    if (size > 2) {
                        combinations(listSameRank, count, 0, new Integer[count], listResult);
                    } else {
                        listResult.add(listSameRank);
                    }
                }
            }
        }
        return listResult;
    }

    /**
     * For each high rank from 12 down to 3, five consecutive ranks all present (rank -1 maps to
     * 12, so high rank 3 covers 3, 2, 1, 0 and 12) yield every suit mix through the cartesian
     * combinations. Example: two cards of one rank and one card of each other rank give 2
     * straights.
     */
    private static List<List<Integer>> getAllStraight(List<Integer> listCard) {
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < 5) {
            return listResult;
        }
        List<Integer> listFlag = initListCardFlagAndCount(listCard);
        List<Integer> listRankCount = initListCardRankAndCount(listCard);
        for (int rankHigh = 12; rankHigh >= 3; rankHigh--) {
            int rankLow = rankHigh - 5;
            int count = 0;
            // rank -1 stands for the ace
            for (int rank = rankHigh; rank > rankLow && listRankCount.get(rank >= 0 ? rank : 12) > 0; rank--) {
                count++;
            }
            if (count == 5) {
                // skip when the straight is also a straight flush
                for (int suit = 3; suit >= 0; suit--) {
                    count = 0;
                    for (int rank = rankHigh; rank > rankLow
                            && listFlag.get(Card.getIndex(rank >= 0 ? rank : 12, suit)) == FLAG_CARD_SELECTED; rank--) {
                        count++;
                    }
                    if (count == 5) {
                        break;
                    }
                }
                // If any single suit holds all five ranks, count ends at 5 and no straight of
                // these ranks is produced at all, mixed suits included; straight flushes come from
                // their own generators.
                if (count < 5) {
                    List<List<Integer>> listGroup = new ArrayList<>();
                    for (int rank = rankHigh; rank > rankLow; rank--) {
                        int rankReal = rank >= 0 ? rank : 12;
                        List<Integer> listSameRank = new ArrayList<>();
                        for (int suit = 3; suit >= 0; suit--) {
                            int index = Card.getIndex(rankReal, suit);
                            if (listFlag.get(index) == FLAG_CARD_SELECTED) {
                                listSameRank.add(index);
                            }
                        }
                        listGroup.add(listSameRank);
                    }
                    listResult.addAll(combinations(listGroup, listGroup.size() - 1));
                }
            }
        }
        return listResult;
    }

    /**
     * High ranks run from 11 down to 3 for each suit with at least five cards; ranks 12 down to 8
     * are checked by getAllRoyalStraightFlush. A rank below 0 becomes 12, so high rank 3 covers 3,
     * 2, 1, 0 and 12.
     */
    private static List<List<Integer>> getAllStraightFlush(List<Integer> listCard) {
        List<List<Integer>> listResult = new ArrayList<>();
        if (listCard.size() < 5) {
            return listResult;
        }
        List<Integer> listFlag = initListCardFlagAndCount(listCard);
        List<Integer> listSuitCount = initListCardSuitAndCount(listCard);
        for (int suit = 3; suit >= 0; suit--) {
            if (listSuitCount.get(suit) >= 5) {
                for (int rankHigh = 11; rankHigh >= 3; rankHigh--) {
                    List<Integer> listStraight = new ArrayList<>();
                    for (int i = 0; i < 5; i++) {
                        int rank = rankHigh - i;
                        if (rank < 0) {
                            rank = 12;
                        }
                        int index = Card.getIndex(rank, suit);
                        if (listFlag.get(index) == FLAG_CARD_SELECTED) {
                            listStraight.add(index);
                        }
                    }
                    if (listStraight.size() == 5) {
                        listResult.add(listStraight);
                    }
                }
            }
        }
        return listResult;
    }

    private static List<List<Integer>> getAllThreeOfAKind(List<Integer> listCard) {
        return getAllSameRankCards(listCard, 3);
    }

    /**
     * Combines any two pairs from getAllOnePair that share no card. Pairs come highest rank first
     * and j runs from the end, so each higher pair meets the lowest pair first. Four cards of one
     * rank give pairs that share no card, so they also combine into a two-pair list of a single
     * rank.
     */
    private static List<List<Integer>> getAllTwoPairs(List<Integer> listCard) {
        List<List<Integer>> listResult = new ArrayList<>();
        List<List<Integer>> listPair = getAllOnePair(listCard);
        int size = listPair.size();
        if (size >= 2) {
            for (int i = 0; i < size; i++) {
                List<Integer> listPair1 = listPair.get(i);
                for (int j = size - 1; j > i; j--) {
                    List<Integer> listPair2 = listPair.get(j);
                    boolean isOverlap = false;
                    for (Integer card : listPair2) {
                        if (listPair1.contains(card)) {
                            isOverlap = true;
                            break;
                        }
                    }
                    if (!isOverlap) {
                        List<Integer> listCombine = new ArrayList<>();
                        listCombine.addAll(listPair1);
                        listCombine.addAll(listPair2);
                        listResult.add(listCombine);
                    }
                }
            }
        }
        return listResult;
    }

    /**
     * Display label for a Defines.CardHand type; values with no case give an empty string.
     */
    public static String getCombineName(int typeCombine) {
        switch (typeCombine) {
            case Defines.CardHand.UNKNOW:
                return "NONE";
            case Defines.CardHand.HIGH_CARD:
                return "HIGH CARD";
            case Defines.CardHand.ONE_PAIR:
                return "PAIR";
            case Defines.CardHand.TWO_PAIR:
                return "TWO PAIR";
            case Defines.CardHand.THREE_OF_A_KIND:
                return "3 OF A KIND";
            case Defines.CardHand.STRAIGHT:
                return "STRAIGHT";
            case Defines.CardHand.FLUSH:
                return "FLUSH";
            case Defines.CardHand.FULL_HOUSE:
                return "FULL HOUSE";
            case Defines.CardHand.FOUR_OF_A_KIND:
                return "4 OF A KIND";
            case Defines.CardHand.STRAIGHT_FLUSH:
                return "STRAIGHT FLUSH";
            case Defines.CardHand.ROYAL_STRAIGHT_FLUSH:
                return "ROYAL STRAIGHT FLUSH";
            default:
                return "";
        }
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array: set works, while add or remove
     * would throw. Every card value must be below Card.MAX_CARD to be flagged.
     */
    private static List<Integer> initListCardFlag() {
        Integer[] flags = new Integer[Card.MAX_CARD];
        Arrays.fill(flags, FLAG_CARD_UNSELECTED);
        return Arrays.asList(flags);
    }

    /**
     * A card listed twice only sets the same flag again, so the flag list records presence, not
     * count.
     */
    private static List<Integer> initListCardFlagAndCount(List<Integer> listCard) {
        List<Integer> listFlag = initListCardFlag();
        for (Integer card : listCard) {
            listFlag.set(card, FLAG_CARD_SELECTED);
        }
        return listFlag;
    }

    private static List<Integer> initListCardRank() {
        Integer[] ranks = new Integer[MAX_RANK];
        Arrays.fill(ranks, 0);
        return Arrays.asList(ranks);
    }

    /**
     * Counts cards per rank; unlike the flag list, a card listed twice counts twice.
     */
    private static List<Integer> initListCardRankAndCount(List<Integer> listCard) {
        List<Integer> listRank = initListCardRank();
        for (Integer card : listCard) {
            int rank = Card.getRank(card);
            listRank.set(rank, listRank.get(rank) + 1);
        }
        return listRank;
    }

    private static List<Integer> initListCardSuit() {
        Integer[] suits = new Integer[MAX_SUIT];
        Arrays.fill(suits, 0);
        return Arrays.asList(suits);
    }

    private static List<Integer> initListCardSuitAndCount(List<Integer> listCard) {
        List<Integer> listSuit = initListCardSuit();
        for (Integer card : listCard) {
            int suit = Card.getSuit(card);
            listSuit.set(suit, listSuit.get(suit) + 1);
        }
        return listSuit;
    }

    /**
     * Used only to presort candidates in getBestInfoCompare; ascending, so higher points and
     * higher first-card values sort later.
     */
    private static class InfoCompareSortASC implements Comparator<BotInfoCompare> {
        @Override
        public int compare(BotInfoCompare infoCompare1, BotInfoCompare infoCompare2) {
            // order by point, then bottom, middle and top values
            if (infoCompare1.getPoint() < infoCompare2.getPoint()) return -1;
            else if (infoCompare1.getPoint() > infoCompare2.getPoint()) return 1;
            else if (infoCompare1.getValueBottom() < infoCompare2.getValueBottom()) return -1;
            else if (infoCompare1.getValueBottom() > infoCompare2.getValueBottom()) return 1;
            else if (infoCompare1.getValueMiddle() < infoCompare2.getValueMiddle()) return -1;
            else if (infoCompare1.getValueMiddle() > infoCompare2.getValueMiddle()) return 1;
            else if (infoCompare1.getValueTop() < infoCompare2.getValueTop()) return -1;
            else if (infoCompare1.getValueTop() > infoCompare2.getValueTop()) return 1;

            return 0;
        }
    }
}
