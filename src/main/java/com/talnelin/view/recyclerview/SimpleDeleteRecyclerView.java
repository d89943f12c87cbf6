/*
 * Empty class with no members and no behaviour.
 */
package com.talnelin.view.recyclerview;

public class SimpleDeleteRecyclerView {
}
