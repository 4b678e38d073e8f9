/*
 * Maps every learning activity class to its icon and product SKU, then works out which activities
 * the running app can show and whether each is locked. The constructor registers each activity
 * into activityItems, keyed by class name. updatePackage picks the SKUs the running app includes
 * and marks its free SKU as owned. getAvailableItems then walks packageSkus, collects the
 * activities for each SKU, keeps only those declared in the app's manifest and caches the result.
 * Lock state is read from ownedSkus only when that cache is built, so clearAvailableItems must be
 * called after ownedSkus changes.
 */
package com.fennebex.letslearnutil;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCatalog {
	/**
	 * Only SKUs listed here are recognised by getActivitiesForSku, and this order is the order in
	 * which getAvailableItems processes them; an SKU used in register but missing here would yield
	 * no activities.
	 */
	public static String[] packageSkus = {
		"llu_sku_math_free",
		"llu_sku_english_free",
		"llu_sku_math_paid_package1",
		"llu_sku_gk_free"		
	};
	
	// Free Math Package Activities
	private String countTheItemsActivityClass = "com.fennebex.letslearnutil.CountTheItemsActivity";
	private String shapeMatchingActivityClass = "com.fennebex.letslearnutil.ShapeMatchingActivity";
	private String arrangeNumbersActivityClass = "com.fennebex.letslearnutil.ArrangeNumbersActivity";
	private String weightCompareActivityClass = "com.fennebex.letslearnutil.WeightCompareActivity";
	private String additionActivityClass = "com.fennebex.letslearnutil.AdditionActivity";
	private String learnTablesActivityClass = "com.fennebex.letslearnutil.LearnTablesActivity";	
	// Paid Math Package Activities
	private String sizeCompareActivityClass = "com.fennebex.letslearnutil.SizeCompareActivity";
	private String arrangeMonthsActivityClass = "com.fennebex.letslearnutil.ArrangeMonthsActivity";	
	private String arrangeDaysActivityClass = "com.fennebex.letslearnutil.ArrangeDaysActivity";
	private String subtractionActivityClass = "com.fennebex.letslearnutil.SubtractionActivity";	
	private String multiplicationActivityClass = "com.fennebex.letslearnutil.MultiplicationActivity";	
	private String divisionActivityClass = "com.fennebex.letslearnutil.DivisionActivity";
	private String patternsInSeriesActivityClass = "com.fennebex.letslearnutil.PatternsInSeriesActivity";
	private String multiplicationPatternsActivityClass = "com.fennebex.letslearnutil.MultiplicationPatternsActivity";	
	private String whatsTheTimeActivityClass = "com.fennebex.letslearnutil.WhatsTheTimeActivity";
	private String whatsTheWeightActivityClass = "com.fennebex.letslearnutil.WhatsTheWeightActivity";	
	private String countTheMoneyActivityClass = "com.fennebex.letslearnutil.CountTheMoneyActivity";	
	// GK Free Package Activities
	private String groupTheItemsActivityClass = "com.fennebex.letslearnutil.GroupTheItemsActivity";	
	private String identifyObjectActivityClass = "com.fennebex.letslearnutil.IdentifyObjectActivity";	
	private String jigSawActivityClass = "com.fennebex.letslearnutil.JigSawActivity";	
	// English Free Package Activities
	private String unscrambleWordActivityClass = "com.fennebex.letslearnutil.UnscrambleWordActivity";	
	private String alphabetsActivityClass = "com.fennebex.letslearnutil.AlphabetsActivity";	
	private String arrangeAlphabetsActivityClass = "com.fennebex.letslearnutil.ArrangeAlphabetsActivity";	
	private String patternInAlphabetsActivityClass = "com.fennebex.letslearnutil.PatternInAlphabetsActivity";
	private String groupAlphabetsItemsActivityClass = "com.fennebex.letslearnutil.GroupAlphabetsItemsActivity";
	private String wordBuildingActivityClass = "com.fennebex.letslearnutil.WordBuildingActivity";
	private String matchTheCaseActivityClass = "com.fennebex.letslearnutil.MatchTheCaseActivity";
	private String identifyTheAlphabetActivityClass = "com.fennebex.letslearnutil.IdentifyTheAlphabetActivity";
	private String wordsThatRhymeActivityClass = "com.fennebex.letslearnutil.WordsThatRhymeActivity";
	private String makeSentencesActivityClass = "com.fennebex.letslearnutil.MakeSentencesActivity";
	
	/**
	 * Keyed by trimmed class name with CatalogItem values. The constructor fills it and nothing
	 * clears it afterwards, so its items are the same objects that getAvailableItems later updates
	 * and returns. Keys must equal the manifest's activity names exactly, since getAvailableItems
	 * compares them case-sensitively.
	 */
	private HashMap activityItems = new HashMap();
	/**
	 * Cache built on the first getAvailableItems call; null means not yet built, which is also the
	 * state clearAvailableItems restores.
	 */
	private HashMap availableItems = null;
	/**
	 * Rebuilt by updatePackage on every call with the SKUs the running app bundles.
	 */
	public ArrayList includedSkus = new ArrayList();
	/**
	 * SKUs treated as unlocked; updatePackage only adds to it and never removes, and
	 * getAvailableItems reads it only while building its cache.
	 */
	public ArrayList ownedSkus = new ArrayList();
	
	/**
	 * Registers 30 activities: 6 free math, 11 paid math, 3 GK and 10 English. A register call
	 * with a class name that is already present replaces the earlier item.
	 */
	public ActivityCatalog()
	{
		activityItems.clear();
		// Math - Free
		this.register(DrawableIds.llu_count_the_items_icon, countTheItemsActivityClass, "llu_sku_math_free");
		this.register(DrawableIds.llu_shape_matching_icon, shapeMatchingActivityClass, "llu_sku_math_free");	
		this.register(DrawableIds.llu_arrange_numbers_icon, arrangeNumbersActivityClass, "llu_sku_math_free");
		this.register(DrawableIds.llu_compare_weight_icon, weightCompareActivityClass, "llu_sku_math_free");		
		this.register(DrawableIds.llu_addition_icon, additionActivityClass, "llu_sku_math_free");
		this.register(DrawableIds.llu_learn_tables_icon, learnTablesActivityClass, "llu_sku_math_free");
		// Math Package 1
		this.register(DrawableIds.llu_size_compare_icon, sizeCompareActivityClass, "llu_sku_math_paid_package1");		
		this.register(DrawableIds.llu_arrange_months_icon, arrangeMonthsActivityClass, "llu_sku_math_paid_package1");		
		this.register(DrawableIds.llu_arrange_days_icon, arrangeDaysActivityClass, "llu_sku_math_paid_package1");	
		this.register(DrawableIds.llu_subtraction_icon, subtractionActivityClass, "llu_sku_math_paid_package1");
		this.register(DrawableIds.llu_multiplication_icon, multiplicationActivityClass, "llu_sku_math_paid_package1");
		this.register(DrawableIds.llu_division_icon, divisionActivityClass, "llu_sku_math_paid_package1");		
		this.register(DrawableIds.llu_what_comes_next_math_icon, patternsInSeriesActivityClass, "llu_sku_math_paid_package1");
		this.register(DrawableIds.llu_complete_the_pattern_icon, multiplicationPatternsActivityClass, "llu_sku_math_paid_package1");		
		this.register(DrawableIds.llu_whats_the_time_icon, whatsTheTimeActivityClass, "llu_sku_math_paid_package1");
		this.register(DrawableIds.llu_whats_the_weight_icon, whatsTheWeightActivityClass, "llu_sku_math_paid_package1");		
		this.register(DrawableIds.llu_counting_money_icon, countTheMoneyActivityClass, "llu_sku_math_paid_package1");
		// GK - Free
		this.register(DrawableIds.llu_group_the_items_icon, groupTheItemsActivityClass, "llu_sku_gk_free");
		this.register(DrawableIds.llu_identify_the_object_icon, identifyObjectActivityClass, "llu_sku_gk_free");
		this.register(DrawableIds.llu_jigsaw_icon, jigSawActivityClass, "llu_sku_gk_free");
		// English - Free
		this.register(DrawableIds.llu_unscramble_icon, unscrambleWordActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_alphabets_icon, alphabetsActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_arrange_alphabets_icon, arrangeAlphabetsActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_what_comes_next_eng_icon, patternInAlphabetsActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_words_that_start_with_icon, groupAlphabetsItemsActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_word_building_icon, wordBuildingActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_match_the_case_icon, matchTheCaseActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_learn_tables_icon, identifyTheAlphabetActivityClass, "llu_sku_english_free"); 
		this.register(DrawableIds.llu_words_that_rhyme_icon, wordsThatRhymeActivityClass, "llu_sku_english_free");
		this.register(DrawableIds.llu_make_sentences_icon, makeSentencesActivityClass, "llu_sku_english_free");
	}
	
	/**
	 * Trims the class name so the key matches the trimmed names used in lookups; the sku string
	 * may hold several comma-separated SKUs, which getActivitiesForSku splits.
	 */
	private void register(int iconResId, String activityClassName, String sku)
	{
		activityItems.put(activityClassName.trim(), new CatalogItem(activityClassName.trim(), iconResId, sku));
	}
	
	/**
	 * Returns the class names of activities whose sku field lists the requested SKU, matched
	 * case-insensitively. A null or unknown SKU yields an empty list rather than null. For
	 * example, "LLU_SKU_GK_FREE" passes the packageSkus check and returns the three GK classes, in
	 * HashMap iteration order rather than registration order.
	 */
	private ArrayList getActivitiesForSku(String sku)
	{
		ArrayList result = new ArrayList();
		if(sku == null)
			return result;
		sku = sku.trim();
		boolean found = false;		
		// Rejects SKUs not in packageSkus before scanning, so a catalog item tagged only with an
		// unlisted SKU is never returned.
		for(int i = 0; i < packageSkus.length; i++) {
			if(packageSkus[i].compareToIgnoreCase(sku) == 0) {
				found = true;
				break;
			}
		}
		if(!found) return result;
		
		for(Object val: activityItems.values())
		{
			CatalogItem item = (CatalogItem) val;
			String [] skus = item.sku.split(",");			
			if(skus != null) {
				for(String asku: skus) {
					if(asku.compareToIgnoreCase(sku) == 0)
						result.add(item.className);
				}				
			}
		}
		return result;
	}
	
	/**
	 * Maps three of the SKUs to a localized name; any other value, including the GK SKU, gives the
	 * empty string. sku must not be null, because it is the receiver of compareToIgnoreCase.
	 */
	public String getSkuDescription(String sku, Context context)
	{
		String packageName = "";
		if(sku.compareToIgnoreCase("llu_sku_math_free") == 0)
			packageName = context.getString(StringIds.llu_package_math_free_description);
		else if(sku.compareToIgnoreCase("llu_sku_math_paid_package1") == 0)
			packageName = context.getString(StringIds.llu_package_math_paid_package1);
		else if(sku.compareToIgnoreCase("llu_sku_english_free") == 0)
			packageName = context.getString(StringIds.llu_package_english_free_description);

		return packageName;	
	}
	
	/**
	 * On the first call, builds a map from class name to CatalogItem holding only activities that
	 * are both catalogued and declared in this app's manifest, with locked set from ownedSkus and
	 * activityInfo filled in. Later calls return the cached map unchanged until
	 * clearAvailableItems runs. For example, with ownedSkus holding only the free math SKU, the
	 * six free math items come back unlocked and the eleven paid math items locked, if all of them
	 * are declared.
	 */
	public HashMap getAvailableItems(Context context)
	{		
		if(availableItems == null)
		{						
			availableItems = new HashMap();
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				return null;				
			}
			ActivityInfo [] acInfoList = packageInfo.activities;
			for(String sku: ActivityCatalog.packageSkus) 
			{	
				// Every activity of one SKU shares this lock flag.
				boolean locked = !ownedSkus.contains(sku);
				ArrayList activities = getActivitiesForSku(sku);				
				if(activities != null) 
				{					
					for(String item: (ArrayList<String>) activities)
					{
						String className = item.trim();
						// Get the ActivityInfo for this className.
						ActivityInfo activityInfo = null;
						// Linear scan of the manifest's activities using exact, case-sensitive
						// comparison. activityInfo is reset to null on each miss, so it is
						// non-null after the loop only when a match was found.
						for(int i = 0; i < acInfoList.length; i++) {
							activityInfo = acInfoList[i];
							if(activityInfo.name.compareTo(className) == 0)
								break;
							activityInfo = null;
						}
						if(activityInfo != null)
						{
							CatalogItem aItem = (CatalogItem) activityItems.get(className);
							if(aItem != null) 							
							{
								// These writes change the same CatalogItem held in activityItems,
								// so the lock state persists there too.
								aItem.locked = locked;
								aItem.activityInfo = activityInfo;
								availableItems.put(className, aItem);
							}
						}
					}
				}
			}
			return availableItems;
		}
		return availableItems;
	}
	
	public void clearAvailableItems()
	{
		availableItems = null;
	}

	/**
	 * Sets the item limit and SKU lists for the running app, identified by its package name, which
	 * must not be null. Both recognised packages set SoundManager.maxItems to 17 and add their
	 * free SKU to ownedSkus at most once. The math app also includes the paid package SKU without
	 * owning it, so those items stay locked. Any other package name leaves maxItems at 20 and
	 * includedSkus empty.
	 */
	public void updatePackage(String packageName) {
		SoundManager.maxItems = 20; // Set to default package maxItems.
		this.includedSkus.clear();
		if(packageName.compareToIgnoreCase("com.fennebex.twiniesmathbookfree") == 0) {
			SoundManager.maxItems = 17;
			this.includedSkus.add("llu_sku_math_free");
			this.includedSkus.add("llu_sku_math_paid_package1");
			if(!this.ownedSkus.contains("llu_sku_math_free")) {
				this.ownedSkus.add("llu_sku_math_free");
			}
		} else if(packageName.compareToIgnoreCase("com.fennebex.twiniesenglishbook") == 0) {
			SoundManager.maxItems = 17;
			this.includedSkus.add("llu_sku_english_free");
			if(!this.ownedSkus.contains("llu_sku_english_free")) {
				this.ownedSkus.add("llu_sku_english_free");
			}
		}	
	}	
}
