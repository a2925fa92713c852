/*
 * Declares the InAppPurchase class, which currently has no fields or methods.
 */
package org.cocos2dx.cpp.InAppPurchase;

public class InAppPurchase{
}
