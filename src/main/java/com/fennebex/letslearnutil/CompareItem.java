/*
 * Links a picture to the number compared in a round, plus its owning activity.
 */
package com.fennebex.letslearnutil;

class CompareItem
{
	final CompareGameActivity owner;
	double comparisonValue;
	PictureItem image;

	CompareItem(CompareGameActivity owner, PictureItem image, double comparisonValue)
	{
		this.owner = owner;
		this.image = image;
		this.comparisonValue = comparisonValue;
	}
}
