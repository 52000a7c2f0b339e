package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmList (Realm needs native code that does not load here): a plain list
 * that Gson fills like any other.
 */
public class RealmList<E> extends ArrayList<E> {
}
