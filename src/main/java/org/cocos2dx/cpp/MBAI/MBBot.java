/*
 * Holds one shared bot, which stays null until init runs.
 */
package org.cocos2dx.cpp.MBAI;

public class MBBot {
    public static BotAI botAi;

    public static void init() {
        botAi = new BotAIHP();
    }
}
