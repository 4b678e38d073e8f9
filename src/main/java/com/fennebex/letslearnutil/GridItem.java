/*
 * Grid entry pairing its required tap-order index with the value shown.
 */
package com.fennebex.letslearnutil;

class GridItem
{
	final GridGameActivity owner;
	int index;
	Object value;

	GridItem(GridGameActivity owner, int index, Object value)
	{
		this.owner = owner;
		this.index = index;
		this.value = value;
	}
}
