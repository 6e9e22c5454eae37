/*
 * Level 2 reuses Level1's turns with level 2's own texts and built-in lines.
 */
package com.game.iwant;

/**
 * The couple game, level 2.
 */
public class Level2 extends Level1 {
    {
        lvl = 2;
        mQuestText = new int[]{R.string.qm2o1};
        wQuestText = new int[]{R.string.qw2o1};
        mTaskText = new int[]{R.string.tm2o1};
        wTaskText = new int[]{R.string.tw2o1};
    }
}
