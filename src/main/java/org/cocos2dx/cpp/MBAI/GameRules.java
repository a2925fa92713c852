package org.cocos2dx.cpp.MBAI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRules {

    /**
     * The value returned is an index into ListRank, so it is rank + 1, and index 0 is never
     * returned. It is -1 when no match exists or when sameNumberOfCard is not 1, 2 or 5. Case 1
     * searches for a pair from the highest rank down. Cases 2 and 5 search for three and four of a
     * kind from the lowest rank up.
     */
    public static int GetNumberOfCard(List<Integer> cards, int sameNumberOfCard) {

        int[] listCard = ListRank(cards);
        int result = -1;

        switch (sameNumberOfCard) {
            case 1:
                for (int i = listCard.length - 1; i > 0; i--) {
                    if (listCard[i] == 2) {
                        result = i;
                        break;
                    }
                }
                break;
            case 2:
                for (int i = 1; i < listCard.length; i++) {
                    if (listCard[i] == 3) {
                        result = i;
                        break;
                    }
                }
                break;
            case 5:
                for (int i = 1; i < listCard.length; i++) {
                    if (listCard[i] == 4) {
                        result = i;
                        break;
                    }
                }
                break;
        }

        return result;
    }

    /**
     * Codes returned: 13 for a straight flush containing one of the listed value pairs, 11 for any
     * other straight flush, 9 for four of a kind, 6 for a full house, 5 for a flush, 4 for a
     * straight, 3 for three of a kind, 2 for two pair, 1 for a pair and 0 for none. The checks run
     * strongest first, so each code is the best match.
     */
    public static int GetTypeBranch(List<Integer> cards, boolean is3Cards) {
        // Tu quy
        if (IsFourOfKind(cards))
            return GameDefines.TypeBranch.SUSUN_FOUR_OF_A_KIND;

        // Thung pha sanh
        if (IsStraightFlush(cards)) {
            // la thung pha sanh thuong hay thung pha sanh rong
            if (cards.contains(48) && cards.contains(44))
                return GameDefines.TypeBranch.SUSUN_ROYAL_STRAIGHT_FLUSH;
            // Each pair of values differs by 4, which under the 4 * rank + suit numbering means
            // the same suit at ranks 12 and 11.
            if (cards.contains(49) && cards.contains(45))
                return GameDefines.TypeBranch.SUSUN_ROYAL_STRAIGHT_FLUSH;
            if (cards.contains(50) && cards.contains(46))
                return GameDefines.TypeBranch.SUSUN_ROYAL_STRAIGHT_FLUSH;
            if (cards.contains(51) && cards.contains(47))
                return GameDefines.TypeBranch.SUSUN_ROYAL_STRAIGHT_FLUSH;
            return GameDefines.TypeBranch.SUSUN_STRAIGHT_FLUSH;
        }

        // Chi
        if (IsFullHouse(cards))
            return GameDefines.TypeBranch.SUSUN_FULL_HOUSE;

        // Thung
        if (IsFlush(cards, is3Cards))
            return GameDefines.TypeBranch.SUSUN_FLUSH;

        // Sanh
        if (IsStraight(cards, is3Cards))
            return GameDefines.TypeBranch.SUSUN_STRAIGHT;

        // Cac bo con lai
        if (IsThreeOfKind(cards))
            return GameDefines.TypeBranch.SUSUN_THREE_OF_A_KIND;
        if (IsTwoPair(cards))
            return GameDefines.TypeBranch.SUSUN_TWO_PAIR;
        if (IsAPair(cards))
            return GameDefines.TypeBranch.SUSUN_PAIR;
        return GameDefines.TypeBranch.SUSUN_HIGH_CARD;
    }

    /**
     * Kiem tra tu quy
     *
     * @param cards- danh sách các lá bài
     * @return có phải tứ quý ko
     */
    public static boolean IsFourOfKind(List<Integer> cards) {
        if (cards.size() == 5) {
            int[] listCard = ListRank(cards);
            for (int i = 1; i < listCard.length; i++)
                if (listCard[i] == 4)
                    return true;
        }
        return false;
    }

    /**
     * Kiem tra thung
     *
     * @param cards- danh sách các lá bài
     * @param is3Cards- có đánh với 3 lá bài ko
     * @return có phải thùng ko
     */
    public static boolean IsFlush(List<Integer> cards, boolean is3Cards) {
        // With is3Cards any list size is accepted, and all of its cards must share one suit.
        if (is3Cards || cards.size() == 5) {// 5 la su dong
            int[] listCard = ListSuit(cards);
            for (int i = 0; i < listCard.length; i++)
                if (listCard[i] == cards.size())
                    return true;
        }
        return false;
    }

    /**
     * Kiem tra thung pha sanh
     *
     * @return có phải là thùng phá sảnh hay ko
     */
    public static boolean IsStraightFlush(List<Integer> cards) {
        if (cards.size() == 5)
            return IsFlush(cards, false) && IsStraight(cards, false);
        return false;
    }

    /**
     * Kiem tra sanh
     *
     * @param cards- danh sách các lá bài
     * @param is3Cards- có đánh với 3 lá bài ko
     * @return có phải sảnh hay không
     */
    public static boolean IsStraight(List<Integer> cards, boolean is3Cards) {
        // With is3Cards the size check is skipped, so any number of cards is tested.
        if (is3Cards || cards.size() == 5) {
            int[] listCard = ListRank(cards);

            int result = 0;

            // Counts the run of consecutive non-zero ranks. A gap right after the low-Ace slot (i
            // == 1) resets the count, so a high Ace can still start a new run. Any other gap ends
            // the scan. Example: A, K, Q, J, 10 counts 1 at index 0, resets at index 1, then
            // counts 5 from index 9.
            for (int i = 0; i < listCard.length; i++) {
                if ((result != 0) && (listCard[i] == 0)) {
                    if (i - 1 == 0)
                        result = 0;
                    else
                        break;
                } else if (listCard[i] != 0)
                    result = result + 1;

            }

            // The run must be at least as long as the list. That is why 13 cards checked with
            // is3Cards = true test for a full run of every rank.
            if (result >= cards.size())
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * Kiem tra sam
     *
     * @param cards- danh sách các lá bài
     * @return có phải sám ko
     */
    public static boolean IsThreeOfKind(List<Integer> cards) {
        int[] listCard = ListRank(cards);
        for (int i = 1; i < listCard.length; i++)
            if (listCard[i] == 3)
                return true;
        return false;
    }

    /**
     * Kiem tra a doi ko
     *
     * @param cards- danh sách các lá bài
     * @return có phải đôi ko
     */
    public static boolean IsAPair(List<Integer> cards) {
        return CountPair(cards) >= 1;
    }

    /**
     * Kiem tra two pair
     *
     * @param cards- danh sách các lá bài
     * @return có phải 2 đôi ko
     */
    public static boolean IsTwoPair(List<Integer> cards) {
        return CountPair(cards) >= 2;
    }

    /**
     * Kiem tra chi
     *
     * @param cards- danh sách các lá bài
     * @return có phải chi ko
     */
    public static boolean IsFullHouse(List<Integer> cards) {
        boolean three = false, pair = false;
        int[] listCard = ListRank(cards);
        for (int i = 1; i < listCard.length; i++) {
            if (listCard[i] == 3)
                three = true;
            if (listCard[i] == 2)
                pair = true;
        }
        return three & pair;
    }

    /**
     * Ham kiem tra luon SIX_PAIR
     */
    public static boolean IsAutoWin_SixPair(List<Integer> cards1, List<Integer> cards2, List<Integer> cards3) {
        // cards1 must not be null. cards2 and cards3 may be null and are then skipped.
        List<Integer> listCard = new ArrayList<>();
        listCard.addAll(cards1);
        if (cards2 != null)
            listCard.addAll(cards2);
        if (cards3 != null)
            listCard.addAll(cards3);
        return CountPair(listCard) == 6;
    }

    /**
     * Ham kiem tra luon DRAGON_STRAIGHT
     */
    public static boolean IsAutoWin_DragonStraight(List<Integer> cards1, List<Integer> cards2, List<Integer> cards3) {
        List<Integer> listCard = new ArrayList<>();
        listCard.addAll(cards1);
        if (cards2 != null)
            listCard.addAll(cards2);
        if (cards3 != null)
            listCard.addAll(cards3);
        // This passes is3Cards = true so the merged list, usually 13 cards, passes the size gate
        // in IsStraight.
        return IsStraight(listCard, true);
    }

    /**
     * Thuat toan dem so doi
     */
    public static int CountPair(List<Integer> cards) {
        int result = 0;
        int[] listCard = ListRank(cards);
        // Three of a kind counts as one pair and four of a kind as two, so six "pairs" can include
        // trips and quads. Index 0 is skipped so the Ace is not counted twice.
        for (int i = 1; i < listCard.length; i++)
            if (listCard[i] == 2 || listCard[i] == 3)
                result = result + 1;
            else if (listCard[i] == 4)
                result = result + 2;

        return result;
    }

    /**
     * Dem so luong la bai theo tung rank (A duoc dem ca o dau va cuoi)
     */
    public static int[] ListRank(List<Integer> cards) {
        int[] listCard = new int[14];
        for (int number : cards) {
            int rank = Card.getRank(number);
            // Mac dinh la A
            if (rank == 12)
                listCard[0]++;

            // A card of rank 12 is counted twice, at index 0 and at index 13.
            listCard[rank + 1]++;
        }
        return listCard;
    }

    /**
     * Kiem tra so luong den mai, do, bich, co
     */
    public static int[] ListSuit(List<Integer> cards) {
        int[] result = new int[4];
        for (int number : cards)
            result[Card.getSuit(number)]++;
        return result;
    }

    /**
     * Fills hands greedily from the strongest combination down. It mutates the caller's list: the
     * list is sorted descending and every chosen card is removed from it. The result is the chosen
     * hands concatenated in order of selection. With 13 cards this gives 5, 5 and then 3 cards.
     */
    public static List<Integer> getHighestCombination(List<Integer> cardsOriginal) {
        List<Integer> resultList = new ArrayList<>();

        // Map cards by rank and by suit for easier lookup
        Map<Integer, List<Integer>> mapRank = initMapRankCard(cardsOriginal);
        Map<Integer, List<Integer>> mapSuit = initMapSuitCard(cardsOriginal);

        // Sort in descending order
        Collections.sort(cardsOriginal, Collections.reverseOrder());

        // Initiate the step at the highest combination; each found combination keeps its step so
        // the next round starts searching from there.
        int step = Defines.CardHand.STRAIGHT_FLUSH;
        // Each pass removes at least one hand, because the default branch always takes `size`
        // cards. The loop ends with 0 to 2 cards left over.
        while (cardsOriginal.size() >= 3) {

            // Determine size of possible combination: 5 while at least 5 cards remain, otherwise 3
            int size;
            if (cardsOriginal.size() >= 5) {
                size = 5;
            } else {
                size = 3;
            }

            List<Integer> deck = null;
            // Cases fall through on purpose. When a finder returns null, control drops to the next
            // weaker finder. `step` only ever goes down, so a later hand is never searched for a
            // stronger type than an earlier one. The steps are Defines.CardHand types, not the codes
            // returned by GetTypeBranch.
            switch(step) {
                case Defines.CardHand.STRAIGHT_FLUSH:
                    deck = getHighestPossibleStraightFlush(cardsOriginal, mapRank, mapSuit);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.STRAIGHT_FLUSH;
                        break;
                    }

                case Defines.CardHand.FOUR_OF_A_KIND:
                    deck = getHighestPossibleFourOfAKind(cardsOriginal, mapRank, mapSuit);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.FOUR_OF_A_KIND;
                        break;
                    }

                case Defines.CardHand.FULL_HOUSE:
                    deck = getHighestPossibleFullHouse(cardsOriginal, mapRank, mapSuit);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.FULL_HOUSE;
                        break;
                    }

                case Defines.CardHand.FLUSH:
                    deck = getHighestPossibleFlush(cardsOriginal, mapRank, mapSuit, size);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.FLUSH;
                        break;
                    }

                case Defines.CardHand.STRAIGHT:
                    deck = getHighestPossibleStraight(cardsOriginal, mapRank, mapSuit, size);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.STRAIGHT;
                        break;
                    }

                case Defines.CardHand.THREE_OF_A_KIND:
                    deck = getHighestPossibleThreeOfAKind(cardsOriginal, mapRank, mapSuit, size);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.THREE_OF_A_KIND;
                        break;
                    }

                case Defines.CardHand.TWO_PAIR:
                    deck = getHighestPossibleTwoPairs(cardsOriginal, mapRank, mapSuit, size);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.TWO_PAIR;
                        break;
                    }

                case Defines.CardHand.ONE_PAIR:
                    deck = getHighestPossibleOnePair(cardsOriginal, mapRank, mapSuit, size);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.ONE_PAIR;
                        break;
                    }

                // 0 is HIGH_CARD - default
                default:
                    deck = getHighestPossibleHighCard(cardsOriginal, mapRank, mapSuit, size);
                    if (deck != null && deck.size() > 0) {
                        resultList.addAll(deck);
                        step = Defines.CardHand.HIGH_CARD;
                        break;
                    }
            }
        }

        return resultList;
    }

    private static List<Integer> getHighestPossibleStraightFlush(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit) {

        // Try the suits from the highest (adj = 3) down to the lowest (adj = 0)
        for (int adj = 3; adj >= 0; adj--) {

            // a straight flush needs at least 5 cards of this suit
            if (mapSuit.containsKey(adj) && mapSuit.get(adj).size() >= 5) {

                // j is the rank of the highest card of the straight; ranks below 0 wrap to the Ace
                for (int j = 12; j >= 3; j--) {

                    // add temporary card
                    List<Integer> cardTemporary = new ArrayList<>();

                    for (int h = 0; h < 5; h++) {
                        // For j = 3, h = 4 gives k = -1, which wraps to 12. So the lowest straight
                        // tried is Ace, 0, 1, 2, 3.
                        int k = j - h;
                        if (k < 0) {
                            k = 12;
                        }

                        // This method builds card values as 4 * rank + suit, so rank 12 with adj 3
                        // gives 51.
                        int detectedCard = 4 * k + adj;
                        if (!cardsOriginal.contains(detectedCard)) {
                            cardTemporary.clear();
                            break;
                        }
                        cardTemporary.add(detectedCard);
                    }

                    // if there is any 5 card set we need to remove these cards from all maps.
                    if (cardTemporary.size() == 5) {
                        for (int card : cardTemporary) {
                            int rank = Card.getRank(card);
                            int currentSuit = Card.getSuit(card);
                            // The cast to Integer makes List.remove delete by value rather than by
                            // index. The same holds for every removal loop below.
                            mapRank.get(rank).remove((Integer) card);
                            mapSuit.get(currentSuit).remove((Integer) card);

                            // if the list of rank after this deleted card is empty, remove key in the map
                            if (mapRank.get(rank).size() == 0) {
                                mapRank.remove(rank);
                            }

                            if (mapSuit.get(currentSuit).size() == 0) {
                                mapSuit.remove(currentSuit);
                            }

                            // remove card from the original sets.
                            cardsOriginal.remove((Integer) card);
                        }
                        return cardTemporary;
                    }
                    cardTemporary.clear();
                }
            }
        }

        // No straight flush possible, move to the next checking
        return null;
    }

    private static List<Integer> getHighestPossibleFourOfAKind(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit) {
        List<Integer> deck = new ArrayList<>();

        // Flag to check if there is any 4 of a kind
        boolean isFourOfAKind = false;
        boolean isKicker = false;

        int highestRank = -1;
        // Iter from the highest rank down
        for (int i = 12; i >= 0; i--) {

            if (mapRank.containsKey(i) && mapRank.get(i).size() == 4) {
                deck.addAll(mapRank.get(i));
                isFourOfAKind = true;
                highestRank = i;
                break;
            }
        }

        // base on highRank, go for the kicker
        for (int i = 12; i >= 0; i--) {
            // The kicker may be any remaining rank other than the quad's. It is only found after
            // the quad search, so highestRank excludes the quad's own rank.
            if (mapRank.containsKey(i) && mapRank.get(i).size() >= 1 && i != highestRank) {
                deck.add(mapRank.get(i).get(0));
                isKicker = true;
                break;
            }
        }

        // If there is no 4 of a kind OR Kicker, we need to go over algorithm from the beginning
        if (!isFourOfAKind || !isKicker) {
            return null;
        }

        // if there is any 4 of a kind we need to remove order of these numbers in all maps.
        // this block is used to get rid of 4 of a kind and kicker from the map because user
        // already take what they want!
        for (int card : deck) {
            int rank = Card.getRank(card);
            int suit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(suit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(suit).size() == 0) {
                mapSuit.remove(suit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer) card);
        }

        return deck;
    }

    private static List<Integer> getHighestPossibleFullHouse(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit) {
        List<Integer> deck = new ArrayList<>();

        // Flag to check if there is a 3 of a kind and a pair
        boolean isThreeOfAKind = false;
        boolean isAPair = false;

        int highestRank = -1;
        // Iter from the highest rank down
        for (int i = 12; i >= 0; i--) {

            if (mapRank.containsKey(i) && mapRank.get(i).size() >= 3) {
                deck.addAll(mapRank.get(i).subList(0, 3));
                isThreeOfAKind = true;
                highestRank = i;
                break;
            }
        }

        // base on highRank, go for a pair
        for (int i = 12; i >= 0; i--) {
            // Any rank with two or more cards other than the trips' rank can serve as the pair,
            // including a second set of trips, of which only two cards are taken.
            if (mapRank.containsKey(i) && mapRank.get(i).size() >= 2 && i != highestRank) {
                deck.addAll(mapRank.get(i).subList(0, 2));
                isAPair = true;
                break;
            }
        }

        // If there is no a 3 of a kind OR A pair, we need to go over algorithm from the beginning
        if (!isThreeOfAKind || !isAPair) {
            return null;
        }

        // if there is any 3 of a kind and a pair we need to remove order of these numbers in all maps.
        // this block is used to get rid of these cards from the map because user
        // already take what they want!
        for (int card : deck) {
            int rank = Card.getRank(card);
            int suit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(suit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(suit).size() == 0) {
                mapSuit.remove(suit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer) card);
        }

        return deck;
    }

    private static List<Integer> getHighestPossibleFlush(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit, int size) {
        List<Integer> deck = new ArrayList<>();
        int highestSuit = -1;

        // Choose the highest suit, from adj = 3 down to adj = 0
        for (int adj = 3; adj >= 0; adj--) {

            // if exist
            if (mapSuit.containsKey(adj) && mapSuit.get(adj).size() >= size) {
                highestSuit = adj;
                // the first suit that has at least the needed quantity (5 or 3) is taken
                break;
            }
        }

        // No flush possible, return null and move to straight checking
        if (highestSuit == -1) {
            return null;
        } else {
            // take the highest 5 or 3 cards of that suit
            List<Integer> currentSuitList = mapSuit.get(highestSuit);
            // This map was built before the sort, so its list is sorted here first.
            Collections.sort(currentSuitList, Collections.reverseOrder());
            deck.addAll(currentSuitList.subList(0, size));
        }

        // if there is any flush we need to remove order of these numbers in all maps.
        for (int card : deck) {
            int rank = Card.getRank(card);
            int currentSuit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(currentSuit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(currentSuit).size() == 0) {
                mapSuit.remove(currentSuit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer) card);
        }

        return deck;
    }

    private static List<Integer> getHighestPossibleStraight(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit, int size) {
        List<Integer> deck = new ArrayList<>();

        // i is the rank of the highest card of the straight, going down to size - 2;
        // ranks below 0 wrap to the Ace (rank 12)
        for (int i = 12; i >= size - 2; i--) {

            // h to loop and collect the cards of the straight, 5 or 3 (if is3Cards)
            for (int h = 0; h < size; h++) {
                int k = i - h;
                if (k < 0) {
                    k = 12;
                }

                List<Integer> currentRankList = mapRank.get(k);
                if (currentRankList != null && currentRankList.size() > 0) {
                    // Only the first card of each rank is taken. A missing rank leaves the deck
                    // short, so the size check below rejects the run.
                    deck.add(currentRankList.get(0));
                }
            }

            if (deck.size() == size) {
                // if there is any straight we need to remove order of these numbers in all maps.
                for (int card : deck) {
                    int rank = Card.getRank(card);
                    int currentSuit = Card.getSuit(card);
                    mapRank.get(rank).remove((Integer) card);
                    mapSuit.get(currentSuit).remove((Integer) card);

                    // if the list of rank after this deleted card is empty, remove key in the map
                    if (mapRank.get(rank).size() == 0) {
                        mapRank.remove(rank);
                    }

                    if (mapSuit.get(currentSuit).size() == 0) {
                        mapSuit.remove(currentSuit);
                    }

                    // remove card from the original sets.
                    cardsOriginal.remove((Integer) card);
                }

                return deck;
            }
            // The partial run is cleared so the next lower top rank starts empty.
            deck.clear();
        }

        return null;
    }

    private static List<Integer> getHighestPossibleThreeOfAKind(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit, int size) {
        List<Integer> deck = new ArrayList<>();

        // Flag to check if there is any 3 of a kind
        boolean isThreeOfAKind = false;
        boolean isKicker = false;

        int highestRank = -1;
        // Iter from the highest rank down
        for (int i = 12; i >= 0; i--) {

            if (mapRank.containsKey(i) && mapRank.get(i).size() >= 3) {
                deck.addAll(mapRank.get(i).subList(0, 3));
                isThreeOfAKind = true;
                highestRank = i;
                break;
            }
        }

        // base on highRank, go for the kickers
        int counterKicker = 0;
        for (int i = 12; i >= 0 && counterKicker < size - 3; i--) {
            if (i != highestRank) {
                if (mapRank.containsKey(i) && mapRank.get(i).size() >= 1) {
                    deck.add(mapRank.get(i).get(0));
                    counterKicker = counterKicker + 1;
                    isKicker = true;
                }
            }
        }

        if (!isThreeOfAKind || !isKicker) {
            return null;
        }

        // if there is any 3 of a kind we need to remove order of these numbers in all maps.
        // this block is used to get rid of 3 of a kind and kickers from the map because user
        // already take what they want!
        for (int card : deck) {
            int rank = Card.getRank(card);
            int suit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(suit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(suit).size() == 0) {
                mapSuit.remove(suit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer) card);
        }

        return deck;
    }

    private static List<Integer> getHighestPossibleTwoPairs(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit, int size) {
        List<Integer> deck = new ArrayList<>();
        // For 5 cards this is 1. For 3 cards it is -1, so the kicker loop does not run.
        int quantityKickerNeeded = size - 4; // for 5 cards mode: return 1 | for 3 cards mode: return -1

        // flag for checking
        boolean containTwoPair = false;
        boolean containKicker = false;

        // ranks already taken as pairs
        List<Integer> listPairRank = new ArrayList<>();

        // Up to two ranks with at least two cards each are taken as pairs, highest first.
        // containTwoPair is set only once the second pair is found.
        for (int i = 12; i >= 0 && listPairRank.size() < 2; i--) {
            List<Integer> currentRankList = mapRank.get(i);
            if (currentRankList != null && currentRankList.size() >= 2) {
                deck.addAll(currentRankList.subList(0, 2));
                listPairRank.add(i);
                containTwoPair = listPairRank.size() == 2;
            }
        }

        // select single card/ kicker, both modes: 5 cards or 3 cards
        int countedKicker = 0;
        for (int i = 12; i >= 0 && countedKicker < quantityKickerNeeded; i--) {
            if (!listPairRank.contains(i)) {
                List<Integer> currentRankList = mapRank.get(i);
                if (currentRankList != null && currentRankList.size() >= quantityKickerNeeded) {
                    deck.addAll(currentRankList.subList(0, 1));
                    containKicker = true;
                    countedKicker++;
                }
            }
        }

        // If there are no pairs OR Kicker, we need to go over algorithm from the beginning
        if (!containTwoPair || !containKicker) {
            return null;
        }

        for (int card : deck) {
            int rank = Card.getRank(card);
            int suit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(suit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(suit).size() == 0) {
                mapSuit.remove(suit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer) card);
        }

        return deck;
    }

    private static List<Integer> getHighestPossibleOnePair(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit, int size) {
        List<Integer> deck = new ArrayList<>();

        // flag for checking
        boolean containPair = false;
        boolean containKicker = false;

        int highestPairRankValue = -1;

        // choose the pair from mapRank first
        for (int i = 12; i >= 0; i--) {
            List<Integer> mapList = mapRank.get(i);
            if (mapList != null && mapList.size() >= 2) {
                deck.addAll(mapList.subList(0, 2));
                containPair = true;
                // The pair's rank is kept so the kicker loop does not pick a third card of the
                // same rank.
                highestPairRankValue = i; // highestRank value is stored to prevent mixing up between single and pair
                break;
            }
        }

        // choose rest of card which is kicker for the hand
        // i starts from 12 down to 0.
        int countedKicker = 0;
        // 3 kickers when size is 5 and 1 when size is 3.
        int expectedKicker = size - 2;
        for (int i = 12; i >= 0 && countedKicker < expectedKicker; i--) {
            if (i != highestPairRankValue) {
                List<Integer> currentRankList = mapRank.get(i);
                if (currentRankList != null && currentRankList.size() >= 1) {
                    deck.add(currentRankList.get(0));
                    countedKicker++;
                    containKicker = true;
                }
            }
        }

        // If there is no pair OR Kicker, we need to go over algorithm from the beginning
        if (!containPair || !containKicker) {
            return null;
        }

        // if there is any pair we need to remove order of these numbers in all maps.
        // this block is used to get rid of the pair and kickers from the map because user
        // already take what they want!
        for (int card : deck) {
            int rank = Card.getRank(card);
            int suit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(suit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(suit).size() == 0) {
                mapSuit.remove(suit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer) card);
        }

        return deck;
    }

    private static List<Integer> getHighestPossibleHighCard(List<Integer> cardsOriginal, Map<Integer, List<Integer>> mapRank, Map<Integer, List<Integer>> mapSuit, int size) {
        List<Integer> deck = new ArrayList<>();

        // the original list is sorted in descending order, so the first size items are the highest cards.
        deck.addAll(cardsOriginal.subList(0, size));

        // remove the chosen cards from all maps because user
        // already take what they want!
        for (int card : deck) {
            int rank = Card.getRank(card);
            int suit = Card.getSuit(card);
            mapRank.get(rank).remove((Integer) card);
            mapSuit.get(suit).remove((Integer) card);

            // if the list of rank after this deleted card is empty, remove key in the map
            if (mapRank.get(rank).size() == 0) {
                mapRank.remove(rank);
            }

            if (mapSuit.get(suit).size() == 0) {
                mapSuit.remove(suit);
            }

            // remove card from the original sets.
            cardsOriginal.remove((Integer)card);
        }

        return deck;
    }

    /**
     * Each rank maps to a list in input order, and a rank with no cards has no key. The finders
     * rely on this and delete keys whose lists become empty.
     */
    private static Map<Integer, List<Integer>> initMapRankCard(List<Integer> cards) {
        Map<Integer, List<Integer>> mapToReturn = new HashMap<>();
        int size = cards.size();
        for (int i = 0; i < size; i++) {
            int currentVal = cards.get(i);
            int currentRank = Card.getRank(currentVal);
            if (!mapToReturn.containsKey(currentRank)) {
                List<Integer> listToAdd = new ArrayList<>();
                mapToReturn.put(currentRank, listToAdd);
            }

            // add to the list
            List<Integer> currentList = mapToReturn.get(currentRank);
            currentList.add(currentVal);
        }

        return mapToReturn;
    }

    private static Map<Integer, List<Integer>> initMapSuitCard(List<Integer> cards) {
        Map<Integer, List<Integer>> mapToReturn = new HashMap<>();
        int size = cards.size();
        for (int i = 0; i < size; i++) {
            int currentVal = cards.get(i);
            int currentSuit = Card.getSuit(currentVal);
            if (!mapToReturn.containsKey(currentSuit)) {
                List<Integer> listToAdd = new ArrayList<>();
                mapToReturn.put(currentSuit, listToAdd);
            }

            // add to the list
            List<Integer> currentList = mapToReturn.get(currentSuit);
            currentList.add(currentVal);
        }

        return mapToReturn;
    }

    /**
     * This returns 2 when cards1 wins, 0 otherwise and -1 when cards1 is empty. Only the highest
     * card value is compared, suit included. Equal top values return 0. cards2 must not be empty
     * when cards1 is not.
     */
    public static int CompareDetailHighCardSet(List<Integer> cards1, List<Integer> cards2) {
        int result = 0;
        List<Integer> cards1Clone = new ArrayList<>(cards1);
        List<Integer> cards2Clone = new ArrayList<>(cards2);
        Card.sortDesc(cards1Clone);
        Card.sortDesc(cards2Clone);
        if (cards1Clone.size() > 0) {
            if (cards1Clone.get(0) > cards2Clone.get(0)) {
                result = 2;
            }
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Compares three-of-a-kind ranks only. It returns -1 on equal ranks or when either hand has
     * none.
     */
    public static int CompareDetailThreeOfKind(List<Integer> cards1, List<Integer> cards2) {
        int numberInCards1 = GetNumberOfCard(cards1, 2);
        int numberInCards2 = GetNumberOfCard(cards2, 2);
        if (numberInCards1 != -1 && numberInCards2 != -1) {
            if (numberInCards1 > numberInCards2) {
                return 2;
            } else if (numberInCards1 < numberInCards2) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * This returns 2 when cards1 wins, 0 when cards2 wins and -1 when all ranks and values match.
     * Positions are compared in list order without sorting, so both lists must already be in the
     * same order. The first differing rank decides the result. Otherwise the first position with
     * equal ranks breaks the tie by card value.
     */
    public static int CompareDetailStraight(List<Integer> cards1, List<Integer> cards2) {
        int result = -1;
        int length = cards1.size();
        for (int i = 0; i < length; i++) {
            int value1 = cards1.get(i);
            int value2 = cards2.get(i);
            int rank1 = Card.getRank(value1);
            int rank2 = Card.getRank(value2);
            if (rank1 > rank2) {
                result = 2;
                break;
            } else if (rank1 < rank2) {
                result = 0;
                break;
            } else if (rank1 == rank2) {
                if (result == -1) {
                    if (value1 > value2) {
                        result = 2;
                    } else {
                        result = 0;
                    }
                }
            }
        }
        return result;
    }

    public static int CompareDetailFourOfKind(List<Integer> cards1, List<Integer> cards2) {
        int numberInCards1 = GetNumberOfCard(cards1, 5);
        int numberInCards2 = GetNumberOfCard(cards2, 5);
        if (numberInCards1 != -1 && numberInCards2 != -1) {
            if (numberInCards1 > numberInCards2) {
                return 2;
            } else if (numberInCards1 < numberInCards2) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Walks ranks from high to low. The first rank where only one hand holds a pair decides at
     * once. When both hold a pair at that rank, the first card values give a fallback result. A
     * single card held by only one hand gives the kicker result, and equal singles (resultsk 1)
     * defer to the pair fallback. Pairs are matched by exact size 2, so trips are ignored here.
     */
    public static int CompareDetailTwoPair(List<Integer> cards1, List<Integer> cards2) {
        int resultsk = -1;
        int resultdoi = -1;

        Map<Integer, List<Integer>> map1 = MapRank(cards1);
        Map<Integer, List<Integer>> map2 = MapRank(cards2);

        for (int i = 12; i >= 0; i--) {
            if(map1.containsKey(i) && map1.get(i).size()==2 && (!map2.containsKey(i) || map2.get(i).size()<2)){
                return 2;
            }else if(map2.containsKey(i) && map2.get(i).size()==2 && (!map1.containsKey(i) || map1.get(i).size()<2)){
                return 0;
            }else if (map1.containsKey(i) && map1.get(i).size()==2 && map2.containsKey(i) && map2.get(i).size()==2 && resultdoi==-1) {
                //Find doi nao del them so lon hon
                List<Integer> deck1 = map1.get(i);
                List<Integer> deck2 = map2.get(i);
                if (deck1.size() > 0) {
                    if (deck1.get(0) > deck2.get(0)) {
                        resultdoi = 2;
                    } else {
                        resultdoi = 0;
                    }
                }
            } else if (map1.containsKey(i) && map1.get(i).size()==1 && (!map2.containsKey(i) || map2.get(i).size()<1) && resultsk==-1){
                //Find so nao del them bang
                resultsk = 2;
            } else if (map2.containsKey(i) && map2.get(i).size()==1 && (!map1.containsKey(i) || map1.get(i).size()<1) && resultsk==-1){
                //Find so nao del them bang
                resultsk = 0;
            } else if (map1.containsKey(i) && map1.get(i).size()==1 && map2.containsKey(i) && map2.get(i).size()==1 && resultsk==-1) {
                //Find so nao bang nhau check resultdoi
                resultsk = 1;
            }
        }
        if(resultsk == 1 ){
            return resultdoi;
        }
        return resultsk;
    }

    public static Map<Integer, List<Integer>> MapRank(List<Integer> cards) {

        Map<Integer, List<Integer>> map = new HashMap<>();
        int length = cards.size();
        for (int i = 0; i < length; i++) {
            int value = cards.get(i);
            int rank = Card.getRank(value);
            if (!map.containsKey(rank)) {
                List<Integer> item = new ArrayList<>();
                item.add(value);
                map.put(rank, item);
            } else {
                List<Integer> item = map.get(rank);
                item.add(value);
            }
        }
        return map;
    }

    /**
     * This returns 2 when cards1's top card value is higher, 0 otherwise and -1 when cards1 is
     * empty.
     */
    public static int CompareDetailStraightFlushSet(List<Integer> cards1, List<Integer> cards2) {
        int result = 0;
        List<Integer> cards1Clone = new ArrayList<>(cards1);
        List<Integer> cards2Clone = new ArrayList<>(cards2);
        Card.sortDesc(cards1Clone);
        Card.sortDesc(cards2Clone);
        if (cards1Clone.size() > 0) {
            // xoay vong nhung thang dac biet neu nho hon thang A
            if ((cards1Clone.get(0) >= 48) && (cards1Clone.get(1) < 44)) {
                int obj = cards1Clone.get(0);
                cards1Clone.remove(0);
                cards1Clone.add(obj);
            }
            if ((cards2Clone.get(0) >= 48) && (cards2Clone.get(1) < 44)) {
                int obj = cards2Clone.get(0);
                cards2Clone.remove(0);
                cards2Clone.add(obj);
            }
            if (cards1Clone.get(0) > cards2Clone.get(0)) {
                result = 2;
            }
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Same rule as CompareDetailHighCardSet, with no Ace rotation.
     */
    public static int CompareDetailRoyalStraightFlushSet(List<Integer> cards1, List<Integer> cards2) {
        int result = 0;
        List<Integer> cards1Clone = new ArrayList<>(cards1);
        List<Integer> cards2Clone = new ArrayList<>(cards2);
        Card.sortDesc(cards1Clone);
        Card.sortDesc(cards2Clone);
        if (cards1Clone.size() > 0) {
            if (cards1Clone.get(0) > cards2Clone.get(0)) {
                result = 2;
            }
        } else {
            result = -1;
        }
        return result;
    }
}
