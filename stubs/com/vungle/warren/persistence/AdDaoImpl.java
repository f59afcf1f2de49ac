/*
 * Stand-in for the Vungle SDK's ad store: it stores nothing.
 */
package com.vungle.warren.persistence;

public class AdDaoImpl implements AdDao {
    public AdDaoImpl(ConfigDao configDao) {
    }
}
