/*
 * Carries one scored arrangement for comparison: a hand type and a value for each of the top,
 * middle and bottom rows, up to three float points, a special-case code and the card list. The
 * full constructor fills everything except point2, point3 and specCase, which stay 0 until their
 * setters run. toString prints every field except those three.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.List;

public class BotInfoCompare {
    private float point;
    private float point2;
    private float point3;
    private int typeTop;
    private int typeMiddle;
    private int typeBottom;
    private int valueTop;
    private int valueMiddle;
    private int valueBottom;
    private int specCase;
    List<Integer> cards;

    /**
     * Leaves every field at its default, so the numbers are 0 and cards is null.
     */
    public BotInfoCompare() {
    }

    /**
     * point arrives as an int and widens to float. cards is kept by reference, so later changes to
     * the caller's list show through getCards and toString.
     */
    public BotInfoCompare(int typeTop, int typeMiddle, int typeBottom, int valueTop, int valueMiddle, int valueBottom, int point, List<Integer> cards) {
        this.typeTop = typeTop;
        this.typeMiddle = typeMiddle;
        this.typeBottom = typeBottom;
        this.valueTop = valueTop;
        this.valueMiddle = valueMiddle;
        this.valueBottom = valueBottom;
        this.point = point;
        this.cards = cards;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public float getPoint() {
        return point;
    }

    public float getPoint2() {
        return point2;
    }

    public float getPoint3() {
        return point3;
    }

    public int getSpecCase() {
        return specCase;
    }

    public int getTypeBottom() {
        return typeBottom;
    }

    public int getTypeMiddle() {
        return typeMiddle;
    }

    public int getTypeTop() {
        return typeTop;
    }

    public int getValueBottom() {
        return valueBottom;
    }

    public int getValueMiddle() {
        return valueMiddle;
    }

    public int getValueTop() {
        return valueTop;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public void setPoint2(float point2) {
        this.point2 = point2;
    }

    public void setPoint3(float point3) {
        this.point3 = point3;
    }

    public void setSpecCase(int specCase) {
        this.specCase = specCase;
    }

    public void setTypeBottom(int typeBottom) {
        this.typeBottom = typeBottom;
    }

    public void setTypeMiddle(int typeMiddle) {
        this.typeMiddle = typeMiddle;
    }

    public void setTypeTop(int typeTop) {
        this.typeTop = typeTop;
    }

    public void setValueBottom(int valueBottom) {
        this.valueBottom = valueBottom;
    }

    public void setValueMiddle(int valueMiddle) {
        this.valueMiddle = valueMiddle;
    }

    public void setValueTop(int valueTop) {
        this.valueTop = valueTop;
    }

    /**
     * Formats cards with Card.debugCards, which iterates the list, so cards must be non-null by
     * the time this is called.
     */
    @Override
    public String toString() {
        return "" +
                "typeTop(" + typeTop + ") " +
                "typeMiddle(" + typeMiddle + ") " +
                "typeBottom(" + typeBottom + ") " +
                "valueTop(" + valueTop + ") " +
                "valueMiddle(" + valueMiddle + ") " +
                "valueBottom(" + valueBottom + ") " +
                "point(" + point + ") " +
                "card(" + Card.debugCards(cards) + ") " ;
    }
}
