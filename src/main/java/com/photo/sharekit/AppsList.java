package com.photo.sharekit;

/**
 * One element of AlviTiaList's item_array.
 */
public class AppsList {
}
