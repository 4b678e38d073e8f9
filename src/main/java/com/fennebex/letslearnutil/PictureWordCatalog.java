/*
 * Builds an in-memory catalog of picture, big-picture, word-card and sentence items at
 * construction, backed by image files in the "images" asset folder. The constructor lists that
 * folder once through the Context's AssetManager. It then registers each hard-coded entry only if
 * the entry's file name appears in that listing. Word and sentence entries are also accepted when
 * their asset name passes Strings.isBlank. Each item gets this catalog, a path built as "images/"
 * plus the file name, and its own copy of its category or rhyme list. loadBitmap later turns a
 * picture item's stored path into a Bitmap through ViewUtils.
 */
package com.fennebex.letslearnutil;

import android.content.Context;
import android.graphics.Bitmap;

import com.fennebex.util.Strings;
import com.fennebex.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Its fields have package access, so other classes in the same package can read the item lists
 * directly. Every list is filled during construction, in the order of the add calls.
 */
public class PictureWordCatalog {
    /**
     * Kept for the asset listing and for every later loadBitmap call.
     */
    Context context;
	/**
	 * Declared with PictureItem elements but created with a raw ArrayList. Only addPictureWithSize
	 * and its addPicture shortcut append to it.
	 */
	ArrayList<PictureItem> pictures;
	/**
	 * Holds only the items added through addBigPictureWithSize, separate from pictures.
	 */
	ArrayList bigPictureItems;
	ArrayList wordItems;
	ArrayList sentenceItems;
	/**
	 * Stays null until context.getAssets().list succeeds. While it is null, no picture or
	 * big-picture is accepted. Word and sentence entries are then accepted only through the
	 * blank-name check.
	 */
	List assetNames = null;

	/**
	 * Serves as the folder that is listed and as the prefix of every stored item path, so a lookup
	 * name and its stored path always refer to the same folder. For example, "pb_apple.png" is
	 * stored as "images/pb_apple.png".
	 */
	private String imageFolder = "images";

	/**
	 * Category names spelled exactly as the strings passed in the cats lists, such as "Fruit" and
	 * "Eatable". Any matching on them is plain string equality.
	 */
	public static String[] categories = { "Living",
			"Animal",
			"Bird",
			"Insect",
			"Fruit",
			"Vegetable",
			"Eatable",
			"Flower",
			"Cube",
			"Circle",
			"Cone",
			"Cylinder",
			"Transport",
			"Object",
			"Image_Big"
	};
    
	/**
	 * The call order below is required. The add methods check assetNames, so the listing must
	 * exist first. If addWordCards ran before loadAssetNames, assetNames would still be null and
	 * the Cat card, whose asset "pb_cat.png" is not blank, would be dropped.
	 */
	public PictureWordCatalog(Context context) {
		super();
		this.context = context;
		// The 40 is only an initial capacity. Each list grows past it as needed, and pictures does
		// so during loading.
		pictures = new ArrayList(40);
		bigPictureItems = new ArrayList();
		sentenceItems = new ArrayList(40);
		wordItems = new ArrayList(40);
		// Also fills pictures and bigPictureItems. Calling it a second time would append a second
		// copy of every found picture, because nothing clears the lists first.
		loadAssetNames();
		// Runs after the listing so that the one card with a real asset name can be checked
		// against it.
		addWordCards();
		// Works even if the listing failed, because every sentence entry relies only on the
		// blank-name check.
		addSentences();
	}
	
	/**
	 * Adds a sentence item and returns it, or returns null without adding anything when the
	 * asset is named but absent, so callers must allow for null.
	 */
	private SentenceItem addSentence( String name, String assetName, String word2,
			String word3, String word4, String word5) {
		SentenceItem sentenceItem = null;
		// Takes the first branch when the asset name is blank and the second when the name is in
		// the listing. The null check means a failed listing rejects any non-blank name instead of
		// throwing.
		if(Strings.isBlank(assetName) || (assetNames!=null && assetNames.contains(assetName)) ) {
			// The path is built the same way whether or not the asset name is blank.
			sentenceItem = new SentenceItem(this, name, imageFolder + "/" + assetName, word2, word3, word4, word5);
			sentenceItems.add(sentenceItem);
		}
		// Both shown callers ignore this return value.
		return sentenceItem;
	}

	/**
	 * Works like addSentence: the item goes into wordItems and is returned, or null is returned
	 * and nothing is added.
	 */
	private WordItem addWord(String name, String assetName, String word1,
			String word2, String word3, List rhymes) {
		WordItem wordItem = null;
	
		// Uses the same acceptance rule as addSentence. Matching uses String equality against the
		// listing, so a name that differs only in letter case is not found.
		if(Strings.isBlank(assetName) || (assetNames!=null && assetNames.contains(assetName)) ) {
			// The rhyme list is copied because callers pass Arrays.asList views, which are
			// fixed-size and backed by the caller's array. The copy gives each item its own
			// resizable list.
			wordItem = new WordItem(this, name, imageFolder + "/" + assetName, word1, word2, word3, new ArrayList(rhymes));
			wordItems.add(wordItem);
		}
		return wordItem;
	}

	/**
	 * Passes 0 for width, height and size. Entries such as Gooseberry therefore reach PictureItem
	 * with 0, 0, 0.
	 */
	private PictureItem addPicture(List cats, String assetName, String name) {
		return addPictureWithSize(cats, assetName, name, 0, 0, 0);
	}
	
	/**
	 * Adds the picture to pictures and returns it. It returns null and adds nothing when the
	 * asset is missing or the folder listing failed.
	 */
	private PictureItem addPictureWithSize(List cats, String assetName, String name, int w, int h, int size) {
		PictureItem pictureItem = null;
		// There is no blank-name shortcut here, unlike addWord, so a picture needs both a
		// successful listing and a listed file. List.contains scans the listing linearly on every
		// call.
		if(assetNames!=null && assetNames.contains(assetName)) {
			// The category list is copied for the same reason as the rhyme list in addWord.
			pictureItem = new PictureItem(this, new ArrayList(cats), imageFolder + "/" + assetName, name, w, h, size);
			// Items keep their call order, so the position of an entry in pictures follows the
			// order of calls in loadAssetNames.
			pictures.add(pictureItem);
		}
		return pictureItem;
	}
	
	/**
	 * Fills wordItems. Each entry's last argument is its list of rhymes, copied into the item.
	 */
	private void addWordCards() {

		// Only this card names an asset, so it is the only word card that can be dropped. It needs
		// "pb_cat.png" in the listing, the same file used by the Cat picture. Both items then
		// store "images/pb_cat.png" in separate lists.
		addWord("Cat", "pb_cat.png", "Cats", "", "at", Arrays.asList( new String[] {
				"Hat", "Bat", "Rat", "Fat", "Flat", "Sat" }));

		// This and every later card pass "" as the asset name, so each is accepted through the
		// blank-name check. The arguments after the name fill word1, word2 and word3 in order. For
		// example, "Vans", "" and "an".
		addWord("Van", "", "Vans", "", "an", Arrays.asList( new String[] {
				"Fan", "Can", "Man", "Tan", "Ran", "Plan", "Scan", "Span" }));

		addWord("Band", "", "Bands", "", "and", Arrays.asList( new String[] {
				"Sand", "Land", "Hand", "Stand" }));
		
		addWord("King", "", "Kings", "", "ing", Arrays.asList( new String[] {
				"Ring", "Sing", "Wing", "Spring", "Sting", "String", "Swing", "Zing" }));
		
		addWord("Rack", "", "Racks", "", "ack", Arrays.asList( new String[] {
				"Lack", "Pack", "Back", "Sack", "Black", "Knack", "Quack", "Slack", "Snack", "Stack", "Track" }));
		
		addWord("Nail", "", "Nails", "", "ail", Arrays.asList( new String[] {
				"Fail", "Hail", "Mail", "Rail", "Sail", "Snail" }));
		
		// Cards may leave word1 empty, as here. The value is passed through unchanged with no
		// check.
		addWord("Hen", "", "", "", "en", Arrays.asList( new String[] {
				"Den", "Men", "Pen", "Ten", "Then", "When" }));
		
		addWord("Bell", "", "Bells", "", "ell", Arrays.asList( new String[] {
				"Fell", "Sell", "Well", "Yell", "Shell", "Smell", "Spell" }));
		
		addWord("Car", "", "Cars", "", "ar", Arrays.asList( new String[] {
				"Far", "Jar", "Tar", "Star", "Scar", "Bar" }));
		
		addWord("Cap", "", "Caps", "", "ap", Arrays.asList( new String[] {
			"Gap", "Map", "Nap", "Tap", "Zap", "Chap", "Clap", "Flap", "Slap", "Snap", "Trap", "Wrap" }));
		
		addWord("Ball", "", "Balls", "", "all", Arrays.asList( new String[] {
			"Call", "Hall", "Fall", "Tall", "Small" }));
		
		addWord("Chair", "", "Chairs", "", "air", Arrays.asList( new String[] {
			"Air", "Fair", "Hair", "Pair", "Flare", "Scare", "Share", "Spare" }));
		
		addWord("Bake", "", "", "", "ake", Arrays.asList( new String[] {
			"Fake", "Lake", "Make", "Take", "Break", "Quake", "Snake", "Awake" }));
		
		addWord("Fate", "", "", "", "ate", Arrays.asList( new String[] {
			"Date", "Late", "Gate", "Rate", "Wait", "Crate", "Great", "Plate", "State", "Weight" }));
		
		addWord("Bed", "", "Beds", "", "ed", Arrays.asList( new String[] {
			"Dead", "Fed", "Head", "Read", "Red", "Bread" }));
		
		addWord("Jet", "", "Jets", "", "et", Arrays.asList( new String[] {
			"Bet", "Get", "Let", "Met", "Pet", "Set", "Vet", "Wet", "Yet", "Upset" }));
		
		addWord("Pin", "", "", "", "in", Arrays.asList( new String[] {
			"Bin", "Chin", "In", "Tin", "Grin", "Thin", "Skin", "Within" }));
		
		addWord("Bit", "", "", "", "it", Arrays.asList( new String[] {
			"Fit", "Hit", "It", "Lit", "Pit", "knit", "Quit", "Skit", "Slit", "Spit" }));
		
		addWord("Bite", "", "", "", "ite", Arrays.asList( new String[] {
			"Kite", "Flight", "Knight", "Night", "Might", "Right", "Tight", "White", "Tonight" }));
		
		addWord("Blow", "", "", "", "oh", Arrays.asList( new String[] {
			"Row", "Crow", "Flow", "Know", "Glow", "Slow", "Show", "Snow", "Stow" }));
		
		addWord("Cot", "", "", "", "ot", Arrays.asList( new String[] {
			"Dot", "Got", "Hot", "Lot", "Not", "Pot", "Rot", "Tot", "Knot", "Spot", "Shot" }));
		
		addWord("Round", "", "", "", "ound", Arrays.asList( new String[] {
			"Ground", "Hound", "Mound", "Pound", "Sound", "Wound", "Around" }));
		
		addWord("Hose", "", "", "", "oze", Arrays.asList( new String[] {
			"Nose", "Rose", "Toes", "Blows", "Flows", "Grows", "Those" }));
		
		addWord("Cub", "", "", "", "ub", Arrays.asList( new String[] {
			"Rub", "Sub", "Tub", "Stub", "Scrub" }));
		
		// Return values are ignored throughout, so a rejected card would go unnoticed here.
		addWord("Fun", "", "", "", "un", Arrays.asList( new String[] {
			"Bun", "Gun", "Son", "Sun", "Ton", "Done", "None" }));
		
	}

	/**
	 * Passes 0 for width, height and size, like addPicture does for the regular list.
	 */
	private void addBigPicture(List cats, String assetName, String name) {
		addBigPictureWithSize(cats, assetName, name, 0, 0, 0);
	}

	/**
	 * Goes into bigPictureItems rather than pictures. The item is not returned, so callers
	 * cannot tell whether the file was found.
	 */
	private void addBigPictureWithSize(List cats, String assetName, String name, int w, int h, int size) {
		PictureItem pictureItem = null;

		// Applies the same listing check as addPictureWithSize, so a missing file or a failed
		// listing silently skips the entry.
		if(assetNames!=null && assetNames.contains(assetName)) {
			pictureItem = new PictureItem(this, new ArrayList(cats), imageFolder + "/" + assetName, name, w, h, size);
			bigPictureItems.add(pictureItem);
		}
	}
	
	/**
	 * Fills sentenceItems. Every entry has a blank asset name, so all of them are added even when
	 * the folder listing failed.
	 */
	private void addSentences() {
		// Each call passes the sentence text first, then the asset name, then word2 to word5 in
		// order. This entry leaves all of them empty.
		addSentence("I can run fast.", "", "", "", "", "" );
		addSentence("I can run very fast.", "", "", "", "", "" );
		addSentence("I am hungry.", "", "", "", "", "" );
		addSentence("I am very hungry.", "", "", "", "", "" );
		// The empty strings and the filled ones are stored as given. For example, word2 is
		// "Playing" and word4 is "Baby", while word3 and word5 stay empty.
		addSentence("The baby was playing.", "", "Playing", "", "Baby", "" );
		addSentence("This is a black cat.", "", "", "Black", "Cat", "" );
		addSentence("I passed the exam.", "", "Passed", "", "Exam", "I" );
		addSentence("The boy is singing.", "", "Singing", "", "Boy", "" );
		addSentence("He is a tall boy.", "", "", "Tall", "Boy", "He" );
		addSentence("This is a brown horse.", "", "", "Brown", "Horse", "" );
		addSentence("The chirping birds woke us up.", "", "", "Chirping", "Birds", "" );
		addSentence("The kangaroo jumps high.", "", "Jumps", "", "Kangaroo", "" );
		addSentence("This is a blue car.", "", "", "Blue", "Car", "" );
		addSentence("He is a good driver.", "", "", "Good", "Driver", "He" );
		// A slot may hold more than one word, as word3 does here with "very well".
		addSentence("He drives very well.", "", "Drives", "very well", "", "He" );
	}
    
	/**
	 * Returns null for a null item, so callers can pass the nullable result of addPicture or
	 * addPictureWithSize straight through.
	 */
	public Bitmap loadBitmap(PictureItem pItem) {
		if(pItem == null) {
			return null;
		}
		// Delegates with the stored context and the item's full asset path, for example
		// "images/pb_apple.png". What happens when that file cannot be decoded is left to
		// ViewUtils.
		return ViewUtils.loadBitmap(context, pItem.imagePath);
	}

	/**
	 * Does two things: it loads the folder listing and then registers every picture and
	 * big-picture entry, all of which depend on that listing.
	 */
	void loadAssetNames() {
		try {
			// AssetManager.list returns the entry names directly inside the folder, without the
			// folder prefix. That is why the add methods compare bare file names and then add the
			// prefix themselves.
			assetNames = Arrays.asList(context.getAssets().list(this.imageFolder));
		} catch (IOException e) {
			// The failure is only printed. Construction continues with assetNames still null, so
			// every following add call here adds nothing and pictures and bigPictureItems stay
			// empty.
			e.printStackTrace();
		}

		// The three numbers are width, height and size, passed to PictureItem unchanged. For the
		// apple they are 10, 10 and 150.
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable" }), "pb_apple.png", "Apple", 10, 10, 150);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable" }), "pb_banana.png", "Banana", 16, 6, 150);
		// An item can carry more than one category. The cherry is filed under "Fruit", "Eatable"
		// and "Circle", with width 2, height 2 and size 10.
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_cherry.png", "Cherry", 2, 2, 10);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable" }), "oc_grapes.png", "Grapes", 2, 2, 10);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable" }), "pb_mango.png", "Mango", 12, 8, 200);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_orange.png", "Orange", 10, 10, 150);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable" }), "pb_pear.png", "Pear", 10, 10, 150);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable" }), "pb_pineapple.png", "Pineapple", 20, 15, 1000);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_plum.png", "Plum", 10, 10, 100);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Cone" }), "pb_strawberry.png", "Strawberry", 3, 3, 30);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_watermelon.png", "Watermelon", 30, 30, 3000);
		addPicture(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_gooseberry.png", "Gooseberry");
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_kiwi.png", "Kiwi", 6, 5, 40);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_lemon.png", "Lemon", 3, 2, 100);
		addPictureWithSize(Arrays.asList(new String[] { "Fruit", "Eatable", "Circle" }), "pb_pomegranate.png", "Pomegranate", 11, 11, 300);

		// Bird entries pair "Bird" with "Living". Animal entries below use "Animal" with "Living".
		addPictureWithSize(Arrays.asList(new String[] { "Bird", "Living" }), "pb_hen.png", "Hen", 30, 30, 2000);
		addPictureWithSize(Arrays.asList(new String[] { "Bird", "Living" }), "pb_owl.png", "Owl", 30, 30, 2000);
		addPictureWithSize(Arrays.asList(new String[] { "Bird", "Living" }), "pb_parrot.png", "Parrot", 25, 15, 1000);
		addPictureWithSize(Arrays.asList(new String[] { "Bird", "Living" }), "pb_penguin.png", "Penguin", 30, 50, 4000);
		addPictureWithSize(Arrays.asList(new String[] { "Bird", "Living" }), "pb_sparrow.png", "Sparrow", 10, 7, 150);
		
		// Values are not checked or scaled here. Large numbers such as 700000 are passed on
		// exactly as given.
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_cow.png", "Cow", 150, 170, 700000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_dog.png", "Dog", 120, 90, 40000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_donkey.png", "Donkey", 250, 110, 250000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_elephant.png", "Elephant", 500, 350, 5000000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_goat.png", "Goat", 60, 100, 100000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_horse.png", "Horse", 300, 220, 980000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_monkey.png", "Monkey", 50, 50, 10000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_mouse.png", "Mouse", 10, 5, 35);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_rabbit.png", "Rabbit", 30, 20, 5000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_zebra.png", "Zebra", 200, 200, 450000);
		addPicture(Arrays.asList(new String[] { "Animal", "Living" }), "pb_frog.png", "Frog");
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_alligator.png", "Alligator", 300, 70, 360000);
		// The file name and the display name need not match. Here "pb_animal.png" is stored with
		// the name "Bear".
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_animal.png", "Bear", 200, 125, 300000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_ant.png", "Ant", 1, 1, 1);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_bull.png", "Bull", 300, 150, 680000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_cat.png", "Cat", 40, 25, 7000);
		addPicture(Arrays.asList(new String[] { "Animal", "Living" }), "pb_fish.png", "Fish");
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_hippo.png", "Hippo", 400, 150, 3000000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_camel.png", "Camel", 70, 200, 700000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_sheep.png", "Sheep", 60, 65, 100000);
		addPicture(Arrays.asList(new String[] { "Animal", "Living" }), "pb_snake.png", "Snake");
		addPicture(Arrays.asList(new String[] { "Animal", "Living" }), "pb_turtle.png", "Turtle");
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_cheetah.png", "Cheetah", 120, 80, 50000);
		addPictureWithSize(Arrays.asList(new String[] { "Animal", "Living" }), "pb_dinausaur.png", "Dinausaur", 1800, 1200, 50000000);

		// Most transport entries use addPicture and so carry 0, 0, 0. Car and Cycle are the ones
		// given sizes.
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_airplane.png", "Airplane");
		addPicture(Arrays.asList(new String[] { "Transport", "Cube" }), "pb_bus.png", "Bus");
		addPictureWithSize(Arrays.asList(new String[] { "Transport" }), "pb_car.png", "Car", 500, 140, 1500000);
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_helicopter.png", "Helicopter");
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_motorcycle.png", "Motorcycle");
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_scooter.png", "Scooter");
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_ship.png", "Ship");
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_truck.png", "Truck");
		addPicture(Arrays.asList(new String[] { "Transport", "Cube" }), "pb_van.png", "Van");
		// The display name is not required to be unique. Two different files here are both named
		// "Ship" and become two separate items.
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_boat.png", "Ship");
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_boat_dinghy.png", "Boat");
		addPictureWithSize(Arrays.asList(new String[] { "Transport" }), "pb_cycle.png", "Cycle", 175, 80, 9000);
		addPicture(Arrays.asList(new String[] { "Transport" }), "pb_rocket.png", "Rocket");
		addPicture(Arrays.asList(new String[] { "Transport", "Cube" }), "pb_train.png", "Train");

		// Vegetables carry "Vegetable" and "Eatable", plus a shape category such as "Cone" or
		// "Circle" on some entries.
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable" }), "pb_bellpepper.png", "Pepper", 15, 8, 110);
		addPicture(Arrays.asList(new String[] { "Vegetable", "Eatable", "Cone" }), "pb_carrot.png", "Carrot");
		addPicture(Arrays.asList(new String[] { "Vegetable", "Eatable", "Cone" }), "pb_corn.png", "Corn");
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable", "Circle" }), "pb_eggplant.png", "Eggplant", 8, 6, 450);
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable", "Circle" }), "pb_onion.png", "Onion", 6, 6, 120);
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable", "Circle" }), "pb_potato.png", "Potato", 8, 8, 180);
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable", "Circle" }), "pb_tomato.png", "Tomato", 8, 6, 115);
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable" }), "pb_broccoli.png", "Broccoli", 20, 5, 150);
		addPictureWithSize(Arrays.asList(new String[] { "Vegetable", "Eatable", "Cone" }), "pb_chili.png", "Chili", 10, 2, 20);
		addPicture(Arrays.asList(new String[] { "Vegetable", "Eatable" }), "pb_cucumber.png", "Cucumber");

		// From here on, most entries carry a single shape or "Object" category.
		addPicture(Arrays.asList(new String[] { "Circle" }), "pb_lifebelt.png", "Life Belt");
		addPicture(Arrays.asList(new String[] { "Circle" }), "pb_ball.png", "Ball");
		addPicture(Arrays.asList(new String[] { "Circle" }), "pb_wheel.png", "Wheel");
		
		// Hat is the only cylinder entry in this group given sizes; the rest get 0, 0, 0.
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_battery.png", "Battery");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_jar.png", "Jar");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_drum.png", "Drum");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_cartoon.png", "Cartoon");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_beaker.png", "Beaker");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_extinguisher.png", "Extinguisher");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_gas_container.png", "Gas Container");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_gasbottle.png", "Gas Bottle");
		addPicture(Arrays.asList(new String[] { "Cylinder" }), "pb_tin.png", "Tin");
		addPictureWithSize(Arrays.asList(new String[] { "Cylinder" }), "pb_hat.png", "Hat", 30, 40, 50);
		
		// Cube entries mix both helpers: Game, Dice and Eraser have sizes, while the others get
		// zeros.
		addPicture(Arrays.asList(new String[] { "Cube" }), "pb_book.png", "Book");
		addPicture(Arrays.asList(new String[] { "Cube" }), "pb_box.png", "Box");
		addPictureWithSize(Arrays.asList(new String[] { "Cube" }), "pb_cube.png", "Game", 10, 10, 100);
		addPictureWithSize(Arrays.asList(new String[] { "Cube" }), "pb_dice.png", "Dice", 2, 2, 5);
		addPictureWithSize(Arrays.asList(new String[] { "Cube" }), "pb_eraser.png", "Eraser", 3, 1, 2);
		addPicture(Arrays.asList(new String[] { "Cube" }), "pb_fruity.png", "Fruity");
		
		addPicture(Arrays.asList(new String[] { "Cone" }), "pb_orange_cone.png", "Orange Cone");
		addPicture(Arrays.asList(new String[] { "Cone" }), "pb_phone.png", "Phone");
		addPicture(Arrays.asList(new String[] { "Cone" }), "pb_trafficone.png", "Traffic Cone");
		
		// Every entry from here to the big pictures goes through addPicture, so all of them get
		// zero sizes and the single "Object" category.
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_jug.png", "Jug");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_kite.png", "Kite");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_robot.png", "Robot");
		
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_jacket.png", "Jacket");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_leaf.png", "Leaf");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_notes.png", "Notes");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_quite.png", "Quite");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_umbrella.png", "Umbrella");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_igloo.png", "Igloo");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_inkpot.png", "Inkpot");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_xray.png", "X-Ray");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_yoghurt.png", "Yoghurt");
		
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_fan.png", "Fan");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_ice.png", "Ice");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_icecream.png", "Icecream");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_insect.png", "Insect");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_iron.png", "Iron");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_kangaroo.png", "Kangaroo");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_kettle.png", "Kettle");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_key.png", "Key");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_keyboard.png", "Keyboard");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_king.png", "King");
		
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_ladder.png", "Ladder");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_lamp.png", "Lamp");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_laptop.png", "Laptop");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_lion.png", "Lion");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_newspaper.png", "Newspaper");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_nine.png", "Nine");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_nurse.png", "Nurse");
		
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_queen.png", "Queen");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_question.png", "Question");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_quilt.png", "Quilt");
		
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_radio.png", "Radio");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_raft.png", "Raft");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_rainbow.png", "Rainbow");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_unicorn.png", "Unicorn");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_unicycle.png", "Unicycle");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_valcano.png", "Valcano");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_vase.png", "Vase");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_violin.png", "Violin");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_vulture.png", "Vulture");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_waiter.png", "Waiter");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_wallet.png", "Wallet");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_wand.png", "Wand");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_watch.png", "Watch");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_yacth.png", "Yacth");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_yak.png", "Yak");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_yoyo.png", "Yoyo");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_zeppelin.png", "Zeppelin");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_zero.png", "Zero");
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_zigzag.png", "Zigzag");
		// This is the last entry added to pictures. After it, only bigPictureItems grows.
		addPicture(Arrays.asList(new String[] { "Object" }), "pb_zip.png", "Zip");
				
		// Big pictures go into their own list and never appear in pictures.
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_farm.png", "Farm");
		// Every big picture here is tagged "Circle" and gets zero sizes through addBigPicture.
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_godzilla.png", "Godzilla");
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_threemonekys.png", "Three Monkeys");
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_undersea.png", "Under Sea");
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_aquarium.png", "Aquarium");
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_coweatworld.png", "Cow Eat World");
		addBigPicture(Arrays.asList(new String[] { "Circle" }), "pb_big_hauntedhouse.png", "Haunted House");
		
	}
	
}
