/*
 * Groups integer codes for special hands, row positions and hand types, all handled as plain ints.
 */
package org.cocos2dx.cpp.MBAI;

public class Defines {
    /**
     * Codes 10 to 13 lie above every CardHand value, and -1 means no special hand.
     */
    public static class SusunSpecialHand {
        public static final int SUSUN_NONE = -1;
        public static final int SUSUN_SIX_PAIRS = 10;
        public static final int SUSUN_THREE_STRAIGHT = 11;
        public static final int SUSUN_THREE_FLUSH = 12;
        public static final int SUSUN_DRAGON_STRAIGHT = 13;
    }

    /**
     * Rows are numbered 0 to 2, from bottom to top.
     */
    public static class CardRow {
        public static final int BOTTOM = 0; // heavy: is highest priority
        public static final int MIDDLE = 1;
        public static final int TOP = 2; // low: is lowest priority
    }

    /**
     * MBBotStrategy.convertToCombineType maps the strategy sheet's type names to these values.
     */
    public static class CardHand {
        /**
         * convertToCombineType returns this for any name it does not recognize.
         */
        public static final int UNKNOW = -1;
        public static final int HIGH_CARD = 0;
        public static final int ONE_PAIR = 1;
        public static final int TWO_PAIR = 2;
        public static final int THREE_OF_A_KIND = 3;
        public static final int STRAIGHT = 4;
        public static final int FLUSH = 5;
        public static final int FULL_HOUSE = 6;
        public static final int FOUR_OF_A_KIND = 7;
        public static final int STRAIGHT_FLUSH = 8;
        public static final int ROYAL_STRAIGHT_FLUSH = 9;
    }
}
