/*
 * Declares an empty public final class with no fields or methods.
 */
package com.fennebex.letslearnutil;

public final class ResourceHolder
{
}
