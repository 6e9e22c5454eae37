/*
 * Shows a screen that sells one product and links to two other screens. onCreate builds a
 * BillingProcessor with this activity as its handler. It then binds the views and reads the man
 * and woman extras before AssetsGo sets the fonts, because AssetsGo uses the view fields that
 * addListenerOnButton fills. The buy button starts the purchase flow, whose result comes back
 * through onActivityResult, and a completed purchase recreates the activity.
 */
package com.game.iwant;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class Purchases extends AppCompatActivity implements BillingProcessor.IBillingHandler {

	public Button buy;
	public Button button;
	public Button test;
	public String w;
	public String m;
	public TextView textBuy;
	BillingProcessor bp;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchases);

		String LICENSE_KEY = "YOUR_LICENSE_KEY";
		bp = new BillingProcessor(this, LICENSE_KEY, this);
		bp.initialize();

		// Must run before AssetsGo, which dereferences buy, test and textBuy, fields that stay
		// null until this call assigns them.
		addListenerOnButton();
		AssetsGo();
	}
	/**
	 * Opens the screen registered under the Test action, carrying the two names read in
	 * addListenerOnButton, and finishes this one.
	 */
	public void Gotest(){
		Intent browserIntent = new Intent("com.game.iwant.Test");
		browserIntent.putExtra("man", m);
		browserIntent.putExtra("woman", w);
		startActivity(browserIntent);
		finish();

	}




	public void AssetsGo(){
		// The Lang string resource picks one font file, which all three views share, so each
		// translation's resources decide the typeface.
		if(getResources().getString(R.string.Lang).equals("укр")){
	        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
	        test.setTypeface(typeface);
			buy.setTypeface(typeface);
			textBuy.setTypeface(typeface);
		}else {
			Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
			test.setTypeface(typeface);
			buy.setTypeface(typeface);
			textBuy.setTypeface(typeface);
		}

	}




	// add addListenerOnButton() click event
	public void addListenerOnButton() {

		buy = (Button) findViewById(R.id.buy);
		test = (Button) findViewById(R.id.test);
		button = (Button) findViewById(R.id.button);
		textBuy = (TextView) findViewById(R.id.textBuy);


		// Both values are forwarded as-is in every outgoing intent, including null when the
		// starting intent lacked the extra.
		w = getIntent().getStringExtra("woman");
		m = getIntent().getStringExtra("man");



		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This is the same product id that SelectLevel and Test check or buy.
				bp.purchase(Purchases.this, "com.game.iwant.openlevl");
			}

		});


		test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Gotest();

			}

		});



		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

	                        Intent browserIntent = new Intent("com.game.iwant.SelectLevel");
				browserIntent.putExtra("man", m);
				browserIntent.putExtra("woman", w);
	                        startActivity(browserIntent);
	                        finish();

			}

	 });


	}



	@Override
	public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
		// Restarts the activity, so onCreate runs again after a completed purchase.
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
		// The billing library consumes the results of its own purchase flow, and any other result
		// falls through to the default handling.
		if (!bp.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Guards against a bp that was never created, then releases the billing connection before
		// the activity goes away.
		if (bp != null)
			bp.release();

		super.onDestroy();
	}

}
