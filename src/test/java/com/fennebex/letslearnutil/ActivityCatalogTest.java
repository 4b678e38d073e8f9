/*
 * Robolectric tests of ActivityCatalog. They cover how a package name sets the included and owned
 * SKUs and SoundManager.maxItems, and how a SKU maps to a description string. They also cover how
 * getAvailableItems maps manifest activities to CatalogItems, locked unless their SKU is owned,
 * and caches that map until clearAvailableItems.
 */
package com.fennebex.letslearnutil;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityCatalogTest {

	static final String FREE = "llu_sku_math_free", PAID = "llu_sku_math_paid_package1", ENGLISH = "llu_sku_english_free";
	static final String MONEY = "com.fennebex.letslearnutil.CountTheMoneyActivity";
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Counts the CatalogItems in a getAvailableItems map whose locked flag is set.
	 */
	static int locked(HashMap items) {
		int n = 0;
		for (Object item : items.values())
			if (((CatalogItem) item).locked)
				n++;
		return n;
	}

	@Test
	public void updatePackageSetsSkusAndMaxItemsByPackageName() {
		// maxItems is a static shared by every test, so its value is put back in finally whatever
		// the asserts do.
		int saved = SoundManager.maxItems;
		try {
			ActivityCatalog catalog = new ActivityCatalog();
			// The upper-case prefix still selects the math package, giving the same SKUs as the
			// app's own package name.
			catalog.updatePackage("COM.fennebex.TwiniesMathBookFree");
			assertEquals(17, SoundManager.maxItems);
			assertEquals(Arrays.asList(FREE, PAID), catalog.includedSkus);
			assertEquals(Arrays.asList(FREE), catalog.ownedSkus);
			catalog.updatePackage(app.getPackageName());
			assertEquals(Arrays.asList(FREE, PAID), catalog.includedSkus);
			assertEquals(Arrays.asList(FREE), catalog.ownedSkus);

			catalog.updatePackage("com.fennebex.twiniesenglishbook");
			assertEquals(17, SoundManager.maxItems);
			assertEquals(Arrays.asList(ENGLISH), catalog.includedSkus);
			assertEquals(Arrays.asList(FREE, ENGLISH), catalog.ownedSkus);

			// A package name that matches nothing sets 20 and includes no SKU.
			catalog.updatePackage("com.example.other");
			assertEquals(20, SoundManager.maxItems);
			assertTrue(catalog.includedSkus.isEmpty());
		} finally {
			SoundManager.maxItems = saved;
		}
	}

	@Test
	public void skuDescriptionIgnoresCaseAndUnknownSkuHasNone() {
		ActivityCatalog catalog = new ActivityCatalog();
		assertEquals(app.getString(StringIds.llu_package_math_paid_package1), catalog.getSkuDescription("LLU_SKU_Math_Paid_Package1", app));
		assertEquals(app.getString(StringIds.llu_package_math_free_description), catalog.getSkuDescription(FREE, app));
		assertFalse(catalog.getSkuDescription(FREE, app).isEmpty());
		// A known SKU without a description and an unknown SKU both give an empty string rather
		// than null.
		assertEquals("", catalog.getSkuDescription("llu_sku_gk_free", app));
		assertEquals("", catalog.getSkuDescription("no_such_sku", app));
	}

	@Test
	public void availableItemsAreManifestActivitiesLockedUnlessOwned() {
		ActivityCatalog catalog = new ActivityCatalog();
		catalog.ownedSkus.add(FREE);
		HashMap items = catalog.getAvailableItems(app);
		// With only the free math SKU owned, 11 of the 17 activities are locked. The two named
		// activities are left out of the map.
		assertEquals(17, items.size());
		assertFalse(items.containsKey("com.fennebex.letslearnutil.GroupTheItemsActivity"));
		assertFalse(items.containsKey("com.fennebex.letslearnutil.UnscrambleWordActivity"));
		CatalogItem free = (CatalogItem) items.get("com.fennebex.letslearnutil.CountTheItemsActivity");
		CatalogItem paid = (CatalogItem) items.get(MONEY);
		assertFalse(free.locked);
		assertTrue(paid.locked);
		assertEquals(MONEY, paid.activityInfo.name);
		assertEquals(11, locked(items));
	}

	@Test
	public void availableItemsStayCachedUntilCleared() {
		ActivityCatalog catalog = new ActivityCatalog();
		catalog.ownedSkus.add(FREE);
		HashMap first = catalog.getAvailableItems(app);
		catalog.ownedSkus.add(PAID);
		HashMap cached = catalog.getAvailableItems(app);
		// The cached map comes back even though PAID is now owned, so its lock is stale. Only
		// after clearAvailableItems does the rebuild leave nothing locked.
		assertSame(first, cached);
		assertTrue(((CatalogItem) cached.get(MONEY)).locked);

		catalog.clearAvailableItems();
		HashMap rebuilt = catalog.getAvailableItems(app);
		assertNotSame(first, rebuilt);
		assertEquals(17, rebuilt.size());
		assertEquals(0, locked(rebuilt));
	}
}
