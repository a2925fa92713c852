/*
 * Loads a point table for row-type combinations from JSON into the static combinePoint map.
 * loadData parses the text and reads the sheet_0 array through loadDataJSON. It converts each
 * row's three type names to Defines.CardHand codes with convertToCombineType and stores the row's
 * point under a bottom-middle-top key. The map is shared and never cleared, so repeated loads
 * merge, and later rows replace earlier ones that have the same key.
 */
package org.cocos2dx.cpp.MBAI;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBBotStrategy {
    static final Gson gson = new Gson();

    private static final String JSON_NAME_SHEET = "sheet_";
    private static final String JSON_NAME_ROW = "row_";
    private static final String JSON_NAME_COL = "col_";

    static final String JSON_SHEET_0 = JSON_NAME_SHEET + "0";
    static final String JSON_SHEET_1 = JSON_NAME_SHEET + "1";
    static final String JSON_SHEET_2 = JSON_NAME_SHEET + "2";
    static final String JSON_SHEET_3 = JSON_NAME_SHEET + "3";

    static final String JSON_COLUMN_0 = JSON_NAME_COL + "0";
    static final String JSON_COLUMN_1 = JSON_NAME_COL + "1";
    static final String JSON_COLUMN_2 = JSON_NAME_COL + "2";
    static final String JSON_COLUMN_3 = JSON_NAME_COL + "3";
    static final String JSON_COLUMN_4 = JSON_NAME_COL + "4";
    static final String JSON_COLUMN_5 = JSON_NAME_COL + "5";
    static final String JSON_COLUMN_6 = JSON_NAME_COL + "6";
    static final String JSON_COLUMN_7 = JSON_NAME_COL + "7";
    static final String JSON_COLUMN_8 = JSON_NAME_COL + "8";
    static final String JSON_COLUMN_9 = JSON_NAME_COL + "9";
    static final String JSON_COLUMN_10 = JSON_NAME_COL + "10";
    static final String JSON_COLUMN_11 = JSON_NAME_COL + "11";
    static final String JSON_COLUMN_12 = JSON_NAME_COL + "12";
    static final String JSON_COLUMN_13 = JSON_NAME_COL + "13";

    /**
     * Keys join the three CardHand codes with dashes in bottom, middle, top order; for example,
     * FLUSH, ONE_PAIR, HIGH_CARD gives 5-1-0.
     */
    public static Map<String, Float> combinePoint = new HashMap<>();

    /**
     * One sheet row as Gson reads it: col_0 to col_3 fill the fields, and a missing column leaves
     * its String null or leaves point at 0.
     */
    public static class MBBotStrategyData {
        @SerializedName(JSON_COLUMN_0)
        public String bottomType;
        @SerializedName(JSON_COLUMN_1)
        public String middleType;
        @SerializedName(JSON_COLUMN_2)
        public String topType;
        @SerializedName(JSON_COLUMN_3)
        public float point;
    }

    /**
     * Matches the name exactly and with case; any other name yields UNKNOW. A null name throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    private static int convertToCombineType(String s) {
        int type;
        switch (s) {
            case "HIGH_CARD":
                type = Defines.CardHand.HIGH_CARD;
                break;
            case "ONE_PAIR":
                type = Defines.CardHand.ONE_PAIR;
                break;
            case "TWO_PAIR":
                type = Defines.CardHand.TWO_PAIR;
                break;
            case "THREE_OF_A_KIND":
                type = Defines.CardHand.THREE_OF_A_KIND;
                break;
            case "STRAIGHT":
                type = Defines.CardHand.STRAIGHT;
                break;
            case "FLUSH":
                type = Defines.CardHand.FLUSH;
                break;
            case "FULL_HOUSE":
                type = Defines.CardHand.FULL_HOUSE;
                break;
            case "FOUR_OF_A_KIND":
                type = Defines.CardHand.FOUR_OF_A_KIND;
                break;
            case "STRAIGHT_FLUSH":
                type = Defines.CardHand.STRAIGHT_FLUSH;
                break;
            case "ROYAL_STRAIGHT_FLUSH":
                type = Defines.CardHand.ROYAL_STRAIGHT_FLUSH;
                break;
            default:
                type = Defines.CardHand.UNKNOW;
        }
        return type;
    }


    /**
     * The text must be a JSON object that holds a sheet_0 array, or parsing or the lookup throws.
     * Returns false and leaves combinePoint untouched when that array converts to null or to no
     * rows.
     */
    static boolean loadData(String data) {
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        boolean ret = false;
        List<MBBotStrategyData> list = loadDataJSON(json, JSON_SHEET_0);
        if (list != null) {
            for (MBBotStrategyData mbBotStrategyData : list) {
                int bottomType = convertToCombineType(mbBotStrategyData.bottomType);
                int middleType = convertToCombineType(mbBotStrategyData.middleType);
                int topType = convertToCombineType(mbBotStrategyData.topType);

                // A row whose three names are all unknown is stored under -1--1--1.
                combinePoint.put(bottomType + "-" + middleType + "-" + topType, mbBotStrategyData.point);
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Gson maps each array element to MBBotStrategyData by the col_ names. The result comes back
     * as a fixed-size list view, so callers cannot add or remove rows.
     */
    private static List<MBBotStrategyData> loadDataJSON(JsonObject json, String sheetName) {
        MBBotStrategyData[] arr = gson.fromJson(json.get(sheetName).getAsJsonArray(), MBBotStrategyData[].class);
        if (arr == null || arr.length <= 0) {
            return null;
        } else {
            return Arrays.asList(arr);
        }
    }

}
