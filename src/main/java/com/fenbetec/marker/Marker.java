/*
 * Generic interface with no members, carrying only a type parameter.
 */
package com.fenbetec.marker;

public interface Marker<T> {
}
