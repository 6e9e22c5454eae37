/*
 * Level selection screen with four buttons. Levels 1 and 2 always open. Levels 3 and 4 open only
 * when bp reports the product as purchased or the Lang resource equals "Chinese", and otherwise
 * they send the player to the Purchases screen. onCreate binds views and reads the name extras
 * first, since NameLevel and AssetsGo use those fields, and BuyOpen runs last because it queries
 * bp. Every forward navigation passes both name extras and finishes this activity. A completed
 * purchase recreates the screen so that BuyOpen evaluates the lock images again.
 */
package com.game.iwant;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class SelectLevel extends AppCompatActivity implements BillingProcessor.IBillingHandler  {
	public Animation animIn05;
	public Animation animIn15;
        public Animation animout;
	public ImageView block3;
    public ImageView block4;

	public Button lvl1;
	public Button lvl2;
	public Button lvl3;
	public Button lvl4;
	public String w;
	public String m;
	public Button app;
    public Button app2;
	public Button buy;
	public Button test;
	public TextView namelvl1;
	public TextView namelvl2;
	public TextView namelvl3;
	public TextView namelvl4;
	BillingProcessor bp;




	public void AnimOnOut(){
	        // Loads the three fade animations into fields; onCreate calls this after the views are
	        // bound.
	        animIn05 = AnimationUtils.loadAnimation(this, R.anim.fadein);
	        animIn15 = AnimationUtils.loadAnimation(this, R.anim.fadein2);
	        animout = AnimationUtils.loadAnimation(this, R.anim.fadeout);

	}

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_level);
		// Has to run first, because NameLevel and AssetsGo dereference the view fields it assigns.
		addListenerOnButton();
		AnimOnOut();
		AssetsGo();
		NameLevel();

		String LICENSE_KEY = "YOUR_LICENSE_KEY";
		bp = new BillingProcessor(this, LICENSE_KEY, this);
		bp.initialize();

		// Called only after bp is constructed and initialized, since it asks bp about the
		// purchase.
		BuyOpen();

	}

	public void NameLevel(){
		lvl1.setText(getResources().getString(R.string.levl1text));
		lvl2.setText(getResources().getString(R.string.levl2text));
		lvl3.setText(getResources().getString(R.string.levl3text));
		lvl4.setText(getResources().getString(R.string.levl4text));
	}



		public void AssetsGo(){
		// Lang picks which bold font goes on all four level name labels.
		if(getResources().getString(R.string.Lang).equals("укр")){
		        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
		        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/ucraine.ttf");
				namelvl1.setTypeface(typeface);
				namelvl2.setTypeface(typeface);
				namelvl3.setTypeface(typeface);
				namelvl4.setTypeface(typeface);
			}else {
				Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
				Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/light.TTF");
				namelvl1.setTypeface(typeface);
				namelvl2.setTypeface(typeface);
				namelvl3.setTypeface(typeface);
				namelvl4.setTypeface(typeface);
			}
	}

	public void BuyOpen(){
					// This is the same unlock rule as GoLevel3 and GoLevel4: the product is
					// purchased, or Lang is "Chinese". When neither holds, the block images keep
					// whatever background the layout gives them.
					if (bp.isPurchased("com.game.iwant.openlevl")) {
						block3.setBackgroundResource(R.drawable.fields3);
						block4.setBackgroundResource(R.drawable.fields3);
					}else{	

						if(getResources().getString(R.string.Lang).equals("Chinese")){
							block3.setBackgroundResource(R.drawable.fields3);
							block4.setBackgroundResource(R.drawable.fields3);
						}
					}
	}

	/**
	 * Levels 1 and 2 open without any purchase check.
	 */
	public void GoLevel1(){
		Intent browserIntent = new Intent("com.game.iwant.Level1");
		browserIntent.putExtra("man", m);
		browserIntent.putExtra("woman", w);
		startActivity(browserIntent);
		finish();

	}
	public void GoLevel2(){
		Intent browserIntent = new Intent("com.game.iwant.Level2");
		browserIntent.putExtra("man", m);
		browserIntent.putExtra("woman", w);
		startActivity(browserIntent);
		finish();

	}
	/**
	 * Picks the destination in three ways: Level3 when purchased, Level3 as well when not
	 * purchased but Lang equals "Chinese", and otherwise the Purchases screen. For example, no
	 * purchase with any other Lang value leads to Purchases, still carrying both names.
	 */
	public void GoLevel3(){
			
			if(bp.isPurchased("com.game.iwant.openlevl")){
				Intent browserIntent = new Intent("com.game.iwant.Level3");
				browserIntent.putExtra("man", m);
				browserIntent.putExtra("woman", w);
				startActivity(browserIntent);
				finish();
			}else{
				if(getResources().getString(R.string.Lang).equals("Chinese")){
					Intent browserIntent = new Intent("com.game.iwant.Level3");
					browserIntent.putExtra("man", m);
					browserIntent.putExtra("woman", w);
					startActivity(browserIntent);
					finish();
				}else{
					Intent browserIntent = new Intent("com.game.iwant.Purchases");
					browserIntent.putExtra("man", m);
					browserIntent.putExtra("woman", w);
					startActivity(browserIntent);
					finish();
				}
			}
		
	}
	/**
	 * Makes the same three-way choice as GoLevel3, with Level4 as the unlocked target.
	 */
	public void GoLevel4(){
		
			if(bp.isPurchased("com.game.iwant.openlevl")){
				Intent browserIntent = new Intent("com.game.iwant.Level4");
				browserIntent.putExtra("man", m);
				browserIntent.putExtra("woman", w);
				startActivity(browserIntent);
				finish();
			}else{
				if(getResources().getString(R.string.Lang).equals("Chinese")){
					Intent browserIntent = new Intent("com.game.iwant.Level4");
					browserIntent.putExtra("man", m);
					browserIntent.putExtra("woman", w);
					startActivity(browserIntent);
					finish();
				}else{
					Intent browserIntent = new Intent("com.game.iwant.Purchases");
					browserIntent.putExtra("man", m);
					browserIntent.putExtra("woman", w);
					startActivity(browserIntent);
					finish();
				}
			}
		
	}


	// add addListenerOnButton() click event
	public void addListenerOnButton() {

		lvl1 = (Button) findViewById(R.id.lvl1);
		lvl2 = (Button) findViewById(R.id.lvl2);
		lvl3 = (Button) findViewById(R.id.lvl3);
		lvl4 = (Button) findViewById(R.id.lvl4);
		namelvl1 = (TextView) findViewById(R.id.namelvl1);
		namelvl2 = (TextView) findViewById(R.id.namelvl2);
		namelvl3 = (TextView) findViewById(R.id.namelvl3);
		namelvl4 = (TextView) findViewById(R.id.namelvl4);
		block3 = (ImageView) findViewById(R.id.block3);
		block4 = (ImageView) findViewById(R.id.block4);

		// These are read once here; every GoLevel method forwards them unchanged.
		w = getIntent().getStringExtra("woman");
		m = getIntent().getStringExtra("man");



		lvl1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

                        GoLevel1();

			}

	 });
		lvl2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

                        GoLevel2();

			}

	 });
		lvl3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GoLevel3();

			}

	 });
		lvl4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GoLevel4();

			}

	 });
	}

	@Override
	public void onBackPressed(){
        // Back opens the Version activity explicitly by class and finishes this screen, instead of
        // returning to whichever screen started it.
        Intent browserIntent = new Intent(this, Version.class);
	    startActivity(browserIntent);
		finish();
	    super.onBackPressed();
	}
	@Override
	public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
		// recreate runs onCreate again, so BuyOpen sees the new purchase and swaps in the unlocked
		// images.
		recreate();
		//When a product is purchased, the function onProductPurchased is called.
	}

	@Override
	public void onBillingError(int i, @Nullable Throwable throwable) {

	}

	@Override
	public void onBillingInitialized() {

	}

	@Override
	public void onPurchaseHistoryRestored() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from the billing flow are consumed by bp, and any others go to the default
		// handling.
		if (!bp.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Releases the billing connection if bp was created.
		if (bp != null)
			bp.release();

		super.onDestroy();
	}


}
