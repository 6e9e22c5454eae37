package com.game.iwant;

/**
 * The couple game, level 4, sold with level 3.
 */
public class Level4 extends Level1 {
    {
        lvl = 4;
        mQuestText = new int[]{R.string.qm4o20};
        wQuestText = new int[]{R.string.qw4u7};
        mTaskText = new int[]{R.string.tm4u41};
        wTaskText = new int[]{R.string.tw4u21, R.string.tw4o17, R.string.tw4u7};
    }
}
