package com.game.iwant;

/**
 * The couple game, level 3, sold with level 4.
 */
public class Level3 extends Level1 {
    {
        lvl = 3;
        mQuestText = new int[]{R.string.qm3o50};
        wQuestText = new int[]{R.string.qw3u4};
        mTaskText = new int[]{R.string.tm3u52};
        wTaskText = new int[]{R.string.tw3o21};
    }
}
