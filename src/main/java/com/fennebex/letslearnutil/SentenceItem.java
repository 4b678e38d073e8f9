package com.fennebex.letslearnutil;

/**
 * one catalog sentence with its picture path and the words picked out of it
 */
class SentenceItem
{
	final PictureWordCatalog owner;
	String name;
	String imagePath;
	String word2;
	String word3;
	String word4;
	String word5;

	SentenceItem(PictureWordCatalog owner, String name, String imagePath, String word2, String word3, String word4, String word5)
	{
		this.owner = owner;
		this.name = name;
		this.imagePath = imagePath;
		this.word2 = word2;
		this.word3 = word3;
		this.word4 = word4;
		this.word5 = word5;
	}
}
