package com.game.iwant.adapter;

/**
 * One party player. Gson stores the list of players as JSON through these public fields.
 */
public class Player {
    public int id;
    public String name;
    public int role;

    public Player(int id, String name, int role) {
        this.id = id;
        this.name = name;
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
