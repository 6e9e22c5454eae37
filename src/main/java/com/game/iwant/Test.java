/*
 * Steps through a sequence of texts that alternate between the woman and man names, one step per
 * tap of next. It then offers the purchase and finally returns to level selection. onCreate shows
 * the opening line, and NextBut increments the counter x before choosing the next text. Steps 10
 * and 11 switch to the offer styling and start the purchase flow, and step 12 leaves for
 * SelectLevel with both names. A completed purchase recreates the activity, which resets x to 0
 * and shows the opening line again.
 */
package com.game.iwant;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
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

public class Test extends AppCompatActivity implements BillingProcessor.IBillingHandler {

	public Animation animIn05;
	public Animation animIn15;
    public Animation animout;
	public TextView text;
	public Button next;
	public Button button3;
	/**
	 * x counts taps of next and starts at 0 in each new instance.
	 */
	public int x;
	public String w;
	public String m;
	public String value;
	BillingProcessor bp;


@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		// Binds the views and reads w and m, which the line after AnimOnOut needs.
		addListenerOnButton();
		AssetsGo();
		AnimOnOut();

		// Shows the opening line before any tap; a missing woman extra prints as null through
		// string concatenation.
		text.setText(w + ", " + getResources().getString(R.string.tw4u21));

		String LICENSE_KEY = "YOUR_LICENSE_KEY";
		bp = new BillingProcessor(this, LICENSE_KEY, this);
		bp.initialize();
	}

	public void AssetsGo(){
		// Lang picks the font for the two buttons; the text view keeps its layout font until step
		// 10.
		if(getResources().getString(R.string.Lang).equals("укр")){
		        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ucraine.b.ttf");
		        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/ucraine.ttf");
			next.setTypeface(typeface);
			button3.setTypeface(typeface);
		}else {
			Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
			Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/light.TTF");
			next.setTypeface(typeface);
			button3.setTypeface(typeface);
		}

	}

	public void NextBut() {
		        // Increments first: x is 0 before the first tap, so tap one shows step 1 and tap
		        // twelve leaves the screen.
		        this.x = x+1;
                        // Steps 1 to 9 only replace the text, prefixing the man or woman name. For
                        // example, the third tap gives x == 3 and shows the woman name followed by
                        // its resource line.
                        if (x == 1) {
							
                            text.setText(m + ", " + getResources().getString(R.string.tm3u52));
                        }else
                        if (x == 2) {
                            text.setText(w + ", " + getResources().getString(R.string.qw3u4));

                        }else
                        if (x == 3) {
                            text.setText(w + ", " + getResources().getString(R.string.tw3o21));

                        }else
                        if (x == 4) {
                            text.setText(m + ", " + getResources().getString(R.string.qm3o50));

                        }else
                        if (x == 5) {
                            text.setText(w + ", " + getResources().getString(R.string.tw4o17));

                        }else
                        if (x == 6) {
                            text.setText(m + ", " + getResources().getString(R.string.qm4o20));

                        }else
                        if (x == 7) {
                            text.setText(w + ", " + getResources().getString(R.string.tw4u7));

                        }else
                        if (x == 8) {
                            text.setText(w + ", " + getResources().getString(R.string.qw4u7));

                        }else
                        if (x == 9) {
                            text.setText(m + ", " + getResources().getString(R.string.tm4u41));

                        }else
                        if (x == 10) {
                        	// Step 10 sets the offer fonts regardless of Lang, fades in the text
                        	// and the button, and turns next into the price button.
                        	Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/bom.ttf");
							Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/light.TTF");
						
							text.setTypeface(typeface);
							next.setTypeface(typeface2);
			   				next.startAnimation(animIn15);
							text.startAnimation(animIn05);
                            text.setText(getResources().getString(R.string.openlvl));
                            next.setText(getResources().getString(R.string.price));
			    			next.setBackgroundResource(R.drawable.fieldsma5);
                       


                        }else
                        if (x == 11) {
                           // Starts the billing flow for the product id that SelectLevel checks.
                           // The button is relabelled at once without waiting for a result, which
                           // arrives through onActivityResult.
                           bp.purchase(this, "com.game.iwant.openlevl");
							next.startAnimation(animIn05);
                            next.setText(getResources().getString(R.string.nextbut2));
			    			next.setBackgroundResource(R.drawable.fieldsma2);


                        }else
                        if (x == 12){

                            // The last step forwards both names to level selection and ends this
                            // screen.
                            Intent browserIntent = new Intent("com.game.iwant.SelectLevel");
							browserIntent.putExtra("man", m);
							browserIntent.putExtra("woman", w);
                            startActivity(browserIntent);
			    finish();

                        }

                                
	}

	public void AnimOnOut(){
	        animIn05 = AnimationUtils.loadAnimation(this, R.anim.fadein);
	        animIn15 = AnimationUtils.loadAnimation(this, R.anim.fadein2);
	        animout = AnimationUtils.loadAnimation(this, R.anim.fadeout);

	}

	// add addListenerOnButton() click event
	public void addListenerOnButton() {

		button3 = (Button) findViewById(R.id.button3);
		next = (Button) findViewById(R.id.next);
		text = (TextView) findViewById(R.id.TEXT);
		// Lets long texts scroll inside the view.
		text.setMovementMethod(new ScrollingMovementMethod());
		w = getIntent().getStringExtra("woman");
		m = getIntent().getStringExtra("man");



		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

                        NextBut();

			}

	 });

		// button3 leaves the sequence at any step and goes straight to SelectLevel with both
		// names.
		button3.setOnClickListener(new View.OnClickListener() {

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
		// recreate starts a fresh instance, so x and the displayed text return to the opening
		// state.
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
		// Billing results are consumed by bp, and any others reach the default handling.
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
