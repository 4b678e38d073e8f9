/*
 * Splash screen that starts in-app billing setup as soon as it is created. Setup results go to a
 * SetupFinishedListener and inventory results to the InventoryQueryListener held in
 * billingListener. scheduleNavigation posts a MainMenuLauncher to run after splashDelayMs.
 * Activity results are offered to billingHelper first, and onDestroy disposes it.
 */
package com.fennebex.letslearnutil;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.billing.inapp.iab.util.IabHelper;
import com.billing.inapp.iab.util.Purchase;
import com.billing.inapp.iab.util.QueryInventoryFinishedListener;

public class SplashScreenActivity extends BaseActivity
{
	private static int splashDelayMs = 2000;
	private TextView statusLabel;
	IabHelper billingHelper;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(LayoutIds.llu_activity_splash_screen);
        
		getWindow().setBackgroundDrawableResource(DrawableIds.llu_background);
        
		musicExempt = true;
        statusLabel = (TextView) findViewById(ViewIds.lblLicenseStatus);
		
        statusLabel.setTextColor(Color.BLUE);
        
        billingHelper = new IabHelper(this, SoundManager.getLicenseData(getApplicationContext()));
        billingHelper.enableDebugLogging(true);

        Log.d("LetsLearnUtil", "Starting setup.");
        billingHelper.startSetup(new SetupFinishedListener(this));
    }
    
    // Listener that's called when we finish querying the items and subscriptions we own
    QueryInventoryFinishedListener billingListener = new InventoryQueryListener(this);

	final void scheduleNavigation()
	{
		// The Handler is bound to the calling thread's looper; with 2000 ms the launcher runs
		// about two seconds after this call.
		new Handler().postDelayed(new MainMenuLauncher(this), splashDelayMs);
	}
	
	boolean verifyPurchase(Purchase p) 
	{
        p.getDeveloperPayload();

		return true;
    }
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        Log.d("LetsLearnUtil", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the result to IAB for it to do its not inconsiderable business
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) 
        {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
        else 
        {
            Log.d("LetsLearnUtil", "onActivityResult handled by IABUtil.");
        }
    }
    
    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        
        Log.d("LetsLearnUtil", "Destroying helper.");
        // Nulled so onActivityResult goes to the base class once the helper is gone.
        if (billingHelper != null) 
        {
        	billingHelper.dispose();
        	billingHelper = null;
        }
    }
}
