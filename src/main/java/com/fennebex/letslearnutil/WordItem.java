package com.fennebex.letslearnutil;

import java.util.ArrayList;

/**
 * one catalog word with its picture path, its forms and its rhymes
 */
class WordItem
{
	final PictureWordCatalog owner;
	String name;
	String imagePath;
	String word1;
	String word2;
	String word3;
	ArrayList rhymes;

	WordItem(PictureWordCatalog owner, String name, String imagePath, String word1, String word2, String word3, ArrayList rhymes)
	{
		this.owner = owner;
		this.name = name;
		this.imagePath = imagePath;
		this.word1 = word1;
		this.word2 = word2;
		this.word3 = word3;
		this.rhymes = rhymes;
	}
}
