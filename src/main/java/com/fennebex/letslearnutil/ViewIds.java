/*
 * Re-exports view ids from the generated R.id class as public static final int fields, each equal
 * to the R.id entry of the same name, for use with calls such as findViewById.
 */
package com.fennebex.letslearnutil;

public final class ViewIds
{
   /**
    * R.id entries come from every @+id declaration across layout and menu resources, so one id can
    * name views in several layouts. A lookup by id finds only a match within the view hierarchy it
    * is run on.
    */
   public static final int action_settings = R.id.action_settings;
   public static final int angMetWeight = R.id.angMetWeight;
   public static final int btnAbout = R.id.btnAbout;
   public static final int btnMusicOnOff = R.id.btnMusicOnOff;
   public static final int btnOption1 = R.id.btnOption1;
   public static final int btnOption2 = R.id.btnOption2;
   public static final int btnOption3 = R.id.btnOption3;
   public static final int btnOptions = R.id.btnOptions;
   public static final int btnPlay = R.id.btnPlay;
   public static final int btnShareApp = R.id.btnShareApp;
   public static final int btnSoundOnOff = R.id.btnSoundOnOff;
   public static final int btnTermsAndConditions = R.id.btnTermsAndConditions;
   /**
    * A field here compiles only while some resource still declares this id. Removing the last
    * declaration breaks this line.
    */
   public static final int dragDropView = R.id.dragDropView;
   public static final int gifApplicationTitleImage = R.id.gifApplicationTitleImage;
   public static final int gifMovieTitle = R.id.gifMovieTitle;
   public static final int gifMovieView = R.id.gifMovieView;
   public static final int hsvMain = R.id.hsvMain;
   public static final int imageView1 = R.id.imageView1;
   public static final int imageView2 = R.id.imageView2;
   public static final int imgMain = R.id.imgMain;
   public static final int imgObject = R.id.imgObject;
   public static final int lblLicenseStatus = R.id.lblLicenseStatus;
   public static final int lblMessage = R.id.lblMessage;
   public static final int lblTitle = R.id.lblTitle;
   public static final int ll = R.id.ll;
   public static final int llSizeCompare = R.id.llSizeCompare;
   public static final int llWeightCompare = R.id.llWeightCompare;
   public static final int llyContent = R.id.llyContent;
   public static final int llyMain = R.id.llyMain;
   public static final int llyTitle = R.id.llyTitle;
   public static final int rl = R.id.rl;
   public static final int rlActivityHolder = R.id.rlActivityHolder;
}
