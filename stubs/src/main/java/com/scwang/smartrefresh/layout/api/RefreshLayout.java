/*
 * Stand-in for SmartRefreshLayout's RefreshLayout, which no registry here serves: the type that its
 * listeners are handed. The app calls no member through it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no members, unlike the library's RefreshLayout, which has finishRefresh and others.
 */
public interface RefreshLayout {
}
