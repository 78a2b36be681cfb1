package com.dorsalix.emall.Adapter;

/**
 * The points-area goods grid (IntegralDetailsActivity) shows goods as the points mall's sections
 * do: AreaGoodsAdapter.
 */
public class IntegralGoodsAdapter extends AreaGoodsAdapter {
}
