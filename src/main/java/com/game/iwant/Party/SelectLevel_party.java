/*
 * Lets the player pick one of three party levels and opens the matching level screen, closing
 * itself. onCreate binds the views and click listeners first, because AssetsGo and NameLevel then
 * use the fields that step filled. It then starts a BillingProcessor whose callbacks and activity
 * results come back into this activity. Back opens the Version screen instead of the previous one,
 * and onDestroy releases the processor.
 */
package com.game.iwant.Party;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.game.iwant.R;
import com.game.iwant.Version;

import java.util.ArrayList;

public class SelectLevel_party extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * addListenerOnButton assigns only lvl1 to lvl3 and namelvl1 to namelvl3, so lvl4 and namelvl4
     * stay null in the shown code.
     */
    public Button lvl1, lvl2, lvl3,lvl4;
    public TextView namelvl1,  namelvl2, namelvl3, namelvl4;
    public Button app;
    public Button buy;
    public Button app2;
    public Animation animIn05;
    public Animation animout;
    public Animation animIn15;
    public String w;
    public String m;
    public ArrayList Players = new ArrayList();
    public Button test;
    BillingProcessor bp;

    /**
     * Only loads the three fade animations into fields; nothing here starts them.
     */
    public void AnimOnOut(){

        animIn05 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        animIn15 = AnimationUtils.loadAnimation(this, R.anim.fadein2);
        animout = AnimationUtils.loadAnimation(this, R.anim.fadeout);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level_party);
        // Must come before AssetsGo and NameLevel, which dereference the buttons and text views
        // this call looks up in the layout.
        addListenerOnButton();
        AnimOnOut();
        AssetsGo();
        NameLevel();
        String key = "YOUR_LICENSE_KEY";
        // This activity is both the context and the IBillingHandler, so the processor's callbacks
        // below fire here; initialize then starts its setup.
        bp = new BillingProcessor(this, key, this);
        bp.initialize();
    }
    /**
     * Replaces whatever text the layout gave the three level buttons with the level string
     * resources.
     */
    public void NameLevel(){
        lvl1.setText(getResources().getString(R.string.levl1text));
        lvl2.setText(getResources().getString(R.string.levl2text));
        lvl3.setText(getResources().getString(R.string.levl3text));

    }

    /**
     * Compares the Lang string resource with a fixed value, so the localized resource set decides
     * which bold asset font the three level names get.
     */
    public void AssetsGo(){
        if (getResources().getString(R.string.Lang).equals("укр")) {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
            Typeface.createFromAsset(getAssets(), "fonts/ucraine.ttf");
            namelvl1.setTypeface(font);
            namelvl2.setTypeface(font);
            namelvl3.setTypeface(font);


        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
            Typeface.createFromAsset(getAssets(), "fonts/light.TTF");
            namelvl1.setTypeface(font);
            namelvl2.setTypeface(font);
            namelvl3.setTypeface(font);

        }
    }

    /**
     * Each GoLevel method starts its level and finishes this activity, so back from the level does
     * not return to this screen.
     */
    public void GoLevel1(){
        Intent intent = new Intent(SelectLevel_party.this, Party_Level1.class);
        startActivity(intent);
        finish();
    }

    public void GoLevel2(){
        Intent intent = new Intent(SelectLevel_party.this, Party_Level2.class);
        startActivity(intent);
        finish();
    }
    public void GoLevel3(){
        Intent intent = new Intent(SelectLevel_party.this, Party_Level3.class);
        startActivity(intent);
        finish();
    }

    public void addListenerOnButton() {

        lvl1 = findViewById(R.id.lvl1);
        lvl2 = findViewById(R.id.lvl2);
        lvl3 = findViewById(R.id.lvl3);
        namelvl1 = findViewById(R.id.namelvl1);
        namelvl2 = findViewById(R.id.namelvl2);
        namelvl3 = findViewById(R.id.namelvl3);
        // The "woman" and "man" extras of the launching intent go into w and m; each is null when
        // the sender left it out.
        w = getIntent().getStringExtra("woman");
        m = getIntent().getStringExtra("man");
        lvl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoLevel1();
            }
        });
        lvl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoLevel2();
            }
        });
        lvl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoLevel3();
            }
        });

    }
    @Override
    public void onBackPressed() {

        // Back opens the Version screen and finishes this one, rather than only popping the back
        // stack.
        Intent intent = new Intent(SelectLevel_party.this, Version.class);
        startActivity(intent);

        finish();
        super.onBackPressed();

    }
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // recreate runs onDestroy, which releases the current processor, and then onCreate, which
        // rebuilds the views and a new processor.
        recreate();
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belonged to a billing flow; only
        // otherwise does the superclass get it.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The check covers a destroy that happens before onCreate assigned bp.
        if (bp != null)
            bp.release();

        super.onDestroy();
    }


}
