/*
 * Builds the player list for a party game and starts the first level with it. onCreate opens the
 * "keyP" preferences, arrJson fills players from the JSON saved there or with three defaults the
 * first time, and the adapter is given that same list. Row edits and addPlayer therefore change
 * players directly. startGame writes the list back to the same key as JSON, then checks for 2 to
 * 15 players before opening Party_Level1.
 */
package com.game.iwant.Party;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.iwant.R;
import com.game.iwant.adapter.ImagesAdapter;
import com.game.iwant.adapter.Player;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Start_party extends AppCompatActivity {

    /**
     * Raw list of Player objects, shared with the adapter through setList rather than copied.
     */
    public ArrayList players = new ArrayList();

    /**
     * Static, so it holds the preferences object from the most recent onCreate for every instance.
     */
    static SharedPreferences Prefs;
    private SharedPreferences.Editor sEplayers;
    final String NAME_MAN = "man", NAME_WOMAN = "woman", OLD = "18";
    public String oldyes;
    private TextView PlayerName;
    private EditText name_man;
    private EditText name_woman;
    private Button but;
    private ImagesAdapter imagesAdapter;
    private TextView textView2;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_party);
        // The file and the key inside it are both "keyP"; arrJson reads and startGame writes that
        // key, so Prefs and sEplayers must be set before either runs.
        Prefs = getSharedPreferences("keyP", MODE_PRIVATE);
        sEplayers = Prefs.edit();
        addListenerOnButton();
        arrJson();
        RecyclerView rv = findViewById(R.id.rvPlayers);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setNestedScrollingEnabled(false);
        imagesAdapter = new ImagesAdapter();
        rv.setAdapter(imagesAdapter);
        imagesAdapter.setList(players);
    }

    public void addListenerOnButton() {
        textView2 = findViewById(R.id.textView2);
        but = findViewById(R.id.startButton);
        // The Lang string resource decides which asset font the start button and heading use.
        if (getString(R.string.Lang).equals("укр")) {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
            but.setTypeface(font);
            textView2.setTypeface(font);
        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
            but.setTypeface(font);
            textView2.setTypeface(font);
        }

        but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startGame();
            }

        });


    }
    /**
     * At 15 rows it shows a toast and adds nothing. The new id is the list size before adding; for
     * example, a list of 3 gives the new player id 3.
     */
    public void addPlayer(View view){
        if(imagesAdapter.getItemCount() ==15){
            Toast.makeText(this, getResources().getString(R.string.players_more), Toast.LENGTH_SHORT).show();
            return;
        }
        players.add(new Player(players.size(), getResources().getString(R.string.player_name), 2));
        // players and the adapter's list are the same object, so the new player is already in it
        // at the last index.
        imagesAdapter.notifyItemInserted(imagesAdapter.getItemCount()-1);
    }

    /**
     * The list is saved before the count checks, so even a refused start stores the current
     * players. Party_Level1 opens without finishing this screen, so back returns here.
     */
    public void startGame() {

        Gson gson = new Gson();
        String json = gson.toJson(players);

        sEplayers.putString("keyP", json);
        sEplayers.apply();

        Log.e("sss",json);

        // With fewer than 2 players, for example after deleting down to 1, a toast is shown and
        // the screen stays.
        if(imagesAdapter.getItemCount() <2){
            Toast.makeText(Start_party.this,
                    getResources().getString(R.string.min_two_players),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if(imagesAdapter.getItemCount() >15){
            Toast.makeText(Start_party.this,
                    getResources().getString(R.string.players_more),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Start_party.this, Party_Level1.class);

        startActivity(intent);

    }
    /**
     * With no saved JSON, the list starts with three default players of roles 2, 1 and 2.
     * Otherwise Gson parses the saved array and copies each player's id, name and role in order.
     * Malformed JSON makes fromJson throw, and onCreate throws with it.
     */
    public void arrJson() {

        Gson gson = new Gson();
        String json = Prefs.getString("keyP", null);

        if (json == null) {
            players.add(new Player(0, getResources().getString(R.string.player_name_m), 2));
            players.add(new Player(1, getResources().getString(R.string.player_name_w), 1));
            players.add(new Player(2, getResources().getString(R.string.player_name),2));
        } else {

            List<Player> players2 = gson.fromJson(json, new TypeToken<List<Player>>() {}.getType());

            for (Player p : players2) {
                Log.i("player Data", p.id + "-" + p.name + p.role);
                players.add(new Player(p.id, p.name, p.role));
            }
        }

    }


}
