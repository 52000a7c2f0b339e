package com.dratavan.cutesound.base;

/**
 * Base of the screens' view models.
 */
public class BaseViewModel {
}
