/*
 * Splits a hand of cards into a top row of 3 cards and middle and bottom rows of 5 by building
 * many candidate arrangements and keeping the one that sorts highest. run searches bottom-row
 * combinations from type 9 down to 3. For each one it tries every middle combination the bottom
 * strictly beats, then every top combination the middle strictly beats, and tops each row up with
 * the highest leftovers through fillHighCard. A separate pass spreads disjoint pairs over the
 * rows. addInfoCompare scores each arrangement from the static tables, which are filled once in
 * the static block and only read afterwards; InfoCompareSortASC orders the candidates and
 * checkCaseHasPair may move cards between the middle and top of the winner. Cards are plain
 * integer indices, and each finder builds its own flag, rank and suit counts from the list it is
 * given.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BotAIBH extends BotAI {
    /**
     * MAX_SUIT and MAX_RANK size the suit and rank count lists; the finders index suits 0 to 3 and
     * ranks 0 to 12, with rank 12 also standing in below rank 0 in the lowest straight window.
     */
    private static final int MAX_SUIT = 4;
    private static final int MAX_RANK = 13;
    /**
     * Marks in the per-card flag list built by initListCardFlagAndCount: an index held in the
     * input is set to FLAG_CARD_SELECTED, every other index stays FLAG_CARD_UNSELECTED.
     */
    private static final int FLAG_CARD_UNSELECTED = 0;
    private static final int FLAG_CARD_SELECTED = 1;
    /**
     * Each score table maps a row key 0, 1 or 2 to the bonus that row earns for one hand type;
     * getCombineScore picks the column and addInfoCompare adds the type number on top.
     */
    private static final HashMap<Integer, Integer> SCORE_NORMAL = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_THREE_OF_A_KIND = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_STRAIGHT_OR_FLUSH = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_FULL_HOUSE = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_FOUR_OF_A_KIND = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_STRAIGHT_FLUSH = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_ROYAL_STRAIGHT_FLUSH = new HashMap<>();
    /**
     * Keyed by hand type 0 to 9. Types 0, 1 and 2 share SCORE_NORMAL and types 4 and 5 share
     * SCORE_STRAIGHT_OR_FLUSH, so those types differ in score only by the type number
     * addInfoCompare adds.
     */
    private static final HashMap<Integer, HashMap<Integer, Integer>> SCORE_COMBINE = new HashMap<>();
    /**
     * Flat scores for types 10 to 13, the same in every row; getCombineScore consults it only for
     * types missing from SCORE_COMBINE.
     */
    private static final HashMap<Integer, Integer> SCORE_SPECIAL = new HashMap<>();

    static {
        SCORE_NORMAL.put(0, 1);
        SCORE_NORMAL.put(1, 1);
        SCORE_NORMAL.put(2, 1);

        // Three of a kind earns the same 1 as SCORE_NORMAL in columns 0 and 1 and gains its extra
        // point only in column 2.
        SCORE_THREE_OF_A_KIND.put(0, 1);
        SCORE_THREE_OF_A_KIND.put(1, 1);
        SCORE_THREE_OF_A_KIND.put(2, 2);

        SCORE_STRAIGHT_OR_FLUSH.put(0, 1);
        SCORE_STRAIGHT_OR_FLUSH.put(1, 1);
        // Column 2 gives 0 in this and every later table, so those types add only their type
        // number when scored with that row key.
        SCORE_STRAIGHT_OR_FLUSH.put(2, 0);

        SCORE_FULL_HOUSE.put(0, 1);
        SCORE_FULL_HOUSE.put(1, 2);
        SCORE_FULL_HOUSE.put(2, 0);

        SCORE_FOUR_OF_A_KIND.put(0, 3);
        SCORE_FOUR_OF_A_KIND.put(1, 5);
        SCORE_FOUR_OF_A_KIND.put(2, 0);

        SCORE_STRAIGHT_FLUSH.put(0, 4);
        SCORE_STRAIGHT_FLUSH.put(1, 6);
        SCORE_STRAIGHT_FLUSH.put(2, 0);

        SCORE_ROYAL_STRAIGHT_FLUSH.put(0, 5);
        SCORE_ROYAL_STRAIGHT_FLUSH.put(1, 8);
        SCORE_ROYAL_STRAIGHT_FLUSH.put(2, 0);

        SCORE_COMBINE.put(0, SCORE_NORMAL);
        SCORE_COMBINE.put(1, SCORE_NORMAL);
        SCORE_COMBINE.put(2, SCORE_NORMAL);
        SCORE_COMBINE.put(3, SCORE_THREE_OF_A_KIND);
        SCORE_COMBINE.put(5, SCORE_STRAIGHT_OR_FLUSH);
        SCORE_COMBINE.put(4, SCORE_STRAIGHT_OR_FLUSH);
        SCORE_COMBINE.put(6, SCORE_FULL_HOUSE);
        SCORE_COMBINE.put(7, SCORE_FOUR_OF_A_KIND);
        SCORE_COMBINE.put(8, SCORE_STRAIGHT_FLUSH);
        SCORE_COMBINE.put(9, SCORE_ROYAL_STRAIGHT_FLUSH);

        SCORE_SPECIAL.put(10, 12);
        SCORE_SPECIAL.put(11, 12);
        SCORE_SPECIAL.put(12, 12);
        SCORE_SPECIAL.put(13, 16);
    }

    /**
     * Builds the scored candidate for one arrangement. Each row scores its table bonus plus its
     * type number, and the top's share is then gated by the two rules below. Every row list must
     * hold at least one card, because the first card of each row is read.
     */
    private static BotInfoCompare addInfoCompare(int typeTop, int typeMiddle, int typeBottom, List<Integer> listCardsTop, List<Integer> listCardsMiddle, List<Integer> listCardsBottom) {
        // The combined list runs bottom, middle, top, so with full rows positions 0 to 4 are the
        // bottom, 5 to 9 the middle and 10 to 12 the top; checkCaseHasPair and the card-by-card
        // tie-break in InfoCompareSortASC both read cards by these positions.
        List<Integer> listCards = new ArrayList<>();
        listCards.addAll(listCardsBottom);
        listCards.addAll(listCardsMiddle);
        listCards.addAll(listCardsTop);

        // Each row reads its own column of the score tables. For example, four of a kind at the
        // bottom scores 3 + 7 = 10, and a full house in the middle scores 2 + 6 = 8.
        int scoreTop = getCombineScore(typeTop, Defines.CardRow.TOP) + typeTop;
        int scoreMiddle = getCombineScore(typeMiddle, Defines.CardRow.MIDDLE) + typeMiddle;
        int scoreBottom = getCombineScore(typeBottom, Defines.CardRow.BOTTOM) + typeBottom;
        int point = 0;
        // The top's score counts only when the top or the middle holds at least a pair.
        point += (typeTop == 0 && typeMiddle == 0) ? 0 : scoreTop;
        // This overwrites the total rather than adding to it. If the top has no
        // combination and its leading card ranks below 9, everything counted so far is dropped.
        // The later lines still add the other two scores.
        point = (typeTop == 0 && Card.getRank(listCardsTop.get(0)) < 9) ? 0 : point;
        point += scoreMiddle;
        point += scoreBottom;

        // The three value fields are each row's first card. Rows are built with their combination
        // first and fill cards after, so this is the combination's lead card or, for a row without
        // one, its highest leftover given the descending sort.
        return new BotInfoCompare(typeTop, typeMiddle, typeBottom, listCardsTop.get(0), listCardsMiddle.get(0), listCardsBottom.get(0), point, listCards);
    }

    /**
     * Cartesian product of the lists at positions 0 to M: each result takes one element from every
     * list. For example, lists [a, b] and [c] with M = 1 give [a, c] and [b, c]. The count is the
     * product of the list sizes, so a single empty list yields no results.
     */
    private static List<List<Integer>> combinations(List<List<Integer>> list, int M) {
        // M = -1 is the base case: one empty selection, which each level above extends by one
        // element.
        if (M == -1) {
            // tap rong
            List<List<Integer>> r = new ArrayList<>();
            List<Integer> s = new ArrayList<>();
            r.add(s);
            return r;
        }

        List<List<Integer>> r = combinations(list, M - 1);
        List<Integer> listN = new ArrayList<>(list.get(M));
        List<List<Integer>> listRes = new ArrayList<>();
        // Both loops walk backwards, so with [a, b] at level 0 the intermediate order is [b], [a],
        // and the level above reverses it again when it walks r from the end.
        for (int i = listN.size() - 1; i >= 0; --i) {
            int valueN = listN.get(i);
            for (int j = r.size() - 1; j >= 0; --j) {
                List<Integer> listCombine = new ArrayList<>(r.get(j));
                listCombine.add(valueN);
                listRes.add(listCombine);
            }
        }
        return listRes;
    }

    /**
     * Adds every k-element subset of dataList from startIndex on to liRes, keeping the list's own
     * order. result must have length k at the first call; slot result.length - k is the one chosen
     * at each depth. For example, [a, b, c] with k = 2 gives [a, b], [a, c], [b, c].
     */
    private static void combinations(List<Integer> dataList, int k, int startIndex, Integer[] result, List<List<Integer>> liRes) {
        if (k == 0) {
            // result is reused across branches, so each finished subset is copied before it is
            // stored.
            liRes.add(new ArrayList<>(Arrays.asList(result)));
            return;
        }

        // Stopping at size - k leaves enough later elements to fill the remaining slots; if
        // dataList holds fewer than k elements the loop does not run and nothing is added.
        int lastIndex = dataList.size() - k;
        for (int i = startIndex; i <= lastIndex; i++) {
            result[result.length - k] = dataList.get(i);
            combinations(dataList, k - 1, i + 1, result, liRes);
        }
    }

    /**
     * Returns 1 when the first group is weaker, 2 when it is stronger and 0 when they match; a
     * lower type number is weaker. run skips a candidate whenever this returns 1 or 0, so each row
     * must be strictly stronger than the row placed after it.
     */
    private static int compareTwoCards(int type1, int type2, List<Integer> listCard1, List<Integer> listCard2) {
        if (type1 < type2) {
            return 1;
        } else if (type1 > type2) {
            return 2;
        }

        // Equal types compare position by position, so both lists must hold their cards in the
        // layout the finders produce, and listCard2 must be at least as long as listCard1. For
        // example, two pairs led by rank 11 beat two pairs led by rank 9 at position 0.
        int sizeCards1 = listCard1.size();
        for (int i = 0; i < sizeCards1; ++i) {
            int rank1 = Card.getRank(listCard1.get(i));
            int rank2 = Card.getRank(listCard2.get(i));
            if (rank1 < rank2) {
                return 1;
            } else if (rank1 > rank2) {
                return 2;
            }
        }

        // Suits decide only when every rank matches, again from the first position.
        for (int i = 0; i < sizeCards1; ++i) {
            int suit1 = Card.getSuit(listCard1.get(i));
            int suit2 = Card.getSuit(listCard2.get(i));
            if (suit1 < suit2) {
                return 1;
            } else if (suit1 > suit2) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Tops up the rows from the front of remainingCards, which it consumes. The top is filled to 3
     * cards and the other two to 5. Because the deal is sorted high to low, the highest leftovers
     * go to the top. When the pool runs out, the lists stay short and
     * no error is raised.
     */
    private static void fillHighCard(List<Integer> listCardTop, List<Integer> listCardMiddle, List<Integer> listCardBottom, List<Integer> remainingCards) {

        if (listCardTop.size() < 3) {
            do {
                if (remainingCards.size() > 0) {
                    listCardTop.add(remainingCards.remove(0));
                } else {
                    break;
                }
            } while (listCardTop.size() != 3);
        }

        if (listCardMiddle.size() < 5) {
            do {
                if (remainingCards.size() > 0) {
                    listCardMiddle.add(remainingCards.remove(0));
                } else {
                    break;
                }
            } while (listCardMiddle.size() != 5);
        }

        if (listCardBottom.size() < 5) {
            do {
                if (remainingCards.size() > 0) {
                    listCardBottom.add(remainingCards.remove(0));
                } else {
                    break;
                }
            } while (listCardBottom.size() != 5);
        }
    }

    /**
     * Dispatches to the finder for one hand type; each finder works on its own counts from
     * listCards and returns new lists. A type matching no case returns the empty list, which run
     * treats as having no candidates.
     */
    private static List<List<Integer>> getAllCombine(List<Integer> listCards, int type) {
        List<List<Integer>> listRes = new ArrayList<>();
        switch (type) {
            case Defines.CardHand.ONE_PAIR:
                listRes = getAllOnePair(listCards);
                break;
            case Defines.CardHand.TWO_PAIR:
                listRes = getAllTwoPairs(listCards);
                break;
            case Defines.CardHand.THREE_OF_A_KIND:
                listRes = getAllThreeOfAKind(listCards);
                break;
            case Defines.CardHand.STRAIGHT:
                listRes = getAllStraight(listCards);
                break;
            case Defines.CardHand.FLUSH:
                listRes = getAllFlush(listCards);
                break;
            case Defines.CardHand.FULL_HOUSE:
                listRes = getAllFullHouse(listCards);
                break;
            case Defines.CardHand.FOUR_OF_A_KIND:
                listRes = getAllFourOfAKind(listCards);
                break;
            case Defines.CardHand.STRAIGHT_FLUSH:
                listRes = getAllStraightFlush(listCards);
                break;
            case Defines.CardHand.ROYAL_STRAIGHT_FLUSH:
                listRes = getAllRoyalStraightFlush(listCards);
                break;
        }
        return listRes;
    }

    /**
     * Finds every five-card flush that is not also a straight flush. Cards of a suit with at least
     * five members are gathered from rank 12 down, so each subset from combinations is already
     * ordered high to low.
     */
    private static List<List<Integer>> getAllFlush(List<Integer> listCards) {
        List<List<Integer>> listRes = new ArrayList<>();
        if (listCards.size() < 5) {
            return listRes;
        }
        List<Integer> listCardsFlag = initListCardFlagAndCount(listCards);
        List<Integer> listCardsSuit = initListCardSuitAndCount(listCards);
        List<List<Integer>> listAllFlush = new ArrayList<>();

        for (int suit = 3; suit >= 0; --suit) {
            if (listCardsSuit.get(suit) >= 5) {
                List<Integer> listSuit = new ArrayList<>();
                for (int rank = 12; rank >= 0; --rank) {
                    int index = Card.getIndex(rank, suit);
                    if (listCardsFlag.get(index) == FLAG_CARD_SELECTED) {
                        listSuit.add(index);
                    }
                }
                // Seven cards of one suit give C(7, 5) = 21 flushes for that suit.
                combinations(listSuit, 5, 0, new Integer[5], listAllFlush);
            }
        }

        //Remove STRAIGHT_FLUSH
        List<List<Integer>> listAllStraightFlush = getAllStraightFlush(listCards);
        // Without any straight flush every subset is kept.
        if (listAllStraightFlush.size() <= 0) {
            listRes = listAllFlush;
            // CollectionFlushDESC puts the flush with the highest ranks first.
            Collections.sort(listRes, new CollectionFlushDESC());//sort flush
        } else {
            // A flush is dropped when it contains all five cards of some straight flush; as both
            // hold five cards, that means the two are the same set.
            for (List<Integer> listCardFlush : listAllFlush) {
                boolean isFlush = false;
                for (List<Integer> listCardStraightFlush : listAllStraightFlush) {
                    isFlush = listCardFlush.containsAll(listCardStraightFlush);
                    if (isFlush) {
                        break;
                    }
                }

                if (!isFlush) {
                    listRes.add(listCardFlush);
                }
            }

            Collections.sort(listRes, new CollectionFlushDESC());//sort flush
        }
        return listRes;
    }

    /**
     * Each rank with four held cards gives one group, produced by combinations on those four
     * cards.
     */
    private static List<List<Integer>> getAllFourOfAKind(List<Integer> listCards) {
        return getAllSameRankCards(listCards, 4);
    }

    /**
     * Joins every three-of-a-kind group with every pair group of a different rank. Both come from
     * getAllSameRankCards, so a rank with four cards adds four trips and six pairs that can all
     * take part.
     */
    private static List<List<Integer>> getAllFullHouse(List<Integer> listCards) {
        List<List<Integer>> listRes = new ArrayList<>();
        if (listCards.size() < 5) {
            return listRes;
        }

        List<List<Integer>> listAllThreeOfAKind = getAllSameRankCards(listCards, 3);
        List<List<Integer>> listAllPair = getAllSameRankCards(listCards, 2);
        for (List<Integer> listThreeOfAKind : listAllThreeOfAKind) {
            int rank3 = Card.getRank(listThreeOfAKind.get(0));
            // Pairs are walked from the end of their high-to-low list, so for each three of a kind
            // the lowest pair is tried first.
            for (int i = listAllPair.size() - 1; i >= 0; --i) {
                List<Integer> listPair = listAllPair.get(i);
                int rank2 = Card.getRank(listPair.get(0));
                // Without this check a rank with three or more cards could pair with itself and
                // reuse cards.
                if (rank3 != rank2) {
                    List<Integer> listFullHouse = new ArrayList<>();
                    listFullHouse.addAll(listThreeOfAKind);
                    listFullHouse.addAll(listPair);
                    listRes.add(listFullHouse);
                }
            }
        }

        return listRes;
    }

    /**
     * Includes overlapping pairs: a rank with three cards gives three pairs that share cards;
     * getAllOnePairNoOverlap keeps them disjoint.
     */
    private static List<List<Integer>> getAllOnePair(List<Integer> listCards) {
        return getAllSameRankCards(listCards, 2);
    }

    /**
     * Here each card appears in at most one pair: a rank's cards are taken two at a time in suit
     * order 3 down to 0. Four of a rank give two pairs, three give one pair and leave out the
     * lowest-suit card. Pairs come out highest rank first.
     */
    private static List<List<Integer>> getAllOnePairNoOverlap(List<Integer> listCards) {
        List<List<Integer>> listAllPair = new ArrayList<>();
        if (listCards.size() < 2) {
            return listAllPair;
        }

        List<Integer> listCardFlag = initListCardFlagAndCount(listCards);
        List<Integer> listCardRank = initListCardRankAndCount(listCards);

        for (int rank = 12; rank >= 0; --rank) {
            if (listCardRank.get(rank) < 2) {
                continue;
            }
            List<Integer> listPair = new ArrayList<>();
            for (int suit = 3; suit >= 0; --suit) {
                int index = Card.getIndex(rank, suit);
                if (listCardFlag.get(index) == FLAG_CARD_SELECTED) {
                    listPair.add(index);
                    if (listPair.size() == 2) {
                        listAllPair.add(listPair);
                        listPair = new ArrayList<>();
                    }
                }
            }
        }

        return listAllPair;
    }

    /**
     * For each suit with at least five cards, checks that all of ranks 12 down to 8 are held in
     * that suit; each suit gives at most one result.
     */
    private static List<List<Integer>> getAllRoyalStraightFlush(List<Integer> listCards) {
        List<List<Integer>> listRoyalStraight = new ArrayList<>();
        if (listCards.size() < 5) {
            return listRoyalStraight;
        }
        int index;
        List<Integer> listCardFlag = initListCardFlagAndCount(listCards);
        List<Integer> listCardSuit = initListCardSuitAndCount(listCards);
        for (int suit = 3; suit >= 0; --suit) {
            if (listCardSuit.get(suit) < 5) {
                continue;
            }
            List<Integer> listRoyal = new ArrayList<>();
            for (int i = 0; i < 5; ++i) {
                index = Card.getIndex(12 - i, suit);
                if (listCardFlag.get(index) == FLAG_CARD_SELECTED) {
                    listRoyal.add(index);
                }
            }

            if (listRoyal.size() == 5) {
                listRoyalStraight.add(listRoyal);
            }
        }

        return listRoyalStraight;
    }

    /**
     * Groups cards of equal rank. Every rank holding at least `type` cards
     * contributes all of its `type`-sized subsets. For example, three of a rank with type 2 gives
     * three pairs.
     */
    private static List<List<Integer>> getAllSameRankCards(List<Integer> listCards, int type) {
        List<List<Integer>> listAllSameRankCards = new ArrayList<>();
        if (listCards.size() < type) {
            return listAllSameRankCards;
        }
        List<Integer> listCardFlag = initListCardFlagAndCount(listCards);
        List<Integer> listCardRank = initListCardRankAndCount(listCards);

        // Ranks are scanned from 12 down and suits from 3 down, so groups come out highest rank
        // first and each group highest suit first.
        for (int rank = 12; rank >= 0; --rank) {
            if (listCardRank.get(rank) < type) {
                continue;
            }

            List<Integer> listCardSameRank = new ArrayList<>();
            for (int suit = 3; suit >= 0; --suit) {
                int index = Card.getIndex(rank, suit);
                if (listCardFlag.get(index) == FLAG_CARD_SELECTED) {
                    listCardSameRank.add(index);
                }
            }

            int sizeSameRank = listCardSameRank.size();
            if (sizeSameRank > 0) {
                // Groups of at most two are added whole; since a group holds at least type cards,
                // for type 2 that is exactly a pair. Larger groups go through combinations, so
                // four cards of a rank give four groups with type 3 and six with type 2.
                if (sizeSameRank > 2) {
                    combinations(listCardSameRank, type, 0, new Integer[type], listAllSameRankCards);
                } else {
                    listAllSameRankCards.add(listCardSameRank);
                }
            }
        }

        return listAllSameRankCards;
    }

    /**
     * Finds every straight that is not available as a straight flush. Each window of five
     * consecutive ranks is named by its top rank i, from 12 down to 3.
     */
    private static List<List<Integer>> getAllStraight(List<Integer> listCards) {
        List<List<Integer>> listAllStraight = new ArrayList<>();
        if (listCards.size() < 5) {
            return listAllStraight;
        }
        List<Integer> listCardFlag = initListCardFlagAndCount(listCards);
        List<Integer> listCardRank = initListCardRankAndCount(listCards);

        for (int i = 12; i >= 3; --i) {
            // For i = 3 the window runs 3, 2, 1, 0 and then -1, which the ternaries map to rank
            // 12, giving the lowest straight.
            int j = i - 5;
            int sum = 0;
            for (int t = i; t > j; --t) {
                if (listCardRank.get(t >= 0 ? t : 12) > 0) {
                    ++sum;
                } else {
                    break;
                }
            }

            if (sum == 5) {
                // If a single suit holds all five ranks of the window, the whole window is
                // skipped, mixed-suit straights included. sum keeps the count of the last suit
                // checked, so it stays below 5 only when no suit covered the window.
                for (int suit = 3; suit >= 0; --suit) {
                    sum = 0;
                    for (int t = i; t > j; --t) {
                        int index = Card.getIndex(t >= 0 ? t : 12, suit);
                        if (listCardFlag.get(index) == FLAG_CARD_SELECTED) {
                            ++sum;
                        } else {
                            break;
                        }
                    }

                    if (sum == 5) {//ko can kiem tra tiep nua, thang flush
                        break;
                    }
                }

                if (sum < 5) {
                    // For each rank of the window, collect every held card of that rank, highest
                    // suit first; the product over these five lists gives every suit mix.
                    List<List<Integer>> listStraightHasSuit = new ArrayList<>();
                    int rank;
                    for (int r = i; r > j; --r) {
                        rank = (r >= 0 ? r : 12);
                        List<Integer> listCardHasSameRank = new ArrayList<>();
                        for (int suit = 3; suit >= 0; --suit) {
                            int index = Card.getIndex(rank, suit);
                            if (listCardFlag.get(index) == FLAG_CARD_SELECTED) {
                                listCardHasSameRank.add(index);
                            }
                        }
                        listStraightHasSuit.add(listCardHasSameRank);
                    }

                    // Example: two cards of the window's top rank and one of each other rank give
                    // 2 × 1 × 1 × 1 × 1 = 2 straights.
                    List<List<Integer>> listStraightRes = combinations(listStraightHasSuit, listStraightHasSuit.size() - 1);
                    listAllStraight.addAll(listStraightRes);
                }
            }
        }

        return listAllStraight;
    }

    /**
     * For each suit with at least five cards, tests windows topped by ranks 11 down to 3; the
     * window topped by 12 is left to getAllRoyalStraightFlush. The inner loop stops at the first
     * missing rank, so only complete windows reach the result.
     */
    private static List<List<Integer>> getAllStraightFlush(List<Integer> listCards) {
        List<List<Integer>> listAllStraightFlush = new ArrayList<>();
        if (listCards.size() < 5) {
            return listAllStraightFlush;
        }
        List<Integer> listCardFlag = initListCardFlagAndCount(listCards);
        List<Integer> listCardSuit = initListCardSuitAndCount(listCards);

        for (int suit = 3; suit >= 0; --suit) {
            if (listCardSuit.get(suit) < 5) {
                continue;
            }

            int rank;
            for (int r = 11; r >= 3; --r) {
                List<Integer> listStraightFlush = new ArrayList<>();
                for (int i = 0; i < 5; ++i) {
                    rank = (r - i);
                    // Rank -1 maps to 12, so the window topped by 3 gives the lowest straight
                    // flush.
                    rank = rank >= 0 ? rank : 12;
                    int index = Card.getIndex(rank, suit);
                    if (listCardFlag.get(index) == FLAG_CARD_SELECTED) {
                        listStraightFlush.add(index);
                    } else {
                        break;
                    }
                }

                if (listStraightFlush.size() == 5) {
                    listAllStraightFlush.add(listStraightFlush);
                }
            }

        }

        return listAllStraightFlush;
    }

    private static List<List<Integer>> getAllThreeOfAKind(List<Integer> listCards) {
        return getAllSameRankCards(listCards, 3);
    }

    /**
     * Joins any two pair groups from getAllOnePair that share no card, the earlier, higher-ranked
     * pair first. Pairs from a three-card rank overlap and are skipped, but four of a rank give
     * disjoint pairs, so this can return two pairs of one rank.
     */
    private static List<List<Integer>> getAllTwoPairs(List<Integer> listCards) {
        List<List<Integer>> listAllTwoPairs = new ArrayList<>();
        List<List<Integer>> listPair = getAllOnePair(listCards);
        int size = listPair.size();

        if (size < 2) return listAllTwoPairs;

        for (int i = 0; i < size; ++i) {
            List<Integer> pair1 = listPair.get(i);

            // j runs from the end, so for each first pair the lowest remaining pair is joined
            // first.
            for (int j = size - 1; j > i; --j) {
                List<Integer> pair2 = listPair.get(j);

                boolean isDup = false;
                for (int index : pair2) {
                    if (pair1.contains(index)) {
                        isDup = true;
                        break;
                    }
                }

                if (!isDup) {
                    List<Integer> twoPair = new ArrayList<>();
                    twoPair.addAll(pair1);
                    twoPair.addAll(pair2);
                    listAllTwoPairs.add(twoPair);
                }
            }
        }

        return listAllTwoPairs;
    }

    /**
     * Looks up the row bonus for a type: the table column for types 0 to 9, a flat score for types
     * 10 to 13, and 0 for anything else. For example, type 7 with row key 1 reads
     * SCORE_FOUR_OF_A_KIND and gives 5.
     */
    private static int getCombineScore(int type, int index) {
        int score = 0;

        if (SCORE_COMBINE.containsKey(type)) {
            // index must be 0, 1 or 2, the keys every combine table holds; any other value finds
            // no entry and unboxing the missing value throws a NullPointerException.
            score = SCORE_COMBINE.get(type).get(index);
        } else if (SCORE_SPECIAL.containsKey(type)) {
            score = SCORE_SPECIAL.get(type);
        }
        return score;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so set works while add and remove
     * throw; it has one slot per card index below Card.MAX_CARD.
     */
    private static List<Integer> initListCardFlag() {
        Integer[] listCardFlag = new Integer[Card.MAX_CARD];
        Arrays.fill(listCardFlag, FLAG_CARD_UNSELECTED);
        return Arrays.asList(listCardFlag);
    }

    /**
     * Every input index must be below Card.MAX_CARD; a card listed twice is simply marked twice.
     */
    private static List<Integer> initListCardFlagAndCount(List<Integer> listCards) {
        List<Integer> listCardFlag = initListCardFlag();
        for (int index : listCards) {
            listCardFlag.set(index, FLAG_CARD_SELECTED);
        }
        return listCardFlag;
    }

    private static List<Integer> initListCardRank() {// 13 phan tu
        Integer[] listCardRank = new Integer[MAX_RANK];
        Arrays.fill(listCardRank, 0);
        return Arrays.asList(listCardRank);
    }

    /**
     * Counts held cards per rank, so get(r) is how many cards of rank r the input holds.
     */
    private static List<Integer> initListCardRankAndCount(List<Integer> listCards) {
        List<Integer> listCardRank = initListCardRank();
        int rank;
        for (int i : listCards) {
            rank = Card.getRank(i);
            listCardRank.set(rank, listCardRank.get(rank) + 1);
        }
        return listCardRank;
    }

    private static List<Integer> initListCardSuit() {// 4 phan tu
        Integer[] listCardSuit = new Integer[MAX_SUIT];
        Arrays.fill(listCardSuit, 0);
        return Arrays.asList(listCardSuit);
    }

    /**
     * Counts held cards per suit; the flush finders use it to skip suits with fewer than five
     * cards.
     */
    private static List<Integer> initListCardSuitAndCount(List<Integer> listCards) {
        List<Integer> listCardSuit = initListCardSuit();
        int suit;
        for (int i : listCards) {
            suit = Card.getSuit(i);
            listCardSuit.set(suit, listCardSuit.get(suit) + 1);
        }
        return listCardSuit;
    }

    /**
     * True for the three types after which run stops its loop, so no weaker type is tried there.
     */
    private static boolean isBreak(int i) {
        return (i == Defines.CardHand.ROYAL_STRAIGHT_FLUSH || i == Defines.CardHand.STRAIGHT_FLUSH || i == Defines.CardHand.FOUR_OF_A_KIND);
    }

    /**
     * True when the lists share any card; null or empty input gives false.
     */
    private static boolean isDuplicate(List<Integer> source, List<Integer> target) {

        if (source == null || target == null || source.size() <= 0 || target.size() <= 0) {
            return false;
        }

        for (Integer index : source) {
            if (target.contains(index)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes value.get(i) into listRes at position index.get(i), in order; value needs at least as
     * many entries as index. The callers copy their source cards into newCard first, so earlier
     * writes do not change values still to be placed.
     */
    private static void replace(List<Integer> index, List<Integer> value, List<Integer> listRes) {
        int i = 0;
        for (int ii : index) {
            listRes.set(ii, value.get(i));
            ++i;
        }
    }

    /**
     * Returns the chosen card order for the hand. Candidates come from the nested search over
     * combination types and from one pair-only arrangement; all are scored and sorted, and the
     * highest is adjusted by checkCaseHasPair and returned.
     */
    @Override
    public List<Integer> run(List<Integer> listCard) {
        // Leftovers are taken from the front of lists copied from this one, so the fill steps rely
        // on this sort putting the highest cards first.
        Card.sortDesc(listCard);

        List<BotInfoCompare> listInfos = new ArrayList<>();
        List<Integer> listCardTop, listCardMiddle, listCardBottom;
        List<Integer> listCardsCompare = new ArrayList<>(listCard);
        boolean isAddCombineMiddleAndTop = false, isAddCombineTop = false;

        // Types 2 and 1 never fill the bottom in this search; the pair-only pass below covers
        // arrangements built from pairs.
        for (int i = 9; i > 2; --i) {
            List<List<Integer>> listCombine1 = getAllCombine(listCardsCompare, i);
            if (listCombine1.size() > 0) {
                for (List<Integer> listCard1 : listCombine1) {
                    if (listCard1.size() <= 0) continue;

                    isAddCombineMiddleAndTop = false;
                    // Each bottom candidate gets its own copy of the remaining cards, so removing
                    // it leaves the next candidate unaffected.
                    List<Integer> listCardsCompare1 = new ArrayList<>(listCardsCompare);
                    listCardsCompare1.removeAll(listCard1);

                    // Middle types start at the bottom's own type, since an equal type can still
                    // lose to the bottom on ranks or suits, and go down to 1.
                    for (int j = i; j > 0; --j) {
                        List<List<Integer>> listCombine2 = getAllCombine(listCardsCompare1, j);
                        if (listCombine2.size() > 0) {
                            for (List<Integer> listCard2 : listCombine2) {
                                if (listCard2.size() > 0) {
                                    // The middle must be strictly weaker than the bottom;
                                    // compareTwoCards returns 2 only when the bottom wins.
                                    if (isDuplicate(listCard2, listCard1) ||
                                            compareTwoCards(i, j, listCard1, listCard2) <= 1) {
                                        continue;
                                    }

                                    // Set once any middle is accepted, which rules out the
                                    // no-middle fallback below.
                                    isAddCombineMiddleAndTop = true;
                                    List<Integer> listCardsCompare2 = new ArrayList<>(listCardsCompare1);
                                    listCardsCompare2.removeAll(listCard2);

                                    // The top is searched from type min(j, 3) down, so it never
                                    // holds a type above the middle's or above 3.
                                    int k = j <= 3 ? j : 3;

                                    isAddCombineTop = false;
                                    for (; k > 0; --k) {
                                        // Type 2 is skipped here; in the pair-only pass that type
                                        // marks a row of two pairs, four cards, more than the
                                        // 3-card top can take.
                                        if (k == 2) continue;

                                        List<List<Integer>> listCombine3 = getAllCombine(listCardsCompare2, k);
                                        if (listCombine3.size() > 0) {
                                            for (List<Integer> listCard3 : listCombine3) {
                                                if (listCard3.size() > 0) {
                                                    // Same rule one row up: the top must be strictly
                                                    // weaker than the middle.
                                                    if (isDuplicate(listCard3, listCard2) ||
                                                            isDuplicate(listCard3, listCard1) ||
                                                            compareTwoCards(j, k, listCard2, listCard3) <= 1) {
                                                        continue;
                                                    }

                                                    List<Integer> listCardsCompare3 = new ArrayList<>(listCardsCompare2);
                                                    listCardsCompare3.removeAll(listCard3);
                                                    // Copies are filled, so the shared groups keep
                                                    // only their own cards for the next candidates.
                                                    listCardTop = new ArrayList<>(listCard3);
                                                    listCardMiddle = new ArrayList<>(listCard2);
                                                    listCardBottom = new ArrayList<>(listCard1);
                                                    fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardsCompare3);
                                                    isAddCombineTop = true;
                                                    listInfos.add(addInfoCompare(k, j, i, listCardTop, listCardMiddle, listCardBottom));
                                                }
                                            }
                                        }
                                    }

                                    // When no top combination passed, the top starts empty and
                                    // fillHighCard gives it the three highest cards left after the
                                    // bottom and middle, scored as type 0.
                                    if (!isAddCombineTop) {
                                        listCardTop = new ArrayList<>();
                                        listCardMiddle = new ArrayList<>(listCard2);
                                        listCardBottom = new ArrayList<>(listCard1);
                                        fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardsCompare2);
                                        listInfos.add(addInfoCompare(0, j, i, listCardTop, listCardMiddle, listCardBottom));
                                    }
                                }
                            }

                            // The break sits inside the non-empty check, so it ends the middle
                            // search only after a type that produced candidates.
                            if (isBreak(j)) break; //chi compare voi 1 day neu 7,8,9
                        }
                    }

                    // With no acceptable middle, the bottom keeps its combination and the other
                    // rows get high cards: the highest leftover opens the middle, the next opens
                    // the top, then fillHighCard tops up the top, the middle and the bottom in
                    // that order.
                    if (!isAddCombineMiddleAndTop) {
                        listCardTop = new ArrayList<>();
                        listCardMiddle = new ArrayList<>();
                        listCardMiddle.add(listCardsCompare1.remove(0));
                        listCardTop.add(listCardsCompare1.remove(0));
                        // listCard1 itself is passed as the bottom here and grows to five cards in
                        // place.
                        fillHighCard(listCardTop, listCardMiddle, listCard1, listCardsCompare1);
                        listInfos.add(addInfoCompare(0, 0, i, listCardTop, listCardMiddle, listCard1));
                    }
                }

                // Likewise ends the bottom search after the first type with candidates for which
                // isBreak holds.
                if (isBreak(i)) break; //chi compare voi 1 day neu 7,8,9
            }
        }

        // The pair-only pass takes disjoint pairs from the whole hand, ignoring the combinations
        // found above, and adds one candidate whenever at least one pair exists.
        List<List<Integer>> listCombine = getAllOnePairNoOverlap(listCardsCompare);
        int size = listCombine.size();
        // A single pair matches none of the branches, so all three rows start empty and are filled
        // straight from the sorted hand with every type left at 0.
        if (size > 0) {
            listCardTop = new ArrayList<>();
            listCardMiddle = new ArrayList<>();
            listCardBottom = new ArrayList<>();

            // Two pairs go one each to the bottom and the middle. Three pairs spread one per row.
            // Four pairs put two in the bottom. Five or more use two, two and one, and any
            // further pairs are left for filling.
            if (size == 2) {
                listCardBottom = listCombine.get(0);
                listCardMiddle = listCombine.get(1);
            } else if (size == 3) {
                listCardBottom = listCombine.get(0);
                listCardMiddle = listCombine.get(1);
                listCardTop = listCombine.get(2);
            } else if (size == 4) {
                listCardMiddle = listCombine.get(0);
                listCardTop = listCombine.get(1);
                listCardBottom = listCombine.get(2);
                listCardBottom.addAll(listCombine.get(3));
            } else if (size >= 5) {
                listCardBottom = listCombine.get(0);
                listCardBottom.addAll(listCombine.get(1));
                listCardMiddle = listCombine.get(2);
                listCardMiddle.addAll(listCombine.get(3));
                listCardTop = listCombine.get(4);
            }

            // Types follow row size: 2 cards are one pair, type 1, and 4 cards are two pairs, type
            // 2; the top can hold only one pair.
            int typeTop = 0;
            switch (listCardTop.size()) {
                case 2:
                    typeTop = 1;
                    break;
            }

            int typeMiddle = 0;
            switch (listCardMiddle.size()) {
                case 2:
                    typeMiddle = 1;
                    break;
                case 4:
                    typeMiddle = 2;
                    break;
            }

            int typeBottom = 0;
            switch (listCardBottom.size()) {
                case 2:
                    typeBottom = 1;
                    break;
                case 4:
                    typeBottom = 2;
                    break;
            }

            //lay 5 la con cuoi
            List<Integer> listCardLast = new ArrayList<>(listCardsCompare);
            // The cards left after removing the placed pairs form the fill pool, still in sorted
            // order; it can include pairs beyond the fifth.
            listCardLast.removeAll(listCardTop);
            listCardLast.removeAll(listCardMiddle);
            listCardLast.removeAll(listCardBottom);

            fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardLast);

            listInfos.add(addInfoCompare(typeTop, typeMiddle, typeBottom, listCardTop, listCardMiddle, listCardBottom));
        }

        // Ascending order puts the best arrangement last. Collections.sort is stable, so
        // candidates that compare equal keep the order in which they were added.
        Collections.sort(listInfos, new InfoCompareSortASC());

        // listInfos must hold at least one candidate here, since get(size - 1) is read directly.
        BotInfoCompare infoCompare = listInfos.get(listInfos.size() - 1);
        checkCaseHasPair(infoCompare);
        return infoCompare.getCards();
    }

    /**
     * Rearranges cards of the chosen arrangement by position, writing through replace into the
     * list getCards returns, with the bottom at 0 to 4, the middle at 5 to 9 and the top at 10 to
     * 12. The row types read here come from the candidate and are not changed by the moves.
     */
    private static void checkCaseHasPair(BotInfoCompare infoCompare) {
        // case 4 doi
        if (infoCompare.getTypeBottom() == 6 && (infoCompare.getTypeMiddle() == 6 || infoCompare.getTypeMiddle() == 2 || infoCompare.getTypeMiddle() == 1)) {
            List<Integer> listCards = infoCompare.getCards();
            debugCards("newListCard", infoCompare.getCards());
            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCards.subList(3, 5));
            debugCards("newCard(3, 5)", newCard);
            if (infoCompare.getTypeMiddle() == 6) {
                newCard.addAll(listCards.subList(8, 10));
                replace(Arrays.asList(3, 4, 8, 9), newCard, infoCompare.getCards());
            } else if (infoCompare.getTypeMiddle() == 2) {
                newCard.addAll(listCards.subList(5, 9));
                debugCards("newCard(5, 9)", newCard);
                replace(Arrays.asList(3, 4, 5, 6, 7, 8), newCard, infoCompare.getCards());
            } else {
                newCard.addAll(listCards.subList(5, 7));
                replace(Arrays.asList(3, 4, 5, 6), newCard, infoCompare.getCards());
            }
        } else if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 2) {
            if (infoCompare.getTypeTop() == 1) {
                List<Integer> listCards = infoCompare.getCards();
                List<Integer> newCard = new ArrayList<>();
                newCard.addAll(listCards.subList(0, 4));
                newCard.addAll(listCards.subList(5, 9));
                replace(Arrays.asList(0, 1, 2, 3, 5, 6, 7, 8), newCard, infoCompare.getCards());
            } else {
                List<Integer> listCards = infoCompare.getCards();
                List<Integer> newCard = new ArrayList<>();
                newCard.addAll(listCards.subList(2, 4));
                newCard.addAll(listCards.subList(7, 9));
                replace(Arrays.asList(2, 3, 7, 8), newCard, infoCompare.getCards());
            }
        } else if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 1) {
            List<Integer> listCards = infoCompare.getCards();

            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCards.subList(2, 4));
            newCard.addAll(listCards.subList(5, 7));

            replace(Arrays.asList(2, 3, 5, 6), newCard, infoCompare.getCards());
        }
        //case 2 doi
        if (infoCompare.getTypeMiddle() == 2 && infoCompare.getTypeTop() == 1) {
            List<Integer> listCards = infoCompare.getCards();
            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCards.subList(5, 9));
            newCard.addAll(listCards.subList(10, 12));

            replace(Arrays.asList(5, 6, 7, 8, 10, 11), newCard, infoCompare.getCards());

            if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 2) {
                listCards = infoCompare.getCards();
                newCard = new ArrayList<>();
                newCard.addAll(listCards.subList(2, 4));
                newCard.addAll(listCards.subList(7, 9));
                replace(Arrays.asList(2, 3, 7, 8), newCard, infoCompare.getCards());
            }
        }
        // Applies when the bottom's type is above 2, the middle holds type 2 and the top has type
        // 0.
        if (infoCompare.getTypeBottom() > 2 && infoCompare.getTypeMiddle() == 2 && infoCompare.getTypeTop() == 0) {
            // Only when the top's leading card, at position 10, has rank 9 or lower;
            // addInfoCompare's own top rule uses rank below 9.
            if (Card.getRank(infoCompare.getCards().get(10)) <= 9) {
                List<Integer> listCards = infoCompare.getCards();
                List<Integer> newCard = new ArrayList<>();
                // newCard holds the middle's second pair from positions 7 and 8, which moves to
                // top positions 10 and 11.
                newCard.addAll(listCards.subList(7, 9));

                debugCards("newListCard", listCards);
                debugCards("onePair(7, 9)", newCard);

                List<Integer> highCard = new ArrayList<>();
                highCard.add(listCards.get(9));
                debugCards("highCard(9)", highCard);
                // highCard's four values go to positions 12, 7, 8 and 9: the middle's kicker joins
                // the moved pair on top, and the old top cards fill the middle.
                highCard.addAll(listCards.subList(10, 13));
                debugCards("highCard(10, 13)", highCard);

                debugCards("before infoCompare.getCards()(10,11)", infoCompare.getCards());
                // Worked through with middle [p1, p1, p2, p2, x] and top [t1, t2, t3]: after both
                // writes the middle is [p1, p1, t1, t2, t3] and the top is [p2, p2, x]. Both
                // sources were copied before the writes, so the first write leaves the values for
                // the second intact.
                replace(Arrays.asList(10, 11), newCard, infoCompare.getCards());
                debugCards("after infoCompare.getCards()(10,11)", infoCompare.getCards());
                debugCards("before infoCompare.getCards()(12, 7, 8, 9)", infoCompare.getCards());
                replace(Arrays.asList(12, 7, 8, 9), highCard, infoCompare.getCards());
                debugCards("after infoCompare.getCards()(12, 7, 8, 9)", infoCompare.getCards());
            }
        }
    }

    /**
     * Orders candidates from worst to best: point first, then bottom type and lead value, middle
     * type and lead value, top type and lead value, and finally the full card lists.
     */
    private static class InfoCompareSortASC implements Comparator<BotInfoCompare> {

        @Override
        public int compare(BotInfoCompare info1, BotInfoCompare info2) {
            //sort point
            if (info1.getPoint() < info2.getPoint()) {
                return -1;
            } else if (info1.getPoint() > info2.getPoint()) {
                return 1;
            }
            //sort Type Bottom
            if (info1.getTypeBottom() < info2.getTypeBottom()) {
                return -1;
            } else if (info1.getTypeBottom() > info2.getTypeBottom()) {
                return 1;
            }
            //sort Value Bottom
            if (info1.getValueBottom() < info2.getValueBottom()) {
                return -1;
            } else if (info1.getValueBottom() > info2.getValueBottom()) {
                return 1;
            }
            //sort Type Middle
            if (info1.getTypeMiddle() < info2.getTypeMiddle()) {
                return -1;
            } else if (info1.getTypeMiddle() > info2.getTypeMiddle()) {
                return 1;
            }
            //sort Value Middle
            if (info1.getValueMiddle() < info2.getValueMiddle()) {
                return -1;
            } else if (info1.getValueMiddle() > info2.getValueMiddle()) {
                return 1;
            }
            //sort Type Top
            if (info1.getTypeTop() < info2.getTypeTop()) {
                return -1;
            } else if (info1.getTypeTop() > info2.getTypeTop()) {
                return 1;
            }
            //sort value top
            if (info1.getValueTop() < info2.getValueTop()) {
                return -1;
            } else if (info1.getValueTop() > info2.getValueTop()) {
                return 1;
            }

            // Last tie-break: at the first differing position the list with the lower card index
            // sorts later, so run picks it among otherwise equal candidates. Lists that match on
            // every shared position compare equal whatever their lengths.
            int lengthInfo2 = info2.getCards().size();
            int lengthInfo1 = info1.getCards().size();

            //sort cards value
            for (int i = 0; i < lengthInfo1 && i < lengthInfo2; ++i) {
                if (info1.getCards().get(i) < info2.getCards().get(i)) {
                    return 1;
                } else if (info1.getCards().get(i) > info2.getCards().get(i)) {
                    return -1;
                }
            }
            return 0;//nhu nhau
//            list desc -> return 1
//            list asc -> return -1
        }
    }

    /**
     * Sorts five-card lists so that the higher rank at the first differing position comes first,
     * then by suit the same way; used to order flushes best first. listCards2 must be at least as
     * long as listCards1.
     */
    private static class CollectionFlushDESC implements Comparator<List<Integer>> {
        @Override
        public int compare(List<Integer> listCards1, List<Integer> listCards2) {
            int sizeList1 = listCards1.size();
            for (int i = 0; i < sizeList1; ++i) {
                int rank1 = Card.getRank(listCards1.get(i));
                int rank2 = Card.getRank(listCards2.get(i));
                if (rank1 < rank2) {
                    return 1;
                } else if (rank1 > rank2) {
                    return -1;
                }
            }

            for (int i = 0; i < sizeList1; ++i) {
                int suit1 = Card.getSuit(listCards1.get(i));
                int suit2 = Card.getSuit(listCards2.get(i));
                if (suit1 < suit2) {
                    return 1;
                } else if (suit1 > suit2) {
                    return -1;
                }
            }

            return 0;
        }
    }
}
