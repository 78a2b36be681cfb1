package com.dorsalix.emall.Adapter;

/**
 * The points mall's zone entries show as its top entries do: TopAreaAdapter.
 */
public class ZoneAreaAdapter extends TopAreaAdapter {
}
