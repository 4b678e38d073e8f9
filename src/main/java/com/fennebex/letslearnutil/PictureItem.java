package com.fennebex.letslearnutil;

import java.util.ArrayList;

/**
 * one catalog picture: its categories, its asset path and its size values
 */
class PictureItem
{
	final PictureWordCatalog owner;
	ArrayList categories;
	String imagePath;
	int width;
	int height;
	int weight;

	PictureItem(PictureWordCatalog owner, ArrayList categories, String imagePath, String name, int width, int height, int weight)
	{
		this.owner = owner;
		this.categories = categories;
		this.imagePath = imagePath;
		this.width = width;
		this.height = height;
		this.weight = weight;
	}

	/**
	 * true when the picture's categories hold the shape name, e.g. "Cube"
	 */
	boolean hasShape(String shape)
	{
		return categories.contains(shape);
	}
}
