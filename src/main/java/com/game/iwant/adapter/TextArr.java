package com.game.iwant.adapter;

/**
 * One row of a "textpl" table: its _id, the text, role (1 man, 2 woman, 3 all), tod (1 truth,
 * 2 dare) and level.
 */
public class TextArr {
    public int id;
    public String add_text;
    public int role;
    public int tod;
    public int lvl;

    public TextArr(int id, String add_text, int role, int tod, int lvl) {
        this.id = id;
        this.add_text = add_text;
        this.role = role;
        this.tod = tod;
        this.lvl = lvl;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return add_text;
    }

    public int getRole() {
        return role;
    }

    public int getTod() {
        return tod;
    }

    public int getLvl() {
        return lvl;
    }
}
