/*
 * Stand-in for the Vungle SDK's ad store type.
 */
package com.vungle.warren.persistence;

public interface AdDao {
}
