/*
 * Shows the catalog of learning activities as tiles and sells locked ones through in-app billing.
 * populateLevelButtons adds a button per catalog item, tagged with its CatalogItem. onClick starts
 * an unlocked item's activity, or opens the purchase dialog for a locked item's first SKU, which
 * is stored in pendingSku. startBillingSetup creates billingHelper; onIabSetupFinished launches
 * the purchase for pendingSku, and onIabPurchaseFinished clears it and acts on the result.
 * onDestroy disposes and nulls billingHelper, which the billing callbacks check before handling a
 * result.
 */
package com.fennebex.letslearnutil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billing.inapp.iab.util.IabHelper;
import com.billing.inapp.iab.util.IabResult;
import com.billing.inapp.iab.util.OnIabPurchaseFinishedListener;
import com.billing.inapp.iab.util.OnIabSetupFinishedListener;
import com.billing.inapp.iab.util.Purchase;
import com.fennebex.androidcontrols.RelativeWindowViewMA;
import com.fennebex.util.ViewUtils;

import java.util.HashMap;

public class PlayScreenActivity extends BaseActivity implements View.OnClickListener, OnIabSetupFinishedListener, OnIabPurchaseFinishedListener 
{
	HorizontalScrollView scrollView;
	RelativeWindowViewMA windowView;
	LinearLayout layout;
	IabHelper billingHelper;
	/**
	 * Empty until showPurchaseDialog sets it; reset to empty whenever a purchase finishes.
	 */
	String pendingSku = "";
	
	private void setLoading(boolean loading)
	{
	}
	
	/**
	 * One OK button that only closes the dialog; the message is also logged.
	 */
	private void showErrorDialog(String msg) 
	{
	    AlertDialog.Builder bld = new AlertDialog.Builder(this);
	    bld.setMessage("Error: " + msg);
	    bld.setNeutralButton("OK", null);
	    Log.d("LetsLearnUtil", "Showing alert dialog: " + msg);
	    bld.create().show();
	}
	
	private void populateLevelButtons()
	{		
		// The grid is sized from SoundManager.maxItems with a placeholder bitmap, and the buttons
		// below are passed to replaceTile in the order they are made.
		windowView.setupTiles(
				2, 4, 20, 20, SoundManager.maxItems, 
				BitmapFactory.decodeResource(
						getResources(), 
						DrawableIds.llu_activity_place_holder), 
				new int[]{3,4,3,4,2,1,4,3,4,3,4});
		
		HashMap<String, CatalogItem> availableItems = SoundManager.activityCatalog.getAvailableItems(getApplicationContext());
		
		// Unlocked activities come first, locked ones follow with a padlock overlay
		for(CatalogItem item : availableItems.values())
		{
			if (item != null && !item.locked)
			{
				ImageButton b = new ImageButton(this);
				b.setImageResource(item.iconResId);
				b.setTag(item);
				b.setPadding(0, 0, 0, 0);
				b.setScaleType(ImageView.ScaleType.FIT_XY);
				b.setOnClickListener(this);
				windowView.replaceTile(b);
			}
		}
		
		// HashMap iteration order is not defined, so the order inside each group is not fixed; the
		// two passes only keep unlocked items ahead of locked ones.
		for(CatalogItem item : availableItems.values())
		{
			if (item != null && item.locked)
			{
				ImageButton b = new ImageButton(this);
				Drawable[] drawables = new Drawable[2];
				drawables[0] = getResources().getDrawable(item.iconResId);
				drawables[1] = getResources().getDrawable(DrawableIds.llu_pb_padlock);
				
				// LayerDrawable draws its layers in array order, so the padlock is painted over
				// the item's icon.
				LayerDrawable layerList = new LayerDrawable(drawables);
				

				b.setImageDrawable(layerList);
				b.setTag(item);
				b.setPadding(0, 0, 0, 0);
				b.setScaleType(ImageView.ScaleType.FIT_XY);
				b.setOnClickListener(this);
				windowView.replaceTile(b);
			}
		}
	}
	
	final void startBillingSetup()
	{
		// Setup reports to this activity's onIabSetupFinished, which launches the purchase for
		// pendingSku, so pendingSku must be set before setup finishes.
		billingHelper = new IabHelper(this, SoundManager.getLicenseData(getApplicationContext()));
		billingHelper.enableDebugLogging(true);

        Log.d("LetsLearnUtil", "Starting setup.");
        
        billingHelper.startSetup(PlayScreenActivity.this);
	}
	
	/**
	 * The inflated layout's title and image views are removed, leaving only the SKU description as
	 * the message.
	 */
	protected AlertDialog showPurchaseDialog(String skuId)
	{
		pendingSku = skuId;
		
	    AlertDialog.Builder alertbox = new AlertDialog.Builder(PlayScreenActivity.this);
	    LayoutInflater inflater = getLayoutInflater();
	    View messageView = inflater.inflate(LayoutIds.llu_custom_dialog, null);
	    
	    LinearLayout layout = (LinearLayout) messageView.findViewById(ViewIds.llyMain);
	    TextView label = (TextView) layout.findViewById(ViewIds.lblTitle);
	                
	    layout.removeView(label);
	    
	    TextView lblMessage = (TextView) layout.findViewById(ViewIds.lblMessage);
	    lblMessage.setText(SoundManager.activityCatalog.getSkuDescription(skuId, this));
		lblMessage.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
		lblMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
	    
	    ImageView imageView = (ImageView) layout.findViewById(ViewIds.imgMain);
	    
	    layout.removeView(imageView);
	    
	    alertbox.setView(messageView);
	    
	    DialogInterface.OnClickListener restartListener = new RestartDialogListener(this);
	    
	    DialogInterface.OnClickListener clearResponseListener = new ClearAnswerDialogListener(this);
	    
    	// Not cancelable, so the dialog closes only through OK or Cancel.
    	alertbox.setCancelable(false);
    	alertbox.setPositiveButton(StringIds.llu_Ok, restartListener);
    	alertbox.setNegativeButton(StringIds.llu_Cancel, clearResponseListener);

	    AlertDialog dlg = alertbox.create();
	    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    dlg.show();
	    
	    // AlertDialog creates its buttons when it is shown, so getButton is called after
	    // dlg.show(); before that it returns null.
	    Button okButton = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
	    okButton.setBackgroundResource(DrawableIds.llu_button_red_background);
	    okButton.setTextColor(Color.WHITE);
	    okButton.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
	    okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	    
	    Button cancelButton = dlg.getButton(AlertDialog.BUTTON_NEGATIVE);
	    cancelButton.setBackgroundResource(DrawableIds.llu_button_red_background);
	    cancelButton.setTextColor(Color.WHITE);
	    cancelButton.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
	    cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	    
	    return dlg;
	}
	
	// Callback for when a purchase is finished
    @Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
    {
        // pendingSku is cleared whatever the outcome, so another purchase needs the dialog to set
        // it again.
        setLoading(false);
        pendingSku = "";
        
        Log.d("LetsLearnUtil", "Purchase finished: " + result + ", purchase: " + purchase);
        
        // if we were disposed of in the meantime, quit.
        if (billingHelper == null) return;

        if (result.isFailure()) 
        {
            showErrorDialog("Error purchasing: " + result);
            return;
        }
        if (!verifyPurchase(purchase)) 
        {
            showErrorDialog("Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d("LetsLearnUtil", "Purchase successful.");
        // On success the catalog's available items are cleared before cancelActivity is called.
        SoundManager.activityCatalog.clearAvailableItems();
        cancelActivity();
    }

	/** Reads the developer payload; every purchase is accepted. */
    boolean verifyPurchase(Purchase p) 
    {
        p.getDeveloperPayload();

		return true;
    }
	@Override
	public void onIabSetupFinished(IabResult result) 
	{
		Log.d("LetsLearnUtil", "Setup finished.");

        // On failure only a log line is written and no purchase flow starts.
        if (!result.isSuccess()) 
        {
            // Oh noes, there was a problem.
            Log.d("LetsLearnUtil", "Problem setting up in-app billing: " + result);
            return;
        }
        else
        {
        	// billingHelper is null here if onDestroy ran while setup was pending.
        	if(billingHelper != null)
        		billingHelper.launchPurchaseFlow(this, pendingSku, 10001, this, "");
        }

	}
	
	@Override
	protected void initTitleBar() 
	{
		super.initTitleBar();
		
		scrollView = (HorizontalScrollView) findViewById(ViewIds.hsvMain);
		windowView = (RelativeWindowViewMA) findViewById(ViewIds.rlActivityHolder);
		layout = (LinearLayout) findViewById(ViewIds.llyMain);
	}
	
	@Override
	public void onClick(View v) 
	{
		if (v != null)
		{
			CatalogItem catalogItem = (CatalogItem) v.getTag();

			if (catalogItem != null)
			{
				ActivityInfo activityInfo = catalogItem.activityInfo;
				
				Intent nextIntent = null;
				
				if (catalogItem.locked)
				{
					// String.split never returns null. A value without commas yields one element,
					// and for "a,b" only "a" is offered.
					String[] skus = catalogItem.sku.split(",");
					
					if (skus != null && skus.length > 0)
					{
						showPurchaseDialog(skus[0]);
					}
				}
				else
				{
					try 
					{
						// The item's ActivityInfo name is loaded as a class. If it cannot be
						// found, the trace is printed, nextIntent stays null and nothing starts.
						nextIntent = new Intent(this, Class.forName(activityInfo.name));
					} 
					catch (ClassNotFoundException e) 
					{
						e.printStackTrace();
					}
				}
				
				// Locked items also leave nextIntent null, so only unlocked items start an
				// activity here.
				if (nextIntent != null)
					startActivity(nextIntent);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_play_screen);
		
		initTitleBar();
		
		// The scroll bar stays visible: fading is off and it is drawn inside the padded area.
		scrollView.setHorizontalScrollBarEnabled(true);
		scrollView.setScrollbarFadingEnabled(false);
		scrollView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
		
		ViewUtils.setScrollBarThumb(scrollView, getResources().getDrawable(DrawableIds.llu_horizontal_scroll_bar), true);
		
		populateLevelButtons();
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		Log.d("LetsLearnUtil", "Destroying helper.");
        // Nulling after dispose lets onIabPurchaseFinished and onIabSetupFinished see that the
        // screen is gone.
        if (billingHelper != null) 
        {
        	billingHelper.dispose();
        	billingHelper = null;
        }
	}
}
