/*
 * Encodes each of the 52 cards as one int, index = suit + rank * 4, so getSuit and getRank undo it
 * with % and /, and create lists every index from 0 to 51. The debug helpers turn indexes into
 * colored text through debugCard, which the list printers call once per card. The sort helpers
 * reorder lists in place by raw index, rank or suit.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Card {

    public static final int MAX_SUIT = 4;
    public static final int MAX_RANK = 13;
    public static final int MAX_CARD = MAX_SUIT * MAX_RANK;

    public static final int CARD_INDEX_HIDDEN = -1;

    /**
     * Rank labels for getRank results 0 to 12, from 2 up to ace; for example, index 51 has rank 51
     * / 4 = 12 and shows as A.
     */
    private static final HashMap<Integer, String> mapToDebugs = new HashMap<Integer, String>() {{
        put(0, "2");
        put(1, "3");
        put(2, "4");
        put(3, "5");
        put(4, "6");
        put(5, "7");
        put(6, "8");
        put(7, "9");
        put(8, "10");
        put(9, "J");
        put(10, "Q");
        put(11, "K");
        put(12, "A");
    }};

    /**
     * Terminal escape sequences that switch the text color; debugCard uses only red, black and
     * reset.
     */
    public static class ConsoleColor {
        public static final String ANSI_RESET = "\u001B[0m";
        public static final String ANSI_BLACK = "\u001B[30m";
        public static final String ANSI_RED = "\u001B[31m";
        public static final String ANSI_GREEN = "\u001B[32m";
        public static final String ANSI_YELLOW = "\u001B[33m";
        public static final String ANSI_BLUE = "\u001B[34m";
        public static final String ANSI_PURPLE = "\u001B[35m";
        public static final String ANSI_CYAN = "\u001B[36m";
        public static final String ANSI_WHITE = "\u001B[37m";
    }

    /**
     * Builds a color code, the rank label, a per-suit character and a reset. Java keeps the sign
     * in % and truncates / toward zero, so CARD_INDEX_HIDDEN gives suit -1 and falls to default,
     * which returns an empty builder with no reset.
     */
    public static StringBuilder debugCard(int index) {
        String rank = mapToDebugs.get(getRank(index));
        StringBuilder result = new StringBuilder();
        switch (getSuit(index)) {
            case 0:
                result.append(ConsoleColor.ANSI_RED);
                result.append(rank);
                result.append((char) 9824);
                break;
            case 1:
                result.append(ConsoleColor.ANSI_BLACK);
                result.append(rank);
                result.append((char) 9827);
                break;
            case 2:
                result.append(ConsoleColor.ANSI_RED);
                result.append(rank);
                result.append((char) 9830);
                break;
            case 3:
                result.append(ConsoleColor.ANSI_BLACK);
                result.append(rank);
                result.append((char) 10084);
                break;
            default:
                return result;
        }
        result.append(ConsoleColor.ANSI_RESET);
        return result;
    }

    /**
     * Requires at least 13 indexes, or subList throws. Prints three lines, each starting with a
     * newline: indexes 10 to 12 first, then 5 to 9, then 0 to 4, with a space after each card.
     */
    public static StringBuilder debugCardsFormat(List<Integer> indexes) {
        List<Integer> l0 = indexes.subList(0, 5);
        List<Integer> l1 = indexes.subList(5, 10);
        List<Integer> l2 = indexes.subList(10, 13);

        StringBuilder result = new StringBuilder();

        result.append('\n');
        for(Integer i : l2) {
            result.append(debugCard(i));
            result.append(' ');
        }

        result.append('\n');
        for (Integer i : l1) {
            result.append(debugCard(i));
            result.append(' ');
        }

        result.append('\n');
        for(Integer i : l0) {
            result.append(debugCard(i));
            result.append(' ');
        }

        result.append('\n');
        return result;
    }

    /**
     * Writes the debugCard text for each index in list order, separated by spaces; an empty list
     * gives an empty builder.
     */
    public static StringBuilder debugCards(List<Integer> indexes) {
        StringBuilder result = new StringBuilder();

        for(Integer i : indexes) {
            result.append(debugCard(i));
            result.append(' ');
        }

        return result;
    }

    /**
     * Joins raw indexes with commas and no spaces, so [3, 7, 9] gives 3,7,9. first turns true once
     * the first value is written, and every later value gets a leading comma.
     */
    public static StringBuilder debugIndexes(List<Integer> indexes) {
        StringBuilder result = new StringBuilder();

        boolean first = false;
        for(Integer i : indexes) {
            if (!first) {
                result.append(i);
                first = true;
            } else {
                result.append(',');
                result.append(i);
            }
        }

        return result;
    }

    /**
     * All six sort helpers ignore a null list and sort in place. Collections.sort is stable, so
     * sorting by raw index and then by suit groups the cards by suit with ranks ascending inside
     * each group.
     */
    public static void sortAsc(List<Integer> indexes) {
        if (indexes != null) {
            Collections.sort(indexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1.compareTo(o2);
                }
            });
        }
    }

    public static void sortDesc(List<Integer> indexes) {
        if (indexes != null) {
            Collections.sort(indexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o2.compareTo(o1);
                }
            });
        }
    }

    /**
     * Subtracting ranks cannot overflow because ranks lie in 0 to 12; cards of equal rank keep
     * their earlier relative order.
     */
    public static void sortAscRank(List<Integer> indexes) {
        if (indexes != null) {
            Collections.sort(indexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return ( Card.getRank(o1)-Card.getRank(o2) );
                }
            });
        }
    }

    public static void sortDescRank(List<Integer> indexes) {
        if (indexes != null) {
            Collections.sort(indexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return ( Card.getRank(o2)-Card.getRank(o1) );
                }
            });
        }
    }

    public static void sortAscSuit(List<Integer> indexes) {
        if (indexes != null) {
            Collections.sort(indexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return ( Card.getSuit(o1)-Card.getSuit(o2) );
                }
            });
        }
    }

    public static void sortDescSuit(List<Integer> indexes) {
        if (indexes != null) {
            Collections.sort(indexes, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return ( Card.getSuit(o2)-Card.getSuit(o1) );
                }
            });
        }
    }

    /**
     * True for 0 to 51; CARD_INDEX_HIDDEN and anything past the deck fail.
     */
    public static boolean valid(int index) {
        return index >= 0 && index < MAX_CARD;
    }

    public static int getSuit(int index) {
        return index % MAX_SUIT;
    }

    public static int getRank(int index) {
        return index / MAX_SUIT;
    }

    /**
     * Inverse of getRank and getSuit: rank 12 with suit 3 gives 3 + 12 * 4 = 51.
     */
    public static int getIndex(int rank, int suit) {
        return suit + rank * MAX_SUIT;
    }

    /**
     * Builds a new list on each call, so one caller's changes do not reach another.
     */
    public static LinkedList<Integer> create() {
        LinkedList<Integer> cards = new LinkedList<Integer>();
        for(int i = 0; i < MAX_CARD; i++) {
            cards.add(i);
        }
        return cards;
    }

}
